/*
 * Converts workflow definitions to and from JSON maps and strings, and finds the start and end
 * nodes in a definition. Every conversion builds a fresh DcJsonSerializer over one lazily created,
 * cached binder. That binder is built from a fixed list of entity types, so the node, edge and
 * setting classes it can handle are the ones registered in getDcBinder. The node lookups scan the
 * node list in order and throw a business exception when no node of the wanted type exists.
 */
package kd.bos.nocode.ext.metadata.wf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.serialization.DcBinder;
import kd.bos.dataentity.serialization.DcJsonSerializer;
import kd.bos.dataentity.serialization.ListDcxmlBinder;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.exception.KDBizException;
import kd.bos.nocode.ext.metadata.wf.edges.NoCodeWfSequenceEdge;
import kd.bos.nocode.ext.metadata.wf.info.BillIdAndFieldsInfo;
import kd.bos.nocode.ext.metadata.wf.info.CalcSettingItem;
import kd.bos.nocode.ext.metadata.wf.info.ParticipantInfo;
import kd.bos.nocode.ext.metadata.wf.info.ParticipantItem;
import kd.bos.nocode.ext.metadata.wf.info.UpdateSettingItem;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeAudit;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeCalculate;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeEnd;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeGateway;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeJudge;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeNewBill;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeNotify;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeQueryData;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeStart;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeUpdateBill;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeUserInput;
import kd.bos.nocode.ext.metadata.wf.nodes.automicro.InParam;
import kd.bos.nocode.ext.metadata.wf.nodes.automicro.InParams;
import kd.bos.nocode.restapi.api.model.DecisionOption;

public class NoCodeWfMetaHelper {

	private NoCodeWfMetaHelper() {
		
	}

	/**
	 * Cached for the life of the class. It is built on the first call to getDcBinder and reused by
	 * every later serialize and deserialize call.
	 */
	private static ListDcxmlBinder binder = null;
	private static DcBinder getDcBinder() {
		if (binder == null) {
			// The entity types registered here are the ones the binder is built with. A node or
			// setting class that is not listed is not among the types it knows.
			List<IDataEntityType> dts = new ArrayList<IDataEntityType>(64);
			dts.add(OrmUtils.getDataEntityType(NoCodeWfMetaData.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfGraphCell.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNode.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNodeStart.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNodeNotify.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNodeEnd.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNodeAudit.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNodeCalculate.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNodeQueryData.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNodeUpdateBill.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNodeNewBill.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNodeGateway.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNodeJudge.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfNodeUserInput.class));
			dts.add(OrmUtils.getDataEntityType(ParticipantItem.class));
			dts.add(OrmUtils.getDataEntityType(BillIdAndFieldsInfo.class));
			dts.add(OrmUtils.getDataEntityType(ParticipantInfo.class));
			dts.add(OrmUtils.getDataEntityType(DecisionOption.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfEdge.class));
			dts.add(OrmUtils.getDataEntityType(NoCodeWfSequenceEdge.class));
			dts.add(OrmUtils.getDataEntityType(InParam.class));
			dts.add(OrmUtils.getDataEntityType(InParams.class));
			dts.add(OrmUtils.getDataEntityType(CalcSettingItem.class));
			dts.add(OrmUtils.getDataEntityType(UpdateSettingItem.class));
			dts.add(OrmUtils.getDataEntityType(UpdateSettingItem.class));
			binder = new ListDcxmlBinder(false, dts);
		}
		
		return binder;
	}
	
	/**
	 * Passes the map and the optional target entity to the serializer and casts the result. If the
	 * map's root is not a NoCodeWfMetaData, the cast throws ClassCastException.
	 */
	public static  NoCodeWfMetaData deserializeFromMap(Map<String, Object> jsonMap,Object entity){
		
		DcJsonSerializer ser = new DcJsonSerializer(getDcBinder());
		// Set to the same value as in serializeToMap, so a serialize then deserialize round trip
		// treats locale values the same way.
		ser.setIsLocaleValueFull(true);
		return (NoCodeWfMetaData) ser.deserializeFromMap(jsonMap, entity);
	}
	
	public static Map<String, Object> serializeToMap(Object metaData) {
		
		DcJsonSerializer ser = new DcJsonSerializer(getDcBinder());
		ser.setIsLocaleValueFull(true);
		
		return ser.serializeToMap(metaData, null);
	}
	
	/**
	 * Serializes to a map first, then renders that map with SerializationUtils, so the output
	 * matches serializeToMap exactly.
	 */
	public static String serializeToString(Object metaData) {
		Map<String, Object> map = serializeToMap(metaData);
		return SerializationUtils.toJsonString(map);
	}

	/**
	 * Returns the first node in list order that is a NoCodeWfNodeStart or a subclass of it. An
	 * empty node list, or one with no such node, raises KDBizException instead of returning null.
	 */
	public static NoCodeWfNodeStart getStartNode(NoCodeWfMetaData ncMetaData) {
		Optional<NoCodeWfNode> first = ncMetaData.getNodes().stream().filter(NoCodeWfNodeStart.class::isInstance).findFirst();
		if(first.isPresent()) {
			return (NoCodeWfNodeStart)first.get();
		}else {
			throw new KDBizException("触发节点为空");
		}
	}
	
	/**
	 * Works like getStartNode but matches NoCodeWfNodeEnd. For example, nodes [start, audit, end]
	 * yield the third element.
	 */
	public static NoCodeWfNodeEnd getEndNode(NoCodeWfMetaData ncMetaData) {
		Optional<NoCodeWfNode> first = ncMetaData.getNodes().stream().filter(NoCodeWfNodeEnd.class::isInstance).findFirst();
		if(first.isPresent()) {
			return (NoCodeWfNodeEnd)first.get();
		}else {
			throw new KDBizException("结束节点为空");
		}
	}
}
