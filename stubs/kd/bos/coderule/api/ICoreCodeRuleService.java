// Stand-in for the host platform: the coding-rule service.
package kd.bos.coderule.api;

import kd.bos.dataentity.entity.DynamicObject;

public interface ICoreCodeRuleService {
    boolean isExist(String entityKey, DynamicObject dataEntity, String orgId);
}
