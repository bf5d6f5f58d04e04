// Stand-in for the host platform: answers from the coding rules registered per entity, for one org or for all.
package kd.bos.coderule.api;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

public class CodeRuleServiceImpl implements ICoreCodeRuleService {
    private final Set<String> rules = new HashSet<>();

    /**
     * A null org registers the rule for every org.
     */
    public void addRule(String entityKey, String orgId) {
        rules.add(entityKey + "|" + orgId);
    }

    @Override
    public boolean isExist(String entityKey, DynamicObject dataEntity, String orgId) {
        return rules.contains(entityKey + "|null") || rules.contains(entityKey + "|" + orgId);
    }
}
