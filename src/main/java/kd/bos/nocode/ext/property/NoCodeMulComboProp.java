package kd.bos.nocode.ext.property;

import kd.bos.entity.property.ComboProp;

/**
 * Runtime property of a multi-select no-code field: how many options may be chosen, and its no-code default value.
 */
public class NoCodeMulComboProp extends ComboProp {
    private int minCount;
    private int maxCount;
    private String noCodeDefValue;

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getNoCodeDefValue() {
        return noCodeDefValue;
    }

    public void setNoCodeDefValue(String noCodeDefValue) {
        this.noCodeDefValue = noCodeDefValue;
    }
}
