package com.talverel.pingtools.bc.ipcalculator.model;

/**
 * An OctetBinary is an Octet written as a string of bits
 *
 */
class OctetBinary extends Octet {
    
    /**
     * Reads the string in base 2, so "11000000" is 192; anything but 0s and 1s throws
     * NumberFormatException.
     */
    OctetBinary(String octetValue) {
        super(Integer.parseInt(octetValue, 2));
    }
}
