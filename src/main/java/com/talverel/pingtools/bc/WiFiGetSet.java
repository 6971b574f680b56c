package com.talverel.pingtools.bc;

/**
 * One stored host of a Wi-Fi network, as read from the wifi table.
 */
public class WiFiGetSet {

    /**
     * Package-private fields can be set without the setters; no value is checked.
     */
    int id;
    // Read directly by LanScanActivity's rename dialog as well as through getName.
    String name;
    String ip;
    String ssid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
