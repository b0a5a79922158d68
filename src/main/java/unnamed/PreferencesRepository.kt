/*
 * Keeps the app's settings and state in a Preferences DataStore: flags, counters, timestamps and
 * tokens under fixed keys, and model objects stored as JSON text encoded and decoded with the
 * injected Json. Single reads take one snapshot with first() on dataStore.deferred() and supply a
 * default when a key is absent. The Flow-returning members map that same stream and drop repeats
 * with distinctUntilChanged. Writes go through dataStore.edit blocks. Some keys are built at run
 * time from an id or name plus a fixed suffix, so a getter and its setter only meet when both
 * build the same string.
 */
package unnamed

import com.ua.selvirex.antitheft.models.GlobalSearchSettings
import com.ua.selvirex.antitheft.models.LastKnowLocation
import com.ua.selvirex.antitheft.models.SettingsForWatch
import com.ua.selvirex.antitheft.models.SmartSearchSettings
import com.ua.selvirex.antitheft.models.User
import com.ua.selvirex.antitheft.models.UserSettings
import com.ua.selvirex.antitheft.models.bluetooth.BluetoothSearchSettings
import com.ua.selvirex.antitheft.models.bluetooth.DisconnectionLocation
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encodeToString
import androidx.datastore.core.DataStore
import kotlinx.serialization.json.Json

/**
 * The internal constructor limits construction to the module; every member reads or writes through
 * the given store and Json.
 */
