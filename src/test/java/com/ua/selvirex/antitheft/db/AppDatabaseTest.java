/*
 * Checks the Room query that returns each device with its state and its locations, on an in-memory
 * AppDatabase. Suspending DAO methods are called from Java through await, which hands the
 * continuation to the DAO call and blocks in runBlocking until it completes.
 */
package com.ua.selvirex.antitheft.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.room.Room;
import com.ua.selvirex.antitheft.Device;
import com.ua.selvirex.antitheft.DeviceLocation;
import com.ua.selvirex.antitheft.DeviceState;
import com.ua.selvirex.antitheft.models.db.DeviceWithStateWithLocation;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.ua.selvirex.antitheft.enums.ActivityType;
import com.ua.selvirex.antitheft.enums.LocationDetectionState;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so each test gets an empty database, which close shuts
     * afterwards.
     */
    private final AppDatabase database = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).build();

    @After
    public void close() {
        database.close();
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    @Test
    public void eachDeviceComesWithItsOwnStateAndLocations() throws Exception {
        Device phone = new Device("phone", "Pixel", 1, LocationDetectionState.ENABLED, "14/34", 10L, 10L, false, false);
        Device tablet = new Device("tablet", "Tab", 2, LocationDetectionState.DISABLED, "13/33", 20L, 20L, false, false);
        DeviceState phoneState = new DeviceState("phone", "9.7.5", 80, true, 50.4, 30.5, ActivityType.UNKNOWN, 11L, false, false);
        DeviceLocation first = new DeviceLocation("l1", "phone", 50.4, 30.5, ActivityType.UNKNOWN, 12L, 12L, false, false);
        DeviceLocation second = new DeviceLocation("l2", "phone", 50.5, 30.6, ActivityType.DISCONNECTION, 13L, 13L, false, false);
        // The devices go in before the state and location rows that carry the device id "phone".
        await((scope, continuation) -> database.deviceDao().insertAll(Arrays.asList(phone, tablet), continuation));
        await((scope, continuation) -> database.deviceStateDao().insert(phoneState, continuation));
        await((scope, continuation) -> database.deviceLocationDao().insertAll(Arrays.asList(first, second), continuation));
        List<DeviceWithStateWithLocation> devices = await((scope, continuation) -> database.deviceDao().getDevicesWithStateWithLocation(continuation));

        // The phone comes first in the result, with its locations in insertion order, and the
        // comparison relies on DeviceWithStateWithLocation's equals.
        assertEquals(new DeviceWithStateWithLocation(phone, phoneState, Arrays.asList(first, second)), devices.get(0));
        assertEquals(tablet, devices.get(1).getDevice());
        // A device with no rows of its own gets a null state and an empty, not null, location
        // list.
        assertNull(devices.get(1).getDeviceState());
        assertEquals(0, devices.get(1).getDeviceLocations().size());
    }
}
