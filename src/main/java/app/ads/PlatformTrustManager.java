/*
 * Delegates client and server certificate checks to the platform's default X509 trust manager,
 * which is created lazily on first use, and reports no accepted issuers.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks certificate chains against the platform's trusted CAs.
public class PlatformTrustManager implements X509TrustManager {
    public static final X509Certificate[] EMPTY_ISSUERS = new X509Certificate[0];

    private X509TrustManager platform;

    // The platform's trust store is read once, at the first check.
    private X509TrustManager platform() throws CertificateException {
        if (platform == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the system's default trust store.
                factory.init((KeyStore) null);
                // The first manager is cast to X509TrustManager. Any setup failure becomes a
                // CertificateException, the only checked exception the check methods may throw.
                platform = (X509TrustManager) factory.getTrustManagers()[0];
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
        }
        return platform;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns the shared empty array rather than the delegate's issuer list.
        return EMPTY_ISSUERS;
    }
}
