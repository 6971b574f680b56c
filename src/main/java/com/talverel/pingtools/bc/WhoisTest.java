package com.talverel.pingtools.bc;

import android.util.Log;

import org.apache.commons.net.whois.WhoisClient;

import java.io.IOException;
import java.util.List;

/**
 * WHOIS lookup over port 43. Blocks on the network, so it must be called off the main thread.
 * <p>
 * The registry is asked first (system property "whois.server", default the registry host
 * WhoisClient.DEFAULT_HOST; port "whois.port", default 43). When its reply names a
 * "Registrar WHOIS Server:", that server is asked too and its reply is the result.
 */
public class WhoisTest {

    /**
     * Both properties are read once per instance; later changes affect only new instances.
     */
    private final String server = System.getProperty("whois.server", WhoisClient.DEFAULT_HOST);
    private final int port = Integer.getInteger("whois.port", WhoisClient.DEFAULT_PORT);

    /**
     * Only raw is filled here; WhoIsActivity parses it into the other fields.
     */
    public static class WhoisResult {
        public String raw;
        public String domain;
        public String registrar;
        public String creationDate;
        public String expiryDate;
        public String updateddate;
        public List<String> nameServers;
    }

    /**
     * raw stays null when the registry cannot be reached. If only the registrar's server fails,
     * raw keeps the registry's reply.
     */
    public WhoisResult getWhois(String domain) {
        WhoisResult result = new WhoisResult();
        try {
            result.raw = query(server, domain);
            // One hop only: the registrar's reply is not searched for a further referral.
            String referral = findReferral(result.raw);
            if (referral != null) {
                // Replaces the registry's reply; if this query throws, raw keeps the registry's
                // reply.
                result.raw = query(referral, domain);
            }
        } catch (IOException e) {
            // Only logged; the caller sees raw as null or as the registry's reply.
            Log.e("Whois", "Lookup failed: " + e.getMessage());
        }
        return result;
    }

    private String query(String host, String domain) throws IOException {
        WhoisClient whois = new WhoisClient();
        whois.connect(host, port);
        // disconnect runs even when query throws, so the connection is always closed.
        try {
            return whois.query(domain);
        } finally {
            whois.disconnect();
        }
    }

    // First "Registrar WHOIS Server:" line with a value, or null
    private String findReferral(String reply) {
        for (String line : reply.split("\n")) {
            // trim also removes a trailing \r left by the \n split.
            String trimmed = line.trim();
            if (trimmed.toLowerCase().startsWith("registrar whois server:")) {
                // Cut after the prefix's length, which matches the original line in any letter
                // case; the rest is trimmed to the host.
                String host = trimmed.substring("registrar whois server:".length()).trim();
                // An empty value is skipped and the next matching line is tried.
                if (!host.isEmpty()) {
                    return host;
                }
            }
        }
        return null;
    }
}
