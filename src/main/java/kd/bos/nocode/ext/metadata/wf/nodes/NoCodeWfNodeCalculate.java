/*
 * A judging service node registered as "CalculateAutoTask", adding nothing to its parent.
 */
package kd.bos.nocode.ext.metadata.wf.nodes;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.nocode.ext.metadata.wf.nodes.automicro.NoCodeWfNodeAutoMicroSrv;

/**
 * A node that calculates values.
 */
@DataEntityTypeAttribute(name = "CalculateAutoTask")
public class NoCodeWfNodeCalculate extends NoCodeWfNodeAutoMicroSrv {

	private static final long serialVersionUID = 1L;
}
