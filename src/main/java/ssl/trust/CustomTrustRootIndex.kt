/*
 * Finds the trusted root for a certificate by calling a lookup method on a given X509TrustManager
 * through reflection. The TrustAnchor it returns is turned into that anchor's certificate.
 * Equality and hashing use both the trust manager and the method.
 */
package ssl.trust

import tls.TrustedIssuerIndex

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

class CustomTrustRootIndex(
    @get:JvmName("trustManager") val trustManager: X509TrustManager,
    @get:JvmName("findByIssuerAndSignatureMethod") val findByIssuerAndSignatureMethod: Method
) : TrustedIssuerIndex {

  /**
   * A null anchor yields null. An exception thrown inside the invoked method also yields null,
   * while an inaccessible method is raised as an AssertionError.
   */
  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? = try {
    findByIssuerAndSignatureMethod.invoke(trustManager, cert).let {
      (it as TrustAnchor?)?.trustedCert
    }
  } catch (e: IllegalAccessException) {
    throw AssertionError("unable to get issues and signature", e)
  } catch (e: InvocationTargetException) {
    null
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomTrustRootIndex) return false
    if (trustManager != other.trustManager) return false
    if (findByIssuerAndSignatureMethod != other.findByIssuerAndSignatureMethod) return false
    return true
  }

  override fun hashCode(): Int {
    var result = trustManager.hashCode()
    result = 31 * result + findByIssuerAndSignatureMethod.hashCode()
    return result
  }

  override fun toString(): String {
    return "CustomTrustRootIndex(trustManager=$trustManager, " +
        "findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
  }
}
