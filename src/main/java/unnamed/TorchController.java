/*
 * Turns the flashlight on and off through CameraManager torch mode and can blink it on a timer.
 * The constructor picks the first camera id and records whether that camera reports a flash.
 * setTorch always stores the requested state but only calls the camera when hasFlash is true,
 * logging failures.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public final class TorchController {
    public final CameraManager cameraManager;
    public String cameraId;
    public boolean torchOn;
    public final boolean hasFlash;
    public final RepeatTimer delayedTask;

    public final void setTorch(boolean enabled) {
        // torchOn is stored even without a flash, so blink toggles still alternate.
        this.torchOn = enabled;
        if (hasFlash) {
            try {
                cameraManager.setTorchMode(cameraId, enabled);
            } catch (Exception e) {
                Tracker.tree.error(e, "Change torch state");
            }
        }
    }

    public final void scheduleTorchTimeout(int duration, long timeoutMinutes) {
        // A positive duration schedules toggling through delayedTask; zero or negative cancels it.
        if (duration > 0) {
            // Each period toggles the torch, so it blinks until the timeout.
            delayedTask.schedule(duration, timeoutMinutes, () -> {
                setTorch(!torchOn);
                return kotlin.Unit.INSTANCE;
            });
        } else {
            delayedTask.cancel();
        }
    }

    public TorchController(Context context) {
        this.cameraManager = (CameraManager) context.getSystemService("camera");
        // "0" remains if lookup throws, including an empty id list, and hasFlash then stays false.
        this.cameraId = "0";
        boolean hasFlash = false;
        this.delayedTask = new RepeatTimer();
        try {
            String firstId = cameraManager.getCameraIdList()[0];
            this.cameraId = firstId;
            Boolean flashAvailable = cameraManager.getCameraCharacteristics(firstId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            // A missing FLASH_INFO_AVAILABLE value leaves hasFlash false.
            if (flashAvailable != null) {
                hasFlash = flashAvailable;
            }
        } catch (AssertionError ae) {
            Tracker.tree.error(ae, "Camera AssertionError");
        } catch (Exception e) {
            Tracker.tree.error(e, "Get camera id");
        }
        this.hasFlash = hasFlash;
    }

}
