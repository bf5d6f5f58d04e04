// Stand-in for the host platform: a text per locale id; the plain text is the current language's.
package kd.bos.dataentity.entity;

import java.util.HashMap;

import kd.bos.lang.Lang;

public class LocaleString extends HashMap<String, String> implements ILocaleString {
    private static final long serialVersionUID = 1L;

    public LocaleString() {
    }

    public LocaleString(String text) {
        setItem(Lang.get().toString(), text);
    }

    public void setItem(String localeId, String text) {
        put(localeId, text);
    }

    @Override
    public String getLocaleValue() {
        return get(Lang.get().toString());
    }

    @Override
    public String toString() {
        String value = getLocaleValue();
        return value == null ? "" : value;
    }
}
