package kd.bos.nocode.ext.metadata.wf.info;

import java.io.Serializable;

/**
 * One field that an update node sets.
 */
public class UpdateSettingItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
