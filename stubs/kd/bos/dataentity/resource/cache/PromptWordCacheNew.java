// Stand-in for the host platform: prompt words per language; no translations here, so the text handed in is given back.
package kd.bos.dataentity.resource.cache;

import kd.bos.lang.Lang;

public class PromptWordCacheNew {

    public static String getPromptWord(String text, String resourceId, Lang lang, String projectName) {
        return text;
    }
}
