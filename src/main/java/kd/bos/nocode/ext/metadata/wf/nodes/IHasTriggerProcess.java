package kd.bos.nocode.ext.metadata.wf.nodes;

/**
 * A node that may trigger another workflow on the records it writes.
 */
public interface IHasTriggerProcess {

	String getTriggerProcess();
}
