package com.talverel.pingtools.bc.ipcalculator.model;

import static com.talverel.pingtools.bc.ipcalculator.model.NumericConstants.OCTETS_COUNT;
import static com.talverel.pingtools.bc.ipcalculator.model.StringConstants.WHITESPACE;

/**
 * An IPAddressBinary is an IPAddress
 *
 */
class IPAddressBinary extends IPAddress {
    
    IPAddressBinary(String addressValue) {
        super(parseOctets(addressValue));
    }
    
    /**
     * Needs at least four single-space-separated binary strings; fewer throws
     * ArrayIndexOutOfBoundsException, extra tokens are ignored.
     */
    private static Octet[] parseOctets(String addressValue) {
        // IPAddressBinary's octets
        OctetBinary[] octets = new OctetBinary[OCTETS_COUNT];
        // Octet binary strings
        String[] octetStrings = addressValue.split(WHITESPACE);
        // For each octet
        for (int i = 0; i < OCTETS_COUNT; i++) {
            // Init with octet string
            octets[i] = new OctetBinary(octetStrings[i]);
        }
        // Return
        return octets;
    }
}
