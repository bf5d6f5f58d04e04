package kd.bos.nocode.ext.metadata.entity.filter;

import java.io.Serializable;

/**
 * A comparison offered for a field: its id, name, the operate word its processor reads, and in a
 * workflow the type of the field it compares.
 */
public class CompareType implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String operate;
    private String wfFieldType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getWfFieldType() {
        return wfFieldType;
    }

    public void setWfFieldType(String wfFieldType) {
        this.wfFieldType = wfFieldType;
    }
}
