/*
 * Checks the tables that map field property types to the comparison operators they offer and to
 * comma-joined group ids, and the id lookup on CompareTypeEnum; getCompareTypesForQueryResult
 * gives the same entries as plain id, name and operate maps for a query response.
 */
package kd.bos.nocode.ext.metadata.entity.filter;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.nocode.ext.constant.CompareTypeEnum;
import kd.bos.nocode.ext.property.*;
import kd.bos.nocode.restapi.common.exception.RestApiException;
import org.junit.jupiter.api.Test;

class CompareGroupMapperTest {
    /**
     * Reduces comparison types to their ids in list order, so the assertions check order as well
     * as content.
     */
    private static List<String> ids(List<CompareType> types) {
        return types.stream().map(CompareType::getId).collect(Collectors.toList());
    }

    @Test
    void textFieldIsOfferedItsComparisons() {
        List<CompareType> text = CompareGroupMapper.getCompareTypes().get("nocodetextfield");
        assertEquals(List.of("001", "102", "501", "502"), ids(text));
        assertEquals("枚举等于", text.get(0).getName());
        assertEquals("NOT_LIKE", text.get(1).getOperate());
        List<?> dto = (List<?>) CompareGroupMapper.getCompareTypesForQueryResult().get("nocoderichtextfield");
        assertEquals(List.of(Map.of("id", "501", "name", "为空", "operate", "IS_NULL"),
                Map.of("id", "502", "name", "不为空", "operate", "IS_NOT_NULL")), dto);
    }

    @Test
    void groupIdsByPropertyClass() {
        assertEquals("5", CompareGroupMapper.getCompareGroupId(new NoCodeRichTextProp()));
        // Group ids keep a fixed, unsorted order, and the creator and modifier properties share
        // one group.
        assertEquals("0,13,1,5", CompareGroupMapper.getCompareGroupId(new NoCodeTextProp()));
        assertEquals("0,12,5,7", CompareGroupMapper.getCompareGroupId(new NoCodeCreatorProp()));
        assertEquals("0,12,5,7", CompareGroupMapper.getCompareGroupId(new NoCodeModifierProp()));
        // A property class with no mapping yields an empty string, not null.
        assertEquals("", CompareGroupMapper.getCompareGroupId(new DynamicProperty()));
    }

    @Test
    void compareTypeById() {
        assertEquals(CompareTypeEnum.DATE_NOT_BETWEEN, CompareTypeEnum.getById("402"));
        // Unknown ids and a null id both raise RestApiException instead of returning null.
        assertThrows(RestApiException.class, () -> CompareTypeEnum.getById("999"));
        assertThrows(RestApiException.class, () -> CompareTypeEnum.getById(null));
    }
}
