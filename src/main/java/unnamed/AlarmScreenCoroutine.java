/*
 * Callers go through invoke, which builds a fresh copy with create and runs invokeSuspend on it at
 * once with Unit, so the body runs straight through without suspending. The state 0 body makes an
 * AlarmScreenController for an AlarmScreenService and turns on each output its settings enable: an
 * overlay window, a watch message listener, a wake lock, brightness, sound, vibration, torch and
 * two timers. The state 1 body sets a boolean Compose state or reacts to it, and the state 2 body
 * writes one boolean into a preferences editor that create supplies.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.google.android.gms.wearable.Wearable;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.enums.AlarmType;
import com.ua.selvirex.antitheft.services.alarm.AlarmScreenService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda with three bodies chosen by state: 0 builds the alarm screen, 1 updates a
 * SnapshotMutableState, 2 saves a preference.
 */
public final class AlarmScreenCoroutine extends SuspendLambdaBase implements BinaryFunction {
	// Selects which of the three lambda bodies this instance runs.
	public final int state;
	/**
	 * Holds the AlarmScreenService in state 0, the change handler in state 1 and the
	 * MutablePreferences editor in state 2. It is not final because create assigns it after
	 * building a state 2 instance.
	 */
	public Object receiver;
	/**
	 * Passed to the controller in state 0, chooses between setting the state and calling the
	 * handler in state 1, and is the value stored in state 2.
	 */
	public final boolean flag;
	/**
	 * AlarmSnapshot settings, boolean SnapshotMutableState or preference key prefix, for states 0,
	 * 1 and 2.
	 */
	public final Object data;

	public AlarmScreenCoroutine(AlarmScreenService alarmScreenService, boolean flag, AlarmSnapshot alarmSnapshot, Continuation continuation) {
		super(2, continuation);
		this.state = 0;
		this.receiver = alarmScreenService;
		this.flag = flag;
		this.data = alarmSnapshot;
	}

	public AlarmScreenCoroutine(boolean flag, Function0 changeHandler, SnapshotMutableState stateValue, Continuation continuation) {
		super(2, continuation);
		this.state = 1;
		this.flag = flag;
		this.receiver = changeHandler;
		this.data = stateValue;
	}

	/**
	 * Copies this lambda with the new continuation and the same state, flag and data. Only state 2
	 * keeps the first argument, as its receiver; states 0 and 1 ignore it.
	 */
	@Override
	public final Continuation create(Object coroutineScope, Continuation continuation) {
		boolean flag = this.flag;
		Object value = this.data;
		switch (this.state) {
			case 0:
				return new AlarmScreenCoroutine((AlarmScreenService) this.receiver, flag, (AlarmSnapshot) value, continuation);
			case 1:
				return new AlarmScreenCoroutine(flag, (Function0) this.receiver, (SnapshotMutableState) value, continuation);
			default:
				// The state 2 constructor takes no receiver, so the editor passed as the first
				// argument is attached afterwards.
				AlarmScreenCoroutine alarmScreenCoroutine = new AlarmScreenCoroutine((String) value, flag, continuation);
				alarmScreenCoroutine.receiver = coroutineScope;
				return alarmScreenCoroutine;
		}
	}

