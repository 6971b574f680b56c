// Stands in for the address databases behind ip-api.com, api.ipify.org and ipinfo.io: reads
// stubs/data/ip-ranges.txt (format described at the top of that file) for IpApiStubServer and
// IpInfoStubServer.
package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class IpRanges {
    public static final Path DEFAULT_FILE = Paths.get("stubs", "data", "ip-ranges.txt");

    /** One line of the file: its kind (place, fail, caller), range and remaining columns. */
    public static final class Entry {
        public final String kind;
        public final long first, last;
        public final String[] columns;

        Entry(String kind, long first, long last, String[] columns) {
            this.kind = kind;
            this.first = first;
            this.last = last;
            this.columns = columns;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public IpRanges(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cols = line.split("\\|", -1);
            String[] range = cols[1].trim().split("/");
            long base = toLong(range[0]);
            int bits = Integer.parseInt(range[1]);
            long size = 1L << (32 - bits);
            String[] rest = new String[cols.length - 2];
            for (int i = 2; i < cols.length; i++) rest[i - 2] = cols[i].trim();
            entries.add(new Entry(cols[0].trim(), base & ~(size - 1), (base & ~(size - 1)) + size - 1, rest));
        }
    }

    /** The first entry of this kind whose range holds the address, or null. */
    public Entry find(String kind, long address) {
        for (Entry e : entries) {
            if (e.kind.equals(kind) && address >= e.first && address <= e.last) return e;
        }
        return null;
    }

    /** Dotted IPv4 address to its number, or -1 when the text is no such address. */
    public static long toLong(String text) {
        String[] parts = text.split("\\.", -1);
        if (parts.length != 4) return -1;
        long value = 0;
        for (String p : parts) {
            if (!p.matches("[0-9]{1,3}") || Integer.parseInt(p) > 255) return -1;
            value = value * 256 + Integer.parseInt(p);
        }
        return value;
    }

    /** The address a caller from this address is seen as outside (a "caller" entry), else itself. */
    public String seenAs(String callerAddress) {
        Entry e = find("caller", toLong(callerAddress));
        return e == null ? callerAddress : e.columns[0];
    }
}
