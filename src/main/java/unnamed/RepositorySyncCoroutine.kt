package unnamed

import com.ua.selvirex.antitheft.models.api.DeleteAccountRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositorySyncCoroutine(private val repository: UserSessionManager) {

    /**
     * If removeAccount throws, onLoggedOut is skipped and the exception propagates instead of becoming a
     * failed Result.
     */
    suspend fun syncStart(): Result<Unit> {
        repository.billingClient.client.removeAccount(DeleteAccountRequest())
        repository.onLoggedOut()
        return Result.success(Unit)
    }

    suspend fun syncQuery(): Result<Unit> {
        val purchases = repository.billingClient.client.syncUser()
        val userRepository = repository.userRepository
        // The account's user record is saved on the IO dispatcher.
        withContext(Dispatchers.IO) { userRepository.saveUser(purchases) }
        return Result.success(Unit)
    }
}
