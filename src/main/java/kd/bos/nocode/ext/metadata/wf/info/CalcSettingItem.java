package kd.bos.nocode.ext.metadata.wf.info;

import java.io.Serializable;

/**
 * One calculation of a calculate node.
 */
public class CalcSettingItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
