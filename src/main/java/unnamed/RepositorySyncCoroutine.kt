package unnamed

import kotlinx.coroutines.withContext

class RepositorySyncCoroutine(private val repository: BillingRepository) {

    /**
     * If send throws, onLoggedOut is skipped and the exception propagates instead of becoming a
     * failed Result.
     */
    suspend fun syncStart(): Result<Unit> {
        repository.billingClient.client.send(BillingRequest())
        repository.onLoggedOut()
        return Result.success(Unit)
    }

    suspend fun syncQuery(): Result<Unit> {
        val purchases = repository.billingClient.client.queryPurchases()
        val userRepository = repository.userRepository
        // Purchases are saved on the user repository's own dispatcher.
        withContext(userRepository.dispatcher) { userRepository.savePurchases(purchases) }
        return Result.success(Unit)
    }
}
