/*
 * Tests BluetoothRepository's device list, scan-result parsing, signal labels, distance text,
 * address masking and store of lost places, under Robolectric with shadow Bluetooth devices. Each
 * test gets its own repository over a fresh preferences file. The repository is built from the
 * real helper, classifier and audio lookup, plus the Firebase Analytics instance. Labels are
 * checked by resolving the ValueFormat that toDistanceState returns against the app's strings. One
 * test changes the default locale to pick metres or feet, so the locale is put back after each
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.location.Location;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ua.selvirex.antitheft.AddressUtils;
import com.ua.selvirex.antitheft.AppleBeaconData;
import com.ua.selvirex.antitheft.R;
import com.ua.selvirex.antitheft.enums.BleDeviceType;
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothShortDeviceItem;
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothShortDeviceItemKt;
import com.ua.selvirex.antitheft.models.bluetooth.DisconnectionLocation;
import com.ua.selvirex.antitheft.models.bluetooth.SignalStrength;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothRepositoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read when the test instance is built, before any test changes the default locale.
     */
    private final Locale locale = Locale.getDefault();
    private final BluetoothRepository repository = repository();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private BluetoothRepository repository() {
        // A nanoTime name gives every repository its own file, because DataStore refuses two
        // active stores on one file in a process.
        File file = new File(app.getFilesDir(), System.nanoTime() + ".preferences_pb");
        PreferencesRepository preferences = new PreferencesRepository(
                PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(),
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), () -> file),
                Json.Default);
        BluetoothHelper helper = new BluetoothHelper(app);
        return new BluetoothRepository(preferences, helper, new DeviceClassifier(helper),
                new AudioDeviceLookup(app), FirebaseAnalytics.getInstance(app));
    }

    private String label(SignalStrength signal) {
        // toDistanceState is reached through Companion, with the repository as its first argument.
        // getString then fills the returned resource with its arguments.
        ValueFormat text = BluetoothRepository.Companion.toDistanceState(repository, false, signal.getRssi(),
                DeviceStateInput.DISTANCE, signal);
        return app.getString(text.getResId(), text.getArgs());
    }

    @Test
    public void bondedDevicesAreListedAndTrackedHotAndCold() {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService("bluetooth")).getAdapter();
        BluetoothDevice buds = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01");
        shadowOf(buds).setName("Buds");
        shadowOf(buds).setBondState(BluetoothDevice.BOND_BONDED);
        // Only Buds gets a device class and a connection. With neither, Bike is typed OTHER and
        // shown as not connected.
        shadowOf(buds).setBluetoothClass(new BluetoothClass(0x0400));
        shadowOf(buds).setConnected(true);
        BluetoothDevice bike = adapter.getRemoteDevice("AA:BB:CC:DD:EE:02");
        shadowOf(bike).setName("Bike");
        shadowOf(bike).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(buds, bike)));

        // The list is read straight after publishing, so publishDevices has already filled uiState
        // by the time it returns.
        BluetoothRepository.Companion.publishDevices(repository);
        List<BluetoothShortDeviceItem> devices = repository.getUiState().getValue().getBondedDevices();

        // Sorted by name, Bike comes first even though the bonded set has no order.
        assertEquals("Bike", devices.get(0).getName());
        assertEquals(BleDeviceType.OTHER, devices.get(0).getType());
        assertFalse(devices.get(0).isConnected());
        assertEquals("Buds", devices.get(1).getName());
        assertEquals(BleDeviceType.HEADPHONE, devices.get(1).getType());
        assertTrue(devices.get(1).isBonded());
        assertTrue(devices.get(1).isConnected());
        // The signal of a device rises as the search comes closer: cold, then warmer, then hot.
        assertEquals("Start moving", label(new SignalStrength(-90, 0, -100, -90)));
        assertEquals("Warmer", label(new SignalStrength(-30, 0, -100, -90)));
        assertEquals("Near you", label(new SignalStrength(-10, 0, -100, -90)));
    }

    @Test
    public void scanResultWithAppleTagDataBecomesAnItem() {
        BluetoothDevice device = ((BluetoothManager) app.getSystemService("bluetooth")).getAdapter()
                .getRemoteDevice("AA:BB:CC:DD:EE:03");
        // Advertising data: the local name "Tag", then company 76's data 0x12 0x19 0x10.
        byte[] advertisement = {4, 0x09, 'T', 'a', 'g', 6, (byte) 0xFF, 0x4C, 0x00, 0x12, 0x19, 0x10};
        // The scan's RSSI of -61 is carried over into the item.
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -61, 0L);

        BluetoothShortDeviceItem item = BluetoothShortDeviceItemKt.toBluetoothShortDeviceItem(result);

        assertEquals("Tag", item.getName());
        // assertSame is used because recognised tag data is one shared object, not a fresh value
        // per result.
        assertSame(AppleBeaconData.INSTANCE, item.getManufactureData());
        assertEquals(-61, item.getRssi());
        assertFalse(item.isBonded());
    }

    @Test
    public void appleDataTooShortOrOfAnotherKindIsNoTag() {
        BluetoothDevice device = ((BluetoothManager) app.getSystemService("bluetooth")).getAdapter()
                .getRemoteDevice("AA:BB:CC:DD:EE:04");
        // Neither record is accepted as tag data: one is cut short and the other is of another
        // kind.
        byte[] shortData = {4, (byte) 0xFF, 0x4C, 0x00, 0x12};
        byte[] otherKind = {6, (byte) 0xFF, 0x4C, 0x00, 0x10, 0x19, 0x10};

        assertNull(BluetoothShortDeviceItemKt.toBluetoothShortDeviceItem(
                new ScanResult(device, ScanRecord.parseFromBytes(shortData), -70, 0L)).getManufactureData());
        BluetoothShortDeviceItem item = BluetoothShortDeviceItemKt.toBluetoothShortDeviceItem(
                new ScanResult(device, ScanRecord.parseFromBytes(otherKind), -70, 0L));
        assertNull(item.getManufactureData());
        // Without tag data or a name, the item's id is still the device address, and its name is
        // null.
        assertEquals("AA:BB:CC:DD:EE:04", item.getId());
        assertNull(item.getName());
    }

    @Test
    public void signalGivesBeepIntervalAndPercentBands() {
        // Stronger signals give shorter beep intervals: -2 gives 200, -50 gives 700, and -120,
        // beyond the -100 passed in, gives 1200.
        assertEquals(200, new SignalStrength(-2, 0, -100, -90).getVisualIntensity());
        assertEquals(700, new SignalStrength(-50, 0, -100, -90).getVisualIntensity());
        assertEquals(1200, new SignalStrength(-120, 0, -100, -90).getVisualIntensity());
        assertEquals("On the right track", label(new SignalStrength(-60, 0, -100, -90)));
        // -98, close to the -100 passed in, reads as weakening, while -60 falls in the middle
        // band.
        assertEquals("The connection is weakening", label(new SignalStrength(-98, 0, -100, -90)));
    }

    @Test
    public void withoutPercentTheDistanceComesFromRssiInMetresOrFeet() {
        Locale.setDefault(Locale.UK);
        // A null signal makes the text come from the RSSI alone; in the UK locale, -65 becomes
        // 12.5 m.
        ValueFormat metres = BluetoothRepository.Companion.toDistanceState(repository, false, -65,
                DeviceStateInput.DISTANCE, null);
        assertEquals("Approximately 12.5 m", app.getString(metres.getResId(), metres.getArgs()));
        Locale.setDefault(Locale.US);
        ValueFormat feet = BluetoothRepository.Companion.toDistanceState(repository, false, -65,
                DeviceStateInput.DISTANCE, null);
        // This is the same distance in feet: 12.5 × 3.28084 ≈ 41.01.
        assertEquals("Approximately 41.01ft", app.getString(feet.getResId(), feet.getArgs()));
        // With the flag set to true, the answer is the start-moving text whatever the RSSI.
        assertEquals(R.string.search_state_start_moving, BluetoothRepository.Companion.toDistanceState(
                repository, true, -65, DeviceStateInput.DISTANCE, null).getResId());
        // An Idle search state gives no text at all.
        assertNull(BluetoothRepository.Companion.toDistanceState(repository, false, -65, SearchState.Idle.INSTANCE, null));
    }

    @Test
    public void addressIsMaskedButItsLastTwoOctets() {
        // Only the last two octets stay readable.
        assertEquals("**:**:**:**:EE:FF", AddressUtils.maskAddress("AA:BB:CC:DD:EE:FF"));
    }

    @Test
    public void theLostPlaceIsKeptUnderTheDeviceName() throws Exception {
        Location place = new Location("gps");
        place.setLatitude(50.45);
        place.setLongitude(30.52);
        // Java calls the suspend function with runBlocking's continuation as its last argument.
        // The second record has an empty name.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                repository.recordDisconnectionLocation("Bike", "AA:BB:CC:DD:EE:02", place, continuation));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                repository.recordDisconnectionLocation("", "AA:BB:CC:DD:EE:05", place, continuation));

        DisconnectionLocation saved = (DisconnectionLocation) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getPreferences().getDisconnectionLocation("Bike", continuation));
        // Read back by name, the record holds the address and coordinates it was saved with.
        assertEquals("AA:BB:CC:DD:EE:02", saved.getAddress());
        assertEquals(50.45, saved.getLatitude(), 0);
        assertEquals(30.52, saved.getLongitude(), 0);
        // A record saved with an empty name can't be read back under that name.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getPreferences().getDisconnectionLocation("", continuation)));
    }
}
