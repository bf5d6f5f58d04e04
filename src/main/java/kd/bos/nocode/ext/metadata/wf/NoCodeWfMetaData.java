/*
 * Holds one workflow definition as a flat graph: an ordered list of node cells plus a list of edge
 * cells, together with identifying strings and a publish flag. The annotated getters declare the
 * properties that the serializer in NoCodeWfMetaHelper reads and writes. Callers change the graph
 * by mutating the lists returned by getNodes and getEdges, since neither list has a setter.
 * initDefaultStartNode reads the current id, so the id should be set before it is called.
 */
package kd.bos.nocode.ext.metadata.wf;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.nocode.constant.WfConsts;
import kd.bos.nocode.ext.metadata.wf.nodes.NoCodeWfNodeStart;

public class NoCodeWfMetaData implements Serializable {

	private static final long serialVersionUID = -5999578718273469263L;
	
	private String Id=null;
	private String key=null;
	private String name = null;
	private String orgUnitId = null;
	private String procInstId = null;
	/**
	 * Created empty and never replaced, so getNodes never returns null and every caller shares
	 * this one list.
	 */
	private List<NoCodeWfNode> nodes = new ArrayList<NoCodeWfNode>();
	private List<NoCodeWfEdge> edges = new ArrayList<NoCodeWfEdge>();
	private boolean needPublishNewVersion = false;
	
	@SimplePropertyAttribute(name="id")
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		this.Id = id;
	}
	
	
	@SimplePropertyAttribute(name="key")
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	
	@SimplePropertyAttribute(name="name")
	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	@CollectionPropertyAttribute(name="nodes",collectionItemPropertyType = NoCodeWfNode.class)
	public List<NoCodeWfNode> getNodes() {
		return nodes;
	}
	
	@CollectionPropertyAttribute(name="edges",collectionItemPropertyType = NoCodeWfEdge.class)
	public List<NoCodeWfEdge> getEdges() {
		return edges;
	}
	@SimplePropertyAttribute(name="orgUnitId")
	public String getOrgUnitId() {
		return orgUnitId;
	}
	public void setOrgUnitId(String orgUnitId) {
		this.orgUnitId = orgUnitId;
	}
	
	@SimplePropertyAttribute(name="procInstId")
	public String getProcInstId() {
		return procInstId;
	}
	public void setProcInstId(String procInstId) {
		this.procInstId = procInstId;
	}
	
	/**
	 * Builds a start node whose parentId is this definition's current id, so a null id at call
	 * time leaves the node without a parent. It sets the fire type from the NEWSUBMIT trigger code
	 * and appends the node. It does not look for an existing start node, so a second call adds a
	 * second one, and getStartNode would still return the first.
	 */
	public NoCodeWfNodeStart initDefaultStartNode() {
		
		NoCodeWfNodeStart node =  new NoCodeWfNodeStart();
		
		node.setName("流程触发");
		node.setParentId(this.getId());
		node.setFireType(WfConsts.TriggerModeEnum.NEWSUBMIT.getCode());
		this.getNodes().add(node);
		return node;
	}
	
	/**
	 * Unlike the other properties it carries no SimplePropertyAttribute, so it is a runtime flag
	 * and not one of the declared metadata properties.
	 */
	@JsonIgnore
	public boolean isNeedPublishNewVersion() {
		return needPublishNewVersion;
	}
	public void setNeedPublishNewVersion(boolean needPublishNewVersion) {
		this.needPublishNewVersion = needPublishNewVersion;
	}
}
