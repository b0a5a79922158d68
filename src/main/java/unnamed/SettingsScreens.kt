// The screens of the smart search and settings tabs (MAP jobs 8 and 9) in their plainest working form. Their own
// composables are in no file (SearchScreenLambda's smart search branch calls them as ObjectsUtils.smartSearchContent):
// each screen shows its view model's state as texts, switches and sliders, hands each control's change to the view
// model, and does what the view model's events ask (start an intent, show a toast).
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.enums.AlarmType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.core.context.GlobalContext

object SettingsScreens {

    /** The alarm ("smart search" and disconnect) settings: AlarmSyncViewModel's AlarmUiState, each change sent as its AlarmEvent. */
    @JvmStatic
    fun smartSearch(composer: Composer) {
        val viewModel = rememberViewModel(AlarmSyncViewModel::class.java, composer)
        val context = composer.context
        val state = Effects.collect(viewModel.uiState, LoadingState, composer).value
        val alarmOnDisconnectFlow = remember(composer) { viewModel.settingsStore.alarmOnDisconnectFlow() }
        val alarmOnDisconnect = Effects.collect(alarmOnDisconnectFlow, false, composer).value == true
        handleEvents(viewModel.eventFlow, context, composer)
        if (state !is AlarmUiState) return
        val send = viewModel::handleEvent
        switch(composer, context.getString(R.string.on_disconnect_from_watch), alarmOnDisconnect) { send(MuteEvent(it)) }
        text(composer, context.getString(R.string.alarm_type))
        AlarmType.entries.forEach { type ->
            option(composer, context.getString(if (type == AlarmType.FULL_SCREEN) R.string.show_alarm_screen else R.string.show_notification), type == state.schedule) { send(OptionEvent(type)) }
        }
        switch(composer, context.getString(R.string.sound), state.isRepeatEnabled) { send(ToggleEvent(it)) }
        text(composer, state.ringtone)
        val maxVolume = viewModel.screenConfig.volumeInfo().maxVolume
        slider(composer, context.getString(R.string.volume), state.volume) { send(AdjustEvent(it * maxVolume)) }
        switch(composer, context.getString(R.string.fade_in), state.isSoundEnabled) { send(DurationEvent(it)) }
        switch(composer, context.getString(R.string.vibration), state.isLocked) { send(ImportingEvent(it)) }
        slider(composer, context.getString(R.string.vibration), state.brightness) { send(RouteEvent(it)) }
        switch(composer, context.getString(R.string.flash), state.isFlash) { send(StatusEvent(it)) }
        slider(composer, context.getString(R.string.flash), state.flashLevel) { send(EditorEvent(it)) }
        switch(composer, context.getString(R.string.brightness), state.isCustom) { send(ReloadEvent(it)) }
        slider(composer, context.getString(R.string.brightness), state.durationRatio) { send(ResetEvent(it)) }
        text(composer, context.getString(R.string.alarm_duration))
        state.durationTexts.forEachIndexed { position, label ->
            option(composer, label, position == state.durationRatioPos.toInt()) { send(ValidateEvent(position)) }
        }
        text(composer, context.getString(R.string.stop_alarm_by))
        state.units.forEach { unit ->
            val segment = unit.first as Segment
            option(composer, (unit.second as ValueFormat).resolve(context), segment.id == state.currentUnit.id) { send(SegmentEvent(segment)) }
        }
        switch(composer, context.getString(R.string.working_hours), state.isAlarmOnDisconnect) { send(ScheduleEvent(it)) }
        timeField(composer, context.getString(R.string.working_hours_from), state.timeText) { hour, minute -> send(TimeEvent(hour, minute, isEnd = false)) }
        timeField(composer, context.getString(R.string.working_hours_till), state.endTimeText) { hour, minute -> send(TimeEvent(hour, minute, isEnd = true)) }
        switch(composer, context.getString(R.string.block_in_do_not_disturb), state.isVibrateEnabled) { send(PauseEvent(it)) }
    }

    /** The settings: the account, the paid flag and the entries, each an action of SettingsViewModel. */
    @JvmStatic
    fun settings(composer: Composer) {
        val viewModel = rememberViewModel(SettingsViewModel::class.java, composer)
        val context = composer.context
        val account = Effects.collect(viewModel.userState, null, composer).value as AccountState
        handleEvents(viewModel.eventFlow, context, composer)
        if (account.isLoggedIn) {
            text(composer, account.email)
        }
        val entries = listOf(
            R.string.web_portal to OpenWebPortalAction,
            R.string.find_iphone to OpenFindIphoneAction,
            R.string.show_disconnect_alarm to ShowAlarmAction(true),
            R.string.show_find_phone_alarm to ShowAlarmAction(false),
            R.string.reset_settings to ResetSettingsAction(),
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
        text(composer, context.getString(R.string.app_version, "9.7.5"))
    }

    private fun <T : Any> rememberViewModel(type: Class<T>, composer: Composer): T =
        remember(composer) { GlobalContext.get().get<T>(type.kotlin, null, null) }

    /** remember { create() }: made on the first composition, the same one after. */
    private fun <T> remember(composer: Composer, create: () -> T): T {
        var value = composer.rememberedValue()
        if (value === ComposerEmpty.INSTANCE) {
            value = create()
            composer.updateRememberedValue(value)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /** The view model's one-off events: intents are started, messages shown as toasts. */
    private fun handleEvents(events: Flow<*>, context: Context, composer: Composer) {
        val collect: suspend CoroutineScope.() -> Unit = {
            events.collect { event ->
                val intent = when (event) {
                    is LaunchIntentEffect -> event.intent
                    is LaunchIntentEvent -> event.intent
                    RequestFullScreenPermission -> if (Build.VERSION.SDK_INT >= 34) {
                        Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.parse("package:" + context.packageName))
                    } else null
                    else -> null
                }
                intent?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                val message = (event as? ShowToast)?.uiText ?: (event as? MessageEvent)?.message
                if (message is ResourceText) Toast.makeText(context, message.resId, Toast.LENGTH_SHORT).show()
            }
        }
        Effects.launched(collect, composer, events)
    }

    private fun text(composer: Composer, text: String) = TextComponents.text(text, ModifierHolder.Default, composer, 0)

    /** A choice among several: clickable, the chosen one marked. */
    private fun option(composer: Composer, label: String, selected: Boolean, onClick: () -> Unit) =
        TextComponents.text(if (selected) "• $label" else label, Modifiers.clickable(ModifierHolder.Default, onClick), composer, 0)

    private fun switch(composer: Composer, label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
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

    /** A time of day typed as HH:mm; a complete time is sent. */
    private fun timeField(composer: Composer, label: String, value: String, onTime: (Int, Int) -> Unit) {
        composer.emit(UiNode(UiNode.TEXT_FIELD).also {
            it.text = value
            it.description = label
            it.onChange = { typed: String ->
                Regex("([01]?\\d|2[0-3]):([0-5]\\d)").matchEntire(typed)?.let { match ->
                    onTime(match.groupValues[1].toInt(), match.groupValues[2].toInt())
                }
            }
        })
    }
}
