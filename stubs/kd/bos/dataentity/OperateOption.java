// Stand-in for the host platform: the named string variables of an operation.
package kd.bos.dataentity;

import java.util.HashMap;
import java.util.Map;

public class OperateOption {
    private final Map<String, String> variables = new HashMap<>();

    public void setVariableValue(String name, String value) {
        variables.put(name, value);
    }

    public String getVariableValue(String name) {
        return variables.get(name);
    }

    public boolean tryGetVariableValue(String name, RefObject<String> result) {
        result.setValue(variables.get(name));
        return variables.containsKey(name);
    }
}
