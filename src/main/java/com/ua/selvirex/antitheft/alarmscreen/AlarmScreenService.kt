/*
 * Runs the alarm overlay as a foreground service. start() sends a "start_alarm_window" intent with
 * the disconnect flag, and onStartCommand posts an ongoing low-priority notification before it
 * creates one AlarmWindowManager, but only if the permission checks pass. When a check fails, the
 * service sends "/stop_find_phone" through WearManager, shows a toast, opens the first-setup
 * screen and stops itself. onDestroy takes the window apart step by step, restoring brightness and
 * removing the overlay view, and then clears the shared isRunning flag that
 * ButtonPressDetectingService reads before it swallows key presses.
 */
package com.ua.selvirex.antitheft.alarmscreen

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import com.google.android.gms.wearable.Wearable
import com.ua.selvirex.antitheft.App
import com.ua.selvirex.antitheft.AlarmWindowManager
import com.ua.selvirex.antitheft.NotificationUtils
import com.ua.selvirex.antitheft.PermissionUtils
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.ToastUtils
import com.ua.selvirex.antitheft.WearManager
import com.ua.selvirex.antitheft.ui.activity.FirstSetupActivity
import com.ua.selvirex.antitheft.ui.activity.LaunchActivity
import javax.inject.Inject

class AlarmScreenService : Service() {

    companion object {

        /**
         * Set in onCreate and cleared in onDestroy. It lives in the companion so other components
         * can check it without binding to the service.
         */
        private var isRunning = false

        fun isRunning(): Boolean {
            return isRunning
        }

        /**
         * startForegroundService lets this call work from the background on Android O and later.
         * That obliges onStartCommand to call startForeground quickly, so the notification is
         * posted before the intent action is even checked.
         */
        fun start(context: Context, isDisconnect: Boolean) {
            val intent = Intent(context, AlarmScreenService::class.java)
            intent.action = "start_alarm_window"
            intent.putExtra("is_disconnect", isDisconnect)
            ContextCompat.startForegroundService(context, intent)
        }

        /**
         * There is no separate stop action; stopService leads to onDestroy, which does all the
         * teardown.
         */
        fun stop(context: Context) {
            context.stopService(Intent(context, AlarmScreenService::class.java))
        }
    }

    @Inject
    lateinit var notificationUtils: NotificationUtils

    @Inject
    lateinit var wearManager: WearManager

    @Inject
    lateinit var permissionUtils: PermissionUtils

    /**
     * Holds the single active overlay. It is non-null only after a start command passed the
     * permission check, and onDestroy clears it.
     */
    private var alarmWindow: AlarmWindowManager? = null

    init {
        App.appComponent.inject(this)
    }

    private var isDisconnect = false

    override fun onCreate() {
        isRunning = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent comes from the system restarting the sticky service. In that case the
        // method returns without posting a notification or building a window.
        intent ?: return Service.START_STICKY

        val context = notificationUtils.context
        val launchIntent = LaunchActivity.createIntent(context)
        val pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // Before O the builder gets an empty channel id, and NotificationCompat ignores the id on
        // those versions.
        var channelId = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = "find_my_phone_new"
            // Silent channel without badge, sound or vibration for the foreground notification
            val channel = NotificationChannel("find_my_phone_new", context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT)
            channel.setShowBadge(false)
            channel.enableVibration(false)
            channel.vibrationPattern = longArrayOf(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L)
            channel.setSound(null, null)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentIntent(pendingIntent)
                .setColor(ContextCompat.getColor(context, R.color.theme_primary))
                .setSmallIcon(R.drawable.ic_notifications_active_black_24dp)
                .setShowWhen(false)
                .setVibrate(longArrayOf(0L))
                .setPriority(NotificationCompat.PRIORITY_LOW)
        val notification = notificationBuilder.build()
        // The same id is used on every start command, so repeated starts update one notification
        // instead of adding more.
        startForeground(2033, notification)

        when (intent.action) {
            "start_alarm_window" -> {
                // The flag from the latest start intent is stored here. A window that already
                // exists keeps the mode it was built with.
                isDisconnect = intent.getBooleanExtra("is_disconnect", false)
                // Below M, overlay and normal permissions are granted at install time, so the
                // check passes at once.
                val permissionsGranted = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                        permissionUtils.arePermissionsGranted() && Settings.canDrawOverlays(this)
                    else -> true
                }
                if (permissionsGranted) {
                    // Only this branch assigns alarmWindow, so a failed permission check leaves it
                    // null for onDestroy. A window that is already ringing is kept, as onDestroy
                    // takes down only the one it holds.
                    alarmWindow = alarmWindow ?: AlarmWindowManager(this, isDisconnect)
                } else {
                    wearManager.sendMessage("/stop_find_phone")
                    val text = getString(R.string.turn_on_overlay_permission, getString(R.string.app_name))
                    ToastUtils.showToast(this, text)
                    // Passing false makes FirstSetupActivity broadcast "permission_granted"
                    // instead of opening MainActivity once both permissions are granted.
                    startActivity(FirstSetupActivity.createIntent(this, false))
                    stopSelf()
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // call arrives with a null intent, which the top of this method handles.
        return START_STICKY
    }

    override fun onDestroy() {
        // Sound and timers are stopped first and the wake lock is released last, after the overlay
        // view has been removed.
        val window = alarmWindow
        if (window != null) {
            window.stopAlarm()
            if (!window.isDisconnect) {
                Wearable.getMessageClient(window.wearManager.context).removeListener(window)
            }
            window.unregisterListeners()
            window.stopTimers()
            window.alarmTimer.cancel()
            window.stopTimer.cancel()
            window.flashManager.release()
            window.medialPlayerManager.stop()
            val context = window.context
            // Restore the screen brightness that was active before the alarm
            if ((if (window.isDisconnect) window.alarmSettings.isBrightnessDisconnectOn else window.alarmSettings.isBrightnessOn)
                    && window.canWriteSettings()) {
                try {
                    Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                            window.previousBrightnessMode)
                    Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS,
                            if (window.previousBrightness == 0) 1 else window.previousBrightness)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (window.alarmView != null) {
                try {
                    window.windowManager.removeView(window.alarmView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            window.wakeLockManager.release()
        }
        // Cleared even when no window existed, so isRunning reads false after every destroy.
        alarmWindow = null
        isRunning = false
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
