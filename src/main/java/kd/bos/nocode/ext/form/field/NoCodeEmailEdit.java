package kd.bos.nocode.ext.form.field;

import kd.bos.form.field.TextEdit;

/**
 * Server editor of a no-code text field checked as an e-mail address.
 */
public class NoCodeEmailEdit extends TextEdit {
}
