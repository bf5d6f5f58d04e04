/*
 * Drives NoCodeBizButton through click() on test FormViews registered with the session. It checks
 * what each click leaves behind: the notifications on the view, the forms it shows and the rows
 * added to the TRIGGERS list. Operation type "1" starts a process for a pk. Type "2" opens the
 * nested input form over a record reached from the parent page's current object. The static
 * counter n gives each view a fresh page id, and the permission test predicts the next id from it,
 * so the helpers must keep incrementing n before they build a view.
 */
package kd.bos.nocode.ext.form.control;

import static kd.bos.bill.OperationStatus.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.*;
import kd.bos.form.*;
import kd.bos.mvc.SessionManager;
import kd.bos.nocode.utils.NoCodePermHelper;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.workflow.NoCodeWorkflowServiceHelper;
import org.junit.jupiter.api.Test;

class NoCodeBizButtonTest {
    static int n;
    static final String NONE = "选择的录入的表单无可编辑记录";
    /**
     * Read once; the tests compare its size before and after clicks and read its last row, which
     * only works if clicks append to this same list.
     */
    static final List<Object[]> TRIGGERS = NoCodeWorkflowServiceHelper.getTriggers();

    /**
     * Page id page gets app id "app"+page and form id "form"+page. The lambda hands the view its
     * current data object, null for button pages. Registering the view in the session lets a later
     * setParentPageId name it.
     */
    static FormView view(String page, DynamicObject current) {
        FormShowParameter sp = new FormShowParameter();
        sp.setAppId("app" + page);
        sp.setFormId("form" + page);
        FormView v = new FormView(page, sp, () -> current);
        SessionManager.getCurrent().addView(v);
        return v;
    }

    static NoCodeBizButton button(FormView v, String type) {
        NoCodeBizButton b = new NoCodeBizButton();
        b.setView(v);
        // The fixed id "btn" is the key the permission test hides.
        b.setId("btn");
        b.setOperationType(type);
        return b;
    }

    // a saved record with pk id and the given field, value pairs
    static DynamicObject rec(String entity, long id, Object... kv) {
        DynamicObjectType t = new DynamicObjectType(entity);
        t.setPrimaryKey(new DynamicProperty("id"));
        DynamicObject o = new DynamicObject(t);
        o.set("id", id);
        // kv is read in pairs, so an odd length throws ArrayIndexOutOfBoundsException; a value may
        // be another saved record or a bare id.
        for (int i = 0; i < kv.length; i += 2) o.set((String) kv[i], kv[i + 1]);
        BusinessDataServiceHelper.save(o);
        return o;
    }

    static FormView trigger(String process, Object pk) {
        // The page is "t"+n after the increment, so its app id is "appt"+n.
        FormView v = view("t" + ++n, null);
        NoCodeBizButton b = button(v, "1");
        b.setTriggerProcess(process);
        b.setPkId(pk);
        b.setOperationCaption("审批");
        b.click();
        return v;
    }

    // clicks an input button whose parent page shows current; flags: e = edit, r = replaceRecord, a = addWhileEmpty
    static FormView input(DynamicObject current, String form, String flags, String after) {
        // Parent and button pages share the number n: "p"+n and "b"+n.
        String parent = "p" + ++n;
        view(parent, current);
        FormView v = view("b" + n, null);
        NoCodeBizButton b = button(v, "2");
        b.setParentPageId(parent);
        b.setInputForm(form);
        // Type "2" is edit and "1" add new, matching the EDIT or ADDNEW status the shown form must
        // carry.
        b.setInputType(flags.contains("e") ? "2" : "1");
        b.setReplaceRecord(flags.contains("r"));
        b.setAddWhileEmpty(flags.contains("a"));
        b.setTriggerProcessAfterInput(after);
        b.click();
        return v;
    }

    // the one nested form shown: status, caption, target, pk text and the given custom params
    static void shown(FormView v, OperationStatus st, String target, String pk, Object... kv) {
        // There must be no notification and exactly one form. The caption follows the status, and
        // pkId is the record id as text, or null for a new record.
        assertEquals(List.of(), v.getNotifications());
        assertEquals(1, v.getShownForms().size());
        FormShowParameter p = v.getShownForms().get(0);
        assertEquals(Arrays.asList("bos_nocode_bill_nested", ShowType.Modal, st, st == EDIT ? "编辑" : "录入", target, pk),
                Arrays.asList(p.getFormId(), p.getOpenStyle().getShowType(), p.getStatus(), p.getCaption(),
                        p.getCustomParams().get("targetFormId"), p.getCustomParams().get("pkId")));
        // Only the listed custom params are checked, and each key doubles as the failure message.
        for (int i = 0; i < kv.length; i += 2) assertEquals(kv[i + 1], p.getCustomParams().get(kv[i]), (String) kv[i]);
    }

    static void refused(FormView v, String error) {
        // A refusal leaves exactly one notification and no shown form.
        assertEquals(List.of(error), v.getNotifications());
        assertEquals(List.of(), v.getShownForms());
    }

