package kd.bos.nocode.ext.form.field;

import kd.bos.form.field.FieldEdit;

/**
 * Server editor of a no-code date shown as a year.
 */
public class NoCodeYearEdit extends FieldEdit {
}
