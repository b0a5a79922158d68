/*
 * Wraps a set of server actions behind suspend functions, each sending one request to a relative
 * "system.php" URL that names the action in its query string and then reading the reply as a
 * requested type. Every method builds an HttpRequestBuilder, wraps it in an HttpStatement bound to
 * the shared HttpClient, executes it, and decodes the body from the resulting call. All methods
 * except syncUser send POST with their request object as the body, while syncUser sends a GET with
 * no body. How the relative URL is resolved and how bodies are encoded depend on how the injected
 * client was configured. No state is kept between calls, so the methods need no particular order.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import com.ua.selvirex.antitheft.models.User
import com.ua.selvirex.antitheft.models.api.ChangePasswordRequest
import com.ua.selvirex.antitheft.models.api.ChangePasswordResponse
import com.ua.selvirex.antitheft.models.api.DeleteAccountRequest as RemoveAccountRequest
import com.ua.selvirex.antitheft.models.api.DeviceAlarmRequest as RequestDeviceAlarmRequest
import com.ua.selvirex.antitheft.models.api.DevicesLocationRequest as RequestDevicesLocationRequest
import com.ua.selvirex.antitheft.models.api.LoginRequest
import com.ua.selvirex.antitheft.models.api.LoginResponse
import com.ua.selvirex.antitheft.models.api.SaveFcmTokenRequest as SaveDeviceFcmTokenRequest
import com.ua.selvirex.antitheft.models.api.SyncRequest as SyncDataRequest
import com.ua.selvirex.antitheft.models.api.SyncResponse
import com.ua.selvirex.antitheft.models.api.SyncUserSettingsRequest
import com.ua.selvirex.antitheft.models.api.SyncUserSettingsResponse

/**
 * Every request goes through the injected httpClient. It is public, so callers can reach the same
 * client these methods use.
 */
class SystemApiClient(val httpClient: HttpClient) {

    suspend fun changePassword(request: ChangePasswordRequest): ChangePasswordResponse {
        // The method is set twice, once before the URL and again after setBody. Both assignments
        // are Post, and the later one is the value the request carries.
        val response = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("system.php?action=changePassword") }.apply {
            // setBody records the request's static type along with the value, so the client's
            // configured serialization can choose how to encode it.
            setBody(request)
            method = HttpMethod.Post
        }.run {
            HttpStatement(this, httpClient)
        }.execute()
        val call = response.call
        val responseType = typeInfo<ChangePasswordResponse>()
        // bodyNullable decodes the body into the type captured above and may yield null. The cast
        // then throws on a null or mismatched result rather than returning it.
        val body = call.bodyNullable(responseType)
        return body as ChangePasswordResponse
    }

    suspend fun removeAccount(request: RemoveAccountRequest): HttpResponse {
        val response = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("system.php?action=removeAccount") }.apply {
            setBody(request)
            method = HttpMethod.Post
        }.run {
            HttpStatement(this, httpClient)
        }.execute()
        val call = response.call
        // Asking for HttpResponse makes bodyNullable hand back the response object itself, so
        // removeAccount returns the raw response and leaves checking its status to the caller.
        // requestDeviceAlarm, requestDevicesLocation and saveDeviceFcmToken behave the same way.
        val responseType = typeInfo<HttpResponse>()
        val body = call.bodyNullable(responseType)
        return body as HttpResponse
    }

    suspend fun login(request: LoginRequest): LoginResponse {
        val response = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("system.php?action=login") }.apply {
            setBody(request)
            method = HttpMethod.Post
        }.run {
            HttpStatement(this, httpClient)
        }.execute()
        val call = response.call
        val responseType = typeInfo<LoginResponse>()
        val body = call.bodyNullable(responseType)
        return body as LoginResponse
    }

    suspend fun requestDeviceAlarm(request: RequestDeviceAlarmRequest): HttpResponse {
        val response = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("system.php?action=requestDeviceAlarm") }.apply {
            setBody(request)
            method = HttpMethod.Post
        }.run {
            HttpStatement(this, httpClient)
        }.execute()
        val call = response.call
        val responseType = typeInfo<HttpResponse>()
        val body = call.bodyNullable(responseType)
        return body as HttpResponse
    }

    suspend fun requestDevicesLocation(request: RequestDevicesLocationRequest): HttpResponse {
        val response = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("system.php?action=requestDevicesLocation") }.apply {
            setBody(request)
            method = HttpMethod.Post
        }.run {
            HttpStatement(this, httpClient)
        }.execute()
        val call = response.call
        val responseType = typeInfo<HttpResponse>()
        val body = call.bodyNullable(responseType)
        return body as HttpResponse
    }

    suspend fun saveDeviceFcmToken(request: SaveDeviceFcmTokenRequest): HttpResponse {
        val response = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("system.php?action=saveDeviceFcmToken") }.apply {
            setBody(request)
            method = HttpMethod.Post
        }.run {
            HttpStatement(this, httpClient)
        }.execute()
        val call = response.call
        val responseType = typeInfo<HttpResponse>()
        val body = call.bodyNullable(responseType)
        return body as HttpResponse
    }

    suspend fun syncData(request: SyncDataRequest): SyncResponse {
        val response = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("system.php?action=syncData") }.apply {
            setBody(request)
            method = HttpMethod.Post
        }.run {
            HttpStatement(this, httpClient)
        }.execute()
        val call = response.call
        val responseType = typeInfo<SyncResponse>()
        val body = call.bodyNullable(responseType)
        return body as SyncResponse
    }

    /**
     * Unlike the POST methods, this sets no body, so the server receives only the action in the
     * query string and whatever the client adds by default.
     */
    suspend fun syncUser(): User {
        val response = HttpRequestBuilder().apply {
            url("system.php?action=syncUser") }.apply {
            method = HttpMethod.Get
        }.run {
            HttpStatement(this, httpClient)
        }.execute()
        val call = response.call
        val responseType = typeInfo<User>()
        val body = call.bodyNullable(responseType)
        return body as User
    }

    suspend fun syncUserSettings(request: SyncUserSettingsRequest): SyncUserSettingsResponse {
        val response = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("system.php?action=syncUserSettings") }.apply {
            // As in the other POST methods, the settings object is the whole body. The
            // SyncUserSettingsResponse comes back through the same nullable read and cast as
            // changePassword.
            setBody(request)
            method = HttpMethod.Post
        }.run {
            HttpStatement(this, httpClient)
        }.execute()
        val call = response.call
        val responseType = typeInfo<SyncUserSettingsResponse>()
        val body = call.bodyNullable(responseType)
        return body as SyncUserSettingsResponse
    }
}
