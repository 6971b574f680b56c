package com.talverel.pingtools.bc.ipcalculator.utils;

import static com.talverel.pingtools.bc.ipcalculator.model.NumericConstants.NETMASK_MAXIMUM;

/**
 * Checks on netmask input and values
 *
 */
public class NetmaskUtils {
    
    /**
     * Digits only, as in a CIDR prefix such as "24"; a dotted netmask, a sign or an empty string
     * is not a number.
     */
    public static boolean isNumber(String netmask) {
        return netmask.matches("[0-9]+");
    }
    
    // Netmask covers all 32 bits: a single host
    public static boolean isNetmaskMaximum(int netmaskValue) {
        return netmaskValue == NETMASK_MAXIMUM;
    }
}
