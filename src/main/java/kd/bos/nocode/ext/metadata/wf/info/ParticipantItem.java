package kd.bos.nocode.ext.metadata.wf.info;

import java.io.Serializable;

/**
 * One participant of a node.
 */
public class ParticipantItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
