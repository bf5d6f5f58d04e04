package kd.bos.nocode.ext.metadata.wf.edges;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.nocode.ext.metadata.wf.NoCodeWfEdge;

/**
 * An edge that leads from one node to the next.
 */
@DataEntityTypeAttribute(name = "SequenceFlow")
public class NoCodeWfSequenceEdge extends NoCodeWfEdge {

	private static final long serialVersionUID = 1L;
}
