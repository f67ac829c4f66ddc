/*
 * Prepares an AES-CMAC key: the bytes become an AES SecretKeySpec, a Cipher from the static holder
 * is initialized with it, and a 16-byte zero block is encrypted for subkey derivation.
 */
package crypto.cmac;

import c9.c_2;

import h9.x_2;

import j9.b_2;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import v8.d_2;

public final class AesCmac implements c_2 {
  public static final d_2 cipherHolder = new d_2(3);

  public AesCmac(byte[] bArr) throws GeneralSecurityException {
    x_2.a(bArr.length);
    SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, "AES");
    // Throws before any cipher is touched when the ALGORITHM_NOT_FIPS check fails.
    if (!y8.c_2.ALGORITHM_NOT_FIPS.a()) {
      throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
    }
    Cipher cipher = (Cipher) cipherHolder.get();
    // Mode 1 is Cipher.ENCRYPT_MODE.
    cipher.init(1, secretKeySpec);
    // derives the subkeys from the encrypted zero block
    b_2.m(b_2.m(cipher.doFinal(new byte[16])));
  }
}
