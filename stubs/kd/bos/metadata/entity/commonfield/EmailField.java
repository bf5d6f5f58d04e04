// Stand-in for the host platform: an e-mail field.
package kd.bos.metadata.entity.commonfield;

public class EmailField extends TextField {
}
