/*
 * Stand-in for the host platform's HRStringUtils (stubs/, not the real class): hands on to
 * commons-lang3 StringUtils.
 */
package kd.hr.hbp.common.util;

import org.apache.commons.lang3.StringUtils;

public class HRStringUtils {

    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return StringUtils.isNotEmpty(text);
    }

    public static boolean equals(String one, String two) {
        return StringUtils.equals(one, two);
    }

    public static boolean equalsIgnoreCase(String one, String two) {
        return StringUtils.equalsIgnoreCase(one, two);
    }
}
