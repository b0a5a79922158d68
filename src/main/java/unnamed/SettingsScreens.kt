// The screens of the smart search and settings tabs and the account's routes (sign in,
// change password) in their plainest working form. Their own composables are in no file (SearchScreenLambda's smart
// search branch calls them as ObjectsUtils.smartSearchContent):
// each screen shows its view model's state as texts, switches and sliders, hands each control's change to the view
// model, and does what the view model's events ask (start an intent, show a toast).
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.ua.selvirex.antitheft.IntentUtils
import com.ua.selvirex.antitheft.MainViewModel
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.ToastUtils
import com.ua.selvirex.antitheft.enums.AlarmType
import com.ua.selvirex.antitheft.utils.AppUtils
import com.ua.selvirex.antitheft.utils.RingtoneIntents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import org.koin.core.context.GlobalContext

/**
 * Each screen resolves its view model through Koin, routes that model's one-off events through
 * handleEvents, and turns every control change into a call on the model; the private helpers build
 * the rows.
 */
object SettingsScreens {

    /** The alarm ("smart search" and disconnect) settings: AlarmSyncViewModel's AlarmUiState, each change sent as its AlarmEvent. */
    @JvmStatic
    fun smartSearch(composer: Composer) {
        val viewModel = rememberViewModel(AlarmSyncViewModel::class.java, composer)
        val context = composer.context
        // Until the model's state arrives the value is LoadingState, and the return below draws
        // nothing.
        val state = Effects.collect(viewModel.uiState, LoadingState, composer).value
        // Remembered so that the same flow object is passed to Effects.collect on every
        // recomposition.
        val alarmOnDisconnectFlow = remember(composer) { viewModel.settingsStore.alarmOnDisconnectFlow() }
        // == true maps null to false, so the switch shows off until the stored value arrives.
        val alarmOnDisconnect = Effects.collect(alarmOnDisconnectFlow, false, composer).value == true
        // Placed before the early return, so toasts and intents still arrive while the state is
        // loading.
        handleEvents(viewModel.eventFlow, context, composer)
        // The system's alarm ringtone picker; the ringtone picked is stored through the view model.
        val picker = LauncherFactory.rememberLauncher(ActivityResultContracts.StartActivityForResult(), { result: ActivityResult ->
            val picked = result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            // A cancelled picker or a result without a URI changes nothing.
            if (result.resultCode == Activity.RESULT_OK && picked != null) viewModel.handleEvent(RingtoneEvent(picked))
        }, composer)
        // Nothing below runs until an AlarmUiState is present, including the remember for the
        // location flow.
        if (state !is AlarmUiState) return
        val send = viewModel::handleEvent
        // This switch reads the settings store directly, not AlarmUiState, but its change still
        // goes to the model as an event.
        switch(composer, context.getString(R.string.on_disconnect_from_watch), alarmOnDisconnect) { send(AlarmOnDisconnectEvent(it)) }
        text(composer, context.getString(R.string.alarm_type))
        // One row per AlarmType entry: FULL_SCREEN is labelled as the alarm screen and every other
        // type as a notification, and the entry equal to state.alarmType is marked.
        AlarmType.entries.forEach { type ->
            option(composer, context.getString(if (type == AlarmType.FULL_SCREEN) R.string.show_alarm_screen else R.string.show_notification), type == state.alarmType) { send(AlarmTypeEvent(type)) }
        }
        switch(composer, context.getString(R.string.sound), state.isRingtoneOn) { send(RingtoneSwitchEvent(it)) }
        // Shows the ringtone's name and is never marked; a tap opens the picker preset to
        // state.ringtoneUri, and the launcher above handles its result.
        option(composer, state.ringtone, false) { picker.launch(RingtoneIntents.getRingtonePickerIntent(context, state.ringtoneUri)) }
        val maxVolume = viewModel.soundPlayer.volumeInfo().maxVolume
        // The slider's fraction is multiplied by maxVolume before sending, so 0.5 with a maximum
        // of 15 sends 7.5; the other sliders send their value unscaled.
        slider(composer, context.getString(R.string.volume), state.volume) { send(VolumeEvent(it * maxVolume)) }
        switch(composer, context.getString(R.string.fade_in), state.isFadeInOn) { send(FadeInEvent(it)) }
        switch(composer, context.getString(R.string.vibration), state.isVibrationOn) { send(VibrationSwitchEvent(it)) }
        slider(composer, context.getString(R.string.vibration), state.vibration) { send(VibrationEvent(it)) }
        switch(composer, context.getString(R.string.flash), state.isFlash) { send(FlashSwitchEvent(it)) }
        slider(composer, context.getString(R.string.flash), state.flashLevel) { send(FlashEvent(it)) }
        switch(composer, context.getString(R.string.brightness), state.isBrightnessOn) { send(BrightnessSwitchEvent(it)) }
        slider(composer, context.getString(R.string.brightness), state.brightness) { send(BrightnessEvent(it)) }
        text(composer, context.getString(R.string.alarm_duration))
        // The row whose index equals durationPosition.toInt() is marked, and a tap sends that
        // index rather than the label; a position outside the list marks no row.
        state.durationTexts.forEachIndexed { position, label ->
            option(composer, label, position == state.durationPosition.toInt()) { send(AlarmDurationEvent(position)) }
        }
        text(composer, context.getString(R.string.stop_alarm_by))
        // Rows are matched by Segment id, so a stored TextSegment marks the text row whatever its
        // text.
        state.stopTypes.forEach { unit ->
            val segment = unit.first as Segment
            option(composer, (unit.second as ValueFormat).resolve(context), segment.id == state.stopType.id) { send(SegmentEvent(segment)) }
        }
        switch(composer, context.getString(R.string.working_hours), state.isWorkingHoursOn) { send(ScheduleEvent(it)) }
        // isEnd tells the view model which bound a complete HH:mm entry sets.
        timeField(composer, context.getString(R.string.working_hours_from), state.timeText) { hour, minute -> send(TimeEvent(hour, minute, isEnd = false)) }
        timeField(composer, context.getString(R.string.working_hours_till), state.endTimeText) { hour, minute -> send(TimeEvent(hour, minute, isEnd = true)) }
        switch(composer, context.getString(R.string.block_in_do_not_disturb), state.isDndBlocked) { send(DndBlockEvent(it)) }
        // Like the disconnect switch, this value is read from the store; a flip calls
        // setLocationOn instead of sending an event.
        val locationOnFlow = remember(composer) { viewModel.settingsStore.locationOnFlow() }
        switch(composer, context.getString(R.string.location_on_watch), Effects.collect(locationOnFlow, false, composer).value == true) { viewModel.setLocationOn(it) }
    }

