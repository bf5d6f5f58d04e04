package kd.bos.nocode.ext.metadata.wf;

/**
 * An edge of a process graph.
 */
public class NoCodeWfEdge extends NoCodeWfGraphCell {

	private static final long serialVersionUID = 1L;
}
