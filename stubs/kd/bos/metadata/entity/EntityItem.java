// Stand-in for the host platform: an item of a form's design-time metadata, with its id and key.
package kd.bos.metadata.entity;

public abstract class EntityItem<T> {
    protected EntityMetadata entityMetadata;
    private String id;
    private String key;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
