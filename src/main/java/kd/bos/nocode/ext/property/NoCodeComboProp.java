package kd.bos.nocode.ext.property;

import kd.bos.entity.property.ComboProp;

/**
 * Runtime property of a single-select no-code field, with its no-code default value.
 */
public class NoCodeComboProp extends ComboProp {
    private String noCodeDefValue;

    public String getNoCodeDefValue() {
        return noCodeDefValue;
    }

    public void setNoCodeDefValue(String noCodeDefValue) {
        this.noCodeDefValue = noCodeDefValue;
    }
}
