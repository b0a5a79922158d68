package unnamed

import android.app.Activity
import android.content.Context
import android.os.CancellationSignal

import androidx.credentials.exceptions.GetCredentialProviderConfigurationException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

class CredentialFetcher(paramContext: Context) {
  val credentialManager = CredentialClient(paramContext, false)
  
  suspend fun savePassword(paramActivity: Activity, paramString1: String, paramString2: String): SaveCredentialResult? {
    return try {
      val getCredentialRequest = SavePasswordRequest(paramString1, paramString2)
      // Any exception but a cancellation, including a failed cast of the result, is logged and
      // turned into null, so callers cannot tell the failure kinds apart.
      credentialManager.createCredential(paramActivity, getCredentialRequest) as SaveCredentialResult
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      Log2.tree.error(e, "Create Credential exception. Message: ${e.message}")
      null
    }
  }
  
  suspend fun getCredentialForProviders(paramActivity: Activity, paramList: List<SignInOption>): StoredCredential {
    val getCredentialRequest = CredentialQuery(paramList)
    return suspendCancellableCoroutine<GetCredentialResult> { scope ->
      val cancellationSignal = CancellationSignal()
      // Registered before the provider is called, so a cancellation during the request is handled.
      scope.invokeOnCancellation(CancellationHandler(cancellationSignal, 1))
      val credentialCallback = CredentialCallback(scope)
      val callbackExecutor = InlineExecutor(1)
      val provider: CredentialSource? = ProviderFinder(paramActivity, 0).findProvider(getCredentialRequest)
      // With no provider the request still ends through the callback's error path, with a
      // configuration error, rather than being left pending.
      if (provider == null) {
        credentialCallback.onError(
                GetCredentialProviderConfigurationException(
                        "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                )
        )
      } else {
        provider.onGetCredential(paramActivity, getCredentialRequest, cancellationSignal, callbackExecutor, credentialCallback)
      }
    }.credential
  }
  
  suspend fun getDefaultCredential(paramActivity: Activity): AccountCredential {
    val option = SignInOption(false)
    val paramList = listOf(option)
    // Throws ClassCastException if the returned credential is of another type.
    return getCredentialForProviders(paramActivity, paramList) as AccountCredential
  }
}
