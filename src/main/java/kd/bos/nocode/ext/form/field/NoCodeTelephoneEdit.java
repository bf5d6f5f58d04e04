package kd.bos.nocode.ext.form.field;

import kd.bos.form.field.TextEdit;

/**
 * Server editor of a no-code text field checked as a telephone number.
 */
public class NoCodeTelephoneEdit extends TextEdit {
}
