/*
 * Adds four settings to a no-code text field on top of TextProp's own. Each is read and written
 * through a plain getter and setter pair with no checks, so any value, null included, is stored as
 * given.
 */
package kd.bos.nocode.ext.property;

import kd.bos.entity.property.TextProp;

/**
 * Runtime property of a no-code text field: its check type, password and masking settings and no-code default value.
 */
public class NoCodeTextProp extends TextProp {
    private String textValidType;
    /**
     * Stays false until setPassword is called; the text field test shows it true only for the
     * valid type PWD.
     */
    private boolean password;
    private String dataMasking;
    private String noCodeDefValue;

    public String getTextValidType() {
        return textValidType;
    }

    public void setTextValidType(String textValidType) {
        this.textValidType = textValidType;
    }

    public boolean isPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }

    public String getDataMasking() {
        return dataMasking;
    }

    public void setDataMasking(String dataMasking) {
        this.dataMasking = dataMasking;
    }

    public String getNoCodeDefValue() {
        return noCodeDefValue;
    }

    public void setNoCodeDefValue(String noCodeDefValue) {
        this.noCodeDefValue = noCodeDefValue;
    }
}
