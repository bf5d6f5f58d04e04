package kd.bos.nocode.ext.metadata.wf.nodes.automicro;

import java.io.Serializable;

/**
 * An input parameter of a service node.
 */
public class InParam implements Serializable {

	private static final long serialVersionUID = 1L;
}
