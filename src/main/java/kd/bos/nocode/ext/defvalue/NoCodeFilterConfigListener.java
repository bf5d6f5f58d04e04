package kd.bos.nocode.ext.defvalue;

import kd.bos.nocode.ext.wf.control.events.WfDesignerCommonEvent;

/**
 * Every hook defaults to a no-op, so an implementation overrides only the ones it needs.
 */
public interface NoCodeFilterConfigListener {

	/**
	 * 二开高级参数配置
	 * 
	 * @param event
	 */
	default void listconfig(NoCodeFilterConfigEvent event) {
	}

	/**
	 * 二开 基础资料 树形查询
	 * 
	 * @param event
	 */
	default void listTreeConfig(NoCodeFilterConfigEvent event) {
	};

	/**
	 * 二开 筛选项展示内容
	 * 
	 * @param event
	 */
	default void getFilterItemLook(NoCodeFilterConfigEvent event) {
	};

	/**
	 * 二开内容模糊查询
	 *
	 * @param event
	 */
	default void query(WfDesignerCommonEvent event) {
	}

	/**
	 * 获取二开svg数据样式
	 */
	default void getSvgLine() {
	}


	/**
	 * 新增编辑关联关系
	 *
	 * @param sourceFormId
	 * @param sourceFieldKey
	 * @param targetFormId
	 * @param targetFieldKey
	 */
	default void updateAssociation(String sourceFormId, String sourceFieldKey, String targetFormId, String targetFieldKey) {

	}

	/**
	 * 获取基础资料关联关系对应关联关系字段集合
	 *
	 * @param sourceFormId
	 * @param sourceFieldKey
	 * @param targetFormId
	 */
	default void getAvailableAssociationFields(String sourceFormId, String sourceFieldKey, String targetFormId) {

	}
}
