package com.teltebex.notif.widget.lockscreen.security;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Encodes a PIN for storage (a random salt and a PBKDF2 hash, never the PIN itself), checks an
 * entered PIN against the stored form, and tells whether the device can check a fingerprint.
 */
public final class LSFingerprintPinCodeHelper {
    private static final LSFingerprintPinCodeHelper INSTANCE = new LSFingerprintPinCodeHelper();

    public static LSFingerprintPinCodeHelper getInstance() {
        return INSTANCE;
    }

    /** PBKDF2 rounds per guess; HMAC-SHA1 is the PBKDF2 form that API 21 devices have. */
    private static final int ITERATIONS = 10_000;

    /** Gives "salt:hash", both in Base64; the salt is new on each call. */
    public String encodePin(String pin) throws NoSuchAlgorithmException {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + hashPin(pin, salt);
    }

    private String hashPin(String pin, byte[] salt) throws NoSuchAlgorithmException {
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(pin.toCharArray(), salt, ITERATIONS, 256)).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (InvalidKeySpecException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }

    /** A code stored without a salt is the plain SHA-256 digest that earlier versions saved. */
    public boolean checkPin(String encodedPin, String pin) {
        try {
            if (encodedPin == null || encodedPin.isEmpty()) return false;
            int colon = encodedPin.indexOf(':');
            String expected = colon < 0
                    ? Base64.encodeToString(MessageDigest.getInstance("SHA-256")
                            .digest(pin.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP)
                    : encodedPin.substring(0, colon + 1)
                            + hashPin(pin, Base64.decode(encodedPin.substring(0, colon), Base64.NO_WRAP));
            return encodedPin.equals(expected);
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    /**
     * Drops the helper's state for the stored code. The hash needs no key, so there is nothing to
     * remove; the callback, when given, runs at once.
     */
    public void delete(Runnable onDeleted) {
        if (onDeleted != null) {
            onDeleted.run();
        }
    }

    /** False on a device without fingerprint hardware or without an enrolled finger. */
    public boolean isFingerPrintAvailable(Context context) {
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        try {
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }
}
