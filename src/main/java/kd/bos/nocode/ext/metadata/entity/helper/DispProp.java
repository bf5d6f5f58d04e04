/*
 * Holds the settings of one display property as a plain serializable bean with a no-argument
 * constructor and getter/setter pairs. Every getter carries a platform property attribute, and
 * some also carry Jackson names, so one object serves both the platform's data-entity mapping and
 * JSON. Getters without @JsonProperty fall back to Jackson's default names, which come from the
 * getter. Setters store the given reference directly and do no validation.
 */
package kd.bos.nocode.ext.metadata.entity.helper;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.nocode.ext.constant.ValueMapItemVO;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeDataRangeField;
import kd.bos.nocode.ext.pojo.NoCodeFilterField;

public class DispProp implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible across builds; changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -7570064778841014391L;

    /**
     * Exposed under the name PropKey, and marked as a primary key together with the caption.
     */
    private String properyKey = null;

    private String propertyCaption = null;

    /**
     * Defaults to an empty string rather than null, so callers can read the type without a null
     * check until a setter stores null.
     */
    private String type = "";

    /**
     * Both lists start empty, but the setters replace them with whatever list is passed, including
     * null.
     */
    private List<ValueMapItemVO> items = new ArrayList<>(0);

    private boolean isMulti = false;

    private String entityId;

    private String displayProp;

    private String formatType;

    private List<NoCodeFilterField> filterFields = new ArrayList<>(16);

    /**
     * precision and scale are 0 when never set.
     */
    private int precision;

    private int scale;

    private NoCodeDataRangeField dataRange;

    private String status;

    public DispProp() {}

    @JsonProperty("PropKey")
    @SimplePropertyAttribute(isPrimaryKey = true, name = "PropKey")
    public String getProperyKey() {
        return this.properyKey;
    }

    public void setProperyKey(String properyKey) {
        this.properyKey = properyKey;
    }

    /**
     * The caption is also flagged isPrimaryKey, so the platform attribute marks both key and
     * caption as primary-key properties.
     */
    @JsonProperty("PropCap")
    @SimplePropertyAttribute(isPrimaryKey = true, name = "PropCap")
    public String getPropertyCaption() {
        return this.propertyCaption;
    }

    public void setPropertyCaption(String propertyCaption) {
        this.propertyCaption = propertyCaption;
    }

    @JsonProperty("type")
    @SimplePropertyAttribute(name = "type")
    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @CollectionPropertyAttribute(name = "items", collectionItemPropertyType = ValueMapItemVO.class)
    public List<ValueMapItemVO> getItems() {
        return items;
    }

    public void setItems(final List<ValueMapItemVO> items) {
        this.items = items;
    }

    @SimplePropertyAttribute(name = "isMulti")
    @JsonProperty("isMulti")
    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(final boolean multi) {
        isMulti = multi;
    }

    @SimplePropertyAttribute(name = "entityId")
    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(final String entityId) {
        this.entityId = entityId;
    }

    @SimplePropertyAttribute(name = "displayProp")
    public String getDisplayProp() {
        return displayProp;
    }

    public void setDisplayProp(final String displayProp) {
        this.displayProp = displayProp;
    }

    @SimplePropertyAttribute(name = "formatType")
    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(final String formatType) {
        this.formatType = formatType;
    }

    /**
     * collectionItemPropertyType tells the platform attribute that entries are NoCodeFilterField.
     */
    @CollectionPropertyAttribute(name = "filterFields", collectionItemPropertyType = NoCodeFilterField.class)
    public List<NoCodeFilterField> getFilterFields() {
        return filterFields;
    }

    public void setFilterFields(final List<NoCodeFilterField> filterFields) {
        this.filterFields = filterFields;
    }

    @SimplePropertyAttribute(name = "precision")
    public int getPrecision() {
        return precision;
    }

    public void setPrecision(final int precision) {
        this.precision = precision;
    }

    @SimplePropertyAttribute(name = "scale")
    public int getScale() {
        return scale;
    }

    public void setScale(final int scale) {
        this.scale = scale;
    }

    /**
     * dataRange is a nested object, mapped as a complex property rather than a simple value; it
     * stays null until set.
     */
    @ComplexPropertyAttribute(name = "dataRange")
    public NoCodeDataRangeField getDataRange() {
        return dataRange;
    }

    public void setDataRange(final NoCodeDataRangeField dataRange) {
        this.dataRange = dataRange;
    }

    @SimplePropertyAttribute(name = "status")
    public String getStatus() {
        return status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }
}
