/*
 * Holds the lock screen's options as final fields that only Builder fills. Callers chain setters
 * on a Builder and call build(), which copies the builder's current values into a new
 * LockScreenConfiguration. Setter calls made on the builder afterwards do not change
 * configurations already built.
 */
package com.teltebex.notif.widget.lockscreen;

import android.content.Context;

/**
 * Settings of the PIN lock screen: create a code (MODE_CREATE) or check one (MODE_AUTH).
 */
public final class LockScreenConfiguration {
    /**
     * These are the two named modes; setMode stores whatever int it is given.
     */
    public static final int MODE_CREATE = 0;
    public static final int MODE_AUTH = 1;

    public final int mode;
    public final boolean useFingerprint;
    public final boolean autoShowFingerprint;
    public final int codeLength;
    public final boolean newCodeValidation;
    public final String title;
    public final String newCodeValidationTitle;
    public final String inputCodeFailTitle;
    public final boolean errorAnimation;
    public final boolean errorVibration;
    public final boolean clearCodeOnError;

    /**
     * The constructor is private, so Builder is the only way to create a configuration.
     */
    private LockScreenConfiguration(Builder b) {
        mode = b.mode;
        useFingerprint = b.useFingerprint;
        autoShowFingerprint = b.autoShowFingerprint;
        codeLength = b.codeLength;
        newCodeValidation = b.newCodeValidation;
        title = b.title;
        newCodeValidationTitle = b.newCodeValidationTitle;
        inputCodeFailTitle = b.inputCodeFailTitle;
        errorAnimation = b.errorAnimation;
        errorVibration = b.errorVibration;
        clearCodeOnError = b.clearCodeOnError;
    }

    public static final class Builder {
        /**
         * When a setter is not called, the defaults are checking an existing code, a code length
         * of 4, empty titles and every boolean option false.
         */
        private int mode = MODE_AUTH;
        private boolean useFingerprint;
        private boolean autoShowFingerprint;
        private int codeLength = 4;
        private boolean newCodeValidation;
        private String title = "";
        private String newCodeValidationTitle = "";
        private String inputCodeFailTitle = "";
        private boolean errorAnimation;
        private boolean errorVibration;
        private boolean clearCodeOnError;

        public Builder(Context context) {
        }

        /**
         * Each setter returns this so calls can be chained before build().
         */
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setUseFingerprint(boolean useFingerprint) {
            this.useFingerprint = useFingerprint;
            return this;
        }

        public Builder setAutoShowFingerprint(boolean autoShowFingerprint) {
            this.autoShowFingerprint = autoShowFingerprint;
            return this;
        }

        public Builder setCodeLength(int codeLength) {
            this.codeLength = codeLength;
            return this;
        }

        public Builder setNewCodeValidation(boolean newCodeValidation) {
            this.newCodeValidation = newCodeValidation;
            return this;
        }

        /**
         * Titles are stored as given; passing null replaces the empty-string default with null.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNewCodeValidationTitle(String newCodeValidationTitle) {
            this.newCodeValidationTitle = newCodeValidationTitle;
            return this;
        }

        public Builder setInputCodeFailTitle(String inputCodeFailTitle) {
            this.inputCodeFailTitle = inputCodeFailTitle;
            return this;
        }

        public Builder setErrorAnimation(boolean errorAnimation) {
            this.errorAnimation = errorAnimation;
            return this;
        }

        public Builder setErrorVibration(boolean errorVibration) {
            this.errorVibration = errorVibration;
            return this;
        }

        public Builder setClearCodeOnError(boolean clearCodeOnError) {
            this.clearCodeOnError = clearCodeOnError;
            return this;
        }

        /**
         * Each call makes a new configuration from the current values, so one builder can produce
         * several.
         */
        public LockScreenConfiguration build() {
            return new LockScreenConfiguration(this);
        }
    }
}
