package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
import java.util.Arrays;

import stubs.WhoisStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WhoIsActivityTest {

    private WhoisStubServer stub;

    @Before
    public void startStub() throws Exception {
        stub = new WhoisStubServer(Paths.get("stubs/data/whois.txt"));
        System.setProperty("whois.server", "127.0.0.1");
        System.setProperty("whois.port", String.valueOf(stub.port()));
    }

    @After
    public void stopStub() throws Exception {
        System.clearProperty("whois.server");
        System.clearProperty("whois.port");
        stub.close();
    }

    @Test
    public void registrarWhoisServerInTheRegistryReplyIsAskedToo() {
        // EXAMPLE.COM's registry record refers to 127.0.0.1; EXAMPLE.ORG's names no server.
        WhoisTest.WhoisResult result = new WhoisTest().getWhois("example.com");
        assertTrue(result.raw.contains("Registrar WHOIS Server: 127.0.0.1"));
        assertEquals(Arrays.asList("example.com", "example.com"), stub.queries());

        new WhoisTest().getWhois("example.org");
        assertEquals(3, stub.queries().size());
    }
}
