/*
 * Lets a date-like field report its format type code as a string.
 */
package kd.bos.nocode.ext.metadata.entity.field;

public interface IDateFormatSupport {

    String getFormatType();
}
