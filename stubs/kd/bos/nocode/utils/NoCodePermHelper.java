// Stand-in for the host platform's permission service: the keys hidden from the current user, per app and form.
package kd.bos.nocode.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NoCodePermHelper {
    private static final Map<String, Set<String>> NO_VIEW = new HashMap<>();

    public static void setNoViewFieldPermSet(String appId, String formId, Set<String> keys) {
        NO_VIEW.put(appId + "," + formId, keys);
    }

    public static Set<String> getNoViewFieldPermSet(String appId, String formId) {
        return NO_VIEW.getOrDefault(appId + "," + formId, new HashSet<>());
    }
}
