package kd.bos.nocode.ext.metadata.wf.info;

import java.io.Serializable;

/**
 * One condition of a query node.
 */
public class FilterItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
