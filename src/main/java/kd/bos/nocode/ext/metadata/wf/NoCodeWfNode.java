package kd.bos.nocode.ext.metadata.wf;

/**
 * A node of a process graph.
 */
public class NoCodeWfNode extends NoCodeWfGraphCell {

	private static final long serialVersionUID = 1L;
}
