package com.dralatra.webview.pro;

import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.junit.Test;

import app.ads.TlsSocketFactory;

/** The default HTTPS socket factory that the app installs allows TLS 1.1 and 1.2 only. */
public class TlsSocketFactoryTest {

    @Test
    public void socketsAllowTls11And12Only() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             SSLSocket socket = (SSLSocket) new TlsSocketFactory().createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
            // this JVM also disables TLS 1.1 on its own, so only the allowed set is checked
            List<String> enabled = Arrays.asList(socket.getEnabledProtocols());
            assertTrue(enabled.contains("TLSv1.2"));
            assertTrue(Arrays.asList("TLSv1.1", "TLSv1.2").containsAll(enabled));
        }
    }
}
