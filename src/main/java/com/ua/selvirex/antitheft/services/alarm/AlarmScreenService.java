/*
 * Foreground service that posts the alarm notification and stops a running alarm. Each
 * onStartCommand call first builds a notification whose title, text, icon and tap target depend on
 * the disconnect flag and on whether the action is "stop_alarm_window", then makes the service
 * foreground with it. A "start_alarm_window" action then launches a coroutine on the IO dispatcher
 * when no controller is set. A stop action tears down the controller's timers, torch, sound,
 * brightness, overlay and wake lock, clears the field and stops the service. The controller field
 * is the state the two paths share.
 */
package com.ua.selvirex.antitheft.services.alarm;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.ua.selvirex.antitheft.R;
import com.google.android.gms.wearable.Wearable;
import com.ua.selvirex.antitheft.screens.MainActivity;

import java.util.Arrays;
import java.util.Locale;

import kotlin.random.PlatformRandomKt;
import kotlin.random.Random;

import unnamed.AlarmControllerTask;
import unnamed.AlarmScreenController;
import unnamed.AlarmServiceActionCoroutine;
import unnamed.AppColors;
import unnamed.AppScope;
import unnamed.BatteryOptimizationNotifier;
import unnamed.CoroutineScopeHolder;
import unnamed.ColorUtils;
import unnamed.CoroutineUtilsKt;
import unnamed.SoundPlayer;
import unnamed.DispatcherHolder;
import unnamed.ScreenBrightness;
import unnamed.GeoDistance;
import unnamed.LazyValue;
import unnamed.LifecycleAwareService;
import unnamed.LogAdapter;
import unnamed.NotificationAction;
import unnamed.NotificationBuilder;
import unnamed.ObjectsUtils;
import unnamed.ReportUtils;
import unnamed.ServiceCallback;
import unnamed.ServiceComponentProvider;
import unnamed.StateRegistry;
import unnamed.StateRegistryHelper;
import unnamed.StateRegistryOwner;
import unnamed.TorchController;
import unnamed.Tracker;
import unnamed.WakeLockHolder;
import unnamed.WearNodeManager;
import kotlin.LazyThreadSafetyMode;

public final class AlarmScreenService extends LifecycleAwareService implements StateRegistryOwner {

    public static final int DEFAULT_FLAGS;

