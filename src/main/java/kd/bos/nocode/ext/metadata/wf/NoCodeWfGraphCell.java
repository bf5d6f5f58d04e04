package kd.bos.nocode.ext.metadata.wf;

import java.io.Serializable;

import kd.bos.dataentity.entity.SimplePropertyAttribute;

/**
 * A cell of a process graph, node or edge: its id, name and the id of the definition it belongs to.
 */
public class NoCodeWfGraphCell implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id = null;
	private String name = null;
	private String parentId = null;

	@SimplePropertyAttribute(name = "id", isPrimaryKey = true)
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@SimplePropertyAttribute(name = "name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@SimplePropertyAttribute(name = "parentId")
	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}
