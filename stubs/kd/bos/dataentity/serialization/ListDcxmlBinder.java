// Stand-in for the host platform: a binder over a list of known types.
package kd.bos.dataentity.serialization;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.utils.OrmUtils;

public class ListDcxmlBinder extends DcBinder {
    private final Map<String, Class<?>> types = new HashMap<>();

    /**
     * The host's first flag has no use in this stand-in.
     */
    public ListDcxmlBinder(boolean unused, List<IDataEntityType> dataEntityTypes) {
        for (IDataEntityType type : dataEntityTypes) {
            types.put(type.getName(), ((OrmUtils.ClassEntityType) type).type());
        }
    }

    @Override
    public Class<?> bindToType(String typeName) {
        return types.get(typeName);
    }
}
