/*
 * Runs the account workers and the push-token action against the AppServer that ServerFixture
 * starts, signing in first to get a session. SyncUserSettingsWorker uploads the exported settings
 * only when forceSync is set. UpdateFcmWorker sends the current messaging token for device phone
 * and remembers it. RegisterTokenAction sends a new token only once an auth token is saved in
 * preferences. The last test points FirebaseAuth at the same server and logs in with the ID token
 * it returns.
 */
package com.ua.selvirex.antitheft.workers

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.work.Data
import androidx.work.ListenableWorker
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.messaging.FirebaseMessaging
import com.ua.selvirex.antitheft.models.api.LoginRequest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FirebaseAuthRepository
import unnamed.RegisterTokenAction

@RunWith(RobolectricTestRunner::class)
class AccountWorkersTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, preferences file
     * and fixture.
     */
    private val fixture = ServerFixture(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        // Clearing the auth server means FirebaseAuth no longer points at this test's server once
        // that server is stopped.
        FirebaseAuth.useServer(null)
        fixture.server.stop()
    }

    @Test
    fun settingsAreSentOnlyWhenForcedOrNotSynced() = runBlocking {
        val session = fixture.signIn("a@b.c")

        // Without forceSync, right after sign-in, no settings reach the server.
        fixture.worker(SyncUserSettingsWorker::class.java, session).doWork()
        assertNull(fixture.server.settingsOf("a@b.c"))

        val forced = Data.Builder().putBoolean("forceSync", true).build()
        val result = fixture.worker(SyncUserSettingsWorker::class.java, session, forced).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(fixture.preferences.exportSettings(), fixture.server.settingsOf("a@b.c"))
    }

    @Test
    fun theCurrentFcmTokenReachesTheServer() = runBlocking {
        val session = fixture.signIn("a@b.c")

        val result = fixture.worker(UpdateFcmWorker::class.java, session).doWork()

        val token = FirebaseMessaging.getInstance().token.await()
        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(token, fixture.server.fcmTokenOf("a@b.c", "phone"))
        assertEquals(token, fixture.preferences.getLastSentFcmToken())
    }

    @Test
    fun aNewPushTokenReachesTheServerOnlyWhenSignedIn() = runBlocking {
        val session = fixture.signIn("a@b.c")
        // install puts a client with the session into Koin, but preferences hold no auth token
        // yet. The first token is not sent in that state.
        fixture.install(session)
        val service = object : Service() {
            override fun onBind(intent: Intent?): IBinder? = null
        }

        RegisterTokenAction(service, "push-1", null, 3).invoke(this)
        assertNull(fixture.server.fcmTokenOf("a@b.c", "phone"))

        fixture.preferences.saveAuthToken(session)
        RegisterTokenAction(service, "push-2", null, 3).invoke(this)
        assertEquals("push-2", fixture.server.fcmTokenOf("a@b.c", "phone"))
        assertEquals("push-2", fixture.preferences.getFcmToken())
    }

    @Test
    fun signInLogsInWithTheServerAndAWrongPasswordIsRefused() = runBlocking {
        FirebaseAuth.useServer(fixture.server)
        val auth = FirebaseAuthRepository(FirebaseAuth.getInstance())
        auth.createUserWithEmail("a@b.c", "secret")

        // signInWithEmail returns the ID token that login exchanges for the server's user, and the
        // login registers the phone device on the account.
        val response = fixture.client(null).login(LoginRequest(auth.signInWithEmail("a@b.c", "secret")!!, null, fixture.phone))

        assertEquals("a@b.c", response.user.email)
        assertEquals(listOf(fixture.phone), fixture.server.devicesOf("a@b.c"))
        val refused = runCatching { auth.signInWithEmail("a@b.c", "wrong") }.exceptionOrNull()
        assertTrue(refused is FirebaseAuthInvalidCredentialsException)
    }
}
