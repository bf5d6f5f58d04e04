package kd.bos.nocode.ext.form.field;

import kd.bos.form.field.FieldEdit;

/**
 * Server editor of a multi-select no-code field.
 */
public class NoCodeMulComboEdit extends FieldEdit {
}
