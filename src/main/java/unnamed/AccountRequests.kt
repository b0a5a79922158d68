/*
 * Account actions that call the API client held by UserSessionManager and return Result.success
 * once the call completes. Deleting the account then runs onLoggedOut, and syncing stores the
 * fetched user through the user repository.
 */
package unnamed

import com.ua.selvirex.antitheft.models.api.DeleteAccountRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountRequests(private val repository: UserSessionManager) {

    /**
     * If removeAccount throws, onLoggedOut is skipped and the exception propagates instead of becoming a
     * failed Result.
     */
    suspend fun deleteAccount(): Result<Unit> {
        repository.apiClient.client.removeAccount(DeleteAccountRequest())
        repository.onLoggedOut()
        return Result.success(Unit)
    }

    suspend fun syncUser(): Result<Unit> {
        // A failure here propagates as an exception, because this method only ever returns a
        // successful Result.
        val user = repository.apiClient.client.syncUser()
        val userRepository = repository.userRepository
        // The account's user record is saved on the IO dispatcher.
        withContext(Dispatchers.IO) { userRepository.saveUser(user) }
        return Result.success(Unit)
    }
}
