/*
 * Abstract step that takes a peer certificate chain and a hostname, returns a list of
 * certificates, and may reject the chain with SSLPeerUnverifiedException.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
  public static final Companion Companion = new Companion(null);

  public abstract List<Certificate> a(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException;

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final CertificateChainCleaner a(X509TrustManager x509TrustManager) {
      Intrinsics.checkParameterIsNotNull(x509TrustManager, "trustManager");
      // The concrete cleaner for the given trust manager comes from at3.c.e(); the null check
      // throws before that is consulted.
      return at3.c.e().c(x509TrustManager);
    }
  }
}
