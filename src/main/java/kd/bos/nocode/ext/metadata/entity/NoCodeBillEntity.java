/*
 * Extends the standard bill entity so its main entity type is a NoCodeBillEntityType and so
 * reference-property collection also covers multi-select bill reference fields. The base
 * implementation fills the map first. Then each NoCodeMulRefBillField in the entity metadata adds,
 * under its resolved bill entity id, the ids of that bill's show columns. isValidColumn filters
 * those columns. The map is changed in place and shared by all fields, so several fields pointing
 * at one bill merge into a single set.
 */
package kd.bos.nocode.ext.metadata.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BillNoProp;
import kd.bos.entity.property.GeoPointProp;
import kd.bos.entity.property.NameVersionEntryProp;
import kd.bos.metadata.entity.BillEntity;
import kd.bos.metadata.entity.EntityItem;
import kd.bos.mservice.svc.attach.IAttachmentProp;
import kd.bos.mservice.svc.picture.IPictureProp;
import kd.bos.nocode.ext.metadata.NoCodeBillEntityType;
import kd.bos.nocode.ext.metadata.entity.field.NoCodeMulRefBillField;
import kd.bos.nocode.property.INoCodeGraphicDisplayProp;
import kd.bos.nocode.property.INoCodeRichTextProp;
import kd.bos.nocode.utils.NcEntityTypeUtil;
import kd.bos.nocode.utils.ShowColumnInfo;

public class NoCodeBillEntity extends BillEntity {
    private static final long serialVersionUID = -8150668557852523899L;

    /**
     * Each call creates a new NoCodeBillEntityType in place of the base class's main entity type.
     */
    @Override
    protected MainEntityType createDataEntityType() {
        return new NoCodeBillEntityType();
    }

    @Override
    public void addRefPropTypes(Map<String, Set<String>> refObjectProps) {
        // The base pass runs first, and the multi-ref pass only adds to the sets it leaves;
        // nothing is removed.
        super.addRefPropTypes(refObjectProps);
        attatchRefPropTypes2MulRefBill(refObjectProps);
    }

    /**
     * 为多选关联单据字段补充所关联单据需要查询的属性
     */
    private void attatchRefPropTypes2MulRefBill(Map<String, Set<String>> refObjectProps) {
        // Only items that are NoCodeMulRefBillField contribute; every other metadata item is
        // skipped.
        for (EntityItem<?> item : entityMetadata.getItems()) {
            if (item instanceof NoCodeMulRefBillField) {
                NoCodeMulRefBillField mulRefBillField = (NoCodeMulRefBillField) item;

                // The configured id is resolved through NcEntityTypeUtil before use. A blank
                // result (null, empty or whitespace) skips the field, so no blank key enters the
                // map.
                String billEntityId = NcEntityTypeUtil.getRealBillEntityId(mulRefBillField.getBillEntityId());
                if (StringUtils.isNotBlank(billEntityId)) {
                    List<String> propsList = getRefProps(billEntityId);
                    // computeIfAbsent reuses a set already made by the base pass or by another
                    // field, so duplicate ids collapse; the capacity hint matters only when a new
                    // set is created. Example: two fields both referring to bill X add their
                    // column ids into the one set under X.
                    Set<String> refProps = refObjectProps.computeIfAbsent(billEntityId, k -> new HashSet<>(propsList.size()));
                    refProps.addAll(propsList);
                }
            }
        }
    }

    /**
     * Asks NcEntityTypeUtil for the bill's show columns, using isValidColumn as the property
     * filter, the default option customizer and null as the last argument, then maps each column
     * to its id in list order.
     */
    private List<String> getRefProps(String billEntityId) {
        List<ShowColumnInfo> showColumns = NcEntityTypeUtil.getShowColumnsWithCustom(billEntityId,
                property -> isValidColumn(property),
                NcEntityTypeUtil::defaultOptionCustom,
                null);

        return showColumns.stream().map(s -> s.getId()).collect(Collectors.toList());
    }

    /**
     * Returns false for bill number, attachment, picture, geo point, rich text, name-version entry
     * and graphic display properties. It also returns false for any property whose parent is an
     * entry type, so entry fields are left out even when their own type would pass.
     */
    private boolean isValidColumn(IDataEntityProperty property) {
        return !(property instanceof BillNoProp
                || property instanceof IAttachmentProp
                || property instanceof IPictureProp
                || property instanceof GeoPointProp
                || property.getParent() instanceof EntryType
                || property instanceof INoCodeRichTextProp
                || property instanceof NameVersionEntryProp
                || property instanceof INoCodeGraphicDisplayProp
        );
    }
}
