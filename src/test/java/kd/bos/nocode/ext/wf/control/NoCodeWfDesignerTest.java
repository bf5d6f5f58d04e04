/*
 * Checks that the workflow designer control forwards each client call to the listener type
 * registered for it, packing the arguments into the event that listener receives. It also checks
 * that postBack stores content and that open queues a control call on the view.
 */
package kd.bos.nocode.ext.wf.control;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.control.events.PropertyEvent;
import kd.bos.form.control.events.PropertyListener;
import kd.bos.nocode.ext.wf.control.events.*;

class NoCodeWfDesignerTest {

    /** Records each call as [method, values...]. */
    static class Rec implements NoCodeWfDesignerListener, WfDesignerSyncListener, PropertyListener {
        final List<List<Object>> calls = new ArrayList<>();

        void add(Object... v) { calls.add(List.of(v)); }
        public void click(PropertyEvent e) { add("click", e.getSource(), e.getItemId(), e.getMetaType(), e.getPropertyName(), e.getParam()); }
        public void sync(WfDesignerMetaSyncEvent e) { add("sync", e.getNodeIds(), e.getTypes(), e.getProperties(), e.getParam(), e.isFlag()); }
        public void designerBarClick(WfDesignerBarEvent e) { add("bar", e.getBarItemKey(), Map.copyOf(e.getParam())); }
        public void query(WfDesignerCommonEvent e) { add("query", e.getFormId(), e.getParam()); }
        public void listconfig(WfDesignerCommonEvent e) { add("listconfig", e.getFormId(), e.getParam() == null); }
        public void getFilterItemLook(WfDesignerCommonEvent e) { add("look", e.getFormId(), e.getParam()); }
        public void participantMenu(String id) { add("menu", id); }
        public void queryParticipantData(WfDesignerApproverEvent e) { add("approver", e.getFormNumber(), e.getType(), e.getParam()); }
        public void getTriggerProcess(WfDesignerCommonEvent e) { add("trigger", e.getFormId(), e.getParam() == null); }
    }

    @Test
    void callsReachTheirListeners() {
        // The control needs a view to queue open calls on and a key that names it in those calls.
        FormView view = new FormView("p1", new FormShowParameter(), null);
        NoCodeWfDesigner d = new NoCodeWfDesigner();
        d.setView(view);
        d.setKey("wfdesigner");
        Rec wf = new Rec(), sync = new Rec(), prop = new Rec();
        d.addWfDesignerListeners(wf);
        d.addSyncListener(sync);
        d.addPropertyButtonClickListener(prop);
        Map<String, Object> p = Map.of("k", "v");

        d.click("i1", "m1", "n1", p);
        d.sync(List.of("n1"), List.of("t1"), List.of("pr1"), p);
        d.query("f1", p);
        d.listconfig("f2");
        d.approverMenu("node1");
        d.queryApproverData("f3", "role", p);
        d.getFilterItemLook("f4", p);
        d.getTriggerProcess("f5");
        d.designerBarClick("save");
        d.designerBarClick("publish", "pk1");
        // Only the property-click listener receives click, with the control itself as the event
        // source.
        assertEquals(List.of(List.of("click", d, "i1", "m1", "n1", p)), prop.calls);
        // The sync event's flag defaults to false.
        assertEquals(List.of(List.of("sync", List.of("n1"), List.of("t1"), List.of("pr1"), p, false)), sync.calls);
        // Calls without a param map give listconfig and trigger events a null param. A bar click
        // without a key gives an empty map, and one with a key puts it under pkid.
        assertEquals(List.of(List.of("query", "f1", p), List.of("listconfig", "f2", true), List.of("menu", "node1"),
                List.of("approver", "f3", "role", p), List.of("look", "f4", p), List.of("trigger", "f5", true),
                List.of("bar", "save", Map.of()), List.of("bar", "publish", Map.of("pkid", "pk1"))), wf.calls);

        // Content is null until postBack stores the given map itself.
        assertNull(d.getContent());
        d.postBack(p);
        assertSame(p, d.getContent());
        d.open(p);
        // open records the control key, the method name and its arguments as an array on the view.
        Object[] call = view.getControlCalls().get(0);
        assertEquals(List.of("wfdesigner", "open"), List.of(call[0], call[1]));
        assertArrayEquals(new Object[] {p}, (Object[]) call[2]);
    }
}
