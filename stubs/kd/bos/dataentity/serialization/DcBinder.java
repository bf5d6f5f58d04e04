// Stand-in for the host platform: tells the Dc serializer which class a type name stands for.
package kd.bos.dataentity.serialization;

public abstract class DcBinder {
    /**
     * The class bound to the type name, or null when the name is unknown.
     */
    public abstract Class<?> bindToType(String typeName);
}
