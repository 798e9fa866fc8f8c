package com.fenlarix.volvo.client.modules.utils;

public class NumberCheckUtils {
    /** True for a plain non-negative number such as "12", "3.5" or ".50". */
    public static boolean isNumber(String str) {
        return str != null && str.matches("\\d+(\\.\\d+)?|\\.\\d+");
    }
}
