package kd.bos.nocode.ext.metadata.wf.nodes;

/**
 * A node that works on a form.
 */
public interface IHasFormId {

	String getTargetFormId();
}
