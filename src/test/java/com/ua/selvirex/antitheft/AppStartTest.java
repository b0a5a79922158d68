package com.ua.selvirex.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import appserver.AppServer;
import io.ktor.client.plugins.ClientRequestException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.KoinConfig;
import unnamed.SystemApiClient;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsKoinAndEveryDefinitionResolves() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Koin koin = GlobalContext.INSTANCE.get();
        assertFalse(koin.getInstanceRegistry().getInstances().isEmpty());
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            BeanDefinition<?> definition = factory.getBeanDefinition();
            assertNotNull(definition.toString(), koin.get(definition.getPrimaryType(), definition.getQualifier(), null));
        }
    }

    @Test
    public void theServerClientCallsTheAddressOfTheSetting() throws Exception {
        AppServer server = new AppServer(System::currentTimeMillis);
        System.setProperty(KoinConfig.SERVER_URL, server.start(0));
        try {
            SystemApiClient client = GlobalContext.INSTANCE.get().get(
                    kotlin.jvm.JvmClassMappingKt.getKotlinClass(SystemApiClient.class), null, null);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> client.syncUser(continuation));
            fail("syncUser without a session was answered");
        } catch (ClientRequestException e) {
            assertEquals(401, e.getResponse().getStatus().getValue());
        } finally {
            server.stop();
            System.clearProperty(KoinConfig.SERVER_URL);
        }
    }
}
