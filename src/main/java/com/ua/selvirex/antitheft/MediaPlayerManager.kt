/*
 * Plays one sound at a time through a MediaPlayer it owns, and sets the music stream's volume for
 * that sound. The earlier level is put back when the sound stops, and play always ends any current
 * sound first.
 */
package com.ua.selvirex.antitheft

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler

/**
 * Plays a sound on the music stream at the given volume (the stream's volume is given back on stop);
 * a duration above 0 stops it after that many ms.
 */
class MediaPlayerManager(private val context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var player: MediaPlayer? = null
    /**
     * Null when no volume is owed back. stop restores it once and then clears it, so repeated stop
     * calls leave the volume alone.
     */
    private var savedVolume: Int? = null

    fun play(uri: Uri?, volume: Int, looping: Boolean, duration: Long) {
        stop()
        if (uri == null) return
        // Read before setStreamVolume; otherwise the level put back later would be the sound's own
        // level.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        player = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setDataSource(context, uri)
            isLooping = looping
            // prepare runs synchronously, so start follows only once the source is loaded.
            prepare()
            start()
        }
        if (duration > 0) {
            // Handler() binds to the calling thread's looper, so play must run on a thread that
            // has one, such as the main thread.
            Handler().postDelayed({ stop() }, duration)
        }
    }

    fun stop() {
        player?.run {
            stop()
            release()
        }
        player = null
        savedVolume?.let { audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, it, 0) }
        savedVolume = null
    }
}
