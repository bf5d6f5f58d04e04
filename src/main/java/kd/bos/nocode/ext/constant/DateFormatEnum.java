package kd.bos.nocode.ext.constant;

/**
 * Format codes of no-code date fields; "1" shows a day.
 */
public enum DateFormatEnum {
    DATE("1");

    private final String code;

    DateFormatEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
