package com.talverel.pingtools.bc.ipcalculator.model;

import static com.talverel.pingtools.bc.ipcalculator.model.NumericConstants.OCTETS_COUNT;
import static com.talverel.pingtools.bc.ipcalculator.model.StringConstants.DOT;

import java.util.regex.Pattern;

/**
 * An IPv4 address made of four octets
 *
 */
public class IPAddress {
    
    private final Octet[] address;
    
    IPAddress(String addressValue) {
        this(parseOctets(addressValue));
    }
    
    IPAddress(Octet[] address) {
        this.address = address;
    }
    
    public Octet[] getAddress() {
        return address;
    }
    
    /**
     * Octets never change, so a copy of the array is enough.
     */
    @Override
    public IPAddress clone() {
        return new IPAddress(address.clone());
    }
    
    // Dotted decimal, such as 192.168.1.1
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // For each octet
        for (int i = 0; i < OCTETS_COUNT; i++) {
            if (i > 0) {
                builder.append(DOT);
            }
            builder.append(address[i]);
        }
        return builder.toString();
    }
    
    /**
     * Needs at least four dot-separated decimal numbers; fewer throws
     * ArrayIndexOutOfBoundsException, a part that is not a number throws NumberFormatException.
     */
    private static Octet[] parseOctets(String addressValue) {
        // IPAddress's octets
        Octet[] octets = new Octet[OCTETS_COUNT];
        // Octet decimal strings
        String[] octetStrings = addressValue.split(Pattern.quote(DOT));
        // For each octet
        for (int i = 0; i < OCTETS_COUNT; i++) {
            // Init with octet value
            octets[i] = new Octet(Integer.parseInt(octetStrings[i]));
        }
        // Return
        return octets;
    }
}
