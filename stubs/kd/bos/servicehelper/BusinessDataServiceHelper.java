// Stand-in for the host platform: records kept in memory by entity name and primary key.
package kd.bos.servicehelper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class BusinessDataServiceHelper {
    private static final Map<String, DynamicObject> RECORDS = new HashMap<>();

    public static void save(DynamicObject record) {
        RECORDS.put(record.getDataEntityType().getName() + "#" + record.getPkValue(), record);
    }

    /**
     * Null when no record of that entity has the primary key.
     */
    public static DynamicObject loadSingle(Object pk, String entityName) {
        return RECORDS.get(entityName + "#" + pk);
    }
}
