/*
 * A singleton that creates one TorchController on first use and passes blink requests to its
 * scheduleTorchTimeout. release schedules zero values and switches the torch off.
 */
package com.ua.selvirex.antitheft.utils;

import com.ua.selvirex.antitheft.App;

import unnamed.TorchController;

/** The v1 torch: blinks it, toggling every intensity ms, through the app's TorchController. */
public class FlashManager {
    private static final long PREVIEW_MILLIS = 3000;
    private static final FlashManager instance = new FlashManager();

    private TorchController torch;

    public static FlashManager getInstance() {
        return instance;
    }

    /** Opens the torch of the first camera (the only one the controller uses) once. */
    public void init(int cameraIndex) {
        if (torch == null) {
            // Created once with the App instance and reused by every later call.
            torch = new TorchController(App.getInstance());
        }
    }

    public boolean isFlashAvailable() {
        init(0);
        // init runs first, so asking about the flash also creates the controller.
        return torch.hasFlash;
    }

    /** A preview: blinks for three seconds. */
    public void startFlash(int intensity) {
        startFlash(intensity, PREVIEW_MILLIS);
    }

    public void startFlash(int intensity, long durationMillis) {
        init(0);
        // Passes the interval and the duration unchanged to scheduleTorchTimeout.
        torch.scheduleTorchTimeout(intensity, durationMillis);
    }

    public void release() {
        // Does nothing if the controller was never created.
        if (torch != null) {
            torch.scheduleTorchTimeout(0, 0);
            torch.setTorch(false);
        }
    }
}
