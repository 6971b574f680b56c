/*
 * Turns an address string and a netmask string into IPCalculatorData.
 */
package com.talverel.pingtools.bc.ipcalculator.model;

/**
 * Create IPCalculatorData
 *
 */
public interface IPCalculatorDataFactory {
    
    IPCalculatorData create(String address, String netmask);
}
