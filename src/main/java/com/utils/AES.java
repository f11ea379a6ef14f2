package com.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS#5 padding. Decrypting needs the same key and iv that were used to
 * encrypt.
 */
public class AES {
    /*
     PKCS#5 padding, functionally the same as PKCS#7 padding.
    */
    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

    /*
      Encrypt a clear data array to a crypted data array
      iv, the initial vector used for the encryption : must be a 16bytes array
      bytes, byte array used as the key
      cleardata, the byte array of the data to encrypt
     */
    public static byte[] encrypt(byte[] iv, byte[] bytes, byte[] cleardata)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        // CBC needs an iv of exactly 16 bytes, else init throws
        // InvalidAlgorithmParameterException.
        IvParameterSpec ips = new IvParameterSpec(iv);
        // The key must be 16, 24 or 32 bytes, else init throws InvalidKeyException.
        SecretKeySpec sks = new SecretKeySpec(bytes, "AES");
        // A new Cipher on every call, so calls share no cipher state.
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, sks, ips);
        // Output is padded up to the next multiple of 16. For example, 20 bytes become 32, and 16
        // bytes also become 32, because a full pad block is added.
        return cipher.doFinal(cleardata);
    }

    /*
      Decrypt a crypted data array to a clear data array
      iv, the initial vector used for the encryption : must be a 16bytes array
      bytes, byte array used as the key
      crypted, the byte array of the crypted data to decrypt : must be a
      16bytes*N array
    */
    public static byte[] decrypt(byte[] iv, byte[] bytes, byte[] crypted)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        IvParameterSpec ips = new IvParameterSpec(iv);
        SecretKeySpec sks = new SecretKeySpec(bytes, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, sks, ips);
        // Input whose length is not a multiple of 16 throws IllegalBlockSizeException. A wrong key
        // or corrupted data usually throws BadPaddingException.
        return cipher.doFinal(crypted);
    }

}
