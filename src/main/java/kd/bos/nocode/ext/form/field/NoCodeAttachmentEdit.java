package kd.bos.nocode.ext.form.field;

import kd.bos.form.field.FieldEdit;

/**
 * Server editor of a no-code attachment field, with the table its attachments are kept in.
 */
public class NoCodeAttachmentEdit extends FieldEdit {
    private String tableName;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
