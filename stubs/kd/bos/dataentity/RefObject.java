// Stand-in for the host platform: a holder for a value handed back through a parameter.
package kd.bos.dataentity;

public class RefObject<T> {
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
