// The settings screen's parts that SettingsViewModel and the bodies it launches (SettingsRunner, ShowAlarmJob) name.
package unnamed

import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.Preferences
import com.ua.selvirex.antitheft.models.User
import com.ua.selvirex.antitheft.services.alarm.AlarmScreenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** The signed-in user as it changes; its source reads the stored user. */
class AlarmStateFlow(preferences: PreferencesRepository) {
    @JvmField
    val source = UserSource(preferences)
}

class UserSource(private val preferences: PreferencesRepository) {
    /**
     * Passes the stored user flow through as is; LocationFetchTask maps a null user to the empty,
     * signed-out AccountState.
     */
    fun observe(): Flow<User?> = preferences.userFlow()
}

/** The settings screen's account (variant 4): the stored user's email, signed in unless anonymous; variant 3 (the map):
 * whether a session token is stored in the preferences. */
class LocationFetchTask(upstream: Flow<*>, variant: Int) : Flow<Any?> by upstream.map({ user ->
    if (variant == 3) return@map !(user as Preferences)[PreferencesRepository.AUTH_TOKEN].isNullOrEmpty()
    (user as User?)?.let { AccountState(it.email, !it.isAnonymous, false) } ?: AccountState("", false, false)
})

/** The route a view model sends the screen to; the screen's host follows it. */
class Navigator {
    // Null means there is nothing to follow; a non-null value is a route the host has not yet
    // taken, and follow resets it to null.
    val route = MutableStateFlow<String?>(null)

    // Only the latest value counts: a second route set before the host collects replaces the
    // first, and a StateFlow drops a value equal to the current one.
    fun navigate(route: String, options: Any?, builder: Function1<Any?, Unit>?) {
        this.route.value = route
    }

    companion object {
        /** The host's part (MainActivity's ContentFactory): each route sent goes on the router's back stack, once. */
        @JvmStatic
        fun follow(router: Router, composer: Composer) {
            val navigator = KoinAware.koin().get<Navigator>(Navigator::class, null, null)
            // filterNotNull skips the reset, so the null written back is never followed.
            val follow: suspend CoroutineScope.() -> Unit = {
                navigator.route.filterNotNull().collect {
                    Router.navigate(router, it)
                    // Resetting after each route lets the same route, sent again, register as a
                    // change rather than be dropped as equal.
                    navigator.route.value = null
                }
            }
            Effects.launched(follow, composer, navigator)
        }
    }
}

/** 0: the options of SettingsRunner's navigation (the defaults); 1: the collector of the paid flag it observes. */
class SettingsCallback(private val viewModel: SettingsViewModel, private val variant: Int) : Function1<Any?, Unit>, FlowCollector<Boolean> {
    override fun invoke(options: Any?) {}

    override suspend fun emit(value: Boolean) {}
}

/** The account refresh (variant 0): the user as the server has it is stored (AccountRequests.syncUser). */
class RepositoryTask(private val repository: UserSessionManager, continuation: Any?, private val variant: Int) : suspend () -> Any? {
    /**
     * Builds a new AccountRequests over the session on each call and returns syncUser's result
     * unchanged.
     */
    override suspend fun invoke(): Any? = AccountRequests(repository).syncUser()
}

/** A message the settings screen shows. */
class MessageEvent(val message: UiText)

/** Shows the alarm once as a preview, the disconnect alarm or the find-phone alarm. */
class ShowAlarmJob(private val viewModel: SettingsViewModel, private val action: SettingsAction, continuation: Any?, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The action must be a ShowAlarmAction; any other fails the cast below with a
     * ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val context: Context = KoinAware.koin().get(Context::class, null, null)
        // Started as a foreground service, which Android requires to call startForeground soon
        // after starting, or the app is stopped.
        val intent = Intent(context, AlarmScreenService::class.java).setAction("start_alarm_window")
        // true asks for the disconnect alarm and false for the find-phone alarm, as the two
        // settings entries send.
        context.startForegroundService(intent.putExtra("is_disconnect", (action as ShowAlarmAction).isDisconnect))
    }
}
