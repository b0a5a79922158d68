/*
 * Runs fingerprint authentication through the support library's fingerprint API, using a single
 * instance that is created on first use. `getSensorState` checks, in a fixed order, for hardware,
 * a secure lock screen, the fingerprint permission and enrolled fingerprints. Only when all pass
 * does `startAuthentication` generate an AES/CBC/PKCS7 key in the Android keystore, set up an
 * encrypting cipher with it, and start authentication with that cipher as the crypto object. The
 * instance is itself the authentication callback and passes every outcome to the listener stored
 * by the latest `startAuthentication` call; states other than READY go to the matching listener
 * method instead.
 */
package com.ua.selvirex.antitheft.utils;

import android.Manifest;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Extending the callback lets `startAuthentication` pass `this` to `authenticate`, so the four
 * overrides below receive the results.
 */
public class FingerprintManager extends FingerprintManagerCompat.AuthenticationCallback {

    /**
     * `getSensorState` returns the first of these that applies; NOT_BLOCKED means the device has
     * no secure lock screen.
     */
    public enum SensorState {
        NOT_SUPPORTED,
        PERMISSION_NOT_GRANTED,
        NOT_BLOCKED,
        NO_FINGERPRINTS,
        READY
    }

    public interface FingerprintListener {
        void onNotSupported();
        void onPermissionNotGranted();
        void onNotBlocked();
        void onNoFingerprints();
        void onError(int errMsgId, CharSequence errString);
        void onHelp(int helpMsgId, CharSequence helpString);
        void onFailed();
        void onSucceeded(FingerprintManagerCompat.AuthenticationResult result);
    }

    private static final String logTag = FingerprintManager.class.getSimpleName();

    /**
     * Created by the first `getInstance` call and then shared, so the listener and crypto fields
     * below belong to whichever caller started authentication last.
     */
    private static FingerprintManager instance = null;

    /**
     * Replaced on every `startAuthentication` call; all forwarded callbacks go to the most recent
     * listener.
     */
    private FingerprintListener listener;

    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private Cipher cipher;

    private CancellationSignal cancellationSignal;
    private FingerprintManagerCompat.CryptoObject cryptoObject;


    public static FingerprintManager getInstance() {
        if (instance == null) {
            instance = new FingerprintManager();
        }
        return instance;
    }

    private FingerprintManager() {

    }


    /**
     * Sets the listener before anything else because both branches report through it; a READY
     * sensor leads to a scan, and any other state gets exactly one listener call.
     */
    public void startAuthentication(@NonNull Context context, FingerprintListener listener) {
        this.listener = listener;
        SensorState state = getSensorState(context);

        if (state == SensorState.READY) {
            // Generates a fresh key under the fixed alias on every start, and `initCipher` then
            // reads that key back by the same alias.
            initKeyStore();
            // When `initCipher` returns false, no scan is started and the listener gets no
            // callback at all.
            if (initCipher()) {
                cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
                cancellationSignal = new CancellationSignal();
                FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
                fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, this, null);
            }
        } else {
            // READY never reaches here, so the switch has no case for it.
            switch (state) {
                case NOT_BLOCKED:
                    listener.onNotBlocked();
                    break;
                case PERMISSION_NOT_GRANTED:
                    listener.onPermissionNotGranted();
                    break;
                case NO_FINGERPRINTS:
                    listener.onNoFingerprints();
                    break;
                case NOT_SUPPORTED:
                    listener.onNotSupported();
                    break;
            }
        }
    }



    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        listener.onError(errMsgId, errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        listener.onHelp(helpMsgId, helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        listener.onFailed();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        listener.onSucceeded(result);
    }


    /**
     * For example, a device with a sensor, a secure lock screen and the permission granted but no
     * enrolled fingerprints yields NO_FINGERPRINTS.
     */
    public SensorState getSensorState(@NonNull Context appContext) {
        SensorState state;
        if (isHardwareDetected(appContext)) {
            KeyguardManager keyguardManager = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
            if (!keyguardManager.isKeyguardSecure()) {
                // The user hasn't set up a lock screen.
                state = SensorState.NOT_BLOCKED;
            } else {
                // The permission is checked only after the lock screen test, so an unsecured
                // device reports NOT_BLOCKED even when the permission is also missing.
                if (ActivityCompat.checkSelfPermission(appContext, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                    state = SensorState.PERMISSION_NOT_GRANTED;
                } else {
                    FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(appContext);
                    //noinspection ResourceType
                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                        state = SensorState.NO_FINGERPRINTS;
                    } else {
                        state = SensorState.READY;
                    }
                }
            }
        } else {
            state = SensorState.NOT_SUPPORTED;
        }
        return state;
    }

    public static boolean isHardwareDetected(@NonNull Context appContext) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(appContext);
        return fingerprintManager.isHardwareDetected();
    }


    /**
     * `load(null)` initializes the Android keystore, which needs no stream. A failure to get the
     * KeyGenerator is rethrown, while keystore and parameter errors are only printed and execution
     * continues.
     */
    private void initKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            e.printStackTrace();
        }

        try {
            keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException |
                NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try {
            // The alias must match the one used by `getKey` in `initCipher`. Because the key
            // requires user authentication, the cipher can only be used once the fingerprint scan
            // succeeds.
            keyGenerator.init(new KeyGenParameterSpec.Builder("com.ua.selvirex.antitheft",
                            KeyProperties.PURPOSE_ENCRYPT |
                                    KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(
                                    KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build());
            keyGenerator.generateKey();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the system action for setting a new lock credential; the context argument is not
     * used.
     */
    public static Intent getSetPasswordIntent(Context appContext) {
        return new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
    }

    public static Intent getSecuritySettingsIntent(Context appContext) {
        return new Intent(Settings.ACTION_SECURITY_SETTINGS);
    }

    /**
     * Builds the transformation "AES/CBC/PKCS7Padding" to match the key's block mode and padding.
     * It then reloads the keystore and sets the cipher up for encryption with the stored key.
     */
    private boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            keyStore.load(null);
            // Android keystore keys carry no password, hence the null.
            SecretKey key = (SecretKey) keyStore.getKey("com.ua.selvirex.antitheft", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (InvalidKeyException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

}