    @Test
    void triggerButtonStartsTheWorkflow() {
        FormView v = trigger("123", 55L);
        // Process "123" and pk 55L come out as the row {123L, "55", "bizOperate"}: the process is
        // parsed to a long and the pk turned to text.
        assertArrayEquals(new Object[]{123L, "55", "bizOperate"}, TRIGGERS.get(TRIGGERS.size() - 1));
        assertEquals(List.of("审批操作成功"), v.getNotifications());
    }

    @Test
    void triggerButtonErrorsStartNothing() {
        int before = TRIGGERS.size();
        assertEquals(List.of("未配置触发流程"), trigger(" ", 1L).getNotifications());
        assertEquals(List.of("未配置触发流程"), trigger("12a", 1L).getNotifications());
        // A valid process with a null pk fails with its own message.
        assertEquals(List.of("getPkId invalid"), trigger("12", null).getNotifications());
        // The next trigger call builds page "t"+(n+1), so hiding "btn" for that app and form
        // refuses its click for permission.
        NoCodePermHelper.setNoViewFieldPermSet("appt" + (n + 1), "formt" + (n + 1), Set.of("btn"));
        FormView hidden = trigger("12", 1L);
        assertEquals(List.of("权限不足"), hidden.getNotifications());
        // None of the failed clicks added a row.
        assertEquals(before, TRIGGERS.size());
    }

    @Test
    void inputButtonOpensTheNestedForm() {
        FormView v = input(rec("bill15", 7), "$bill15", "", "{\"value\":\"77\",\"enable\":true}");
        // An enabled after-input process sets trigger to true, passes its value and passes the
        // parent record's id as triggerPkId. The shown form's parent page is the button page.
        shown(v, ADDNEW, "bill15", null, "trigger", true, "triggerProcess", "77", "triggerPkId", 7L, "update", false);
        assertEquals(v.getPageId(), v.getShownForms().get(0).getParentPageId());
    }

    @Test
    void inputFormOfOneSegment() {
        DynamicObject cur = rec("bill15a", 7);
        // In edit mode the pk is the current record's own id "7", both refresh flags are set, and
        // enable false turns trigger off.
        shown(input(cur, "$bill15a", "e", "{\"value\":\"77\",\"enable\":false}"), EDIT, "bill15a", "7",
                "refresh", true, "refreshAll", true, "trigger", false);
        refused(input(cur, " ", "", null), "未配置录入表单");
    }

    @Test
    void inputFormOfTwoSegments() {
        // The form "$a15.b15[cust]" follows field cust of the a15 record to a b15 record. cur
        // holds a loaded record, raw the bare id 9, and none the id 99, which has no saved b15.
        DynamicObject cur = rec("a15", 7, "cust", rec("b15", 9)), raw = rec("a15", 8, "cust", 9L), none = rec("a15", 6, "cust", 99L);
        String form = "$a15.b15[cust]";
        // Replace adds a new b15 and asks for it to be written back into cust of a15 row 7.
        shown(input(cur, form, "r", null), ADDNEW, "b15", null,
                "update", true, "parentFormId", "a15", "parentPkId", 7L, "updateField", "cust", "refresh", true);
        shown(input(cur, form, "e", null), EDIT, "b15", "9", "update", false, "updateField", "cust", "refresh", true);
        // A bare id resolves to the same pk "9" as a loaded record.
        shown(input(raw, form, "e", null), EDIT, "b15", "9");
        // With "a", an empty reference falls back to adding a new record; without it the click is
        // refused with NONE.
        shown(input(none, form, "ea", null), ADDNEW, "b15", null,
                "update", true, "parentFormId", "a15", "parentPkId", 6L, "updateField", "cust", "refresh", true);
        refused(input(none, form, "e", null), NONE);
    }

    @Test
    void inputFormOfThreeSegments() {
        // The path runs a16 by f1 to b16, then by f2 to c16. The update target is the middle b16
        // record, so parentPkId is 8, not the a16 id.
        DynamicObject b = rec("b16", 8, "f2", rec("c16", 9)), bRaw = rec("b16", 5, "f2", 9L), bNone = rec("b16", 4);
        String form = "a16.b16[f1].c16[f2]";
        shown(input(rec("a16", 1, "f1", b), form, "r", null), ADDNEW, "c16", null,
                "update", true, "parentFormId", "b16", "parentPkId", 8L, "updateField", "f2");
        // f1 may hold the bare id 8, which still reaches c16 row 9 through b.
        shown(input(rec("a16", 2, "f1", 8L), form, "e", null), EDIT, "c16", "9");
        shown(input(rec("a16", 3, "f1", bRaw), form, "e", null), EDIT, "c16", "9");
        DynamicObject toNone = rec("a16", 4, "f1", bNone);
        shown(input(toNone, form, "ea", null), ADDNEW, "c16", null,
                "update", true, "parentFormId", "b16", "parentPkId", 4L, "updateField", "f2");
        refused(input(toNone, form, "e", null), NONE);
        // An a16 row with no f1 is refused even with the r and a flags.
        refused(input(rec("a16", 5), form, "ra", null), NONE);
    }
}
