package kd.bos.nocode.ext.metadata.entity.filter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import kd.bos.nocode.ext.constant.CompareTypeEnum;
import kd.bos.nocode.restapi.common.exception.RestApiException;

import org.apache.commons.io.IOUtils;

/**
 * The compare groups, read once from filter/compare_groups.json. A group id is the first digit of
 * the ids of its compare types; each type is named by its CompareTypeEnum.
 */
public class NoCodeFilterMetadata {
    private static final NoCodeFilterMetadata INSTANCE = new NoCodeFilterMetadata();
    private final Map<String, List<CompareType>> groups;

    private NoCodeFilterMetadata() {
        try (InputStream is = NoCodeFilterMetadata.class.getClassLoader().getResourceAsStream("filter/compare_groups.json")) {
            if (is == null) {
                throw new RestApiException("未获取到比较类型配置");
            }
            groups = JSON.parseObject(IOUtils.toString(is, StandardCharsets.UTF_8),
                    new TypeReference<LinkedHashMap<String, List<CompareType>>>() {
                    });
        } catch (IOException e) {
            throw new RestApiException("获取比较类型配置异常", e);
        }
        groups.values().forEach(types -> types.forEach(type -> type.setName(CompareTypeEnum.getById(type.getId()).getDesc())));
    }

    public static NoCodeFilterMetadata get() {
        return INSTANCE;
    }

    /**
     * The compare types of each group in the comma-separated ids, in that order; a group with no
     * entry gives none.
     */
    public List<CompareType> getCompareTypes(String groupIds) {
        List<CompareType> compareTypes = new ArrayList<>();
        for (String groupId : groupIds.split(",")) {
            compareTypes.addAll(groups.getOrDefault(groupId.trim(), new ArrayList<>(0)));
        }
        return compareTypes;
    }

    /**
     * One map (id, name, operate) per compare type.
     */
    public List<Map<String, Object>> getCompareTypeDTOList(List<CompareType> compareTypes) {
        List<Map<String, Object>> dtoList = new ArrayList<>(compareTypes.size());
        for (CompareType compareType : compareTypes) {
            Map<String, Object> dto = new LinkedHashMap<>(4);
            dto.put("id", compareType.getId());
            dto.put("name", compareType.getName());
            dto.put("operate", compareType.getOperate());
            dtoList.add(dto);
        }
        return dtoList;
    }
}
