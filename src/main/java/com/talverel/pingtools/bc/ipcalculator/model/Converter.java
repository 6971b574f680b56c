package com.talverel.pingtools.bc.ipcalculator.model;

import static com.talverel.pingtools.bc.ipcalculator.model.NumericConstants.OCTETS_COUNT;
import static com.talverel.pingtools.bc.ipcalculator.model.NumericConstants.OCTET_MAX_VALUE;
import static com.talverel.pingtools.bc.ipcalculator.model.NumericConstants.OCTET_SIZE;

/**
 * Converts data types
 *
 */
class Converter {
    
    // Convert from int to octet
    static Octet[] intValueToOctetArray(int netmask) {
        // Netmask octets
        Octet[] netmaskOctets = new Octet[OCTETS_COUNT];
        // Init netmask value
        int netmaskValue = OCTET_MAX_VALUE; // maximum netmask value
        // For each octet
        for (int i = 0; i < OCTETS_COUNT; i++) {
            // Netmask value is less than octet size
            if (netmask < OCTET_SIZE) {
                // Corresponding netmask value
                netmaskValue = netmask > 0 ? 256 - (int) Math.pow(2, OCTET_SIZE - netmask) : 0;
            }
            // New Octet
            netmaskOctets[i] = new Octet(netmaskValue);
            // Decrease netmask value
            netmask -= OCTET_SIZE;
        }
        // Return Netmask octets
        return netmaskOctets;
    }
    
    // Convert from octet to int
    static int octetArrayToIntValue(Octet[] netmaskOctets) {
        // Init netmask value
        int netmaskValue = 0;
        // For each octet add cardinality
        for (int i = 0; i < OCTETS_COUNT; i++) {
            // Increase netmask value
            netmaskValue += netmaskOctets[i].getBitSet().cardinality();
        }
        return netmaskValue;
    }
}
