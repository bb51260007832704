/*
 * Checks TlsSocketFactory and PlatformTrustManager on the plain JVM, without Robolectric. The
 * first test opens a loopback connection and reads the protocols enabled on the new socket before
 * any handshake. The second parses a fixed certificate and expects the trust manager to reject a
 * chain made of it alone.
 */
package com.dralatra.webview.pro;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.junit.Test;

import app.ads.TlsSocketFactory;
import app.ads.PlatformTrustManager;

/** TLS set-up: the default HTTPS socket factory allows TLS 1.1 and 1.2 only; certificates are checked. */
public class TlsSocketFactoryTest {

    @Test
    public void socketsAllowTls11And12Only() throws Exception {
        // Port 0 picks a free port; backlog 1 on loopback lets the client connect with no TLS
        // peer.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             SSLSocket socket = (SSLSocket) new TlsSocketFactory().createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
            // this JVM also disables TLS 1.1 on its own, so only the allowed set is checked
            List<String> enabled = Arrays.asList(socket.getEnabledProtocols());
            // TLS 1.2 must stay enabled.
            assertTrue(enabled.contains("TLSv1.2"));
            // Nothing outside TLS 1.1 and 1.2 may be enabled; either one missing is still
            // accepted.
            assertTrue(Arrays.asList("TLSv1.1", "TLSv1.2").containsAll(enabled));
        }
    }

    // a self-signed certificate for example.org, signed by no trusted CA
    private static final String SELF_SIGNED = "MIIBgjCCASmgAwIBAgIUfzUGFWayKBonq5qIoU2toSSSHBswCgYIKoZIzj0EAwIw"
            + "FjEUMBIGA1UEAwwLZXhhbXBsZS5vcmcwIBcNMjYxMjEzMDkxNTU3WhgPMjEyNjEx"
            + "MTkwOTE1NTdaMBYxFDASBgNVBAMMC2V4YW1wbGUub3JnMFkwEwYHKoZIzj0CAQYI"
            + "KoZIzj0DAQcDQgAEffv5xFZA85y63bD9OEO2oSjuFsJjkajXz0cHc26kTNEphjdo"
            + "8DtK3Ai452vMjtzMzO07EjUIDUJjsRwFmMUoVaNTMFEwHQYDVR0OBBYEFMHONTKh"
            + "D2t90uMEJfCV/RVKzNsaMB8GA1UdIwQYMBaAFMHONTKhD2t90uMEJfCV/RVKzNsa"
            + "MA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDRwAwRAIgHz0ZGW0rX2FzE7tp"
            + "H+mkfsXTOLotYoD+t0mWGyTGKzYCIFpphZds+VAah8B1LnDC1I40MGRxojBXcIDR"
            + "XBu2HtKE";

    @Test
    public void untrustedServerCertificateIsRefused() throws Exception {
        // The Base64 text is DER, parsed into an X509Certificate.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(SELF_SIGNED)));
        // A chain of just that certificate must throw CertificateException instead of returning.
        assertThrows(CertificateException.class, () -> new PlatformTrustManager().checkServerTrusted(new X509Certificate[]{cert}, "ECDHE_ECDSA"));
    }
}
