package com.talverel.pingtools.bc.network;

/**
 * One hop of a traceroute: who answered at this TTL, how long it took, and whether it answered at
 * all.
 */
public class TracerouteContainer {

    private final String hostname;
    private final String ip;
    private final float ms;
    private final boolean isSuccessful;

    public TracerouteContainer(String hostname, String ip, float ms, boolean isSuccessful) {
        this.hostname = hostname;
        this.ip = ip;
        this.ms = ms;
        this.isSuccessful = isSuccessful;
    }

    public String getHostname() {
        return hostname;
    }

    public String getIp() {
        return ip;
    }

    public float getMs() {
        return ms;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }
}
