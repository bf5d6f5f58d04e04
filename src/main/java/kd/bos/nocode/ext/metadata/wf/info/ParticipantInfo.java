package kd.bos.nocode.ext.metadata.wf.info;

import java.io.Serializable;

/**
 * Who takes part in a node.
 */
public class ParticipantInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
