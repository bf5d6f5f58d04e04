/*
 * The end node, registered as "EndNoneEvent". It carries only the inherited cell fields.
 */
package kd.bos.nocode.ext.metadata.wf.nodes;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.nocode.ext.metadata.wf.NoCodeWfNode;

/**
 * The node where the process ends.
 */
@DataEntityTypeAttribute(name = "EndNoneEvent")
public class NoCodeWfNodeEnd extends NoCodeWfNode {

	private static final long serialVersionUID = 1L;
}
