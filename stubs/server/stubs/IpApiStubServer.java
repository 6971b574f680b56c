// Stands in for ip-api.com's JSON service (http://ip-api.com/json/<query>), used by
// IpLocationActivity through Volley. Listens on loopback as an HTTP proxy: start() points the
// JVM's http.proxyHost/http.proxyPort at it, so the app's own URL reaches it unchanged. Answers
// from stubs/data/ip-ranges.txt: an address in a "place" range gets that range's fields, one in a
// "fail" range status "fail" with the range's message, text that is no IPv4 address "invalid
// query", any other address status "success" with empty fields (nothing is known of it).
package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IpApiStubServer {
    private static final String[] FIELDS = {"country", "countryCode", "region", "regionName", "city",
            "zip", "lat", "lon", "timezone", "isp", "org", "as"};

    private final IpRanges ranges;
    private final HttpServer server;

    private IpApiStubServer(IpRanges ranges) throws IOException {
        this.ranges = ranges;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String host = ex.getRequestHeaders().getFirst("Host");
            String path = ex.getRequestURI().getPath();
            byte[] body;
            int code = 200;
            if ("ip-api.com".equals(host) && "GET".equals(ex.getRequestMethod()) && path.startsWith("/json/")) {
                body = new Gson().toJson(answer(path.substring("/json/".length()))).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else {
                code = 404;
                body = "404 page not found".getBytes(StandardCharsets.UTF_8);
            }
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
    }

    /** Starts on the given data file and sets http.proxyHost/http.proxyPort to it. */
    public static IpApiStubServer start(Path dataFile) throws IOException {
        IpApiStubServer stub = new IpApiStubServer(new IpRanges(dataFile));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
        return stub;
    }

    /** Stops listening; the proxy settings stay, so requests now fail to connect. */
    public void stop() {
        server.stop(0);
    }

    Map<String, Object> answer(String query) {
        Map<String, Object> reply = new LinkedHashMap<>();
        // Only dotted IPv4 is taken, so a domain, an IPv6 address or an empty query gets "invalid
        // query" here. ip-api.com looks up domains and IPv6 and answers an empty query for the
        // caller.
        long address = IpRanges.toLong(query);
        IpRanges.Entry fail = ranges.find("fail", address);
        IpRanges.Entry place = ranges.find("place", address);
        if (address < 0 || fail != null) {
            reply.put("status", "fail");
            reply.put("message", address < 0 ? "invalid query" : fail.columns[0]);
        } else {
            reply.put("status", "success");
            for (int i = 0; i < FIELDS.length; i++) {
                String value = place == null ? "" : place.columns[i];
                if (FIELDS[i].equals("lat") || FIELDS[i].equals("lon")) {
                    reply.put(FIELDS[i], value.isEmpty() ? 0 : Double.parseDouble(value));
                } else {
                    reply.put(FIELDS[i], value);
                }
            }
        }
        reply.put("query", query);
        return reply;
    }
}
