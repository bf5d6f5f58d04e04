/*
 * Reports whether a data type names a reference field (refbill, user or org), ignoring case.
 */
package kd.bos.nocode.ext.util;

public abstract class WfFieldTypeUtils {

    public static boolean isRefBill(String dataType) {
        return "refbill".equalsIgnoreCase(dataType) || "user".equalsIgnoreCase(dataType) || "org".equalsIgnoreCase(dataType);
    }
}
