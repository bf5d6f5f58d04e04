package kd.bos.nocode.ext.metadata.wf.nodes;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.nocode.ext.metadata.wf.NoCodeWfNode;

/**
 * A node where users approve the bill.
 */
@DataEntityTypeAttribute(name = "AuditTask")
public class NoCodeWfNodeAudit extends NoCodeWfNode {

	private static final long serialVersionUID = 1L;
}
