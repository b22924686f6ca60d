/*
 * Runs a PIN pad whose behaviour depends on configuration.mode. onCreateView builds eleven keys
 * that all feed onKey, which edits the shared code buffer and redraws the dots through showCode.
 * When a digit press leaves the buffer at configuration.codeLength, onCodeComplete takes over. In
 * MODE_AUTH it checks the code with the helper's checkPin against encodedPinCode and reports to
 * loginListener. Otherwise it collects the code once, or twice when validation is on, encodes it
 * with encodePin and reports to codeCreateListener. setConfiguration must be called before the
 * view is created, because configuration is read there and on every key without a null check.
 */
package com.teltebex.notif.widget.lockscreen.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teltebex.notif.R;
import com.teltebex.notif.widget.lockscreen.LockScreenConfiguration;
import com.teltebex.notif.widget.lockscreen.security.LSFingerprintPinCodeHelper;

/**
 * A PIN pad. In MODE_CREATE it takes a new code (twice when new-code validation is on) and hands
 * on its encoded form; in MODE_AUTH it checks the entered code against the encoded one it was
 * given, or a fingerprint where the device has one.
 */
public class LSLockScreenFragment extends Fragment {
    /**
     * Tag and route value of the delete button. onKey compares keys against it, so it never enters
     * the code, and the label shown comes from a string resource.
     */
    private static final String DELETE_KEY = "delete";

    /**
     * MODE_AUTH callbacks. A PIN match or mismatch comes from onCodeComplete, and a fingerprint
     * success or a rejected finger comes from the authentication callback. Each call is skipped
     * while no listener is set.
     */
    public interface OnPFLockScreenLoginListener {
        void onCodeInputSuccessful();

        void onFingerprintSuccessful();

        void onPinLoginFailed();

        void onFingerprintLoginFailed();
    }

    /**
     * MODE_CREATE callbacks. onStartProcess runs before encoding, then onCodeCreated gets the
     * "salt:hash" string, or onCodeCreatedFail runs if encoding throws. onNewCodeValidationFailed
     * runs when the second entry differs from the first.
     */
    public interface OnLockScreenCodeCreateListener {
        void onCodeCreated(String encodedCode);

        void onNewCodeValidationFailed();

        void onCodeCreatedFail();

        void onStartProcess();
    }

    private LockScreenConfiguration configuration;
    /**
     * The stored form that MODE_AUTH checks against. Left empty, checkPin returns false, so every
     * code is rejected.
     */
    private String encodedPinCode = "";
    private OnPFLockScreenLoginListener loginListener;
    private OnLockScreenCodeCreateListener codeCreateListener;
    /**
     * Digits typed so far, never longer than configuration.codeLength.
     */
    private final StringBuilder code = new StringBuilder();
    /** In MODE_CREATE with validation: the first entry, waiting for the second. */
    private String firstCode;
    private TextView titleView;
    private TextView codeView;
    /**
     * Non-null only while a fingerprint authentication runs; startFingerprint returns early while
     * it is set, so two never overlap.
     */
    private CancellationSignal fingerprintSignal;