    /**
     * Created once, on first getValue, under synchronized lazy init; onStartCommand casts it to
     * BatteryOptimizationNotifier and uses its context for strings and intents.
     */
    public final LazyValue contextHolder = ReportUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceComponentProvider(this, 0));
    public final LazyValue lazyCache = ReportUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceComponentProvider(this, 1));
    /**
     * Its registry is what getStateRegistry returns; onCreate restores it with no saved state.
     */
    public final LogAdapter lifecycleHolder = new LogAdapter(new StateRegistryHelper(this, new ServiceCallback(this, 15)));

    /**
     * Read as the fallback for the disconnect flag, checked for null before a start launches work,
     * and torn down then set to null on a stop action.
     */
    public AlarmScreenController controller;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final StateRegistry getStateRegistry() {
        return (StateRegistry) lifecycleHolder.registry;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Restore runs after super.onCreate, with null because there is no saved state.
        lifecycleHolder.performRestore(null);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent leaves the action null, so neither the start nor the stop branch below
        // runs, yet the notification is still posted.
        String action = intent != null ? intent.getAction() : null;
        boolean isFromDisconnect;
        AlarmScreenController currentController = controller;
        if (intent != null) {
            // The extra wins; without it the current controller's flag is used, or false when none
            // is set. Example: a stop intent lacking the extra while a disconnect alarm runs gives
            // true.
            isFromDisconnect = intent.getBooleanExtra("is_disconnect", currentController != null ? currentController.isDisconnect : false);
        } else {
            isFromDisconnect = currentController != null ? currentController.isDisconnect : false;
        }
        BatteryOptimizationNotifier cache = (BatteryOptimizationNotifier) contextHolder.getValue();
        boolean stopService = ObjectsUtils.areEqual(action, "stop_alarm_window");
        // A stop notification is not ongoing, so the user can dismiss it.
        boolean ongoing = !stopService;
        Context context = cache.context;
        String title = context.getString(isFromDisconnect ? R.string.left_phone_title : R.string.app_name);
        String contentText;
        // An active disconnect alarm joins the left-phone text and the press-to-stop hint with one
        // space; once stopping, only the left-phone text is shown, since a tap no longer stops
        // anything.
        if (isFromDisconnect) {
            if (!stopService) {
                String left = context.getString(R.string.left_phone_content);
                left.getClass();
                String press = context.getString(R.string.press_to_stop_alarm);
                press.getClass();
                Object[] args = new Object[2];
                args[0] = left;
                args[1] = press;
                Locale localeDef = Locale.getDefault();
                localeDef.getClass();
                // Right-to-left locales get a right-to-left mark between the two parts
                if (TextUtils.getLayoutDirectionFromLocale(localeDef) == View.LAYOUT_DIRECTION_RTL) {
                    contentText = String.format("%s %s %s", Arrays.copyOf(new Object[]{left, "\u200f", press}, 3));
                } else {
                    contentText = String.format("%s %s", Arrays.copyOf(args, 2));
                }
            } else {
                contentText = context.getString(R.string.left_phone_content);
                contentText.getClass();
            }
        } else {
            contentText = context.getString(R.string.search_phone_notification_text);
            contentText.getClass();
        }
        int icon = isFromDisconnect ? R.drawable.baseline_attention_outline_24 : R.drawable.baseline_notifications_active_24;
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "find_my_phone_alarm_service_channel");
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH;
        notificationBuilder.category = "alarm";
        notificationBuilder.visibility = NotificationCompat.VISIBILITY_PUBLIC;
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(title);
        notificationBuilder.contentText = NotificationBuilder.limitLength(contentText);
        notificationBuilder.color = ColorUtils.toArgb(AppColors.accent);
        notificationBuilder.notification.icon = icon;
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
        notificationBuilder.showWhen = true;
        // A vibration pattern of one zero delay and a null sound keep the notification itself
        // silent.
        notificationBuilder.notification.vibrate = new long[]{0L};
        notificationBuilder.setSound(null);
        notificationBuilder.localOnly = true;
        // While the alarm is active, tapping and dismissing the notification both send the stop
        // action with by_user set; request code 0 with FLAG_UPDATE_CURRENT reuses one
        // PendingIntent across calls.
        if (!stopService) {
            Intent service = new Intent(context, AlarmScreenService.class);
            service.setAction("stop_alarm_window");
            service.putExtra("by_user", true);
            PendingIntent stopIntent = PendingIntent.getService(context, 0, service, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            stopIntent.getClass();
            notificationBuilder.contentIntent = stopIntent;
            notificationBuilder.notification.deleteIntent = stopIntent;
            // Only non-disconnect alarms get an explicit Stop button.
            if (!isFromDisconnect) {
                String stopButtonTitle = context.getString(R.string.stop);
                notificationBuilder.actions.add(new NotificationAction(R.drawable.baseline_close_24, stopButtonTitle, stopIntent));
            }
            // Asks for the foreground notification to be shown at once rather than deferred.
            notificationBuilder.foregroundServiceBehavior = Notification.FOREGROUND_SERVICE_IMMEDIATE;
        } else {
            // After a stop, a tap opens the main activity instead.
            PendingIntent openIntent = PendingIntent.getActivity(context, 0, MainActivity.getIntent(context, null), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            openIntent.getClass();
            notificationBuilder.contentIntent = openIntent;
        }
        Notification notification = notificationBuilder.build();
        notification.getClass();
        // The service is made foreground on every call, the stop path included, under a fresh
        // random id; on the stop path this notification is the one left visible when it is
        // detached below.
        startForeground(PlatformRandomKt.asJavaRandom(Random.Default).nextInt(), notification);
        if (!ObjectsUtils.areEqual(action, "start_alarm_window")) {
            if (ObjectsUtils.areEqual(action, "stop_alarm_window")) {
                AlarmScreenController instance = controller;
                if (instance != null) {
                    boolean stopController = instance.isDisconnect;
                    // Only non-disconnect alarms launch AlarmControllerTask in the app scope and
                    // unregister the controller from the Wearable message client; a failure there
                    // is logged so the cleanup goes on.
                    if (!stopController) {
                        ((AppScope) instance.appScope.getValue()).getClass();
                        CoroutineUtilsKt.launch(AppScope.get(), null, null, new AlarmControllerTask(instance, null, 0), 3);
                        WearNodeManager wearNodeUtil = (WearNodeManager) instance.wearNodeManager.getValue();
                        try {
                            Context wearContext = wearNodeUtil.context;
                            Wearable.getMessageClient(wearContext).removeListener(instance);
                        } catch (Exception exception) {
                            Tracker.tree.error(exception, "removeMessageListener");
                        }
                    }
                    // The torch's delayed task is cancelled before the torch is switched off.
                    instance.repeatTimer.cancel();
                    instance.tickTimer.cancel();
                    instance.countdown.cancel();
                    TorchController torch = (TorchController) instance.torchController.getValue();
                    torch.delayedTask.cancel();
                    torch.setTorch(false);
                    ((SoundPlayer) instance.soundPlayer.getValue()).release();
                    // Brightness is restored only if the setting for this alarm kind is on and the
                    // app may write system settings; a saved level of 0 is written as 100.
                    boolean status = instance.isDisconnect ? instance.settings.secondaryBrightnessEnabled : instance.settings.brightnessEnabled;
                    if (status) {
                        ScreenBrightness brightness = (ScreenBrightness) instance.screenBrightness.getValue();
                        Context context2 = brightness.context;
                        if (Settings.System.canWrite(context2)) {
                            Settings.System.putInt(context2.getContentResolver(), "screen_brightness_mode", brightness.brightnessMode);
                            Settings.System.putInt(context2.getContentResolver(), "screen_brightness", brightness.brightness == 0 ? 100 : brightness.brightness);
                        }
                    }
                    // Removal errors are reported, not thrown, so the wake lock below is still
                    // released.
                    if (instance.overlayView != null) {
                        try {
                            instance.windowManager.removeView(instance.overlayView);
                        } catch (Exception exception) {
                            Tracker.tree.report(exception);
                        }
                    }
                    ((WakeLockHolder) instance.wakeLockHolder.getValue()).release();
                }
                // Clearing the field lets a later start action launch work again.
                this.controller = null;
                // The intent is non-null here because its action matched.
                boolean stoppedByUser = intent.getBooleanExtra("by_user", false);
                // The notification is removed, or detached and left visible, which happens only when
                // a disconnect alarm stops without the user.
                if (!isFromDisconnect) {
                    stopForeground(Service.STOP_FOREGROUND_REMOVE);
                } else if (stoppedByUser) {
                    stopForeground(Service.STOP_FOREGROUND_REMOVE);
                } else {
                    stopForeground(Service.STOP_FOREGROUND_DETACH);
                }
                stopSelf();
            }
        } else if (controller == null) {
            CoroutineScopeHolder scope = GeoDistance.getLifecycleScope(this);
            // The work runs in the service's lifecycle scope on the IO dispatcher and is given
            // this service and the disconnect flag.
            CoroutineUtilsKt.launch(scope, DispatcherHolder.io, null, new AlarmServiceActionCoroutine(this, isFromDisconnect, null, 0), 2);
            return Service.START_NOT_STICKY;
        }
        return Service.START_NOT_STICKY;
    }

}
