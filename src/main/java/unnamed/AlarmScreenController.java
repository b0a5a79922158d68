/*
 * Holds one ringing alarm's settings and the parts that make it ring, each created lazily on first
 * use and then reused. The constructor picks the slot's duration from the snapshot by
 * isDisconnect, and the stop gesture from its stop type. A matching gesture, the countdown's end
 * and the watch's stop message all end in stop, which only sends the stop_alarm_window action with
 * by_user to AlarmScreenService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.ua.selvirex.antitheft.services.alarm.AlarmScreenService;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One ringing of the phone: the settings of its slot (search, or "secondary" for a disconnect), the overlay window,
 * and the parts that ring (player, vibration timer, torch, brightness, wake lock, countdown). AlarmScreenCoroutine
 * starts them and AlarmScreenService's stop action ends them. It listens for the watch's "/stop_find_phone".
 */
public final class AlarmScreenController implements MessageClient.OnMessageReceivedListener {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final SavedStateRegistryOwner savedStateRegistryOwner;
    public final boolean isDisconnect;
    public final boolean secondary;
    public final AlarmSnapshot settings;
    public final long duration;
    public final Segment segment;
    public final WindowManager windowManager;
    public View overlayView;
    public WindowManager.LayoutParams overlayParams;
    public final RepeatTimer repeatTimer = new RepeatTimer();
    public final RepeatTimer tickTimer = new RepeatTimer();
    public final AlarmCountdown countdown = new AlarmCountdown();
    public final Lazy overlayPermission;
    public final Lazy wearNodeManager;
    public final Lazy wakeLockHolder;
    public final Lazy screenBrightness;
    public final Lazy soundPlayer;
    public final Lazy torchController;
    public final Lazy appScope;

    public AlarmScreenController(Context context, LifecycleOwner lifecycleOwner, SavedStateRegistryOwner savedStateRegistryOwner, boolean isDisconnect, AlarmSnapshot settings) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.savedStateRegistryOwner = savedStateRegistryOwner;
        this.isDisconnect = isDisconnect;
        this.secondary = isDisconnect;
        this.settings = settings;
        // A disconnect alarm rings for secondaryDuration and a search alarm for duration. For
        // example, isDisconnect true takes settings.secondaryDuration.
        this.duration = isDisconnect ? settings.secondaryDuration : settings.duration;
        // The segment is decided once here, so a stop type changed while the alarm rings does not
        // change this alarm's gesture.
        this.segment = Segment.of(settings.stopType);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Each lazy builds its part on the first value access and keeps it for this controller's
        // life, so one alarm holds one player, one wake lock holder and one brightness snapshot.
        overlayPermission = LazyKt.lazy(() -> new RetryPolicy(context));
        // The wear node manager is looked up in the Koin container only when first needed.
        wearNodeManager = LazyKt.lazy(() -> KoinAware.Companion.koin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(WearNodeManager.class), null, null));
        wakeLockHolder = LazyKt.lazy(() -> new WakeLockHolder(context));
        screenBrightness = LazyKt.lazy(() -> new ScreenBrightness(context));
        soundPlayer = LazyKt.lazy(() -> new SoundPlayer(context));
        torchController = LazyKt.lazy(() -> new TorchController(context));
        appScope = LazyKt.lazy(AppScope::new);
    }

    /** Asks the service to stop this alarm; byUser tells that the user stopped it (not the countdown). */
    public void stop(boolean byUser) {
        Intent intent = new Intent(context, AlarmScreenService.class);
        intent.setAction("stop_alarm_window");
        intent.putExtra("by_user", byUser);
        // startService delivers the action to the service's onStartCommand. This method changes no
        // state itself, so every stop path goes through the service.
        context.startService(intent);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Messages on any other path are ignored, and this one counts as a stop by the user.
        if ("/stop_find_phone".equals(messageEvent.getPath())) {
            stop(true);
        }
    }
}
