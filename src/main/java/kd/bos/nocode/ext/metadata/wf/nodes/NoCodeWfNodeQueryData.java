/*
 * Defines the automatic node that queries records, with two ways to choose the source form. In
 * byfilter mode it reads formId together with the filter, sort, top-number and fetch-type
 * settings. In any other mode it reads the referenced bill's form id and field. getTargetFormId
 * picks between these two form ids from queryModel. The constants name the input parameters handed
 * to the automation service.
 */
package kd.bos.nocode.ext.metadata.wf.nodes;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.nocode.constant.WfConsts;
import kd.bos.nocode.ext.metadata.wf.info.FilterItem;
import kd.bos.nocode.ext.metadata.wf.info.OrderItem;
import kd.bos.nocode.ext.metadata.wf.nodes.automicro.NoCodeWfNodeAutoMicroSrv;

@DataEntityTypeAttribute(name = "QueryDataAutoTask")
public class NoCodeWfNodeQueryData extends NoCodeWfNodeAutoMicroSrv implements IHasFormId {

	private static final long serialVersionUID = -7483955384973438197L;

	public final static String IN_PARAM_NUMBER_ENTITYNUMBER = "entityNumber";
	public final static String IN_PARAM_NUMBER_BUSINESSKEY = "businessKey";//当前单据ID
	public final static String IN_PARAM_NUMBER_FORMID = "formId";
	public final static String IN_PARAM_NUMBER_FILTER = "filter";
	public final static String IN_PARAM_NUMBER_ORDERBY = "orderby";
	public final static String IN_PARAM_NUMBER_TOPNUMBER = "topNumber";
	public final static String IN_PARAM_NUMBER_FETCHTYPE = "fetchType";
	public final static String IN_PARAM_NUMBER_REFBILLFIELD = "refbillField";
	public final static String IN_PARAM_NUMBER_RELAFORMID = "relaFormId";


	private String formId = null; // 本单据标识
	/**
	 * Both lists start empty with zero capacity, so a node without filters or sort keys holds
	 * empty lists rather than null until a setter replaces them.
	 */
	private List<FilterItem> filter = new ArrayList<>(0);
	private List<OrderItem> orderby = new ArrayList<>(0);
	/**
	 * Kept as strings, so numeric parsing, if any, happens wherever these values are consumed.
	 */
	private String topNumber = null;
	private String fetchType = null;
	/**
	 * Defaults to byfilter, so getTargetFormId returns formId until the mode is changed.
	 */
	private WfConsts.QueryModeEnum queryModel = WfConsts.QueryModeEnum.byfilter; // 查询模式
	private String refbillField; // 上游单据标识属性
	private String refBillFormId; // 上游单据标识

	@SimplePropertyAttribute(name = "formId")
	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	@CollectionPropertyAttribute(name = "filter", collectionItemPropertyType = FilterItem.class)
	public List<FilterItem> getFilter() {
		return filter;
	}

	public void setFilter(List<FilterItem> filter) {
		this.filter = filter;
	}

	@SimplePropertyAttribute(name = "topNumber")
	public String getTopNumber() {
		return topNumber;
	}

	public void setTopNumber(String topNumber) {
		this.topNumber = topNumber;
	}

	@SimplePropertyAttribute(name = "fetchType")
	public String getFetchType() {
		return fetchType;
	}

	public void setFetchType(String fetchType) {
		this.fetchType = fetchType;
	}

	@CollectionPropertyAttribute(name = "orderby", collectionItemPropertyType = OrderItem.class)
	public List<OrderItem> getOrderby() {
		return orderby;
	}

	public void setOrderby(List<OrderItem> orderby) {
		this.orderby = orderby;
	}

	@SimplePropertyAttribute(name = "queryModel")
	public WfConsts.QueryModeEnum getQueryModel() {
		return queryModel;
	}

	public void setQueryModel(WfConsts.QueryModeEnum queryModel) {
		this.queryModel = queryModel;
	}

	@SimplePropertyAttribute(name = "refbillField")
	public String getRefbillField() {
		return refbillField;
	}

	public void setRefbillField(String refbillField) {
		this.refbillField = refbillField;
	}

	/**
	 * Chooses the form id from the query mode: byfilter returns formId, and every other mode
	 * returns refBillFormId. For example, with formId "A", refBillFormId "B" and a non-byfilter
	 * mode, the result is "B". A null queryModel also takes the second branch.
	 */
	@JsonIgnore
	@Override
	public String getTargetFormId() {
		if (this.getQueryModel() == WfConsts.QueryModeEnum.byfilter) {
			return getFormId();
		} else {
			return getRefBillFormId();
		}
	}

	/**
	 * Unlike refbillField, this value carries no SimplePropertyAttribute, so it is not among the
	 * declared serialized properties.
	 */
	public String getRefBillFormId() {
		return refBillFormId;
	}

	public void setRefBillFormId(String refBillFormId) {
		this.refBillFormId = refBillFormId;
	}
}
