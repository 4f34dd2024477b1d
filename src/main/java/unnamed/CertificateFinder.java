package unnamed;

import java.security.cert.X509Certificate;

/**
 * Provides a way to find certificates using references.
 *
 */
public interface CertificateFinder {

  /**
   * Finds an X509Certificate by issuer and signature.
   *
   * @param x509Cert The X509Certificate which provides the issuer and the signature.
   * @return the related X509Certificate.
   */
  X509Certificate findByIssuerAndSignature(X509Certificate x509Cert);
}
