package kd.bos.nocode.ext.defvalue;

/**
 * The event handed to a filter configuration listener.
 */
public class NoCodeFilterConfigEvent {
}
