package kd.bos.nocode.ext.metadata.wf.nodes.automicro;

import kd.bos.nocode.ext.metadata.wf.NoCodeWfNode;

/**
 * A node that a service runs on its own, with input parameters.
 */
public class NoCodeWfNodeAutoMicroSrv extends NoCodeWfNode {

	private static final long serialVersionUID = 1L;
}
