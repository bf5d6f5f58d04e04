package kd.bos.nocode.restapi.api.model;

import java.io.Serializable;

/**
 * An option an approver may choose in a workflow decision.
 */
public class DecisionOption implements Serializable {
    private static final long serialVersionUID = 1L;
}
