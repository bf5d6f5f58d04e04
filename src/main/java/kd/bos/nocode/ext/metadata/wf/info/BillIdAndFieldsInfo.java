package kd.bos.nocode.ext.metadata.wf.info;

import java.io.Serializable;

/**
 * A bill and some of its fields.
 */
public class BillIdAndFieldsInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
