// Cut from src/main/java/app/core/AndroidApiCompat.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 12-12
import java.security.cert.CertificateEncodingException;
// ---- first-commit lines 51-57
    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers,
            ChecksumsListener checksumsListener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Splits are excluded, and 8 requests whole-file SHA-256 checksums.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, checksumsListener);
    }

