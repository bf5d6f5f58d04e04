// Stand-in for the host platform: a long integer property.
package kd.bos.entity.property;

public class BigIntProp extends FieldProp {
}
