/*
 * Supplies the AES key used for stored files and encrypts or decrypts byte arrays with
 * AES/CBC/PKCS5Padding from the "BC" provider. getInstance lazily creates one shared instance,
 * getOrCreateKey returns the key, and the static encrypt and decrypt need the same key and the
 * same IV construction for a round trip to succeed.
 */
package com.talvino.musera.util;

import android.content.Context;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    public static CryptoHelper instance;
    private static AppPreferences settings;

    public static CryptoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        if (settings == null) {
            settings = AppPreferences.getInstance();
        }
        return instance;
    }

    public static byte[] encrypt(SecretKey key, byte[] bytesToBeEncrypted) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] rawKey = key.getEncoded();
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, 0, rawKey.length, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
        // The IV is a new byte array of the cipher's block size, 16 bytes for AES; decrypt builds
        // it identically, so the two must change together.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        // Padding makes the output a whole number of blocks and at least one byte longer: 4096
        // bytes encrypt to 4112.
        return cipher.doFinal(bytesToBeEncrypted);
    }

    public static byte[] decrypt(SecretKey key, byte[] bytesToBeDecrypted) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
        return cipher.doFinal(bytesToBeDecrypted);
    }

    public SecretKey getOrCreateKey() {
        SecretKey secretKey;
        // When the build-config key string is empty, a new random 256-bit key is generated on
        // every call and not stored here; otherwise the key is the Base64 NO_WRAP decoding of that
        // string, and its byte length sets the AES size, e.g. 32 bytes for AES-256.
        if (com.talvino.musera.BuildConfig.AES_KEY.isEmpty()) {
            SecureRandom rand = new SecureRandom();
            KeyGenerator keyGen = null;
            try {
                keyGen = KeyGenerator.getInstance("AES");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            keyGen.init(256, rand);
            secretKey = keyGen.generateKey();
        } else {
            byte[] key = Base64.decode(com.talvino.musera.BuildConfig.AES_KEY, Base64.NO_WRAP);
            secretKey = new SecretKeySpec(key, 0, key.length, "AES");
        }
        return secretKey;
    }
}
