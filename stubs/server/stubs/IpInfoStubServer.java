// Stands in for https://api.ipify.org (the caller's external address) and https://ipinfo.io/org
// (the organisation of that address), used by NetworkInfoHelper.getExternalIp() and getISP().
// Listens on loopback as an HTTPS proxy that terminates the tunnel itself: start() points the
// JVM's https.proxyHost/https.proxyPort at it; after CONNECT it speaks TLS with a certificate for
// both names, made once per JVM by the JDK's keytool, and sets javax.net.ssl.trustStore to a trust
// store holding that certificate (set before the JVM's first TLS use, which fixes the default
// trust). The caller is the address that connected; stubs/data/ip-ranges.txt says what address
// it is seen as ("caller" lines) and that address's organisation (the "as" column of its range).
package stubs;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Locale;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class IpInfoStubServer {
    private static final char[] PASSWORD = "stubpass".toCharArray();
    private static File keyStore;

    private final IpRanges ranges;
    private final ServerSocket server;
    private final SSLContext tls;
    private final Thread accept;

    private IpInfoStubServer(IpRanges ranges) throws Exception {
        this.ranges = ranges;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Thread t = new Thread(() -> serve(client), "IpInfoStubServer-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "IpInfoStubServer");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts on the given data file; sets https.proxyHost/https.proxyPort and the trust store. */
    public static synchronized IpInfoStubServer start(Path dataFile) throws Exception {
        if (keyStore == null) {
            // The JVM reads the trust store once, so every Robolectric sandbox (each loads this
            // class anew) serves the key that was made first.
            String made = System.getProperty("stubs.ipinfo.keyStore");
            keyStore = made != null ? new File(made) : makeKeys();
        }
        IpInfoStubServer stub = new IpInfoStubServer(new IpRanges(dataFile));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(stub.server.getLocalPort()));
        return stub;
    }

    /**
     * Stops listening; the proxy settings stay, so requests now fail to connect. Waits for the
     * accepting thread: until its accept() has returned, the closed socket may still take a
     * connection.
     */
    public void stop() throws IOException, InterruptedException {
        server.close();
        accept.join();
    }

    /** Key pair and certificate for api.ipify.org and ipinfo.io; the certificate alone as trust store. */
    private static File makeKeys() throws Exception {
        Path dir = Files.createTempDirectory("ipinfo-stub-tls");
        File keys = dir.resolve("server.p12").toFile();
        File trust = dir.resolve("trust.p12").toFile();
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=api.ipify.org",
                "-ext", "SAN=dns:api.ipify.org,dns:ipinfo.io", "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASSWORD);
        }
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry("stub", ks.getCertificate("stub"));
        try (OutputStream o = new FileOutputStream(trust)) {
            ts.store(o, PASSWORD);
        }
        keys.deleteOnExit();
        trust.deleteOnExit();
        dir.toFile().deleteOnExit();
        System.setProperty("stubs.ipinfo.keyStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return keys;
    }

    private void serve(Socket client) {
        try (Socket raw = client) {
            String[] connect = readHead(raw.getInputStream()).split(" ");
            OutputStream rawOut = raw.getOutputStream();
            String host = connect.length > 1 ? connect[1].toLowerCase(Locale.ROOT) : "";
            if (!connect[0].equals("CONNECT") || !(host.equals("api.ipify.org:443") || host.equals("ipinfo.io:443"))) {
                rawOut.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            rawOut.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            rawOut.flush();
            try (SSLSocket s = (SSLSocket) tls.getSocketFactory().createSocket(raw, null, raw.getPort(), false)) {
                s.setUseClientMode(false);
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                String[] request = in.readLine().split(" ");
                while (!in.readLine().isEmpty()) {
                    // headers: the tunnel already named the host
                }
                String caller = ranges.seenAs(raw.getInetAddress().getHostAddress());
                String path = request[1];
                int code = 200;
                String body;
                // The path here keeps its query string, so "/?format=json" gets 404, unlike
                // api.ipify.org, which answers that with JSON.
                if (host.startsWith("api.ipify.org") && path.equals("/")) {
                    body = caller;
                } else if (host.startsWith("ipinfo.io") && path.equals("/org")) {
                    IpRanges.Entry place = ranges.find("place", IpRanges.toLong(caller));
                    if (place != null && !place.columns[11].isEmpty()) {
                        body = place.columns[11] + "\n";
                    } else {
                        code = 404;
                        body = "Not Found\n";
                    }
                } else {
                    code = 404;
                    body = "Not Found\n";
                }
                byte[] b = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = s.getOutputStream();
                out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found")
                        + "\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + b.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(b);
                out.flush();
            }
        } catch (Exception e) {
            // the client went away or the handshake failed; nothing to answer
        }
    }

    /** Reads the proxy request up to its blank line, byte by byte so the TLS bytes stay unread. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            head.write(c);
            byte[] b = head.toByteArray();
            int n = b.length;
            if (n >= 4 && b[n - 4] == '\r' && b[n - 3] == '\n' && b[n - 2] == '\r' && b[n - 1] == '\n') break;
        }
        return head.toString(StandardCharsets.US_ASCII);
    }
}
