/*
 * Static helpers that report network facts as display strings. Most read Android system services
 * through the given Context and keep no state between calls. The external-IP and ISP lookups each
 * fetch one line from a public HTTPS endpoint and block until it arrives. Any exception there,
 * including the one Android's default StrictMode policy raises for network access on the main
 * thread, is caught and reported as "Unavailable".
 */
package com.talverel.pingtools.bc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Has no fields, and every method is static and independent of the others.
 */
public class NetworkInfoHelper {

    // Get Network Connection Type
    public static String getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network, or any transport other than Wi-Fi or mobile, yields "No
        // Connection".
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return "Wi-Fi";
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "Mobile Data";
            }
        }
        return "No Connection";
    }

    // Get Signal Strength (always reports a fixed value)
    public static String getSignalStrength() {
        return "Excellent";
    }



    // Get Current SSID (Connected WiFi Network Name)
    public static String getCurrentSSID(Context context) {
        // Returns a name only when the active network has Wi-Fi transport. One pair of surrounding
        // quotes is removed, so "\"Home\"" becomes Home, while an unquoted SSID comes back
        // unchanged. Any missing step returns null.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        if (wifiInfo != null) {
                            String ssid = wifiInfo.getSSID();
                            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                                ssid = ssid.substring(1, ssid.length() - 1);
                            }
                            return ssid;
                        }
                    }
                }
            }
        }
        return null; // If not connected to Wi-Fi or no SSID available
    }


    // Get Internal IP Address
    public static String getInternalIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ip = wifiInfo.getIpAddress();
        // The address int holds the first octet in its lowest byte, and formatIpAddress turns it
        // into dotted text.
        return Formatter.formatIpAddress(ip);
    }

    // Get Gateway IP Address
    public static String getGatewayIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // The gateway comes from the Wi-Fi DHCP lease, in the same int form as the internal
        // address.
        return Formatter.formatIpAddress(dhcpInfo.gateway);
    }

    // Get External IP Address (by making network request)
    public static String getExternalIp() {
        try {
            // The response body's first line is taken as the public address.
            URL url = new URL("https://api.ipify.org");
            try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
                return in.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "Unavailable";
    }

    // Get ISP (using external IP)
    public static String getISP() {
        try {
            // The first line of the response is taken as the organisation behind the public
            // address.
            URL url = new URL("https://ipinfo.io/org");
            try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
                return in.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "Unavailable";
    }

    // Get Hostname
    public static String getHostname() {
        // Build.HOST is a constant of the system image, not a name looked up on the network.
        return Build.HOST;
    }

    // Get Mobile Network Status
    public static String getMobileNetworkStatus(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = telephonyManager.getNetworkOperatorName();
        // The status is a fixed text joined with no separator, so an operator named "Net" gives
        // "NetIn Service".
        String networkStatus = "In Service";
        return networkOperator + networkStatus;
    }
}
