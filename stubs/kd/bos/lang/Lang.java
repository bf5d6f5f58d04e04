// Stand-in for the host platform: the languages, and the current one (simplified Chinese here).
package kd.bos.lang;

public enum Lang {
    zh_CN("简体中文"), en_US("English");

    private final String langName;

    Lang(String langName) {
        this.langName = langName;
    }

    public static Lang get() {
        return zh_CN;
    }

    public static Lang from(String number) {
        return valueOf(number.replace('-', '_'));
    }

    public String getLangTag() {
        return name().replace('_', '-');
    }

    public String getLangName() {
        return langName;
    }
}
