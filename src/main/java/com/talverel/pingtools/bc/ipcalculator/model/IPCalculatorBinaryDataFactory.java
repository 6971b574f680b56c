package com.talverel.pingtools.bc.ipcalculator.model;

/**
 * Creates IPCalculatorData from binary notation
 *
 */
class IPCalculatorBinaryDataFactory implements IPCalculatorDataFactory {

    /**
     * Address and netmask are four space-separated bit strings each; the prefix is counted from
     * the netmask's set bits.
     */
    @Override
    public IPCalculatorData create(String address, String netmask) {
        // Create data
        IPCalculatorData data = new IPCalculatorData();
        // Set Address
        data.setAddress(new IPAddressBinary(address));
        // Netmask
        IPAddress netmaskIP = new IPAddressBinary(netmask);
        // Set netmask value
        data.setNetmaskValue(Converter.octetArrayToIntValue(netmaskIP.getAddress()));
        // Set netmask
        data.setNetmask(netmaskIP);
        // Return data
        return data;
    }
}
