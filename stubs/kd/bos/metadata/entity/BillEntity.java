// Stand-in for the host platform: a bill's design-time metadata, from which the host builds its runtime type.
package kd.bos.metadata.entity;

import java.util.Map;
import java.util.Set;

import kd.bos.entity.BillEntityType;
import kd.bos.entity.MainEntityType;

public class BillEntity {
    protected EntityMetadata entityMetadata = new EntityMetadata();

    public EntityMetadata getEntityMetadata() {
        return entityMetadata;
    }

    protected MainEntityType createDataEntityType() {
        return new BillEntityType();
    }

    /**
     * Collects, per referenced entity id, the columns to load; the host's own reference fields have none here.
     */
    public void addRefPropTypes(Map<String, Set<String>> refObjectProps) {
    }
}
