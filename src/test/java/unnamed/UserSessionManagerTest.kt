/*
 * Checks UserSessionManager, and the screens and view models built on it, against a local server
 * fixture. Sign-in must store the session, the FCM token and one server device and schedule
 * UpdateFcm and Cleaner work. Logout and account deletion must end the session and cancel that
 * work. Further tests cover the sign-in form's refusal text, the mapping of a server refusal to
 * its text, and the password change form. session() must run first in every test, and tearDown
 * undoes its auth and URL settings and stops the server.
 */
package unnamed

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.models.User
import com.ua.selvirex.antitheft.models.api.ChangePasswordRequest
import com.ua.selvirex.antitheft.workers.ServerFixture
import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.ua.selvirex.antitheft.screens.MainActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Robolectric
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserSessionManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val fixture = ServerFixture(app)
    private val auth = FirebaseAuthRepository(FirebaseAuth.getInstance())

    @After
    fun tearDown() {
        FirebaseAuth.useServer(null)
        System.clearProperty(KoinConfig.SERVER_URL)
        fixture.server.stop()
    }

    /** The app's session on its own server client, pointed at the stand-in, and a fresh store. */
    private fun session(): UserSessionManager {
        FirebaseAuth.useServer(fixture.server)
        System.setProperty(KoinConfig.SERVER_URL, fixture.base)
        // Overrides the preferences single with the fixture's, so the manager resolved next writes
        // to the same store the assertions read.
        loadKoinModules(module { single { fixture.preferences } })
        return GlobalContext.get().get()
    }

    /** The session with an account made on the stand-in and signed in. */
    private suspend fun signedIn(): UserSessionManager = session().also {
        auth.createUserWithEmail("a@b.c", "secret")
        it.activateUser(auth.signInWithEmail("a@b.c", "secret"))
    }

    /**
     * single fails the test if the unique work name has no entries or several.
     */
    private fun state(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single().state

    @Test
    fun signInStoresTheSessionAndSchedulesItsWork() = runBlocking {
        val manager = session()
        auth.createUserWithEmail("a@b.c", "secret")

        val result = manager.activateUser(auth.signInWithEmail("a@b.c", "secret"))

        assertEquals("a@b.c", ((result as SuccessResult).data as User).email)
        assertTrue(fixture.preferences.isSignedIn())
        assertEquals(FirebaseMessaging.getInstance().token.await(), fixture.preferences.getFcmToken())
        assertEquals(1, fixture.server.devicesOf("a@b.c").size)
        // UpdateFcm is still enqueued or running, and Cleaner is scheduled and not cancelled.
        assertFalse(state("UpdateFcm").isFinished)
        assertFalse(state("Cleaner") == WorkInfo.State.CANCELLED)

        // Logging out clears the stored session and cancels UpdateFcm.
        manager.onLoggedOut()
        assertFalse(fixture.preferences.isSignedIn())
        assertEquals(WorkInfo.State.CANCELLED, state("UpdateFcm"))
    }

    @Test
    fun signInFromTheSettingsScreenShowsARefusalThenTheAccount() {
        session()
        runBlocking { auth.createUserWithEmail("a@b.c", "secret") }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shown<TextView>(activity) { it.text.toString() == "Settings" }.performClick()
        shown<TextView>(activity) { it.text.toString() == "Sign in" }.performClick()
        // Fills the fields found by their hints and submits; the same form is reused for the wrong
        // and the right password.
        fun signIn(password: String) {
            shown<EditText>(activity) { it.hint?.toString() == "Email" }.setText("a@b.c")
            shown<EditText>(activity) { it.hint?.toString() == "Password" }.setText(password)
            shown<TextView>(activity) { it.text.toString() == "Sign in" }.performClick()
        }
        signIn("wrong")
        shown<TextView>(activity) { it.text.toString() == "Wrong email or password" }
        signIn("secret")
        // The it !is EditText check keeps the email typed into the field from matching; only the
        // signed-in account's text counts.
        shown<TextView>(activity) { it.text.toString() == "a@b.c" && it !is EditText }
        assertTrue(runBlocking { fixture.preferences.isSignedIn() })
        assertFalse(state("UpdateFcm").isFinished)
    }

    @Test
    fun aRefusedCallGivesTheServersText() = runBlocking {
        val manager = signedIn()

        // safeApiCall turns the server's refusal of a wrong old password into an ErrorResult
        // carrying the server's message.
        val refused = ResultCatcher.shared.safeApiCall {
            SuccessResult(manager.apiClient.client.changePassword(ChangePasswordRequest("wrong", "new")))
        }

        assertEquals(ErrorResult(ErrorType.Server, DynamicText("The old password is wrong")), refused)
    }

    @Test
    fun deleteAccountRemovesItOnTheServerAndEndsTheSession() = runBlocking {
        signedIn()
        val settings = GlobalContext.get().get<SettingsViewModel>()

        // Starting undispatched subscribes to eventFlow before onAction runs, so the
        // end-of-loading event cannot be missed; the !isLoading filter skips the start event, and
        // the wait is capped at 10 s.
        val done = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(10_000) { settings.eventFlow.first { it is LoadingEvent && !it.isLoading } }
        }
        settings.onAction(DeleteAccountAction)
        done.await()

        assertTrue(fixture.server.devicesOf("a@b.c").isEmpty())
        // After deletion, signing in with the old credentials must fail.
        assertTrue(runCatching { auth.signInWithEmail("a@b.c", "secret") }.isFailure)
        assertFalse(fixture.preferences.isSignedIn())
        assertEquals(WorkInfo.State.CANCELLED, state("Cleaner"))
    }

    @Test
    fun thePasswordFormChecksItsFieldsThenChangesThePassword() = runBlocking {
        val manager = signedIn()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val form = PasswordSetupViewModel(manager)

        // With both values "short", submit sets the not-valid error on both fields and the
        // equality error.
        form.onEvent(PasswordChanged("short"))
        form.onEvent(ErrorChanged("short"))
        form.onEvent(SubmitClicked(activity))
        val checked = form.state.value as PasswordSetupState
        assertEquals(ValueFormat(R.string.password_not_valid), checked.passwordError)
        assertEquals(ValueFormat(R.string.password_not_valid), checked.confirmError)
        assertEquals(ValueFormat(R.string.passwords_should_not_be_equal), checked.equalityError)

        // Two different valid values pass the checks, and the first event must be a success.
        form.onEvent(PasswordChanged("secret"))
        form.onEvent(ErrorChanged("secret2"))
        form.onEvent(SubmitClicked(activity))
        assertTrue(withTimeout(10_000) { form.eventFlow.first() } is SuccessResult)
        // Signing in with the new password throws if the change did not reach the server, failing
        // the test.
        auth.signInWithEmail("a@b.c", "secret2")
        // Ending in Unit makes runBlocking return Unit, since a JUnit test method must return
        // void.
        Unit
    }
}
