package com.talverel.pingtools.bc.ipcalculator.model;

import com.talverel.pingtools.bc.ipcalculator.utils.NetmaskUtils;

/**
 * Creates IPCalculatorData from decimal notation
 *
 */
class IPCalculatorDecimalDataFactory implements IPCalculatorDataFactory {

    /**
     * A numeric netmask such as "24" is a prefix length expanded to octets; otherwise it is parsed
     * as a dotted address and its prefix counted from set bits. Either way both values are set.
     */
    @Override
    public IPCalculatorData create(String address, String netmask) {
        // Create data
        IPCalculatorData data = new IPCalculatorData();
        // Set Address
        data.setAddress(new IPAddress(address));
        // Netmask value
        int netmaskValue;
        // Netmask
        IPAddress netmaskIP;
        // Netmask CIDR format
        if (NetmaskUtils.isNumber(netmask)) {
            // Netmask value
            netmaskValue = Integer.parseInt(netmask);
            // Convert
            netmaskIP = new IPAddress(Converter.intValueToOctetArray(netmaskValue));
        } else {
            // Netmask
            netmaskIP = new IPAddress(netmask);
            // Calculate netmask value
            netmaskValue = Converter.octetArrayToIntValue(netmaskIP.getAddress());
        }
        // Set netmask value
        data.setNetmaskValue(netmaskValue);
        // Set netmask
        data.setNetmask(netmaskIP);
        // Return data
        return data;
    }
}
