/*
 * Holds one IPCalculatorData at a time. initCalculator picks a factory by notation and parses the
 * address and netmask with it. calculateData then fills in the wildcard, network, broadcast, host
 * range and host count from them. calculateData reads the data that initCalculator set, so calling
 * it first, or after clearData, throws a NullPointerException.
 */
package com.talverel.pingtools.bc.ipcalculator.model;

import static com.talverel.pingtools.bc.ipcalculator.model.NumericConstants.MAX_NETMASK_HOST_COUNT;

import com.talverel.pingtools.bc.ipcalculator.controller.Notation;
import com.talverel.pingtools.bc.ipcalculator.utils.NetmaskUtils;

/**
 * Manipulates a dataObject
 *
 */
public class Model {
    
    private IPCalculatorData data;
    private IPCalculatorDataFactory dataFactory;
    
    
    /**
     * Order matters: broadcast is built from the wildcard, min host from the network, and max host
     * from the broadcast, so each value must be set before its dependant.
     */
    public void calculateData() {
        // Wildcard
        IPAddress wildcard = IPCalculator.calculateWildcard(data.getNetmask());
        data.setWildcard(wildcard);
        
        // Network
        IPAddress network = IPCalculator.calculateNetwork(data.getAddress(), data.getNetmask());
        data.setNetwork(network);
        
        // Broadcast
        IPAddress broadcast = IPCalculator.calculateBroadcast(data.getAddress(), wildcard);
        data.setBroadcast(broadcast);
        
        // Min host
        data.setMinHost(IPCalculator.calculateMinHost(network));
        
        // Max host
        // Netmask maximum value
        if (NetmaskUtils.isNetmaskMaximum(data.getNetmaskValue())) {
            // Max host is the broadcast
            data.setMaxHost(broadcast.clone());
            // Only 1 Host
            data.setMaxHostCount(MAX_NETMASK_HOST_COUNT);
        } else {
            // Max host
            data.setMaxHost(IPCalculator.calculateMaxHost(broadcast));
            // Max host count
            data.setMaxHostCount(IPCalculator.calculateMaxHostCount(wildcard));
        }
    }
    
    public void clearData() {
        data = null;
    }
    
    public IPCalculatorData getData() {
        return data;
    }
    
    /**
     * The factory is replaced on each call, so the notation may change between calls; a null
     * notation makes the switch throw a NullPointerException.
     */
    public void initCalculator(String address, String netmask, Notation notation) {
        // For each notation
        switch (notation) {
            case DECIMAL:
                // DataFactory with decimal data
                dataFactory = new IPCalculatorDecimalDataFactory();
                break;
            case BINARY:
                // DataFactory with binary data
                dataFactory = new IPCalculatorBinaryDataFactory();
                break;
        }
        // Set Data
        data = dataFactory.create(address, netmask);
    }
}
