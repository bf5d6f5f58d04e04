package kd.bos.nocode.ext.constant;

/**
 * The task lists of the process center; each has its list config in
 * dynamic_form/process_center_<constant>.json.
 */
public enum WfTaskTypeEnum {
    toHandle, handled, applied
}
