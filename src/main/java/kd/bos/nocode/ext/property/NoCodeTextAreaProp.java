package kd.bos.nocode.ext.property;

import kd.bos.entity.property.TextAreaProp;

/**
 * Runtime property of a no-code text area, with its no-code default value.
 */
public class NoCodeTextAreaProp extends TextAreaProp {
    private String noCodeDefValue;

    public String getNoCodeDefValue() {
        return noCodeDefValue;
    }

    public void setNoCodeDefValue(String noCodeDefValue) {
        this.noCodeDefValue = noCodeDefValue;
    }
}
