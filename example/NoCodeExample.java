// Does the host's part and no more: sets up the host stand-in (current user, a saved record, a view), creates the
// module's real classes, calls them as the host does and prints what they return.
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.filter.FilterField;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.nocode.ext.form.control.NoCodeBizButton;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeTextField;
import kd.bos.nocode.ext.metadata.entity.filter.CompareGroupMapper;
import kd.bos.nocode.ext.metadata.entity.filter.formula.processor.CurrentUserProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.formula.processor.EnumEqProcessor;
import kd.bos.nocode.ext.metadata.entity.filter.pojo.FilterValue;
import kd.bos.nocode.ext.metadata.wf.NoCodeWfMetaData;
import kd.bos.nocode.ext.metadata.wf.NoCodeWfMetaHelper;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeEnd;
import kd.bos.nocode.ext.util.WfProcessUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.workflow.NoCodeWorkflowServiceHelper;

/**
 * Builds each input by hand, calls one module class per section and prints the result, so the
 * printed lines follow the order of the sections.
 */
public class NoCodeExample {

    public static void main(String[] args) {
        // Set first, so any later call that reads the request's current user gets 10001.
        RequestContext.get().setCurrUserId(10001L);

        // A bill type with a text field the designer set to "phone".
        DynamicObjectType billType = new DynamicObjectType("bill1");
        billType.setPrimaryKey(new DynamicProperty("id"));
        NoCodeTextField phone = new NoCodeTextField();
        phone.setKey("phone");
        phone.setName(new LocaleString("电话"));
        phone.setTextValidType("phone");
        // The returned property feeds the compare group lookup, both filter calls and the record's
        // "phone" value.
        DynamicProperty phoneProp = phone.registerProperty(billType);
        System.out.println("editor: " + phone.createEditor());
        System.out.println("property: " + phoneProp.getClass().getSimpleName() + " " + phoneProp.getName()
                + ", compare groups " + CompareGroupMapper.getCompareGroupId(phoneProp));

        // List filter conditions on that field.
        FilterField filterField = new FilterField(phoneProp, java.sql.Types.VARCHAR);
        // Two plain ("normal") values, one of them holding a single quote, with a null compare
        // type.
        System.out.println("filter: " + new EnumEqProcessor().process("phone", filterField, null,
                List.of(new FilterValue("normal", "O'Neil"), new FilterValue("normal", "Bob"))));
        // Passes no compare type and no values, and names the field "creator" while reusing the
        // phone FilterField.
        System.out.println("filter: " + new CurrentUserProcessor().process("creator", filterField, null, null));

        // A workflow definition and its round trip.
        NoCodeWfMetaData definition = new NoCodeWfMetaData();
        definition.setId("wf1");
        // The start node's form id carries the app prefix, as "app1,bill1".
        definition.initDefaultStartNode().setFormId("app1,bill1");
        definition.getNodes().add(new NoCodeWfNodeEnd());
        // The definition is serialized twice: to a JSON string for printing, and to a map that the
        // next line reads back.
        String json = NoCodeWfMetaHelper.serializeToString(definition);
        System.out.println("workflow: " + json);
        NoCodeWfMetaData back = NoCodeWfMetaHelper.deserializeFromMap(NoCodeWfMetaHelper.serializeToMap(definition), null);
        // Reads the start node from the deserialized copy, not from definition.
        System.out.println("start form: " + NoCodeWfMetaHelper.getStartNode(back).getFormIdWithoutAppId());

        // A saved record, its lock status, and a button that triggers a workflow on it.
        DynamicObject record = new DynamicObject(billType);
        record.set("id", 1L);
        record.set("phone", "13800000000");
        // Saved before the lock status is read and before the button acts on record id 1.
        BusinessDataServiceHelper.save(record);
        System.out.println("lock status: " + WfProcessUtils.getWfLockStatus("bill1", 1L));
        FormShowParameter showParameter = new FormShowParameter();
        showParameter.setAppId("app1");
        showParameter.setFormId("bill1");
        // The supplier hands the view this same record object.
        FormView view = new FormView("page1", showParameter, () -> record);
        NoCodeBizButton button = new NoCodeBizButton();
        button.setView(view);
        button.setId("btn1");
        button.setOperationCaption("审核");
        button.setTriggerProcess("500");
        button.setPkId(record.getPkValue());
        button.click();
        // get(0) needs click() to have recorded at least one trigger; an empty list throws
        // IndexOutOfBoundsException.
        Object[] trigger = NoCodeWorkflowServiceHelper.getTriggers().get(0);
        // List.of given an Object[] spreads its elements, so the print shows each trigger argument
        // rather than the array; a null element would make List.of throw.
        System.out.println("workflow engine got: " + List.of(trigger) + ", view shows " + view.getNotifications());
    }
}
