/*
 * Checks that UpdateSettingsWorker, built directly from hand-made WorkerParameters, sends exactly
 * one message asking the connected phone node for its settings.
 */
package com.ua.selvirex.antitheft.workers

import android.os.Looper
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.gms.wearable.WearNetwork
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateSettingsWorkerTest {

    @Test
    fun asksThePhoneForItsSettings() {
        WearNetwork.reset()
        val phone = WearNetwork.SimpleNode("phone", "Phone", true)
        WearNetwork.connect(phone, "verify_find_my_phone_phone_app")
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        val worker = UpdateSettingsWorker(RuntimeEnvironment.getApplication(), parameters)
        // doWork runs on its own thread and is joined before the main looper is idled, so anything
        // the worker posted to that looper runs only afterwards.
        val work = Thread { worker.doWork() }
        work.start()
        work.join()
        shadowOf(Looper.getMainLooper()).idle()
        // single throws unless exactly one message was sent, so an extra or missing send fails the
        // test.
        val sent = WearNetwork.getSentMessages().single()
        assertEquals("phone" to "/get_settings local", sent.nodeId to sent.path)
    }
}