    /** The settings: the account, the paid flag and the entries, each an action of SettingsViewModel; the account's own screens are routes. */
    @JvmStatic
    fun settings(composer: Composer, router: Router) {
        val viewModel = rememberViewModel(SettingsViewModel::class.java, composer)
        val context = composer.context
        val account = Effects.collect(viewModel.userState, null, composer).value as AccountState
        // The same handler as the alarm screen's, so a LaunchIntentEvent starts its intent and a
        // MessageEvent with a resource text shows a toast.
        handleEvents(viewModel.eventFlow, context, composer)
        if (account.isLoggedIn) {
            text(composer, account.email)
            option(composer, context.getString(R.string.sync_account), false) { viewModel.onAction(RefreshAccountAction) }
            option(composer, context.getString(R.string.change_password), false) { Router.navigate(router, ChangePasswordRoute) }
        } else {
            option(composer, context.getString(R.string.sign_in), false) { Router.navigate(router, WelcomeLoginRoute.INSTANCE) }
        }
        option(composer, context.getString(R.string.watch_setup), false) { Router.navigate(router, WatchSetupRoute.INSTANCE) }
        // Labels pair with actions in display order; sign out and delete account are appended only
        // when signed in, giving eleven entries when signed out and thirteen when signed in.
        val entries = listOf(
            R.string.web_portal to OpenWebPortalAction,
            R.string.find_iphone to OpenFindIphoneAction,
            R.string.show_disconnect_alarm to ShowAlarmAction(true),
            R.string.show_find_phone_alarm to ShowAlarmAction(false),
            R.string.contact_us to ResetSettingsAction(),
            R.string.share_with_friends to ShareLinkAction(
                context.getString(R.string.share_subject, context.getString(R.string.app_name)),
                context.getString(R.string.share_text) + " \nhttps://play.google.com/store/apps/details?id=" + context.packageName,
            ),
            R.string.more_apps to OpenMoreAppsAction,
            R.string.official_web_site to OpenWebSiteAction,
            R.string.terms_of_use to OpenTermsOfUseAction,
            R.string.privacy_policy to OpenPrivacyPolicyAction,
            R.string.licenses to OpenLicensesAction,
        ) + if (account.isLoggedIn) listOf(R.string.sign_out to SignOutAction, R.string.delete_account to DeleteAccountAction) else emptyList()
        entries.forEach { (label, action) -> option(composer, context.getString(label), false) { viewModel.onAction(action) } }
        text(composer, context.getString(R.string.app_version, AppUtils.getVersionName(context)))
    }

