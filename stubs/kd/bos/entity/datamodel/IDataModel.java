// Stand-in for the host platform: a form's data model over its current record.
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;

public interface IDataModel {
    DynamicObject getDataEntity();

    default Object getValue(String key) {
        return getDataEntity().get(key);
    }
}
