// Stand-in for the host platform: string tests; a locale text is blank when all its texts are.
package kd.bos.dataentity.utils;

import java.util.Objects;

import kd.bos.dataentity.entity.ILocaleString;

public class StringUtils {

    public static boolean isBlank(Object value) {
        if (value instanceof ILocaleString) {
            return ((ILocaleString) value).values().stream().allMatch(StringUtils::isBlank);
        }
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(Object value) {
        return !isBlank(value);
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    public static boolean isNumeric(String value) {
        return isNotEmpty(value) && value.chars().allMatch(Character::isDigit);
    }

    public static boolean equals(String first, String second) {
        return Objects.equals(first, second);
    }
}
