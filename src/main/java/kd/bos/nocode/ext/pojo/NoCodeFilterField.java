package kd.bos.nocode.ext.pojo;

import java.io.Serializable;

/**
 * A field that a display property can be filtered by.
 */
public class NoCodeFilterField implements Serializable {
    private static final long serialVersionUID = 1L;
}
