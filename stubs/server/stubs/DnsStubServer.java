/*
 * Stands in for the DNS resolvers that the DNS lookup screen (vendor.DnsLookupClickListener, dnsjava's
 * default resolver) asks. A DNS server on loopback (UDP, ephemeral port) that answers authoritatively
 * from a zone file (stubs/data/example.zone) with dnsjava's own Master, Zone and Message classes.
 * Point dnsjava at it with the system property dns.server=127.0.0.1:<port>.
 */
package stubs;

import org.xbill.DNS.Flags;
import org.xbill.DNS.Master;
import org.xbill.DNS.Message;
import org.xbill.DNS.RRset;
import org.xbill.DNS.Rcode;
import org.xbill.DNS.Record;
import org.xbill.DNS.Section;
import org.xbill.DNS.SetResponse;
import org.xbill.DNS.Zone;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public final class DnsStubServer implements Closeable {
    private final Zone zone;
    private final DatagramSocket socket;

    /** Loads the zone (its first record is the SOA, whose owner is the origin) and starts answering. */
    public DnsStubServer(String zoneFile) throws IOException {
        List<Record> records = new ArrayList<>();
        try (Master master = new Master(zoneFile)) {
            Record record;
            while ((record = master.nextRecord()) != null) {
                records.add(record);
            }
        }
        zone = new Zone(records.get(0).getName(), records.toArray(new Record[0]));
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread thread = new Thread(this::serve, "dns-stub");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** The value for dnsjava's dns.server property. */
    public String address() {
        return "127.0.0.1:" + getPort();
    }

    private void serve() {
        byte[] buffer = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] query = new byte[packet.getLength()];
                System.arraycopy(buffer, 0, query, 0, query.length);
                byte[] reply = answer(new Message(query)).toWire(512);
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // closed, or a packet that is no DNS message: go on with the next one
            }
        }
    }

    /** Answers the question from the zone: its records, a CNAME, or no data / no such name with the SOA. */
    private Message answer(Message query) {
        Record question = query.getQuestion();
        Message response = new Message(query.getHeader().getID());
        // Never sets RA and answers only from its own zone, unlike a recursive resolver, which
        // sets RA and looks up names in any zone.
        response.getHeader().setFlag(Flags.QR);
        response.getHeader().setFlag(Flags.AA);
        if (query.getHeader().getFlag(Flags.RD)) {
            response.getHeader().setFlag(Flags.RD);
        }
        response.addRecord(question, Section.QUESTION);
        SetResponse found = zone.findRecords(question.getName(), question.getType());
        if (found.isSuccessful()) {
            for (RRset set : found.answers()) {
                for (Record record : set.rrs()) {
                    response.addRecord(record, Section.ANSWER);
                }
            }
        } else if (found.isCNAME()) {
            response.addRecord(found.getCNAME(), Section.ANSWER);
        } else {
            if (found.isNXDOMAIN()) {
                response.getHeader().setRcode(Rcode.NXDOMAIN);
            }
            response.addRecord(zone.getSOA(), Section.AUTHORITY);
        }
        return response;
    }

    @Override
    public void close() {
        socket.close();
    }
}
