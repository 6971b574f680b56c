/*
 * Stands in for the WHOIS servers (port 43) that WhoisTest asks: the registry
 * (whois.internic.net) and the registrar's server its reply refers to. Listens on 127.0.0.1
 * on an ephemeral port and answers each query line from a data file of registry-style records
 * (stubs/data/whois.txt: blocks separated by blank lines, keyed by "Domain Name:", '#' lines
 * are comments); a domain it does not hold gets "No match for ...". The data's referral lines
 * name 127.0.0.1, so the registrar-level question comes back here too.
 * Point WhoisTest at it with -Dwhois.server=127.0.0.1 -Dwhois.port=<port()>.
 */
package stubs;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WhoisStubServer implements Closeable {

    private final Map<String, String> records = new HashMap<>();
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());
    private final ServerSocket socket;

    public WhoisStubServer(Path dataFile) throws IOException {
        StringBuilder block = new StringBuilder();
        String key = null;
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            if (line.startsWith("#")) continue;
            if (line.trim().isEmpty()) {
                if (key != null) records.put(key, block.toString());
                block.setLength(0);
                key = null;
                continue;
            }
            if (line.toLowerCase(Locale.ROOT).startsWith("domain name:")) {
                key = line.substring("domain name:".length()).trim().toLowerCase(Locale.ROOT);
            }
            block.append(line).append("\r\n");
        }
        if (key != null) records.put(key, block.toString());

        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::serve, "whois-stub");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The query lines received so far, in order. */
    public List<String> queries() {
        return new ArrayList<>(queries);
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String query = in.readLine();
                if (query == null) continue;
                query = query.trim();
                queries.add(query);
                String record = records.get(query.toLowerCase(Locale.ROOT));
                String answer = record != null ? record
                        : "No match for \"" + query.toUpperCase(Locale.ROOT) + "\".\r\n";
                OutputStream out = client.getOutputStream();
                out.write(answer.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // closed, or the client went away: go on with the next one
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    /** Runs the stub on its own: prints the port, then serves until killed. */
    public static void main(String[] args) throws Exception {
        WhoisStubServer server = new WhoisStubServer(Paths.get(args.length > 0 ? args[0] : "stubs/data/whois.txt"));
        System.out.println(server.port());
        Thread.currentThread().join();
    }
}
