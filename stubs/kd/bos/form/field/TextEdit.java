// Stand-in for the host platform: the server editor of a text field.
package kd.bos.form.field;

public class TextEdit extends FieldEdit {
    private boolean sensitiveInfo;

    public boolean isSensitiveInfo() {
        return sensitiveInfo;
    }

    public void setSensitiveInfo(boolean sensitiveInfo) {
        this.sensitiveInfo = sensitiveInfo;
    }
}
