// Stand-in for the host platform: resource texts; no translations here, so the text handed in is given back.
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String projectName) {
        return text;
    }
}
