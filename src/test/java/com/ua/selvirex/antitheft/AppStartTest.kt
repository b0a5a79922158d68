/*
 * Checks the app's start: the application is App, Koin holds definitions and each one resolves,
 * and SystemApiClient reaches a local AppServer using the session stored in preferences.
 */
package com.ua.selvirex.antitheft

import appserver.AppServer
import com.ua.selvirex.antitheft.enums.LocationDetectionState
import com.ua.selvirex.antitheft.models.api.LoginRequest
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.KoinConfig
import unnamed.PreferencesRepository
import unnamed.SystemApiClient

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun appStartsKoinAndEveryDefinitionResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // The manifest's startup provider has initialized WorkManager, which the workers' callers reach.
        assertNotNull(androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()))
        val koin = GlobalContext.get()
        assertFalse(koin.instanceRegistry.instances.isEmpty())
        // Resolving every definition instantiates it, so a definition whose dependencies are
        // missing throws here; definition.toString() names it when the result is null.
        for (factory in koin.instanceRegistry.instances.values) {
            val definition = factory.beanDefinition
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, definition.qualifier, null))
        }
    }

    @Test
    fun theServerClientCallsTheSettingsAddressWithTheStoredSession() = runBlocking {
        val server = AppServer()
        // The address is set before SystemApiClient is resolved below.
        System.setProperty(KoinConfig.SERVER_URL, server.start())
        try {
            val client = GlobalContext.get().get<SystemApiClient>()
            // Without a stored token the server answers 401; if the call succeeded instead,
            // casting the null exception would throw and fail the test.
            val refused = runCatching { client.syncUser() }.exceptionOrNull() as ClientRequestException
            assertEquals(401, refused.response.status.value)

            val phone = Device("phone", "Pixel", 1, LocationDetectionState.ENABLED, "14/34", 10L, 10L, false, false)
            // A fresh account is signed up and its idToken exchanged for the app's token.
            val login = client.login(LoginRequest(server.signUp("a@b.c", "secret").idToken, null, phone))
            GlobalContext.get().get<PreferencesRepository>().saveAuthToken(login.token)
            assertEquals("a@b.c", client.syncUser().email)
        } finally {
            server.stop()
            System.clearProperty(KoinConfig.SERVER_URL)
        }
    }
}
