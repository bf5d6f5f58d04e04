package kd.bos.nocode.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;

/**
 * Reads no-code entity ids and the columns of their runtime types.
 */
public class NcEntityTypeUtil {

    private NcEntityTypeUtil() {
    }

    /**
     * The id without its "app," prefix: "app1,bill1" gives "bill1". Blank ids and ids with no
     * prefix are returned as they are.
     */
    public static String getRealBillEntityId(String billEntityId) {
        if (StringUtils.isNotBlank(billEntityId) && billEntityId.indexOf(',') > 0) {
            return billEntityId.split(",")[1];
        }
        return billEntityId;
    }

    /**
     * One column for each property of the entity's runtime type that the filter keeps, built by
     * option and then handed to custom when one is given.
     */
    public static List<ShowColumnInfo> getShowColumnsWithCustom(String entityId, Predicate<IDataEntityProperty> filter,
            Function<IDataEntityProperty, ShowColumnInfo> option, Consumer<ShowColumnInfo> custom) {
        List<ShowColumnInfo> columns = new ArrayList<>();
        for (DynamicProperty property : EntityMetadataCache.getDataEntityType(entityId).getProperties()) {
            if (filter.test(property)) {
                ShowColumnInfo column = option.apply(property);
                if (custom != null) {
                    custom.accept(column);
                }
                columns.add(column);
            }
        }
        return columns;
    }

    /**
     * A column keyed by the property's name.
     */
    public static ShowColumnInfo defaultOptionCustom(IDataEntityProperty property) {
        return new ShowColumnInfo(property.getName());
    }
}
