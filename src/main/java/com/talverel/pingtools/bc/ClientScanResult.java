package com.talverel.pingtools.bc;

/**
 * One row of the kernel ARP cache: the host's address, its MAC address, the interface it was seen
 * on and whether it answered the reachability probe.
 */
public class ClientScanResult {

    private String ip;
    private String hwAddr;
    private String device;
    private boolean isReachable;

    /**
     * Stores the values as given; nothing is checked or parsed here.
     */
    public ClientScanResult(String ip, String hwAddr, String device, boolean isReachable) {
        this.ip = ip;
        this.hwAddr = hwAddr;
        this.device = device;
        this.isReachable = isReachable;
    }
}
