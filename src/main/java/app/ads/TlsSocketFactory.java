/*
 * Wraps the socket factory of a freshly initialised TLS SSLContext. Each createSocket overload
 * asks the delegate for a socket and then passes it through enableTlsProtocols, so every SSL
 * socket it returns has only TLSv1.1 and TLSv1.2 enabled. Cipher suite queries go straight to the
 * delegate.
 */
package app.ads;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    public SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key and trust managers tell the context to use the platform defaults, with a new
        // SecureRandom as the source of randomness.
        context.init(null, null, new SecureRandom());
        delegate = context.getSocketFactory();
    }

    // Restricts SSL sockets to TLS 1.1 and 1.2
    public final Socket enableTlsProtocols(Socket socket) {
        // Null or non-SSL sockets come back unchanged, with no protocol list set.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return enableTlsProtocols(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket s = delegate.createSocket(host, port, localHost, localPort);
        return enableTlsProtocols(s);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket s = delegate.createSocket(host, port);
        return enableTlsProtocols(s);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket s = delegate.createSocket(address, port, localAddress, localPort);
        return enableTlsProtocols(s);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing connected socket, and autoClose decides whether closing the
        // result also closes that socket.
        Socket s = delegate.createSocket(socket, host, port, autoClose);
        return  enableTlsProtocols(s);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Only protocols are narrowed, not cipher suites.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