    /** The contact route (SettingsRunner's "settings_contact_us"): the feedback mail of the v2 main menu, started as the route opens. */
    @JvmStatic
    fun contactUs(composer: Composer) {
        val context = composer.context
        // The subject comes from MainViewModel's generateEmailInfo; when no app can take the mail
        // intent, a toast is shown instead of starting it.
        val start: suspend CoroutineScope.() -> Unit = {
            val subject = MainViewModel(context.applicationContext as Application).generateEmailInfo()
            val intent = IntentUtils.createEmailIntent("feedback@developer.example", subject, "")
            if (IntentUtils.canHandle(context, intent)) context.startActivity(intent) else ToastUtils.showToast(context, R.string.application_not_found)
        }
        Effects.launched(start, composer, Unit)
    }

    /** The welcome/login route: email and password, signed in through the app's session (Firebase auth, then the server). */
    @JvmStatic
    fun login(composer: Composer, router: Router) {
        val session = remember(composer) { GlobalContext.get().get<UserSessionManager>() }
        // A plain array, not observable state: typing stores the text without causing a redraw,
        // and each field is given the array's current text when the screen next composes.
        val typed = remember(composer) { arrayOf("", "") }
        // The last failure's text; null until a sign-in fails.
        val error = remember(composer) { SnapshotMutableState(null) }
        val context = composer.context
        field(composer, context.getString(R.string.email), typed[0]) { typed[0] = it }
        field(composer, context.getString(R.string.password), typed[1]) { typed[1] = it }
        (error.value as UiText?)?.let { text(composer, it.asString(context)) }
        option(composer, context.getString(R.string.sign_in), false) {
            // Each tap launches a new IO coroutine that is not bound to the composition, so it
            // runs to its end even after the screen leaves.
            CoroutineScope(Dispatchers.IO).launch {
                // The Firebase sign-in's result feeds activateUser, whose value must be an
                // ApiResult or the cast throws.
                val result = ResultCatcher.shared.safeApiCall {
                    session.activateUser(session.firebaseAuth.signInWithEmail(typed[0], typed[1])) as ApiResult
                }
                // Only an ErrorResult shows text; any other result goes to the settings tab.
                if (result is ErrorResult) error.value = result.message else Router.navigate(router, SettingsTab.INSTANCE)
            }
        }
    }

    /** The change password route: PasswordSetupViewModel's form (the current password while the account has one, the new one). */
    @JvmStatic
    fun changePassword(composer: Composer, router: Router) {
        val viewModel = remember(composer) { PasswordSetupViewModel(GlobalContext.get().get()) }
        val context = composer.context
        val state = Effects.collect(viewModel.state, null, composer).value as PasswordSetupState
        // A change that went through goes back to the settings; a refused one shows its text.
        val refused = remember(composer) { SnapshotMutableState(null) }
        // Every event that is not an ErrorResult counts as success and navigates back, so a new
        // event type on eventFlow would navigate too.
        val outcomes: suspend CoroutineScope.() -> Unit = {
            viewModel.eventFlow.collect { if (it is ErrorResult) refused.value = it.message else Router.navigate(router, SettingsTab.INSTANCE) }
        }
        Effects.launched(outcomes, composer, viewModel)
        // The current password field and its error appear only while state.enabled is true.
        if (state.enabled) {
            field(composer, context.getString(R.string.current_password), state.password) { viewModel.onEvent(PasswordChanged(it)) }
            state.passwordError?.let { text(composer, it.resolve(context)) }
        }
        // Here confirmPassword is shown and ErrorChanged sent, while the field above pairs
        // password with PasswordChanged; keep each field's value and event together.
        field(composer, context.getString(R.string.new_password), state.confirmPassword) { viewModel.onEvent(ErrorChanged(it)) }
        // listOfNotNull drops absent errors, so zero, one or two texts show, with confirmError
        // first.
        listOfNotNull(state.confirmError, state.equalityError).forEach { text(composer, it.resolve(context)) }
        (refused.value as UiText?)?.let { text(composer, it.asString(context)) }
        // The context is cast to Activity, so this screen must be hosted in one; any other Context
        // throws on tap.
        option(composer, context.getString(R.string.save), false) { viewModel.onEvent(SubmitClicked(context as Activity)) }
    }

    /**
     * A ResourceText is looked up in the context; anything else must be a DynamicText or the cast
     * throws.
     */
    private fun UiText.asString(context: Context): String =
        if (this is ResourceText) context.getString(resId) else (this as DynamicText).text

