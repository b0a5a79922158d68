/*
 * Collects Bluetooth device data for the search screen and publishes it as one ScanningResult in
 * _uiState. Bonded devices come from the adapter's bonded set, each given a connection flag, a
 * kind and its matching audio output. Nearby devices come from an LE scan whose callback fills
 * cache by address and republishes the unpaired ones on every result. publishDevices swaps in a
 * fresh bonded list while keeping the scan fields. The companion turns a search state and a signal
 * reading into the label resources the screen shows, and disconnection places are stored through
 * PreferencesRepository.
 */
package unnamed

import unnamed.ValueFormat as LabeledValue
import unnamed.SearchState as DeviceState
import com.google.firebase.analytics.FirebaseAnalytics
import com.ua.selvirex.antitheft.AddressUtils
import com.ua.selvirex.antitheft.enums.BleDeviceType as DeviceKind
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothFullDeviceItem
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothFullDeviceItemKt
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothShortDeviceItem as DeviceInfo
import com.ua.selvirex.antitheft.models.bluetooth.DisconnectionLocation
import com.ua.selvirex.antitheft.models.bluetooth.ScanningResult as DeviceSearchResult
import com.ua.selvirex.antitheft.models.bluetooth.SignalStrength as ProximityReading
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.ua.selvirex.antitheft.ScanningState
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothShortDeviceItemKt
import android.location.Location
import android.media.AudioDeviceInfo
import android.os.Build

import com.ua.selvirex.antitheft.R

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Besides the helpers it is built with, it owns one mutable ScanningResult, read through uiState,
 * and a cache of scan results that startScan clears and then fills.
 */