	/**
	 * Always returns Unit. The first argument is cast to CoroutineScope for states 0 and 1 and to
	 * MutablePreferences for state 2, so an argument of the wrong type throws ClassCastException
	 * before the body runs.
	 */
	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		int i = this.state;
		Unit unit = Unit.INSTANCE;
		switch (i) {
			case 0:
				((AlarmScreenCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(unit);
				return unit;
			case 1:
				((AlarmScreenCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(unit);
				return unit;
			default:
				((AlarmScreenCoroutine) create((MutablePreferences) coroutineScope, (Continuation) continuation)).invokeSuspend(unit);
				return unit;
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		switch (this.state) {
			case 0:
				CoroutineUtils.throwOnFailure(result);
				AlarmScreenService alarmScreenService = (AlarmScreenService) this.receiver;
				AlarmScreenService serviceOwner = (AlarmScreenService) this.receiver;
				// The new controller replaces any earlier one on the service, and the same service
				// object fills all three owner arguments.
				alarmScreenService.controller = new AlarmScreenController(alarmScreenService, serviceOwner, serviceOwner, this.flag, (AlarmSnapshot) this.data);
				AlarmScreenController controller = ((AlarmScreenService) this.receiver).controller;
				if (controller != null) {
					// The overlay is shown only when the active slot, primary or secondary, uses
					// full screen and the overlay permission is granted.
					if ((!controller.secondary && controller.settings.screenType == AlarmType.FULL_SCREEN || controller.secondary && controller.settings.secondaryScreenType == AlarmType.FULL_SCREEN) && ((RetryPolicy) controller.overlayPermission.getValue()).isAllowed()) {
						Context context = controller.context;
						// The lifecycle and saved-state owners are set as view tags on the
						// container so composed content inside it can look them up from the view
						// tree.
						LinearLayout linearLayout = new LinearLayout(context);
						linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
						linearLayout.setSystemUiVisibility(5894);
						linearLayout.setBackgroundColor(ColorUtils.toArgb(AppColors.screenBackground));
						linearLayout.setTag(R.id.view_tree_lifecycle_owner, controller.lifecycleOwner);
						linearLayout.setTag(R.id.view_tree_saved_state_registry_owner, controller.savedStateRegistryOwner);
						Segment stopType = controller.segment;
						// Tap, double-tap and long-press segments get a gesture-driven overlay. Any other
						// segment must be a TextSegment, which gets composed content.
						boolean usesGestures = ObjectsUtils.areEqual(stopType, SingleTapSegment.INSTANCE) || ObjectsUtils.areEqual(stopType, DoubleTapSegment.INSTANCE) || ObjectsUtils.areEqual(stopType, LongPressSegment.INSTANCE);
						if (usesGestures) {
							linearLayout.setOnTouchListener(new GestureTouchListener(new GestureDetector(context, new AlarmGestureListener(controller))));
						} else {
							// A segment that is neither a gesture type nor a TextSegment ends the
							// body here with null, so no window, listener, wake lock, sound,
							// vibration, torch or timer is started.
							if (!(stopType instanceof TextSegment)) {
								ExhaustiveHelper.noWhenBranchMatched();
								return null;
							}
							ComposeHostView composeView = new ComposeHostView(controller.context);
							composeView.setContent(new ComposableContent(new AlarmContentLambda(0, controller, composeView), true, 547326182));
							linearLayout.addView(composeView);
						}
						// A full-screen, translucent overlay above other apps, anchored to the
						// top; on API 30 (Android 11) and later, Api30Helper adjusts the params
						// further.
						WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
						layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
						layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
						layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
						layoutParams.format = PixelFormat.TRANSLUCENT;
						layoutParams.gravity = Gravity.TOP;
						layoutParams.flags = 904;
						layoutParams.windowAnimations = android.R.style.Animation_Dialog;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							Api30Helper.configure(layoutParams);
						}
						controller.windowManager.addView(linearLayout, layoutParams);
						controller.overlayView = linearLayout;
						controller.overlayParams = layoutParams;
					}
					// Only the primary slot registers the controller as a Wearable message
					// listener. An exception is logged under addMessageListener and setup carries
					// on.
					if (!controller.secondary) {
						WearNodeManager wearNodeManager = (WearNodeManager) controller.wearNodeManager.getValue();
						wearNodeManager.getClass();
						try {
							Context wearContext = wearNodeManager.context;
							Wearable.getMessageClient(wearContext).addListener(controller).getClass();
						} catch (Exception e) {
							Tracker.instance.error(e, "addMessageListener");
						}
					}
					WakeLockHolder wakeLockHolder = (WakeLockHolder) controller.wakeLockHolder.getValue();
					long wakeDuration = controller.duration;
					wakeLockHolder.getClass();
					// Under the holder's lock, any earlier wake lock is released before a new one
					// replaces it. The new lock is acquired with the alarm duration as its
					// timeout, so it also ends without an explicit release.
					synchronized (wakeLockHolder) {
						wakeLockHolder.release();
						PowerManager powerManager = wakeLockHolder.powerManager;
						wakeLockHolder.wakeLock = powerManager.newWakeLock(268435482, "FindMyPhone:MyWakelockTag");
						PowerManager.WakeLock wakeLock = wakeLockHolder.wakeLock;
						if (wakeLock != null) {
							wakeLock.acquire(wakeDuration);
						}
					}
					if (controller.secondary ? controller.settings.secondaryBrightnessEnabled : controller.settings.brightnessEnabled) {
						int brightnessLevel = controller.secondary ? controller.settings.secondaryBrightness : controller.settings.brightness;
						Context settingsContext = ((ScreenBrightness) controller.screenBrightness.getValue()).context;
						// Without WRITE_SETTINGS permission the brightness is left unchanged.
						// Otherwise the mode is set to manual (0) first, so the slot's level
						// written next is not overridden by automatic brightness.
						if (Settings.System.canWrite(settingsContext)) {
							Settings.System.putInt(settingsContext.getContentResolver(), "screen_brightness_mode", 0);
							Settings.System.putInt(settingsContext.getContentResolver(), "screen_brightness", brightnessLevel);
						}
					}
					if ((!controller.secondary && controller.settings.ringtoneEnabled) || (controller.secondary && controller.settings.secondaryRingtoneEnabled)) {
						// If the active slot's ringtone is empty, nothing is launched and the 10.0
						// default volume goes unused.
						String ringtone = "";
						float volume = 10.0f;
						if (controller.secondary) {
							if (!TextUtils.isEmpty(controller.settings.secondaryRingtone)) {
								ringtone = controller.settings.secondaryRingtone;
								volume = controller.settings.secondaryRingtoneVolume;
							}
						} else if (!TextUtils.isEmpty(controller.settings.ringtone)) {
							ringtone = controller.settings.ringtone;
							volume = controller.settings.ringtoneVolume;
						}
						if (ringtone != null && ringtone.length() != 0) {
							// The sound is launched in a scope taken from the controller's
							// lifecycle owner, with the chosen ringtone and volume and the alarm
							// duration.
							SoundPlayer soundPlayer = (SoundPlayer) controller.soundPlayer.getValue();
							long ringtoneDuration = controller.duration;
							boolean secondary = controller.secondary;
							AlarmSnapshot alarmSnapshot = controller.settings;
							// Both delay arguments are 10000 when the slot's fade-in flag is set,
							// otherwise 0.
							SoundPlayer.launch(soundPlayer, GeoDistance.lifecycleScope(controller.lifecycleOwner), ringtone, volume, ringtoneDuration, !(secondary ? alarmSnapshot.secondaryRingtoneFadeIn : alarmSnapshot.ringtoneFadeIn) ? 0L : 10000L, !(secondary ? alarmSnapshot.secondaryRingtoneFadeIn : alarmSnapshot.ringtoneFadeIn) ? 0L : 10000L, 64);
						}
					}
					if ((!controller.secondary && controller.settings.vibrationEnabled) || (controller.secondary && controller.settings.secondaryVibrationEnabled)) {
						int vibration = controller.secondary ? controller.settings.secondaryVibrationValue : controller.settings.vibrationValue;
						// Zero or a negative value turns vibration off. The first argument adds 30
						// to the value, so 500 gives 530, and the alarm duration goes second.
						if (vibration > 0) {
							controller.repeatTimer.schedule(vibration + 30, controller.duration, new VibrationPulse(controller, vibration, 0));
						}
					}
					if ((!controller.secondary && controller.settings.torchEnabled) || (controller.secondary && controller.settings.secondaryTorchEnabled)) {
						int torchValue = controller.secondary ? controller.settings.secondaryTorchValue : controller.settings.torchValue;
						// The torch is used only for a positive value, which is passed with the
						// alarm duration.
						if (torchValue > 0) {
							TorchController torchController = (TorchController) controller.torchController.getValue();
							long torchDuration = controller.duration;
							torchController.scheduleTorchTimeout(torchValue, torchDuration);
						}
					}
					// The tick timer runs ControllerLambda variant 1, while the countdown set up
					// below runs variant 0 as its finish action.
					controller.tickTimer.start(500L, controller.duration, new ControllerLambda(controller, 1));
					long countdownDuration = controller.duration;
					ControllerLambda onFinish = new ControllerLambda(controller, 0);
					AlarmCountdown countdown = controller.countdown;
					countdown.getClass();
					// The previous countdown is cancelled before its duration, callback and timer
					// are replaced. A new timer is then built from the new duration and the
					// countdown's existing interval and started.
					countdown.cancel();
					countdown.duration = countdownDuration;
					countdown.onFinish = onFinish;
					CountDownTimer timer = new CallbackCountDownTimer(countdown, countdown.duration, countdown.interval);
					countdown.timer = timer;
					timer.start();
				}
				return Unit.INSTANCE;
			case 1:
				CoroutineUtils.throwOnFailure(result);
				// A true flag forces the state to TRUE. A false flag leaves the state unchanged
				// and calls the handler only while it already reads TRUE.
				if (this.flag) {
					((SnapshotMutableState) this.data).setValue(Boolean.TRUE);
				} else if (((Boolean) ((SnapshotMutableState) this.data).getValue()).booleanValue()) {
					((Function0) this.receiver).invoke();
				}
				return Unit.INSTANCE;
			default:
				MutablePreferences preferenceEditor = (MutablePreferences) this.receiver;
				CoroutineUtils.throwOnFailure(result);
				// The key is data plus a fixed suffix: data "home" writes boolean key
				// "home_save_disconnection_location" with flag as its value.
				preferenceEditor.set(PreferencesKeys.booleanKey(((String) this.data) + "_save_disconnection_location"), this.flag);
				return Unit.INSTANCE;
		}
	}

	/**
	 * Built directly, a state 2 instance has a null receiver. invoke goes through create, which
	 * sets the editor before invokeSuspend reads it.
	 */
	public AlarmScreenCoroutine(String key, boolean flag, Continuation continuation) {
		super(2, continuation);
		this.state = 2;
		this.data = key;
		this.flag = flag;
	}
}