    /**
     * The remembered slot keeps the first resolved instance, so Koin is asked only on the first
     * composition.
     */
    private fun <T : Any> rememberViewModel(type: Class<T>, composer: Composer): T =
        remember(composer) { GlobalContext.get().get<T>(type.kotlin, null, null) }

    /** The view model's one-off events: intents are started, messages shown as toasts. */
    @JvmStatic
    fun handleEvents(events: Flow<*>, context: Context, composer: Composer) {
        // Each event is checked twice, first for an intent to start and then for a message to
        // show; an event that is neither does nothing.
        val collect: suspend CoroutineScope.() -> Unit = {
            events.collect { event ->
                val intent = when (event) {
                    is LaunchIntentEffect -> event.intent
                    is LaunchIntentEvent -> event.intent
                    is OpenMapsAction -> event.intent
                    // The full-screen-intent settings page exists only from UPSIDE_DOWN_CAKE on;
                    // on earlier releases this event starts nothing.
                    RequestFullScreenPermission -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.parse("package:" + context.packageName))
                    } else null
                    else -> null
                }
                // FLAG_ACTIVITY_NEW_TASK lets the start work when the context is not an Activity.
                intent?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                // Takes the first non-null of ShowToast's text, MessageEvent's message and, for
                // NoLocationEvent only, the no-location resource.
                val message = (event as? ShowToast)?.uiText ?: (event as? MessageEvent)?.message
                    ?: ResourceText(R.string.no_location).takeIf { event == NoLocationEvent }
                // Only a ResourceText becomes a toast, shown by its resource id.
                if (message is ResourceText) Toast.makeText(context, message.resId, Toast.LENGTH_SHORT).show()
            }
        }
        Effects.launched(collect, composer, events)
    }

    private fun text(composer: Composer, text: String) = TextComponents.text(text, ModifierHolder.Default, composer, 0)

    /** A choice among several: clickable, the chosen one marked. */
    private fun option(composer: Composer, label: String, selected: Boolean, onClick: () -> Unit) =
        TextComponents.text(if (selected) "• $label" else label, Modifiers.clickable(ModifierHolder.Default, onClick), composer, 0)

    /** A labelled switch showing checked; a flip goes to onChange (Java calls it switchControl). */
    @JvmStatic
    @JvmName("switchControl")
    fun switch(composer: Composer, label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        // A fresh node is emitted on each call, carrying this composition's label, state and
        // callback.
        composer.emit(UiNode(UiNode.SWITCH).also {
            it.text = label
            it.checked = checked
            it.onChange = { value: Boolean -> onChange(value) }
        })
    }

    private fun slider(composer: Composer, label: String, value: Float, onChange: (Float) -> Unit) {
        text(composer, label)
        composer.emit(UiNode(UiNode.SLIDER).also {
            it.value = value
            it.onChange = { fraction: Float -> onChange(fraction) }
        })
    }

    private fun field(composer: Composer, label: String, value: String, onChange: (String) -> Unit) {
        composer.emit(UiNode(UiNode.TEXT_FIELD).also {
            it.text = value
            it.description = label
            it.onChange = { typed: String -> onChange(typed) }
        })
    }

    /** A time of day typed as HH:mm; a complete time is sent. */
    private fun timeField(composer: Composer, label: String, value: String, onTime: (Int, Int) -> Unit) {
        composer.emit(UiNode(UiNode.TEXT_FIELD).also {
            it.text = value
            it.description = label
            // The whole text must match on each keystroke: 7: or 25:00 sends nothing, 7:05 sends 7
            // and 5, and 23:59 sends 23 and 59.
            it.onChange = { typed: String ->
                Regex("([01]?\\d|2[0-3]):([0-5]\\d)").matchEntire(typed)?.let { match ->
                    onTime(match.groupValues[1].toInt(), match.groupValues[2].toInt())
                }
            }
        })
    }
}

/** The change password route (named by the navigation graph's routes). */
object ChangePasswordRoute

/** remember { create() }: made on the first composition, the same one after (the tab screens' and the upgrade screens'). */
internal fun <T> remember(composer: Composer, create: () -> T): T {
    // ComposerEmpty marks a slot never filled, so create runs once; a create returning null stores
    // null, which is not ComposerEmpty, so it is not rerun either.
    var value = composer.rememberedValue()
    if (value === ComposerEmpty.INSTANCE) {
        value = create()
        composer.updateRememberedValue(value)
    }
    // Unchecked: a slot holding another type fails only where the caller uses the value.
    @Suppress("UNCHECKED_CAST")
    return value as T
}
