/*
 * Checks the required-field validator, which reports each record whose value for one property is
 * empty. Messages name the field and, for entry fields, the rows. Emptiness comes from the
 * predicate given at construction, here StringUtils.isBlank. Extra rules cover pictures with a
 * default image, bill numbers a coding rule will fill, and multi-language texts.
 */
package kd.bos.nocode.ext.validate;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import kd.bos.coderule.api.*;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.*;
import kd.bos.dataentity.metadata.dynamicobject.*;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.*;
import kd.bos.entity.property.MuliLangTextProp;
import kd.bos.entity.property.PictureProp;
import kd.bos.entity.validate.ValidateContext;
import kd.bos.service.ServiceFactory;
import org.junit.jupiter.api.Test;

class NoCodeRequiredValidatorTest {
    /**
     * One shared bill type serves all tests, so each test adds its properties under distinct
     * names.
     */
    static BillEntityType bill = new BillEntityType();

    /**
     * Builds a record from alternating key and value arguments, with the row and sub-row indexes
     * that messages report.
     */
    static ExtendedDataEntity rec(int row, int sub, Object... kv) {
        DynamicObject o = new DynamicObject(bill);
        for (int i = 0; i < kv.length; i += 2) o.set((String) kv[i], kv[i + 1]);
        return new ExtendedDataEntity(o, row, sub);
    }

    static ExtendedDataEntity t(String... texts) {
        return rec(0, 0, "title", ls(texts));
    }

    /**
     * Attaches the property to its parent type under the name, which is also the key records use.
     */
    static DynamicProperty prop(DynamicProperty p, DynamicObjectType parent, String name) {
        p.setName(name);
        parent.addProperty(p);
        return p;
    }

    static LocaleString ls(String... kv) {
        LocaleString s = new LocaleString();
        for (int i = 0; i < kv.length; i += 2) s.setItem(kv[i], kv[i + 1]);
        return s;
    }

    // runs the validator as the host does on save; one "row:text" per message
    static List<String> run(DynamicProperty p, OperateOption opt, String entityKey, List<String> langs, ExtendedDataEntity... es) {
        NoCodeRequiredValidator v = new NoCodeRequiredValidator(p, p.getName(), "名称", x -> StringUtils.isBlank(x));
        ValidateContext ctx = new ValidateContext(bill);
        ctx.getMustInputLang().addAll(langs);
        v.setDataEntities(es);
        v.setValidateContext(ctx);
        v.setOption(opt);
        v.setEntityKey(entityKey);
        v.validate();
        return v.getMessages().stream().map(m -> m.dataEntity().getRowIndex() + ":" + m.text()).toList();
    }

    static List<String> run(DynamicProperty p, List<String> langs, ExtendedDataEntity... es) {
        return run(p, null, "b12", langs, es);
    }

    @Test
    void emptyHeaderFieldIsReportedForThatRecordOnly() {
        DynamicProperty p = prop(new DynamicProperty(), bill, "name12");
        // Only the blank record is reported, by row index 1, and a single space counts as empty.
        assertEquals(List.of("1:请填写“名称”"), run(p, List.of(), rec(0, 0, "name12", "x"), rec(1, 0, "name12", " ")));
    }

    @Test
    void emptyPictureCountsAsFilledOnlyWithADefaultImage() {
        PictureProp withDefault = (PictureProp) prop(new PictureProp(), bill, "pic12");
        withDefault.setDefaultImgKey("/images/default.png");
        assertEquals(List.of(), run(withDefault, List.of(), rec(0, 0, "pic12", null)));
        DynamicProperty noDefault = prop(new PictureProp(), bill, "pic12b");
        assertEquals(List.of("0:请填写“名称”"), run(noDefault, List.of(), rec(0, 0, "pic12b", null)));
    }

