package kd.bos.nocode.utils;

/**
 * A column that a list of an entity shows, by its property key.
 */
public class ShowColumnInfo {
    private final String id;

    public ShowColumnInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
