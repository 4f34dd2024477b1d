/*
 * Indexes a group of CA certificates by subject name so that, given a certificate, the CA that
 * signed it can be found. The constructor groups the certificates by subject, in the order given.
 * a() looks up the group whose subject equals the certificate's issuer and returns the first
 * member whose public key verifies the certificate's signature. Equality and hashing depend only
 * on that map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedIssuerIndex implements qn3 {
   /**
    * Keyed by each CA's subject, which a() matches against a certificate's issuer. Each set keeps
    * insertion order and ignores a certificate that is already present.
    */
   public final Map<X500Principal, Set<X509Certificate>> certsByIssuer;

   public TrustedIssuerIndex(X509Certificate ... caCerts) {
      Intrinsics.checkParameterIsNotNull(caCerts, "caCerts");
      Map certsBySubject = (Map)(new LinkedHashMap());
      int count = caCerts.length;

      for(int index = 0; index < count; ++index) {
         X509Certificate caCert = caCerts[index];
         X500Principal subject = caCert.getSubjectX500Principal();
         Intrinsics.checkExpressionValueIsNotNull(subject, "caCert.subjectX500Principal");
         // A second CA with the same subject joins the existing set instead of replacing the first
         // one.
         Object existing = certsBySubject.get(subject);
         Object certs = existing;
         if (existing == null) {
            certs = (Set)(new LinkedHashSet());
            certsBySubject.put(subject, certs);
         }

         ((Set)certs).add(caCert);
      }

      this.certsByIssuer = certsBySubject;
   }

   // Returns the CA certificate whose public key verifies cert's signature, or null.
   @Override
   public X509Certificate a(X509Certificate cert) {
      Intrinsics.checkParameterIsNotNull(cert, "cert");
      X500Principal issuer = cert.getIssuerX500Principal();
      Object candidate = this.certsByIssuer.get(issuer);
      Object none = null;
      // No CA's subject equals this issuer.
      if (candidate == null) {
         return null;
      } else {
         Iterator iterator = ((Iterable<X509Certificate>)candidate).iterator();

         boolean verified;
         // Candidates are tried in insertion order. candidate is reset to null on each pass, so
         // when the iterator runs out, the loop breaks with null as the result.
         do {
            candidate = none;
            if (!iterator.hasNext()) {
               break;
            }

            candidate = iterator.next();
            X509Certificate caCert = (X509Certificate)candidate;

            // Any exception from verify counts as a failed match, whether it comes from a bad
            // signature, an unsuitable key or the provider, and the loop moves on to the next CA.
            try {
               cert.verify(caCert.getPublicKey());
               verified = true;
            } catch (Exception e) {
               verified = false;
            }
         } while(!verified);

         cert = (X509Certificate)candidate;
         return cert;
      }
   }

   public boolean equals(Object other) {
      boolean result;
      if (other != this) {
         if (other instanceof TrustedIssuerIndex) {
            // Two indexes are equal when their maps are equal, meaning the same subjects map to
            // equal sets.
            Map otherCerts = ((TrustedIssuerIndex)other).certsByIssuer;
            Map ownCerts = this.certsByIssuer;
            result = Intrinsics.areEqual(otherCerts, ownCerts);
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   public int hashCode() {
      return this.certsByIssuer.hashCode();
   }
}
