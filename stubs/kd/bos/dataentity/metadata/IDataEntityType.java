// Stand-in for the host platform: a runtime type, known by its name.
package kd.bos.dataentity.metadata;

public interface IDataEntityType {
    String getName();
}
