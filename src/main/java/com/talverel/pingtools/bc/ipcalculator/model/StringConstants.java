/*
 * Holds the octet separators and the characters written for clear and set bits.
 */
package com.talverel.pingtools.bc.ipcalculator.model;

/**
 * Constants as Strings
 *
 */
public interface StringConstants {
    
    String WHITESPACE = " ";
    String DOT = ".";
    
    String NEGATIVE_BIT = "0";
    String POSITIVE_BIT = "1";
}