    public void setConfiguration(LockScreenConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setEncodedPinCode(String encodedPinCode) {
        this.encodedPinCode = encodedPinCode;
    }

    public void setLoginListener(OnPFLockScreenLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void setCodeCreateListener(OnLockScreenCodeCreateListener codeCreateListener) {
        this.codeCreateListener = codeCreateListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_screen, container, false);
        titleView = view.findViewById(R.id.lsTitle);
        codeView = view.findViewById(R.id.lsCode);
        titleView.setText(configuration.title);
        GridLayout keypad = view.findViewById(R.id.lsKeypad);
        // Keys in grid order. The click route and tag use the raw key, so the delete button's tag
        // is "delete" whatever label is shown.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", DELETE_KEY, "0"};
        for (String key : keys) {
            Button button = new Button(getContext());
            button.setText(DELETE_KEY.equals(key) ? getString(R.string.lock_screen_delete) : key);
            button.setTag(key);
            button.setOnClickListener(v -> onKey(key));
            keypad.addView(button);
        }
        TextView fingerprintView = view.findViewById(R.id.lsFingerprint);
        // The fingerprint line is shown only in MODE_AUTH, with fingerprint enabled in the
        // configuration and hardware plus an enrolled finger present; otherwise it stays hidden
        // and is never auto-started.
        boolean fingerprint = configuration.mode == LockScreenConfiguration.MODE_AUTH && configuration.useFingerprint
                && LSFingerprintPinCodeHelper.getInstance().isFingerPrintAvailable(requireContext());
        fingerprintView.setVisibility(fingerprint ? View.VISIBLE : View.GONE);
        fingerprintView.setOnClickListener(v -> startFingerprint());
        if (fingerprint && configuration.autoShowFingerprint) {
            startFingerprint();
        }
        showCode();
        return view;
    }

    /**
     * A delete on an empty buffer does nothing, and digits beyond codeLength are dropped. A digit
     * pressed while the buffer is already full is not appended, yet it still reaches
     * onCodeComplete again with the same code.
     */
    private void onKey(String key) {
        if (DELETE_KEY.equals(key)) {
            if (code.length() > 0) {
                code.deleteCharAt(code.length() - 1);
            }
        } else if (code.length() < configuration.codeLength) {
            code.append(key);
        }
        showCode();
        if (code.length() == configuration.codeLength && !DELETE_KEY.equals(key)) {
            onCodeComplete(code.toString());
        }
    }

    /**
     * A filled circle per typed digit and a hollow one for the rest: codeLength 4 with 2 typed
     * gives ●●○○.
     */
    private void showCode() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < configuration.codeLength; i++) {
            dots.append(i < code.length() ? '\u25CF' : '\u25CB');
        }
        codeView.setText(dots);
    }

    private void clearCode() {
        code.setLength(0);
        showCode();
    }

    /**
     * In MODE_AUTH the buffer is kept after a match and cleared after a mismatch only when
     * clearCodeOnError is set.
     */
    private void onCodeComplete(String entered) {
        LSFingerprintPinCodeHelper helper = LSFingerprintPinCodeHelper.getInstance();
        if (configuration.mode == LockScreenConfiguration.MODE_AUTH) {
            if (helper.checkPin(encodedPinCode, entered)) {
                if (loginListener != null) loginListener.onCodeInputSuccessful();
            } else {
                onWrongCode();
                if (loginListener != null) loginListener.onPinLoginFailed();
            }
            return;
        }
        // Create mode clears the buffer before every branch, so the next entry starts empty.
        clearCode();
        if (configuration.newCodeValidation && firstCode == null) {
            firstCode = entered;
            titleView.setText(configuration.newCodeValidationTitle);
            return;
        }
        // A mismatch returns to the first step: firstCode is null and the title restored, so the
        // next entry counts as a new first entry.
        if (configuration.newCodeValidation && !firstCode.equals(entered)) {
            firstCode = null;
            titleView.setText(configuration.title);
            if (codeCreateListener != null) codeCreateListener.onNewCodeValidationFailed();
            return;
        }
        // Reached with validation off or with two equal entries. Without a create listener the
        // code is dropped unencoded.
        firstCode = null;
        if (codeCreateListener == null) return;
        codeCreateListener.onStartProcess();
        String encoded;
        // Any exception from encoding ends in onCodeCreatedFail, never in onCodeCreated.
        try {
            encoded = helper.encodePin(entered);
        } catch (Exception e) {
            codeCreateListener.onCodeCreatedFail();
            return;
        }
        codeCreateListener.onCodeCreated(encoded);
    }

    /**
     * Each error cue is switched by the configuration: clearing the buffer, a 200 ms vibration,
     * and a 300 ms shake of the dots 25 px either way.
     */
    private void onWrongCode() {
        if (configuration.clearCodeOnError) {
            clearCode();
        }
        if (configuration.errorVibration) {
            Vibrator vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) vibrator.vibrate(200L);
        }
        if (configuration.errorAnimation) {
            ObjectAnimator.ofFloat(codeView, "translationX", 0f, 25f, -25f, 25f, -25f, 0f).setDuration(300L).start();
        }
    }

    /** Shows the wrong-code title. */
    public void showWrongCodeInput() {
        // Does nothing before the view exists, or when the fail title is empty.
        if (titleView != null && !configuration.inputCodeFailTitle.isEmpty()) {
            titleView.setText(configuration.inputCodeFailTitle);
        }
    }

    /**
     * The local copy lets the error callback clear the field only while it still holds this
     * attempt's signal. An error from a cancelled attempt therefore cannot wipe a newer one.
     */
    private void startFingerprint() {
        FingerprintManager manager = requireContext().getSystemService(FingerprintManager.class);
        if (manager == null || fingerprintSignal != null) return;
        fingerprintSignal = new CancellationSignal();
        final CancellationSignal signal = fingerprintSignal;
        manager.authenticate(null, fingerprintSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (fingerprintSignal == signal) fingerprintSignal = null;
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                fingerprintSignal = null;
                if (loginListener != null) loginListener.onFingerprintSuccessful();
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected finger keeps the authentication running, so the signal stays set and
                // another finger can be tried.
                if (loginListener != null) loginListener.onFingerprintLoginFailed();
            }
        }, null);
    }

    /** Stops listening for a fingerprint; a tap on the fingerprint line starts it again. */
    public void dismissFingerPrintDialog() {
        if (fingerprintSignal != null) {
            fingerprintSignal.cancel();
            fingerprintSignal = null;
        }
    }

    /**
     * Stops the sensor when the fragment leaves the front. Nothing here restarts it on resume; a
     * tap on the fingerprint line does.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissFingerPrintDialog();
    }
}
