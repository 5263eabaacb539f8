/*
 * Encrypts and decrypts short strings with AES-GCM, using a key held in the Android key store and
 * created on first use. encrypt lets the cipher choose a fresh IV and returns Base64 of the IV
 * followed by the ciphertext and tag. decrypt splits the first IV_LENGTH bytes back off and
 * decrypts the rest with them. Both go through getCipher, which calls getSecretKey, and any
 * failure is logged and turned into a null result, as is a null input.
 */
package com.evsavex.crapi;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import unnamed._u6d7_u6f5u6e0u6c1u6d3u6cbu6ea_u6cdu6e2;
import unnamed._u6d8u6e2u6ccu6c3_u6d8u6c8_u6c3u6f7u6f2u6c2u6c8u6f6;
import unnamed._u6d8u6f7u6c4u6f3_u6e3u6e6u6d3u6f1u6d2_u6f2u6f9u6cb;
import unnamed._u6d9u6fcu6edu6dcu6f7u6eau6cd_u6e5u6ed;
import unnamed._u6e4u6dcu6dau6c7u6dfu6c6u6fc;
import unnamed._u6e8u6f2u6dbu6df;
import unnamed._u6eau6cbu6d5u6d5u6e5;
import unnamed._u6f2u6c0u6c5u6fau6eau6e2u6e3u6cc_u6fcu6efu6f1u6c3_;
import unnamed.u6c1u6dau6f3u6d5u6f6u6f9u6f6u6e7u6c9u6e5u6fbu6cdu6e0u6d7u6f8;
import unnamed.u6c7__u6d5u6ceu6c7_u6c3u6dcu6eau6e2;

public final class EncryptionHelper
{
    private static final String AES_MODE = "AES/GCM/NoPadding";
    private static final String KEY_STORE_NAME = "AndroidKeyStore";
    private static final String KEY_STORE_ALIAS = "Crunchyroll";
    /**
     * GCM IV size in bytes; decrypt assumes every stored blob starts with exactly this many IV
     * bytes.
     */
    private static final int IV_LENGTH = 12;

    public static String decrypt(String input)
    {
        if (input != null)
        {
            try
            {
                // Layout is 12 IV bytes, then ciphertext plus a 16-byte tag. For example, a 5-byte
                // plaintext decodes to 33 bytes, leaving value with 21. Input shorter than 12
                // bytes makes arraycopy throw, and a wrong key or altered data fails the tag check
                // in doFinal; both end in the catch and return null.
                byte[] merge = Base64.decode(input, Base64.DEFAULT);
                byte[] iv = new byte[IV_LENGTH];
                System.arraycopy(merge, 0, iv, 0, IV_LENGTH);
                byte[] value = new byte[merge.length - IV_LENGTH];
                System.arraycopy(merge, IV_LENGTH, value, 0, value.length);
                Cipher cipher = getCipher(iv);
                byte[] decrypted = cipher.doFinal(value);
                // Uses the platform default charset, matching input.getBytes() in encrypt.
                return new String(decrypted);
            }
            catch (Exception e)
            {
                Log.e(_u6d8u6f7u6c4u6f3_u6e3u6e6u6d3u6f1u6d2_u6f2u6f9u6cb.ۿۀۅ(6199),
                        _u6f2u6c0u6c5u6fau6eau6e2u6e3u6cc_u6fcu6efu6f1u6c3_.یې۸ۄۍێۆ۰۳ۢ۶۴(6236), e);
            }
        }
        return null;
    }

    public static String encrypt(String input)
    {
        if (input != null)
        {
            try
            {
                // A null IV selects encrypt mode with no parameters, so the provider picks a new
                // IV on each call; it has to be read back with getIV to be stored alongside the
                // result.
                Cipher cipher = getCipher(null);
                byte[] iv = cipher.getIV();
                byte[] value = cipher.doFinal(input.getBytes());
                byte[] merge = new byte[iv.length + value.length];
                System.arraycopy(iv, 0, merge, 0, iv.length);
                System.arraycopy(value, 0, merge, iv.length, value.length);
                // DEFAULT flags insert line breaks into the output, which Base64.decode in decrypt
                // accepts.
                return Base64.encodeToString(merge, Base64.DEFAULT);
            }
            catch (Exception e)
            {
                Log.e(_u6d9u6fcu6edu6dcu6f7u6eau6cd_u6e5u6ed._۪ۿ۲۲ۿ_ېۤې۱ۃۍ(6199),
                        _u6eau6cbu6d5u6d5u6e5._ۣۨێ۵۪ۡۋۢ(6237), e);
            }
        }
        return null;
    }

    /**
     * Returns a cipher set for encryption when iv is null, or for decryption with a 128-bit GCM
     * tag otherwise. On an error it logs and returns what it has: null if getInstance failed, or
     * an uninitialised cipher if init failed. Either way, the caller's next step throws and the
     * caller returns null.
     */
    private static Cipher getCipher(byte[] iv)
    {
        Cipher cipher = null;
        try
        {
            SecretKey key = getSecretKey();
            cipher = Cipher.getInstance(AES_MODE);
            if (iv == null)
                cipher.init(Cipher.ENCRYPT_MODE, key);
            else
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
        }
        catch (Exception e)
        {
            Log.e(_u6e8u6f2u6dbu6df._ۻ۰__ۣ(6199),
                    _u6d7_u6f5u6e0u6c1u6d3u6cbu6ea_u6cdu6e2._۪ۿ۲۲ۿ_ېۤې۱ۃۍ(6239), e);
        }
        return cipher;
    }

    private static SecretKey getSecretKey()
    {
        String keyStoreName = _u6e4u6dcu6dau6c7u6dfu6c6u6fc.یې۸ۄۍێۆ۰۳ۢ۶۴(6241);
        String keyStoreAlias = u6c7__u6d5u6ceu6c7_u6c3u6dcu6eau6e2.ۄۇۇ(6242);
        SecretKey secretKey = null;
        try
        {
            KeyStore keyStore = KeyStore.getInstance(keyStoreName);
            // A key store of this kind must be loaded with null before use; there is no stream or
            // password to pass.
            keyStore.load(null);
            // Reusing the key under the existing alias keeps earlier encrypted values readable. A
            // new key is generated only when the alias is absent.
            if (keyStore.containsAlias(keyStoreAlias))
                secretKey = (SecretKey) keyStore.getKey(keyStoreAlias, null);
            else
            {
                // Limits the key to encrypt/decrypt with GCM and no padding, matching AES_MODE;
                // generateKey also stores it in the key store under the alias.
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyStoreAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
                builder.setBlockModes(KeyProperties.BLOCK_MODE_GCM);
                builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreName);
                keyGenerator.init(builder.build());
                secretKey = keyGenerator.generateKey();
            }
        }
        catch (Exception e)
        {
            Log.e(_u6d8u6e2u6ccu6c3_u6d8u6c8_u6c3u6f7u6f2u6c2u6c8u6f6.ۄۇۇ(6199),
                    u6c1u6dau6f3u6d5u6f6u6f9u6f6u6e7u6c9u6e5u6fbu6cdu6e0u6d7u6f8._ۣۨێ۵۪ۡۋۢ(6244), e);
        }
        // null on failure, which then makes cipher.init throw inside getCipher.
        return secretKey;
    }
}
