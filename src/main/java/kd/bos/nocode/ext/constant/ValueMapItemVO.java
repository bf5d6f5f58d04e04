package kd.bos.nocode.ext.constant;

import java.io.Serializable;

/**
 * An option of a field as a display property lists it.
 */
public class ValueMapItemVO implements Serializable {
    private static final long serialVersionUID = 1L;
}
