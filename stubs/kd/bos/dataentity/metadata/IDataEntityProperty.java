// Stand-in for the host platform: a property of a runtime type.
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty {
    String getName();

    IDataEntityType getParent();
}
