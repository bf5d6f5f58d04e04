/*
 * A branching node registered as "ExclusiveGateway". It carries only the inherited cell fields.
 */
package kd.bos.nocode.ext.metadata.wf.nodes;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.nocode.ext.metadata.wf.NoCodeWfNode;

/**
 * A node where the process branches.
 */
@DataEntityTypeAttribute(name = "ExclusiveGateway")
public class NoCodeWfNodeGateway extends NoCodeWfNode {

	private static final long serialVersionUID = 1L;
}
