package kd.bos.nocode.ext.metadata.wf.nodes;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.nocode.ext.metadata.wf.NoCodeWfNode;

/**
 * A node where users fill in a form.
 */
@DataEntityTypeAttribute(name = "UserInputTask")
public class NoCodeWfNodeUserInput extends NoCodeWfNode {

	private static final long serialVersionUID = 1L;
}