class BluetoothRepository(
    val preferences: PreferencesRepository,
    val bluetoothHelper: BluetoothHelper,
    val deviceClassifier: DeviceClassifier,
    val audioLookup: AudioDeviceLookup,
    val analytics: FirebaseAnalytics
) {
    /**
     * Every write replaces the whole value, mostly with a copy of the current one, so readers
     * never see a half-updated result.
     */
    val _uiState = MutableStateFactory.create(DeviceSearchResult())
    val uiState = UiStateStore(_uiState)
    val _uiEvent = ChannelFactory.create(7, null)
    val uiEvent = UiStateStore(_uiEvent)
    val _command = ChannelFactory.create(7, null)
    val command = UiStateStore(_command)
    /**
     * Keyed by device address, so repeated reports from one device leave a single entry holding
     * its latest item.
     */
    val cache = ConcurrentHashMap<String, Any?>()

    /**
     * Builds a full item for one address without starting a bond. It combines the connection flag
     * from DeviceClassifier, the audio output with the same address, and the save flag and last
     * place, both looked up by the device's name.
     */
    suspend fun pairDevice(address: String): BluetoothFullDeviceItem {
        val device = deviceClassifier.getRemoteDevice(address)
        val bonded = DeviceClassifier.isConnected(device)
        val addressValue = device.address
        val audio = audioLookup.lookup(addressValue)
        val isPaired = preferences.isSaveDisconnectionLocation(device.name)
        val location = preferences.getDisconnectionLocation(device.name)
        return BluetoothFullDeviceItemKt.toBluetoothFullDeviceItem(device, bonded, audio, isPaired, location)
    }

    /**
     * Reads the adapter's bonded set synchronously and turns each device into a short item,
     * logging its class details along the way.
     */
    fun loadBondedDevices(): List<DeviceInfo> {
        val value = deviceClassifier.bluetoothAdapter.value
        val bondedDevices: Set<BluetoothDevice>? = value.bondedDevices
        // A null bondedDevices set is treated as no bonded devices, so the result is an empty
        // list.
        val iterable: Iterable<BluetoothDevice> = bondedDevices ?: emptySet()
        // Only a capacity hint: the set's size when it is known, otherwise 10.
        val list = ArrayList<DeviceInfo>(if (iterable is Collection<*>) iterable.size else 10)
        for (device in iterable) {
            val b = DeviceClassifier.isConnected(device)
            val address = device.address
            val info: AudioDeviceInfo? = audioLookup.lookup(address)
            val k = DeviceClassifier.classifyBluetoothDevice(device)
            // The display label falls back to the address when the name is null; the raw, possibly
            // null name is kept separately.
            val s = device.name ?: device.address
            val name = device.name
            // The bonded flag is true only for fully bonded devices.
            val v = DeviceInfo(
                s,
                name,
                device.address,
                k,
                null,
                true,
                device.bondState == BluetoothDevice.BOND_BONDED,
                b,
                System.currentTimeMillis(),
                Integer.MIN_VALUE
            )
            val address1 = device.address
            // The log line carries the masked address, while the name goes in as is.
            val s1 = AddressUtils.maskAddress(address1)
            val s2 = k.name
            val bluetoothClass: BluetoothClass? = device.bluetoothClass
            val integer = if (bluetoothClass != null) Integer.valueOf(bluetoothClass.majorDeviceClass) else null
            val bluetoothClass1: BluetoothClass? = device.bluetoothClass
            val integer2 = if (bluetoothClass1 != null) Integer.valueOf(bluetoothClass1.deviceClass) else null
            val type = device.type
            val integer3 = if (info != null) Integer.valueOf(info.type) else null
            val bool = if (info != null) java.lang.Boolean.valueOf(info.isSink) else null
            Log2.logger.log("%s(%s) - %s - %s - %s - %s - %s - %s", name, s1, s2, integer, integer2, type, integer3, bool)
            list.add(v)
        }
        // Returns a sorted copy; the unsorted list is discarded.
        return list.sortedWith(compareBy { it.id })
    }

    /**
     * Held so that stopScan can pass the scanner the same callback object it was started with.
     */
    private var scanCallback: ScanCallback? = null

    // Scans for nearby devices until stopScan: each result is kept by address, and the devices that
    // are not paired are published, the named ones by name, the others by address.
    fun startScan() {
        // With no LE scanner, for example when Bluetooth is off, this returns before clearing the
        // cache or changing the state.
        val scanner = bluetoothHelper.bluetoothAdapter.bluetoothLeScanner ?: return
        // Clearing first keeps devices from an earlier scan out of the new lists.
        cache.clear()
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val item = BluetoothShortDeviceItemKt.toBluetoothShortDeviceItem(result)
                cache[item.address] = item
                // The bonded set is read again on every result, so a device that bonds mid-scan
                // drops out of the lists at the next result.
                val paired = bluetoothHelper.bluetoothAdapter.bondedDevices.orEmpty().mapTo(HashSet()) { it.address }
                // Both lists are rebuilt from the whole cache each time, rather than patched with
                // the one new item.
                val (named, unnamed) = cache.values.map { it as DeviceInfo }.filter { it.address !in paired }.partition { it.name != null }
                _uiState.value = _uiState.value.copy(
                    notBondedDevices = named.sortedBy { it.name }, unknownNotBondedDevices = unnamed.sortedBy { it.address }
                )
            }
        }
        scanCallback = callback
        _uiState.value = _uiState.value.copy(scanningState = ScanningState.Scanning)
        scanner.startScan(callback)
    }

    fun stopScan() {
        // Stops the scanner only when a callback is held; the state becomes Stopped either way,
        // and the found lists are kept.
        scanCallback?.let { bluetoothHelper.bluetoothAdapter.bluetoothLeScanner?.stopScan(it) }
        scanCallback = null
        _uiState.value = _uiState.value.copy(scanningState = ScanningState.Stopped)
    }

    fun resetState() {
        // Unlike stopScan, this drops every list and the status, returning to a fresh default.
        _uiState.value = DeviceSearchResult()
    }

    /**
     * Builds the record from the device's classified kind, the given coordinates and the current
     * time.
     */
    suspend fun recordDisconnectionLocation(
        name: String,
        address: String,
        location: Location
    ) {
        Log2.logger.log("setDisconnectionLocation")
        val device = deviceClassifier.getRemoteDevice(address)
        val kind = DeviceClassifier.classifyBluetoothDevice(device)
        var addressType: Int? = null
        // addressType exists only from API 35; older platforms store null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) addressType = device.addressType
        val latitude = location.latitude
        val longitude = location.longitude
        val currentTimeMillis = System.currentTimeMillis()
        val disconnectionLocation = DisconnectionLocation(
            name,
            address,
            kind,
            addressType,
            latitude,
            longitude,
            currentTimeMillis
        )
        val maskedAddress = AddressUtils.maskAddress(address)
        val kindName = kind.name
        Log2.logger.log("DisconnectionLocation: $name($maskedAddress) - $kindName")
        // Nameless devices are logged but never persisted.
        if (name.isNotEmpty()) {
            preferences.saveDisconnectionLocation(disconnectionLocation)
        }
    }

    companion object {
        /**
         * Maps a search state that has a reason to its label and to whether the command shows; a
         * state without a reason, or with a null reason, gives null.
         */
        fun toSearchState(
            repository: BluetoothRepository,
            kind: DeviceKind,
            state: DeviceState
        ): SearchStateHolder? {
            val mode = BluetoothNotResponding
            val other = NoResults
            // Only states with a non-null reason produce a holder; an unrecognised reason calls
            // fail and yields null.
            if (state is DeviceStateWithReason) {
                val reason = state.reason
                if (reason != null) {
                    val weakening = ConnectionWeakening
                    val text: LabeledValue
                    // Worked cases: ConnectionWeakening and SearchReasonWeak give the weakening
                    // text and no command. NoResults gives the no-results text, with the command
                    // only for PHONE. BluetoothNotResponding gives its own text and no command.
                    if (reason == weakening) {
                        text = LabeledValue(R.string.search_state_connection_weakening)
                    } else if (reason == other) {
                        text = LabeledValue(R.string.search_state_no_results)
                    } else if (reason is SearchReasonWeak) {
                        text = LabeledValue(R.string.search_state_connection_weakening)
                    } else {
                        if (reason != mode) {
                            IllegalStateHelper.fail(reason.toString())
                            return null
                        }
                        text = LabeledValue(R.string.search_state_bluetooth_not_responding)
                    }
                    // The command is shown only for NoResults on a PHONE; weakening and
                    // not-responding reasons never show it.
                    var showCommand = false
                    val equals = reason == weakening
                    if (!equals && reason !is SearchReasonWeak) {
                        if (reason == other) {
                            if (kind == DeviceKind.PHONE) showCommand = true
                        } else if (reason != mode) {
                            IllegalStateHelper.fail(reason.toString())
                            return null
                        }
                    }
                    return SearchStateHolder(text, showCommand)
                }
            }
            return null
        }

        /**
         * Only the DISTANCE state gets a label, and a percent reading, when present, takes
         * precedence over the raw RSSI.
         */
        fun toDistanceState(
            repository: BluetoothRepository,
            weak: Boolean,
            rssi: Int?,
            state: DeviceState,
            result: ProximityReading?
        ): LabeledValue? {
            if (ObjectsUtils.equals(state, DeviceStateInput.DISTANCE)) {
                val percent = if (result != null) result.rssiInPercent else null
                if (percent == null) {
                    // Without a percent reading, a weak signal or a missing RSSI gives no distance
                    // estimate.
                    if (weak || rssi == null) return LabeledValue(R.string.search_state_start_moving)
                    val locale = Locale.getDefault()
                    // Only the primary range's start is compared, so an RSSI at or above it keeps
                    // the primary range even when it lies above that range's end.
                    var range = ProximityReading.defaultRssiRange1
                    // RSSI values below the primary range's start are measured against the
                    // secondary range.
                    if (rssi < range.start) {
                        range = ProximityReading.defaultRssiRange2
                    }
                    // An RSSI above the chosen range's end makes rangeEnd - rssi negative, which
                    // clamps to 0 m; an RSSI at or below its start clamps to the full width, which
                    // is 25 m.
                    val rangeEnd = range.last
                    val rangeWidth = rangeEnd - range.start
                    // The RSSI's drop below range end, clamped to the range width, scales to 0..25
                    // m. Example: width 60, RSSI 30 below end gives 30 / 60 * 25 = 12.5 m.
                    val metres = GeoDistance.clamp(rangeEnd - rssi, 0, rangeWidth).toDouble() / rangeWidth * 25.0
                    val distance: DistanceValue
                    // These countries get feet at 3.28084 ft per metre, rounded to two decimals:
                    // 12.5 m becomes 41.01 ft.
                    if (listOf("US", "LR", "MM").contains(locale.country)) {
                        val rounded = Math.rint(metres * 3.28084 * 100.0) / 100.0
                        distance = DistanceValue(rounded, "ft")
                    } else {
                        val rounded = Math.rint(metres * 100.0) / 100.0
                        distance = DistanceValue(rounded, " m")
                    }
                    // Amount and unit are joined into one string argument. The metre unit carries
                    // its own leading space and the foot unit none, giving 41.01ft but 12.5 m.
                    val args = arrayOf<Any>(distance.amount.toString() + distance.unit)
                    return LabeledValue(R.string.search_state_approximate_distance, args)
                }
                // Bands are 80..100 near, 60..79 warmer, 30..59 right track and 5..29 start
                // moving; anything below 5 or above 100 reads as weakening.
                if (80 <= percent && percent < 101) {
                    return LabeledValue(R.string.search_state_near_you)
                }
                if (60 <= percent && percent < 80) {
                    return LabeledValue(R.string.search_state_warmer)
                }
                if (30 <= percent && percent < 60) {
                    return LabeledValue(R.string.search_state_right_track)
                }
                if (5 <= percent && percent < 30) {
                    return LabeledValue(R.string.search_state_start_moving)
                }
                // Reached for a percent below 5 or above 100: both 4 and 101 read as weakening,
                // while 5 reads as start moving.
                return LabeledValue(R.string.search_state_connection_weakening)
            }
            return null
        }

        /**
         * Reads the bonded devices synchronously on the caller's thread and writes one new state,
         * built positionally.
         */
        fun publishDevices(repository: BluetoothRepository) {
            val list = repository.loadBondedDevices()
            val current = repository._uiState.value
            // Only the device list is replaced; status, discovered and extras are carried over
            // from the current state.
            repository._uiState.value = DeviceSearchResult(current.scanningState, list, current.notBondedDevices, current.unknownNotBondedDevices)
        }
    }
}
