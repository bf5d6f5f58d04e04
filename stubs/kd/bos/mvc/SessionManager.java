// Stand-in for the host platform: the current session and the views the host has opened in it.
package kd.bos.mvc;

import java.util.HashMap;
import java.util.Map;

import kd.bos.form.IFormView;

public class SessionManager {
    private static final SessionManager CURRENT = new SessionManager();
    private final Map<String, IFormView> views = new HashMap<>();

    public static SessionManager getCurrent() {
        return CURRENT;
    }

    public void addView(IFormView view) {
        views.put(view.getPageId(), view);
    }

    public IFormView getView(String pageId) {
        return views.get(pageId);
    }
}