class PreferencesRepository internal constructor(
    private val dataStore: DataStore<Preferences>,
    private val json: Json,
) {
    /**
     * Each key's string is the name its value is stored under, so changing one makes the value
     * already stored under the old name unreachable through this class; the type parameter fixes
     * what may be put there.
     */
    companion object {
        val IS_FIRST_START = PreferenceKey<Boolean>("is_first_start")
        val IS_START_APP_OFFER_SUGGESTED = PreferenceKey<Boolean>("is_start_app_offer_suggested")
        val AUTH_TOKEN = PreferenceKey<String>("auth_token")
        val FCM_TOKEN = PreferenceKey<String>("fcm_token")
        val LAST_SENT_FCM_TOKEN = PreferenceKey<String>("last_sent_fcm_token")
        /**
         * USER, GLOBAL_SEARCH_SETTINGS, SETTINGS, BLUETOOTH_SEARCH_SETTINGS and
         * LAST_KNOWN_LOCATION_LIST hold JSON text, decoded again on each read.
         */
        val USER = PreferenceKey<String>("user")
        val GLOBAL_SEARCH_SETTINGS = PreferenceKey<String>("global_search_settings")
        val SETTINGS = PreferenceKey<String>("settings")
        val BLUETOOTH_SEARCH_SETTINGS = PreferenceKey<String>("bluetooth_search_settings")
        val ALARM_ON_DISCONNECT = PreferenceKey<Boolean>("alarm_on_disconnect")
        val PHONE_ALARM_ON_DISCONNECT = PreferenceKey<Boolean>("phone_alarm_on_disconnect")
        val LOCK_PATTERN_STRING = PreferenceKey<String>("lock_pattern_string")
        val LAST_KNOWN_LOCATION_LIST = PreferenceKey<String>("last_known_location_list")
        val CAPABILITY_CUSTOM_NODES = PreferenceKey<Int>("capability_custom_nodes")
        val IS_FULL_VERSION = PreferenceKey<Boolean>("is_full_version")
        val LAST_UPDATE_TIMESTAMP = PreferenceKey<Long>("last_update_timestamp")
        val LAST_SETTINGS_UPDATE_TIMESTAMP =
            PreferenceKey<Long>("last_settings_update_timestamp")
        val LAST_SETTINGS_SYNC_TIMESTAMP = PreferenceKey<Long>("last_settings_sync_timestamp")
        val IS_SETTINGS_SYNCED = PreferenceKey<Boolean>("is_settings_synced")

        /**
         * Counters and review flags; the getters read them with 0 or false as the default.
         */
        val BLUETOOTH_SEARCH_COUNT = PreferenceKey<Int>("bluetooth_search_count")
        val IS_REVIEW_ASKED = PreferenceKey<Boolean>("is_review_asked")
        val USER_REVIEW_RATING = PreferenceKey<Int>("user_review_rating")
        val IS_REVIEW_ASKED_START = PreferenceKey<Boolean>("is_review_asked_start")
        val IS_REVIEW_ASKED_BLUETOOTH_SEARCH = PreferenceKey<Boolean>("is_review_asked_bluetooth_search")
        val IS_REVIEW_ASKED_TWO_DAYS = PreferenceKey<Boolean>("is_review_asked_two_days")
        val APP_START_COUNT = PreferenceKey<Int>("app_start_count")
        val START_REVIEW_ASK_COUNT = PreferenceKey<Int>("start_review_ask_count")
        val USER_REVIEW_RATING_TS = PreferenceKey<Long>("user_review_rating_ts")
        val REVIEW_API_LAST_ATTEMPT_TS = PreferenceKey<Long>("review_api_last_attempt_ts")
    }

    /**
     * An absent key reads as true, so a fresh store reports a first start.
     */
    suspend fun isFirstStart(): Boolean =
        dataStore.deferred().first()[IS_FIRST_START] ?: true

    suspend fun isSignedIn(): Boolean = signedInFlow().first()

    /**
     * A missing token and an empty string both count as signed out, so saving an empty token signs
     * out here too; distinctUntilChanged makes the flow emit only when the signed-in state flips,
     * not when one token replaces another.
     */
    fun signedInFlow(): Flow<Boolean> =
        dataStore.deferred()
            .map { preferences -> !preferences[AUTH_TOKEN].isNullOrEmpty() }
            .distinctUntilChanged()

    /**
     * Returns true as soon as the global asked flag is set or a rating from 1 to 5 is stored,
     * whatever the kind; only otherwise does it use the per-kind flag. A stored rating of 4 gives
     * true for every kind, while a rating of 0 or none leaves TWO_DAYS to
     * IS_REVIEW_ASKED_TWO_DAYS, false if unset.
     */
    suspend fun shouldAskForReview(kind: ReviewKind): Boolean {
        val snapshot = dataStore.deferred().first()

        if (snapshot[IS_REVIEW_ASKED] ?: false) return true
        if ((snapshot[USER_REVIEW_RATING] ?: 0) in 1..5) return true

        // The when is an expression, so a new ReviewKind entry will not compile until it gets a
        // branch here and in setReviewAsked.
        return when (kind) {
            ReviewKind.START -> snapshot[IS_REVIEW_ASKED_START] ?: false
            ReviewKind.TWO_DAYS -> snapshot[IS_REVIEW_ASKED_TWO_DAYS] ?: false
            ReviewKind.BLUETOOTH_SEARCH -> snapshot[IS_REVIEW_ASKED_BLUETOOTH_SEARCH] ?: false
        }
    }

    /**
     * The key is built from the caller's raw name, so it reaches any Boolean in the store, the
     * constants above included; an absent key gives false.
     */
    suspend fun getBoolean(key: String): Boolean =
        dataStore.deferred()
            .map { preferences -> preferences[PreferenceKey<Boolean>(key)] ?: false }
            .distinctUntilChanged()
            .first()

    suspend fun isLocationOn(): Boolean = getSmartSearchSettings().isLocationOn

    suspend fun isStartAppOfferSuggested(): Boolean =
        dataStore.deferred().first()[IS_START_APP_OFFER_SUGGESTED] ?: false

    /**
     * The key is the offer id plus a fixed suffix: an id of promo reads promo_suggested_offer,
     * false until set.
     */
    suspend fun isOfferSuggested(offerId: String): Boolean {
        val key = PreferenceKey<Boolean>("${offerId}_suggested_offer")
        return dataStore.deferred().first()[key] ?: false
    }

    /**
     * Reads the paid flag IS_FULL_VERSION, false if unset; buildAndSaveSettings passes it on as
     * isUpgraded.
     */
    suspend fun getSettingsSnapshot(): Boolean =
        dataStore.deferred()
            .map { preferences -> preferences[IS_FULL_VERSION] ?: false }
            .distinctUntilChanged()
            .first()

    /**
     * Unset reads as true, unlike most flags here; setSettingsSynced writes true.
     */
    suspend fun isSettingsSynced(): Boolean =
        dataStore.deferred().first()[IS_SETTINGS_SYNCED] ?: true

    /**
     * Writing an empty string makes signedInFlow report signed out.
     */
    suspend fun saveAuthToken(value: String) {
        dataStore.edit { preferences ->
            preferences[AUTH_TOKEN] = value
        }
    }

    /**
     * FCM_TOKEN holds the current token and LAST_SENT_FCM_TOKEN the one saved by
     * saveLastSentFcmToken; both read as an empty string when unset.
     */
    suspend fun saveFcmToken(value: String) {
        dataStore.edit { mutablePreferences ->
            mutablePreferences[FCM_TOKEN] = value
        }
    }

    suspend fun saveLastSentFcmToken(value: String) {
        dataStore.edit { mutablePreferences ->
            mutablePreferences[LAST_SENT_FCM_TOKEN] = value
        }
    }

    /**
     * Sets only the per-kind flag; IS_REVIEW_ASKED, which shouldAskForReview checks first, is left
     * unchanged.
     */
    suspend fun setReviewAsked(mutation: ReviewKind) {
        dataStore.edit { mutablePreferences ->
            val key = when (mutation) {
                ReviewKind.START -> IS_REVIEW_ASKED_START
                ReviewKind.TWO_DAYS -> IS_REVIEW_ASKED_TWO_DAYS
                ReviewKind.BLUETOOTH_SEARCH -> IS_REVIEW_ASKED_BLUETOOTH_SEARCH
            }
            mutablePreferences[key] = true
        }
    }

    /**
     * Overwrites the whole SETTINGS text; getSmartSearchSettings, getSettingsStream and snapshot
     * decode it with the same serializer.
     */
    suspend fun saveUserData(r: SmartSearchSettings) {
        dataStore.edit { preferences ->
            preferences[SETTINGS] = json.encodeToString(smartSearchSerializer, r)
        }
    }

    /**
     * Out-of-range ratings are clamped, so 0 is stored as 1 and 9 as 5, and the time is taken
     * before the edit so both values go in the same block. A rating saved here is always in 1..5,
     * so shouldAskForReview returns true from then on.
     */
    suspend fun saveReviewRating(rating: Int) {
        val clamped = rating.coerceIn(1, 5)
        val now = System.currentTimeMillis()
        dataStore.edit { mutablePreferences ->
            mutablePreferences[USER_REVIEW_RATING] = clamped
            mutablePreferences[USER_REVIEW_RATING_TS] = now
        }
    }

    /**
     * An empty string is skipped. Decoding happens before the edit, so malformed JSON throws and
     * nothing is written. Of the decoded UserSettings only globalSearchSettings is kept,
     * re-encoded under GLOBAL_SEARCH_SETTINGS, which exportSettings and userSettings read back.
     */
    suspend fun importFromJson(jsonString: String) {
        if (jsonString.isNotEmpty()) {
            val settings = json.decodeFromString<UserSettings>(jsonString)
            dataStore.edit { preferences ->
                preferences[GLOBAL_SEARCH_SETTINGS] = json.encodeToString(settings.globalSearchSettings)
            }
        }
    }

    /**
     * The counters and timestamps below read 0 when unset, and the text values an empty string.
     */
    suspend fun getAppStartCount(): Int =
        dataStore.deferred().first()[APP_START_COUNT] ?: 0

    suspend fun getAuthToken(): String =
        dataStore.deferred().first()[AUTH_TOKEN] ?: ""

    suspend fun getBluetoothSearchCount(): Int =
        dataStore.deferred().first()[BLUETOOTH_SEARCH_COUNT] ?: 0

    /**
     * The raw USER text, null when no user is stored, as after clearUser.
     */
    suspend fun getUserJson(): String? =
        dataStore.deferred()
            .map { preferences -> preferences[USER] }
            .distinctUntilChanged()
            .first()

    /**
     * Looks for the id as a substring of the raw location-list JSON instead of decoding it, so a
     * match anywhere in the encoded text counts and an empty id is true whenever the list is
     * stored; no list gives false.
     */
    suspend fun getNodeState(nodeId: String): Boolean =
        dataStore.deferred()
            .map { preferences -> preferences[LAST_KNOWN_LOCATION_LIST]?.contains(nodeId) == true }
            .distinctUntilChanged()
            .first()

    /**
     * A null or empty id becomes null, which the template renders as the text null, so both read
     * null_down_rssi; an id of ab reads ab_down_rssi. Nothing stored gives null, not a default.
     */
    suspend fun getDownRssi(nodeId: String?): Int? {
        val formatted = nodeId?.takeIf { it.isNotEmpty() }
        return dataStore.deferred().first()[PreferenceKey<Int>("${formatted}_down_rssi")]
    }

    suspend fun getFcmToken(): String =
        dataStore.deferred().first()[FCM_TOKEN] ?: ""

    /**
     * Decodes the stored list and encodes it again, so an absent key yields an empty JSON array's
     * text, not an empty string.
     */
    suspend fun getLastKnownLocationsJson(): String =
        json.encodeToString(
            dataStore.deferred()
                .map { preferences ->
                    preferences[LAST_KNOWN_LOCATION_LIST]
                        ?.let { json.decodeFromString<List<LastKnowLocation>>(it) }
                        ?: emptyList()
                }
                .distinctUntilChanged()
                .first()
        )

    suspend fun getLastSentFcmToken(): String =
        dataStore.deferred().first()[LAST_SENT_FCM_TOKEN] ?: ""

    suspend fun getLastUpdateTimestamp(): Long =
        dataStore.deferred().first()[LAST_UPDATE_TIMESTAMP] ?: 0L

    suspend fun getLastSettingsSyncTimestamp(): Long =
        dataStore.deferred().first()[LAST_SETTINGS_SYNC_TIMESTAMP] ?: 0L

    suspend fun getLastSettingsUpdateTimestamp(): Long =
        dataStore.deferred().first()[LAST_SETTINGS_UPDATE_TIMESTAMP] ?: 0L

    suspend fun getLockPatternString(): String =
        dataStore.deferred().first()[LOCK_PATTERN_STRING] ?: ""

    /**
     * The key matches saveNodeConnectionTimestamp's when the same string is passed as node id and
     * MAC address; unset gives 0.
     */
    suspend fun getNodeConnectionTimestamp(nodeId: String): Long =
        dataStore.deferred().first()[PreferenceKey<Long>("${nodeId}_node_connection_timestamp")] ?: 0L

    suspend fun getOfferEndTimestamp(offerId: String): Long {
        val key = PreferenceKey<Long>("${offerId}_offer_end_timestamp")
        return dataStore.deferred().first()[key] ?: 0L
    }

    suspend fun getReviewApiLastAttemptTimestamp(): Long =
        dataStore.deferred().first()[REVIEW_API_LAST_ATTEMPT_TS] ?: 0L

    /**
     * Builds the watch payload from the smart search settings, the stored location list, the paid
     * flag and the disconnect alarm switch, each read by its own call, and returns it as JSON;
     * nothing is written to the store. The first list entry is the newest, as saveLastLocation
     * prepends, and is null when the list is empty.
     */
    suspend fun buildAndSaveSettings(): String {
        val lastKnownLocations = getSmartSearchSettings()
        val list = dataStore.deferred()
            .map { preferences ->
                preferences[LAST_KNOWN_LOCATION_LIST]
                    ?.let { json.decodeFromString<List<LastKnowLocation>>(it) }
                    ?: emptyList()
            }
            .distinctUntilChanged()
            .first()
        val isFullVersion = getSettingsSnapshot()
        val alarmOnDisconnect = isAlarmOnDisconnect()

        val record = SettingsForWatch(
            isUpgraded = isFullVersion,
            isAlarmOnDisconnectOn = alarmOnDisconnect,
            isLocationEnabled = lastKnownLocations.isLocationOn,
            lastKnowLocation = list.getOrNull(0),
            lastKnowLocationList = list,
            isWorkingHoursDisconnectOn = lastKnownLocations.isWorkingHoursDisconnectOn,
            fromWorkingHoursDisconnect = lastKnownLocations.fromWorkingHoursDisconnect,
            tillWorkingHoursDisconnect = lastKnownLocations.tillWorkingHoursDisconnect,
            blockDisconnectAlarmInNotDisturbMode = lastKnownLocations.blockDisconnectAlarmInNotDisturbMode,
        )
        return json.encodeToString(record)
    }

    /**
     * Default-constructed SmartSearchSettings when nothing is stored; stored text that fails to
     * decode throws out of first().
     */
    suspend fun getSmartSearchSettings(): SmartSearchSettings =
        dataStore.deferred()
            .map { preferences ->
                preferences[SETTINGS]?.let { json.decodeFromString(smartSearchSerializer, it) } ?: SmartSearchSettings()
            }
            .distinctUntilChanged()
            .first()

    suspend fun getStartReviewAskCount(): Int =
        dataStore.deferred().first()[START_REVIEW_ASK_COUNT] ?: 0

    /**
     * Same key rule as getDownRssi with the _up_rssi suffix.
     */
    suspend fun getUpRssi(nodeId: String?): Int? {
        val formatted = nodeId?.takeIf { it.isNotEmpty() }
        return dataStore.deferred().first()[PreferenceKey<Int>("${formatted}_up_rssi")]
    }

    /**
     * Emits the raw SETTINGS text, null when unset, and only when that text changes; snapshot and
     * locationOnFlow build on it.
     */
    fun getSettingsStream(): Flow<String?> =
        dataStore.deferred()
            .map { preferences -> preferences[SETTINGS] }
            .distinctUntilChanged()

    /**
     * A stored value outside 1..5 and an absent key, read as 0, both give null.
     */
    suspend fun getUserReviewRating(): Int? {
        val rating = dataStore.deferred().first()[USER_REVIEW_RATING] ?: 0
        return if (rating in 1..5) rating else null
    }

    suspend fun getUserReviewRatingTimestamp(): Long =
        dataStore.deferred().first()[USER_REVIEW_RATING_TS] ?: 0L

    suspend fun exportSettings(): String {
        // Null when nothing has been imported, and the export then carries the default settings.
        val remoteSettings = dataStore.deferred()
            .map { preferences ->
                preferences[GLOBAL_SEARCH_SETTINGS]?.let { json.decodeFromString<GlobalSearchSettings>(it) }
            }
            .distinctUntilChanged()
            .first()
        // Only globalSearchSettings is filled, the same part importFromJson keeps, so passing this
        // output back to importFromJson restores the same global search settings.
        val settings = UserSettings(globalSearchSettings = remoteSettings ?: GlobalSearchSettings())
        return json.encodeToString(settings)
    }

    suspend fun isAlarmOnDisconnect(): Boolean =
        dataStore.deferred().first()[ALARM_ON_DISCONNECT] ?: false

    /**
     * The key is the address plus a suffix: ab gives ab_node_connection_timestamp, read back by
     * getNodeConnectionTimestamp.
     */
    suspend fun saveNodeConnectionTimestamp(macAddress: String, timestamp: Long) {
        dataStore.edit { preferences ->
            preferences[PreferenceKey<Long>("${macAddress}_node_connection_timestamp")] = timestamp
        }
    }

    // The newest location leads the list that getLastKnownLocationsJson and buildAndSaveSettings read.
    suspend fun saveLastLocation(location: LastKnowLocation) {
        // The stored list is read and extended in the same edit block: with [A, B] stored, saving
        // C stores [C, A, B].
        dataStore.edit { preferences ->
            val list = preferences[LAST_KNOWN_LOCATION_LIST]
                ?.let { json.decodeFromString<List<LastKnowLocation>>(it) } ?: emptyList()
            preferences[LAST_KNOWN_LOCATION_LIST] = json.encodeToString(listOf(location) + list)
        }
    }

    // Whether the place where the named Bluetooth device is lost is kept.
    suspend fun isSaveDisconnectionLocation(name: String?): Boolean =
        dataStore.deferred().first()[PreferenceKey<Boolean>("${name}_save_disconnection_location")] ?: false

    /**
     * Builds the key the way saveDisconnectionLocation does from location.name, so passing that
     * name reads the saved record; null when none is stored.
     */
    suspend fun getDisconnectionLocation(name: String?): DisconnectionLocation? =
        dataStore.deferred().first()[PreferenceKey<String>("${name}_disconnection_location")]
            ?.let { json.decodeFromString(DisconnectionLocation.serializer(), it) }

    /**
     * Overwrites any earlier record for the same name, so only the latest place per name is kept.
     */
    suspend fun saveDisconnectionLocation(location: DisconnectionLocation) {
        dataStore.edit { preferences ->
            preferences[PreferenceKey<String>("${location.name}_disconnection_location")] =
                json.encodeToString(DisconnectionLocation.serializer(), location)
        }
    }

    // The device list's switch: whether the named device's lost place is kept.
    suspend fun setSaveDisconnectionLocation(name: String?, enabled: Boolean) {
        // Writes the same name-based key that isSaveDisconnectionLocation reads, which is false
        // until first set.
        dataStore.edit { preferences -> preferences[PreferenceKey<Boolean>("${name}_save_disconnection_location")] = enabled }
    }

    // The Bluetooth search's sound and vibration switches (the defaults until first saved).
    fun bluetoothSearchSettingsFlow(): Flow<BluetoothSearchSettings> = dataStore.deferred().map { preferences ->
        preferences[BLUETOOTH_SEARCH_SETTINGS]?.let { json.decodeFromString(BluetoothSearchSettings.serializer(), it) }
            ?: BluetoothSearchSettings()
    }.distinctUntilChanged()

    /**
     * One snapshot of bluetoothSearchSettingsFlow, defaults included.
     */
    suspend fun getBluetoothSearchSettings(): BluetoothSearchSettings = bluetoothSearchSettingsFlow().first()

    // Every change of the stored values (the device list lists its devices again on each).
    fun observeChanges(): Flow<Preferences> = dataStore.deferred()

    /**
     * Replaces the whole object; bluetoothSearchSettingsFlow emits it only if it is not equal to
     * the previous decoded value.
     */
    suspend fun saveBluetoothSearchSettings(settings: BluetoothSearchSettings) {
        dataStore.edit { preferences ->
            preferences[BLUETOOTH_SEARCH_SETTINGS] = json.encodeToString(BluetoothSearchSettings.serializer(), settings)
        }
    }

    // The stop-alarm text (the password of the text option) is kept under the lock pattern key.
    suspend fun saveSegmentText(text: String) {
        dataStore.edit { preferences ->
            preferences[LOCK_PATTERN_STRING] = text
        }
    }

    /**
     * Read by isAlarmOnDisconnect and alarmOnDisconnectFlow, and through the former by
     * buildAndSaveSettings.
     */
    suspend fun saveAlarmOnDisconnect(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[ALARM_ON_DISCONNECT] = enabled
        }
    }

    // The session's setters (UserSessionManager): a timed offer's end, the synced flag (the settings
    // just came from the server), the settings' update time, the signed-in user and the paid flag.
    suspend fun saveStringPreference(key: String, value: Long) {
        // Stores a Long under the caller's key name, unchecked against the constants above; a key
        // written as id_offer_end_timestamp is what getOfferEndTimestamp reads.
        dataStore.edit { preferences -> preferences[PreferenceKey<Long>(key)] = value }
    }

    suspend fun setSettingsSynced() {
        dataStore.edit { preferences -> preferences[IS_SETTINGS_SYNCED] = true }
    }

    suspend fun saveLastSettingsUpdateTimestamp(timestamp: Long) {
        dataStore.edit { preferences -> preferences[LAST_SETTINGS_UPDATE_TIMESTAMP] = timestamp }
    }

    /** The server's time of the last sync; the next sync asks only for the rows changed after it. */
    suspend fun saveLastUpdateTimestamp(timestamp: Long) {
        dataStore.edit { preferences -> preferences[LAST_UPDATE_TIMESTAMP] = timestamp }
    }

    /**
     * userFlow and getUserJson read this JSON back.
     */
    suspend fun saveUser(user: User) {
        dataStore.edit { preferences -> preferences[USER] = json.encodeToString(user) }
    }

    /**
     * Removing the key instead of writing an empty value makes userFlow emit null and
     * searchQueryFlow a query with a null email.
     */
    suspend fun clearUser() {
        dataStore.edit { preferences -> preferences.remove(USER) }
    }

    suspend fun setPaidUser(paid: Boolean) {
        dataStore.edit { preferences -> preferences[IS_FULL_VERSION] = paid }
    }

    /**
     * Declared after the methods that use it; property initializers run in order during
     * construction and those methods only run afterwards, so it is set by then. The suppression
     * covers the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    private val smartSearchSerializer =
        SmartSearchSettings.Companion.serializer() as KSerializer<SmartSearchSettings>

    // The alarm settings, the paid flag and the disconnect alarm's switch as they change (the alarm settings screen).
    val snapshot: Flow<SmartSearchSettings>
        get() = getSettingsStream().map { it?.let { json.decodeFromString(smartSearchSerializer, it) } ?: SmartSearchSettings() }

    /**
     * This flow and alarmOnDisconnectFlow default to false when unset and emit only when their
     * flag changes.
     */
    fun premiumFlow(): Flow<Boolean> = dataStore.deferred().map { it[IS_FULL_VERSION] ?: false }.distinctUntilChanged()

    fun alarmOnDisconnectFlow(): Flow<Boolean> = dataStore.deferred().map { it[ALARM_ON_DISCONNECT] ?: false }.distinctUntilChanged()

    // The signed-in user as it changes (the settings screen's account).
    fun userFlow(): Flow<User?> = dataStore.deferred().map { it[USER]?.let { json.decodeFromString<User>(it) } }.distinctUntilChanged()

    // The map screen's sources (SyncLambda, stage 0): the store itself, the signed-in user's email as the map's
    // search text, the location-sharing switch, and the global search settings of a snapshot.
    val repo: DataStore<Preferences> get() = dataStore

    /**
     * Maps each user change to a new SearchQuery, with a null email when no user is stored.
     */
    fun searchQueryFlow(): Flow<SearchQuery> = userFlow().map { SearchQuery(it?.email) }

    /**
     * Emits only when isLocationOn changes, not on every SETTINGS edit.
     */
    fun locationOnFlow(): Flow<Boolean> = snapshot.map { it.isLocationOn }.distinctUntilChanged()

    /**
     * Decodes from the Preferences passed in, with no read of its own, so a snapshot from
     * observeChanges or repo gives the same global settings exportSettings would use, defaults
     * when the key is absent.
     */
    fun userSettings(preferences: Preferences): UserSettings =
        UserSettings(globalSearchSettings = preferences[GLOBAL_SEARCH_SETTINGS]?.let { json.decodeFromString<GlobalSearchSettings>(it) } ?: GlobalSearchSettings())
}
