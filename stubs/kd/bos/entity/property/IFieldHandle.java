// Stand-in for the host platform: a field property, with its feature flags.
package kd.bos.entity.property;

public interface IFieldHandle {
    void setFeatures(int features);
}
