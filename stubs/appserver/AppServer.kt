// Stand-in: the app's server (system.php?action=...), a small local HTTP server that keeps its accounts, users,
// devices, device states, locations, settings and FCM tokens in memory. It answers the client's actions with the
// models the client decodes, refuses what the server would refuse, and reaches another device through the push
// stand-in: a push is kept in `pushes` and handed to `pushListener` with the data FcmListenerService reads.
package appserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.ua.selvirex.antitheft.Device
import com.ua.selvirex.antitheft.DeviceLocation
import com.ua.selvirex.antitheft.DeviceState
import com.ua.selvirex.antitheft.models.User
import com.ua.selvirex.antitheft.models.api.ChangePasswordRequest
import com.ua.selvirex.antitheft.models.api.ChangePasswordResponse
import com.ua.selvirex.antitheft.models.api.DeleteAccountRequest
import com.ua.selvirex.antitheft.models.api.DeviceAlarmRequest
import com.ua.selvirex.antitheft.models.api.DevicesLocationRequest
import com.ua.selvirex.antitheft.models.api.LoginRequest
import com.ua.selvirex.antitheft.models.api.LoginResponse
import com.ua.selvirex.antitheft.models.api.SaveFcmTokenRequest
import com.ua.selvirex.antitheft.models.api.SyncRequest
import com.ua.selvirex.antitheft.models.api.SyncResponse
import com.ua.selvirex.antitheft.models.api.SyncUserSettingsRequest
import com.ua.selvirex.antitheft.models.api.SyncUserSettingsResponse
import java.net.InetSocketAddress
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class AppServer(private val clock: () -> Long = System::currentTimeMillis) {

    class Refused(val status: Int, message: String) : Exception(message)

    /** One push sent to a device's FCM token. */
    data class Push(val fcmToken: String, val data: Map<String, String>)

    @Serializable
    data class Credentials(val email: String, val password: String)

    @Serializable
    data class IdToken(val idToken: String, val uid: String)

    private class Account(val uid: String, val email: String, var password: String?) {
        var name = ""
        var logins = 0
        var settings: String? = null
        var settingsUpdateTimestamp = 0L
        val devices = LinkedHashMap<String, Stored<Device>>()
        val states = LinkedHashMap<String, Stored<DeviceState>>()
        val locations = LinkedHashMap<String, Stored<DeviceLocation>>()
        val fcmTokens = LinkedHashMap<String, String>()
    }

    private class Stored<T>(val row: T, val storedAt: Long)

    private class Session(val account: Account, val deviceId: String)

    private val json = Json { ignoreUnknownKeys = true }
    private val accounts = LinkedHashMap<String, Account>()
    private val idTokens = HashMap<String, Account>()
    private val sessions = HashMap<String, Session>()
    val pushes = mutableListOf<Push>()
    var pushListener: ((Push) -> Unit)? = null
    private var server: HttpServer? = null

    /** Starts listening on this machine's loopback address; the base URL to point the app at. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized
    fun signUp(email: String, password: String): IdToken {
        if (accounts.containsKey(email)) throw Refused(409, "The email is already in use")
        // Firebase rejects a badly formatted email or a password shorter than six characters when
        // it creates an account, but here any strings are accepted, the empty string among them.
        val account = Account(UUID.randomUUID().toString(), email, password)
        accounts[email] = account
        return issueIdToken(account)
    }

    /** What Firebase's email sign-in answers: an ID token the server knows, or a refusal. */
    @Synchronized
    fun signIn(email: String, password: String): IdToken {
        val account = accounts[email] ?: throw Refused(404, "There is no user with this email")
        if (account.password != password) throw Refused(403, "The password is invalid")
        return issueIdToken(account)
    }

    private fun issueIdToken(account: Account): IdToken {
        // Firebase ID tokens are signed JWTs that expire after an hour. This one is an opaque
        // random string that stays valid until removeAccount drops it.
        val token = "id-" + UUID.randomUUID()
        idTokens[token] = account
        return IdToken(token, account.uid)
    }

    @Synchronized
    fun devicesOf(email: String): List<Device> = accounts[email]?.devices?.values?.map { it.row }.orEmpty()

    @Synchronized
    fun locationsOf(email: String): List<DeviceLocation> = accounts[email]?.locations?.values?.map { it.row }.orEmpty()

    @Synchronized
    fun settingsOf(email: String): String? = accounts[email]?.settings

    @Synchronized
    fun fcmTokenOf(email: String, deviceId: String): String? = accounts[email]?.fcmTokens?.get(deviceId)

    @Synchronized
    fun answer(action: String, authorization: String?, body: String): String = when (action) {
        "signUp" -> json.decodeFromString<Credentials>(body).let { json.encodeToString(signUp(it.email, it.password)) }
        "signIn" -> json.decodeFromString<Credentials>(body).let { json.encodeToString(signIn(it.email, it.password)) }
        "login" -> json.encodeToString(login(json.decodeFromString<LoginRequest>(body)))
        "syncUser" -> json.encodeToString(user(session(authorization).account))
        "syncUserSettings" -> json.encodeToString(syncSettings(session(authorization), json.decodeFromString(body)))
        "syncData" -> json.encodeToString(syncData(session(authorization), json.decodeFromString(body)))
        "saveDeviceFcmToken" -> session(authorization).let { session ->
            session.account.fcmTokens[session.deviceId] = json.decodeFromString<SaveFcmTokenRequest>(body).fcmToken
            "{}"
        }
        "requestDeviceAlarm" -> push(session(authorization), json.decodeFromString<DeviceAlarmRequest>(body).deviceId, "START_ALARM_REQUEST")
        "requestDevicesLocation" -> push(session(authorization), json.decodeFromString<DevicesLocationRequest>(body).deviceId, "SYNC_LOCATION_REQUEST")
        "changePassword" -> json.encodeToString(changePassword(session(authorization), json.decodeFromString(body)))
        "removeAccount" -> removeAccount(session(authorization), json.decodeFromString(body))
        else -> throw Refused(400, "Unknown action: $action")
    }

    private fun session(authorization: String?): Session =
        sessions[authorization?.removePrefix("Bearer ")?.trim()] ?: throw Refused(401, "Not signed in")

    private fun user(account: Account) = User(
        isAnonymous = false,
        isUpgraded = false,
        hasPassword = account.password != null,
        email = account.email,
        name = account.name,
        upgradeExpireTimestamp = 0L,
    )

    private fun login(request: LoginRequest): LoginResponse {
        val account = idTokens[request.idToken] ?: throw Refused(401, "The ID token is not valid")
        account.logins++
        val now = clock()
        account.devices[request.device.deviceId] = Stored(request.device, now)
        request.fcmToken?.let { account.fcmTokens[request.device.deviceId] = it }
        val token = "tok-" + UUID.randomUUID()
        sessions[token] = Session(account, request.device.deviceId)
        return LoginResponse(
            user = user(account),
            token = token,
            isFirstLogin = account.logins == 1,
            settingsUpdateTimestamp = account.settingsUpdateTimestamp,
            userSettings = account.settings,
            firstSyncResponse = changesSince(account, 0L, now),
        )
    }

    /** The newer settings win: the client's are kept when they are newer, else the server's are answered. */
    private fun syncSettings(session: Session, request: SyncUserSettingsRequest): SyncUserSettingsResponse {
        val account = session.account
        if (account.settings != null && account.settingsUpdateTimestamp > request.updateTimestamp) {
            return SyncUserSettingsResponse(account.settings, clock())
        }
        account.settings = request.userSettings
        account.settingsUpdateTimestamp = request.updateTimestamp
        return SyncUserSettingsResponse(null, clock())
    }

    /** Stores what the device sends, then answers the rows that changed since its last sync (the upload among them). */
    private fun syncData(session: Session, request: SyncRequest): SyncResponse {
        val account = session.account
        val now = clock()
        request.devices.forEach { account.devices[it.deviceId] = Stored(it, now) }
        request.deviceStates.forEach { account.states[it.deviceId] = Stored(it, now) }
        request.deviceLocations.forEach { account.locations[it.locationId] = Stored(it, now) }
        return changesSince(account, request.lastUpdateTimestamp, now)
    }

    private fun changesSince(account: Account, since: Long, now: Long): SyncResponse {
        fun <T> changed(rows: Collection<Stored<T>>) =
            rows.filter { it.storedAt > since }.map { it.row }.takeIf { it.isNotEmpty() }?.let { ArrayList(it) }
        return SyncResponse(now, changed(account.devices.values), changed(account.states.values), changed(account.locations.values))
    }

    private fun push(session: Session, deviceId: String, type: String): String {
        if (!session.account.devices.containsKey(deviceId)) throw Refused(404, "Unknown device")
        val token = session.account.fcmTokens[deviceId] ?: throw Refused(409, "The device has no push token")
        val push = Push(token, mapOf("type" to type))
        pushes.add(push)
        pushListener?.invoke(push)
        return "{}"
    }

    private fun changePassword(session: Session, request: ChangePasswordRequest): ChangePasswordResponse {
        val account = session.account
        if (account.password != null && account.password != request.oldPassword) {
            throw Refused(403, "The old password is wrong")
        }
        account.password = request.newPassword
        return ChangePasswordResponse(account.email)
    }

    /** The app's request carries no password (it holds none): the session names the account to remove. */
    @Suppress("UNUSED_PARAMETER")
    private fun removeAccount(session: Session, request: DeleteAccountRequest): String {
        val account = session.account
        accounts.remove(account.email)
        idTokens.values.removeAll { it === account }
        sessions.values.removeAll { it.account === account }
        return "{}"
    }

    private fun handle(exchange: HttpExchange) {
        val action = exchange.requestURI.rawQuery.orEmpty().split('&')
            .firstOrNull { it.startsWith("action=") }?.removePrefix("action=").orEmpty()
        val body = exchange.requestBody.readBytes().decodeToString()
        val (status, text) = try {
            200 to answer(action, exchange.requestHeaders.getFirst("Authorization"), body)
        } catch (e: Refused) {
            e.status to "{\"message\":\"${e.message}\"}"
        } catch (e: Exception) {
            400 to "{\"message\":\"Bad request\"}"
        }
        val bytes = text.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
