package com.teltebex.notif.widget.lockscreen.security;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes a PIN for storage (a SHA-256 digest, never the PIN itself), checks an entered PIN against
 * the stored form, and tells whether the device can check a fingerprint.
 */
public final class LSFingerprintPinCodeHelper {
    private static final LSFingerprintPinCodeHelper INSTANCE = new LSFingerprintPinCodeHelper();

    public static LSFingerprintPinCodeHelper getInstance() {
        return INSTANCE;
    }

    public String encodePin(String pin) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(digest, Base64.NO_WRAP);
    }

    public boolean checkPin(String encodedPin, String pin) {
        try {
            return encodedPin != null && !encodedPin.isEmpty() && encodedPin.equals(encodePin(pin));
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    /**
     * Drops the helper's state for the stored code. The digest needs no key, so there is nothing
     * to remove; the callback, when given, runs at once.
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
