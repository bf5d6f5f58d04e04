package kd.bos.nocode.ext.form.field;

import kd.bos.form.field.FieldEdit;

/**
 * Server editor of a single-select no-code field.
 */
public class NoCodeComboEdit extends FieldEdit {
}
