package com.talverel.pingtools.bc.ipcalculator.model;

import java.util.BitSet;

/**
 * One 8-bit part of an IPAddress
 *
 */
public class Octet {
    
    private final int value;
    
    Octet(int value) {
        this.value = value;
    }
    
    /**
     * A new BitSet on every call; bit 0 is the lowest bit of the octet.
     */
    public BitSet getBitSet() {
        return BitSet.valueOf(new long[]{value});
    }
    
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
