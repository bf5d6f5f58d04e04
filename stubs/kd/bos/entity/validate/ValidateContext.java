// Stand-in for the host platform: what a validation runs on: the bill type and the languages that must be filled.
package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.entity.BillEntityType;
import kd.bos.lang.Lang;

public class ValidateContext {
    private final BillEntityType billEntityType;
    private final List<String> mustInputLang = new ArrayList<>();

    public ValidateContext(BillEntityType billEntityType) {
        this.billEntityType = billEntityType;
    }

    public BillEntityType getBillEntityType() {
        return billEntityType;
    }

    /**
     * The live list of language numbers (such as zh_CN) whose text is required.
     */
    public List<String> getMustInputLang() {
        return mustInputLang;
    }

    /**
     * The names of the languages, joined for a message.
     */
    public static String switchLang(List<String> langs) {
        return langs.stream().map(lang -> Lang.from(lang).getLangName()).collect(Collectors.joining("、"));
    }
}
