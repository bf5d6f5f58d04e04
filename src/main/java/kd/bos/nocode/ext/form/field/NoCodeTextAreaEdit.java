package kd.bos.nocode.ext.form.field;

import kd.bos.form.field.TextEdit;

/**
 * Server editor of a no-code text area.
 */
public class NoCodeTextAreaEdit extends TextEdit {
}
