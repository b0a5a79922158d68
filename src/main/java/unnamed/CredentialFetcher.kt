/*
 * Wraps a credential client so that saving a password and reading a stored credential can be
 * called from coroutines. savePassword sends a save request to the client, and
 * getCredentialForProviders turns a callback-based provider request into a suspending call that
 * returns the result's credential. The provider and the coroutine share one CancellationSignal,
 * and the provider's answer comes back through a callback bound to the suspended coroutine.
 * getDefaultCredential runs that same path with a single sign-in option.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.CancellationSignal

import androidx.credentials.exceptions.GetCredentialProviderConfigurationException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

class CredentialFetcher(context: Context) {
  val credentialManager = CredentialClient(context, false)
  
  suspend fun savePassword(activity: Activity, id: String, password: String): SaveCredentialResult? {
    return try {
      val request = SavePasswordRequest(id, password)
      // Any exception but a cancellation, including a failed cast of the result, is logged and
      // turned into null, so callers cannot tell the failure kinds apart.
      credentialManager.createCredential(activity, request) as SaveCredentialResult
    } catch (e: Exception) {
      // A coroutine cancellation is rethrown, so cancelling the caller still stops the caller and
      // is not logged and swallowed as null.
      if (e is CancellationException) throw e
      Log2.tree.error(e, "Create Credential exception. Message: ${e.message}")
      null
    }
  }
  
  suspend fun getCredentialForProviders(activity: Activity, options: List<SignInOption>): StoredCredential {
    val getCredentialRequest = CredentialQuery(options)
    return suspendCancellableCoroutine<GetCredentialResult> { scope ->
      val cancellationSignal = CancellationSignal()
      // The cancellation handler is built on the same signal object that is later passed to the
      // provider, so the coroutine and the provider share one cancellation channel.
      scope.invokeOnCancellation(CancellationHandler(cancellationSignal, 1))
      val credentialCallback = CredentialCallback(scope)
      val callbackExecutor = InlineExecutor(1)
      val provider: CredentialSource? = ProviderFinder(activity, 0).findProvider(getCredentialRequest)
      // When no provider is found, the request is never sent, and the callback receives a
      // configuration error in its place.
      if (provider == null) {
        credentialCallback.onError(
                GetCredentialProviderConfigurationException(
                        "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                )
        )
      } else {
        provider.onGetCredential(activity, getCredentialRequest, cancellationSignal, callbackExecutor, credentialCallback)
      }
    }.credential
  }
  
  suspend fun getDefaultCredential(activity: Activity): AccountCredential {
    val option = SignInOption(false)
    val options = listOf(option)
    // The cast throws ClassCastException if the returned credential is not an AccountCredential.
    return getCredentialForProviders(activity, options) as AccountCredential
  }
}
