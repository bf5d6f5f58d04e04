// Stand-in for the host platform: the runtime property of a bill-number field.
package kd.bos.entity.property;

public class BillNoProp extends TextProp {
}