    @Test
    void entryAndSubEntryFieldsNameTheirRows() {
        EntryType entry = new EntryType("e12");
        entry.setDisplayName(new LocaleString("明细"));
        SubEntryType sub = new SubEntryType("s12");
        sub.setDisplayName(new LocaleString("子表"));
        sub.setParent(entry);
        // Entry row numbers in messages are one-based, so index 1 becomes row 2. A sub-entry field
        // names the parent entry row from the row index and its own row from the sub index.
        assertEquals(List.of("1:请填写“明细”第2行：“名称”"),
                run(prop(new DynamicProperty(), entry, "qty"), List.of(), rec(0, 0, "qty", 1), rec(1, 0, "qty", null)));
        assertEquals(List.of("2:请填写“名称”：“明细”第3行，“子表”第2行"),
                run(prop(new DynamicProperty(), sub, "qty"), List.of(), rec(2, 1, "qty", "")));
        assertEquals(List.of("0:请填写“明细”第1行：“名称”的“English”值"),
                run(prop(new MuliLangTextProp(), entry, "t"), List.of("en_US"), rec(0, 0, "t", ls("zh_CN", "标题"))));
    }

    @Test
    void emptyBillNoPassesOnSkipOptionOrCodingRule() {
        // These keys tell the validator which property is the bill number and where the record's
        // org is found.
        bill.setBillNo("billno");
        bill.setMainOrg("org");
        DynamicProperty p = prop(new DynamicProperty(), bill, "billno");
        CodeRuleServiceImpl rules = (CodeRuleServiceImpl) ServiceFactory.getService(ICoreCodeRuleService.class);
        rules.addRule("b12all", null);
        rules.addRule("b12org", "100");
        OperateOption skip = new OperateOption(), noSkip = new OperateOption();
        skip.setVariableValue("skipbillnovalidator", "true");
        noSkip.setVariableValue("skipbillnovalidator", "false");
        List<String> err = List.of("0:请填写“名称”"), none = List.of();
        ExtendedDataEntity e = rec(0, 0, "billno", "");
        // Without a coding rule an empty bill number is reported, while the filled B-1 passes.
        assertEquals(err, run(p, null, "b12none", none, e, rec(1, 0, "billno", "B-1")));
        assertEquals(none, run(p, skip, "b12none", none, e));
        assertEquals(none, run(p, null, "b12all", none, e));
        // Setting the skip option to false reports the empty bill number even when a rule exists.
        assertEquals(err, run(p, noSkip, "b12all", none, e));
        bill.setPrimaryKey(new DynamicProperty("id"));
        DynamicObject org = rec(0, 0, "id", 100L).getDataEntity();
        // The org may be an object with that id or the bare id; either way rule b12org matches org
        // 100 and the empty number passes, while org 200 has no rule.
        assertEquals(none, run(p, null, "b12org", none, rec(0, 0, "billno", "", "org", org), rec(0, 0, "billno", "", "org", 100L)));
        assertEquals(err, run(p, null, "b12org", none, rec(0, 0, "billno", "", "org", 200L)));
    }

    @Test
    void multiLangTextNamesTheBlankLanguages() {
        DynamicProperty p = prop(new MuliLangTextProp(), bill, "title");
        List<String> both = List.of("zh_CN", "en_US");
        // For multi-language text each required language left blank is named in the message by its
        // display name.
        assertEquals(List.of("0:请填写“名称”的“English”值"), run(p, both, t("zh_CN", "标题", "en_US", " ")));
        assertEquals(List.of("0:请填写“名称”的“简体中文”值"), run(p, both, t("zh_CN", "", "en_US", "T")));
        // Simplified Chinese is required even when not listed, and several missing languages are
        // joined in one message.
        assertEquals(List.of("0:请填写“名称”的“简体中文、English”值"), run(p, List.of("en_US"), t("zh_TW", "x")));
        // A value whose texts are blank names the language, while a null value gives the plain
        // message.
        assertEquals(List.of("0:请填写“名称”的“简体中文”值", "0:请填写“名称”"),
                run(p, List.of(), t("zh_CN", ""), rec(0, 0, "title", null)));
        assertEquals(List.of(), run(p, List.of(), t("zh_CN", "标题")));
    }
}
