package kd.bos.nocode.ext.metadata.wf.info;

import java.io.Serializable;

/**
 * One field that a new-bill node sets.
 */
public class NewSettingItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
