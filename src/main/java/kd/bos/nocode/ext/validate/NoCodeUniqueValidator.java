/*
 * Rejects entities whose field value is already in use, first within the batch and then against
 * stored rows of the field's table. Duplicates inside the batch are reported without touching the
 * database. Only a batch of distinct values is checked, with one SQL query. The query result is
 * merged with the batch's pending values, so an edited record is compared by its new value. Empty
 * strings never count as duplicates.
 */
package kd.bos.nocode.ext.validate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlBuilder;
import kd.bos.entity.EntryType;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;

public class NoCodeUniqueValidator extends AbstractValidator {
    /**
     * Key read from each ExtendedDataEntity to match batch entities against stored primary keys.
     */
    private static final String ID = "id";
    protected DynamicProperty vProperty;
    protected String fieldKey;
    protected String fieldName;

    public NoCodeUniqueValidator(DynamicProperty vProperty, String fieldKey, String fieldName) {
        this.vProperty = vProperty;
        this.fieldName = fieldName;
        this.fieldKey = fieldKey;
    }

    @Override
    public void initializeConfiguration() {
        super.initializeConfiguration();
    }

    @Override
    public void validate() {
        // Counts how many batch entities share each value; values A, A, B give A=2 and B=1.
        Map<Object, Long> valueCount = Arrays.stream(dataEntities)
                .collect(Collectors.groupingBy(e -> vProperty.getValue(e.getDataEntity()), Collectors.counting()));
        valueCount.remove("");
        if (valueCount.values().stream().anyMatch(v -> v > 1)) {
            Arrays.stream(dataEntities)
                    .filter(e -> {
                        // 空值已从计数中移除
                        Long count = valueCount.get(vProperty.getValue(e.getDataEntity()));
                        return count != null && count > 1;
                    })
                    .forEach(e -> this.addMessage(e, buildErrMessage(e)));
        } else if (!valueCount.isEmpty()) {
            // Reached only when every non-empty value is unique within the batch; grouping by
            // value lets each stored value be traced back to the batch entities holding it.
            Map<Object, List<ExtendedDataEntity>> valueMap = Arrays.stream(dataEntities)
                    .collect(Collectors.groupingBy(e -> vProperty.getValue(e.getDataEntity())));
            SqlBuilder builder = new SqlBuilder();
            builder
                    .append("select ")
                    .append(vProperty.getParent().getPrimaryKey().getAlias())
                    .append(",")
                    .append(vProperty.getAlias())
                    .append(" from ")
                    .append(vProperty.getParent().getAlias())
                    .append(" where ")
                    .appendIn(vProperty.getAlias(), valueCount.keySet().toArray());
            // The result maps each stored primary key (column 1) to its field value (column 2),
            // for rows whose value matches any batch value.
            Map<Object, Object> query = DB.query(DBRoute.of(vProperty.getParent().getDBRouteKey()), builder, rs -> {
                Map<Object, Object> values = new HashMap<>(64);
                while (rs.next()) {
                    Object key = rs.getObject(1);
                    Object value = rs.getObject(2);
                    values.put(key, value);
                }
                return values;
            });
            // An entity whose id is among the queried rows overwrites that row's stored value with
            // its pending one, so a record keeping its own value does not clash with itself.
            Map<Object, Object> replace = Arrays.stream(dataEntities)
                    .filter(e -> query.containsKey(e.getValue(ID)))
                    .collect(Collectors.toMap(
                            e -> e.getValue(ID),
                            e -> vProperty.getValue(e.getDataEntity())
                    ));
            query.putAll(replace);
            Map<Object, Set<Object>> swap = query.entrySet().stream().collect(Collectors.groupingBy(
                    Map.Entry::getValue, Collectors.mapping(Map.Entry::getKey, Collectors.toSet())));
            // Empty strings stay exempt, also when a stored row is cleared in this batch.
            swap.remove("");
            // An entity is flagged when its value is held by another record or by more than one
            // record. Stored id 5 with A and entity 5 with A give A={5}: no error. Adding stored
            // id 7 with A gives A={5,7}: error. A new entity whose id is not stored, against
            // stored id 7 with A, gives A={7}: error.
            swap.forEach((k, v) -> valueMap.get(k)
                    .stream()
                    .filter(s -> !v.contains(s.getValue(ID)) || v.size() != 1)
                    .forEach(s -> this.addMessage(s, buildErrMessage(s))));
        }
    }

    /**
     * 构造错误信息
     *
     * @param extDataEntity 提示的数据实体
     * @return 提示内容
     */
    protected String buildErrMessage(ExtendedDataEntity extDataEntity) {
        // Entry fields report the one-based row index; header fields report only the field name.
        if (vProperty.getParent() instanceof EntryType) {
            return String.format(ResManager.loadKDString("表格中“%1$s”的第%2$s行的值存在重复",
                    "NoCodeTextUniqueValidator_1", "BOS_NOCODE"),
                    fieldName,extDataEntity.getRowIndex() + 1);
        }
        return String.format(ResManager.loadKDString("“%1$s”的值存在重复",
                "NoCodeTextUniqueValidator_2", "BOS_NOCODE"), fieldName);
    }
}
