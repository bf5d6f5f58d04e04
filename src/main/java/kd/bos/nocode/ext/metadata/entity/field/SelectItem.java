/*
 * Holds one option of a no-code select field: its label, its value (marked as primary key) and a
 * bgc string. The label and value setters replace each ASCII comma with a full-width comma, so
 * stored labels and values never contain an ASCII comma. bgc is stored as given.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import java.io.Serializable;
import java.util.Objects;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

import org.apache.commons.lang3.StringUtils;

public class SelectItem implements Serializable {
    private static final long serialVersionUID = -1L;
    private LocaleString label = null;
    private String value = null;
    private String bgc = null;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


    @SimplePropertyAttribute(
            name = "Label"
    )
    public LocaleString getLabel() {
        return label;
    }

    public void setLabel(LocaleString label) {
        if(Objects.nonNull(label) && (! label.isEmpty())) {
            String localeValue = label.getLocaleValue();
            // For example, a label reading red,blue is stored as red，blue; the new LocaleString is
            // built from this single string.
            String replaceStr = localeValue.replace(",", "，");
            this.label = new LocaleString(replaceStr);
        } else {
            // Null and empty labels skip the replacement and are stored as passed.
            this.label = label;
        }
    }

    @SimplePropertyAttribute(
            isPrimaryKey = true,
            name = "Value"
    )
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // Null and empty values skip the replacement and are stored unchanged.
        if(StringUtils.isNotEmpty(value)) {
            this.value = value.replace(",", "，");
        } else {
            this.value = value;
        }
    }

    @SimplePropertyAttribute(
            name = "Bgc"
    )
    public String getBgc() {
        return bgc;
    }

    public void setBgc(String bgc) {
        this.bgc = bgc;
    }

}
