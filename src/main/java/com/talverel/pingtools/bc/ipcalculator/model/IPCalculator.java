package com.talverel.pingtools.bc.ipcalculator.model;

import static com.talverel.pingtools.bc.ipcalculator.model.NumericConstants.OCTETS_COUNT;
import static com.talverel.pingtools.bc.ipcalculator.model.NumericConstants.OCTET_MAX_VALUE;
import static com.talverel.pingtools.bc.ipcalculator.model.NumericConstants.OCTET_SIZE;

/**
 * Calculates the values of a network from its address and netmask
 *
 */
class IPCalculator {
    
    // All 32 bits set
    private static final long ALL_BITS = 0xFFFFFFFFL;
    
    // Wildcard is the inverted netmask
    static IPAddress calculateWildcard(IPAddress netmask) {
        return toIPAddress(~toValue(netmask) & ALL_BITS);
    }
    
    // Network is the address with the host bits cleared
    static IPAddress calculateNetwork(IPAddress address, IPAddress netmask) {
        return toIPAddress(toValue(address) & toValue(netmask));
    }
    
    // Broadcast is the address with the host bits set
    static IPAddress calculateBroadcast(IPAddress address, IPAddress wildcard) {
        return toIPAddress(toValue(address) | toValue(wildcard));
    }
    
    // First host follows the network
    static IPAddress calculateMinHost(IPAddress network) {
        return toIPAddress((toValue(network) + 1) & ALL_BITS);
    }
    
    // Last host precedes the broadcast
    static IPAddress calculateMaxHost(IPAddress broadcast) {
        return toIPAddress((toValue(broadcast) - 1) & ALL_BITS);
    }
    
    /**
     * Every address the wildcard spans, less the network and the broadcast.
     */
    static long calculateMaxHostCount(IPAddress wildcard) {
        return toValue(wildcard) + 1 - 2;
    }
    
    // Convert from IPAddress to a 32-bit value
    private static long toValue(IPAddress address) {
        long value = 0;
        // For each octet, highest first
        for (Octet octet : address.getAddress()) {
            long[] bits = octet.getBitSet().toLongArray();
            value = (value << OCTET_SIZE) | (bits.length > 0 ? bits[0] : 0);
        }
        return value;
    }
    
    // Convert from a 32-bit value to IPAddress
    private static IPAddress toIPAddress(long value) {
        Octet[] octets = new Octet[OCTETS_COUNT];
        // For each octet, lowest first
        for (int i = OCTETS_COUNT - 1; i >= 0; i--) {
            octets[i] = new Octet((int) (value & OCTET_MAX_VALUE));
            value >>= OCTET_SIZE;
        }
        return new IPAddress(octets);
    }
}
