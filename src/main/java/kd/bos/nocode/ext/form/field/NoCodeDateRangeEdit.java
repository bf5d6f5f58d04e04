package kd.bos.nocode.ext.form.field;

import kd.bos.form.field.FieldEdit;

/**
 * Server editor of a no-code date range.
 */
public class NoCodeDateRangeEdit extends FieldEdit {
}
