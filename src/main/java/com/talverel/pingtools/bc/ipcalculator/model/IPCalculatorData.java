package com.talverel.pingtools.bc.ipcalculator.model;

/**
 * Inputs and results of one calculation
 *
 */
public class IPCalculatorData {
    
    private IPAddress address;
    private IPAddress netmask;
    private int netmaskValue;
    private IPAddress wildcard;
    private IPAddress network;
    private IPAddress broadcast;
    private IPAddress minHost;
    private IPAddress maxHost;
    private long maxHostCount;
    
    public IPAddress getAddress() {
        return address;
    }
    
    public void setAddress(IPAddress address) {
        this.address = address;
    }
    
    public IPAddress getNetmask() {
        return netmask;
    }
    
    public void setNetmask(IPAddress netmask) {
        this.netmask = netmask;
    }
    
    // Prefix length, such as 24
    public int getNetmaskValue() {
        return netmaskValue;
    }
    
    public void setNetmaskValue(int netmaskValue) {
        this.netmaskValue = netmaskValue;
    }
    
    public IPAddress getWildcard() {
        return wildcard;
    }
    
    public void setWildcard(IPAddress wildcard) {
        this.wildcard = wildcard;
    }
    
    public IPAddress getNetwork() {
        return network;
    }
    
    public void setNetwork(IPAddress network) {
        this.network = network;
    }
    
    public IPAddress getBroadcast() {
        return broadcast;
    }
    
    public void setBroadcast(IPAddress broadcast) {
        this.broadcast = broadcast;
    }
    
    public IPAddress getMinHost() {
        return minHost;
    }
    
    public void setMinHost(IPAddress minHost) {
        this.minHost = minHost;
    }
    
    public IPAddress getMaxHost() {
        return maxHost;
    }
    
    public void setMaxHost(IPAddress maxHost) {
        this.maxHost = maxHost;
    }
    
    // A long: a /0 netmask has 2^32 - 2 hosts
    public long getMaxHostCount() {
        return maxHostCount;
    }
    
    public void setMaxHostCount(long maxHostCount) {
        this.maxHostCount = maxHostCount;
    }
}
