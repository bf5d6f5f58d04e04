package kd.bos.nocode.ext.metadata.wf.nodes.automicro;

import java.io.Serializable;

/**
 * The input parameters of a service node.
 */
public class InParams implements Serializable {

	private static final long serialVersionUID = 1L;
}
