package com.talverel.pingtools.bc.network;

import com.talverel.pingtools.bc.TraceActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Traceroute built on the system ping: each pass sends one packet with a TTL one higher than the
 * last, so the router where it expires (or finally the host) answers and names itself.
 */
public class TracerouteWithPing {

    // Seconds ping waits for an answer at each hop.
    private static final int TIMEOUT = 2;

    private final TraceActivity context;

    public TracerouteWithPing(TraceActivity context) {
        this.context = context;
    }

    /**
     * Runs on its own thread. Each hop goes to refreshList, which posts it to the UI thread; the
     * progress bar is stopped on the UI thread once the host answers, maxTtl is passed or the host
     * name does not resolve.
     */
    public void executeTraceroute(final String host, final int maxTtl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int ttl = 1; ttl <= maxTtl && !context.isFinishing(); ttl++) {
                    String[] reply = ping(host, ttl);
                    // No "PING" header: the host name could not be resolved, no hop can follow
                    if (reply == null) break;

                    if (reply[2] != null) {
                        // The host itself answered, its reply carries the time
                        context.refreshList(new TracerouteContainer(reply[0], reply[1], Float.parseFloat(reply[2]), true));
                        break;
                    } else if (reply[1] != null) {
                        // A router on the way answered "Time to live exceeded"; ping it on its
                        // own for the time
                        String[] hop = ping(reply[1], 0);
                        boolean answered = hop != null && hop[2] != null;
                        context.refreshList(new TracerouteContainer(reply[0], reply[1], answered ? Float.parseFloat(hop[2]) : 0, answered));
                    } else {
                        // Nobody answered at this TTL
                        context.refreshList(new TracerouteContainer("*", "*", 0, false));
                    }
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        context.stopProgressBar();
                    }
                });
            }
        }).start();
    }

    /**
     * One packet to host (ttl 0 keeps ping's default). Returns {name, ip, time} of whoever
     * answered, with time null for a router and name and ip null when nobody did; null when ping
     * printed no "PING" header.
     */
    private String[] ping(String host, int ttl) {
        String[] result = null;
        Process process = null;
        try {
            String command = "/system/bin/ping -c 1 -W " + TIMEOUT + (ttl > 0 ? " -t " + ttl : "") + " " + host;
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("PING")) {
                    result = new String[3];
                } else if (result != null && (line.startsWith("From ") || line.contains(" bytes from "))) {
                    // "64 bytes from name (ip): ... time=0.04 ms" or "From name (ip) icmp_seq=1
                    // Time to live exceeded"; without a name only the ip is printed
                    int start = line.indexOf("rom ") + 4;
                    String from = line.substring(start, line.indexOf(" icmp_")).trim();
                    if (from.endsWith(":")) from = from.substring(0, from.length() - 1);
                    int open = from.indexOf(" (");
                    result[0] = open != -1 ? from.substring(0, open) : from;
                    result[1] = open != -1 ? from.substring(open + 2, from.indexOf(")")) : from;
                    int time = line.indexOf("time=");
                    if (time != -1 && line.indexOf(" ms", time) != -1) {
                        result[2] = line.substring(time + 5, line.indexOf(" ms", time)).trim();
                    }
                }
            }
            process.waitFor();
        } catch (Exception e) {
            result = null;
        } finally {
            if (process != null) process.destroy();
        }
        return result;
    }
}
