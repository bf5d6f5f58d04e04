/*
 * Holds a select field's options as a list of SelectItem, exposed as the collection property
 * "Ops". The list starts empty rather than null.
 */
package kd.bos.nocode.ext.metadata.entity.field;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;

/**
 * The options of a select field, in order.
 */
@DataEntityTypeAttribute(name = "CustomSelectContent")
public class CustomSelectContent implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<SelectItem> ops = new ArrayList<>();

    @CollectionPropertyAttribute(name = "Ops", collectionItemPropertyType = SelectItem.class)
    public List<SelectItem> getOps() {
        return ops;
    }

    /**
     * Keeps the given list itself, so a null argument makes getOps return null.
     */
    public void setOps(List<SelectItem> ops) {
        this.ops = ops;
    }
}
