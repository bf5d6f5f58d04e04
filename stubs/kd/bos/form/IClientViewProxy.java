// Stand-in for the host platform: sends calls to the controls in the client.
package kd.bos.form;

public interface IClientViewProxy {
    void invokeControlMethod(String key, String methodName, Object[] args);
}
