package cache;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

/**
 * Keeps the server certificate that the app downloads at start.
 */
public class CacheManager {

    private static final CacheManager instance = new CacheManager();
    public Certificate certificate;

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * Reads an X.509 certificate from the file; false when the file holds none.
     */
    public boolean loadCertificate(String path) {
        try (InputStream in = new FileInputStream(path)) {
            certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
