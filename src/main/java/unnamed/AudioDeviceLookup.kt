/*
 * Asks AudioManager for the output devices on every call rather than from a cache, and returns the
 * first one whose address equals the given one, or null when none does.
 */
package unnamed

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

/** The audio output that a Bluetooth device with the given address provides, if it is one. */
class AudioDeviceLookup(private val context: Context) {
    fun lookup(address: String?): AudioDeviceInfo? {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).firstOrNull { it.address == address }
    }
}
