// Stand-in for the host platform: the runtime type of an annotated class.
package kd.bos.dataentity.utils;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.metadata.IDataEntityType;

public class OrmUtils {

    public record ClassEntityType(String getName, Class<?> type) implements IDataEntityType {
    }

    /**
     * Named by the class's DataEntityTypeAttribute, else by its simple name.
     */
    public static IDataEntityType getDataEntityType(Class<?> type) {
        DataEntityTypeAttribute attribute = type.getAnnotation(DataEntityTypeAttribute.class);
        String name = attribute == null || attribute.name().isEmpty() ? type.getSimpleName() : attribute.name();
        return new ClassEntityType(name, type);
    }
}
