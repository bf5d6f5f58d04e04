package kd.bos.nocode.ext.form.field;

import kd.bos.form.field.FieldEdit;

/**
 * Server editor of a no-code date shown as a day.
 */
public class NoCodeDateEdit extends FieldEdit {
}
