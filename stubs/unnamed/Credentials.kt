// Stand-in names for androidx.credentials (Credential Manager) as the decompiled code calls it; each hands on to the real class; CancellationHandler, CredentialCallback and InlineExecutor are the parts of
// CredentialManager.getCredential that the decompiled code inlines.
package unnamed

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption

typealias SavePasswordRequest = androidx.credentials.CreatePasswordRequest
typealias SaveCredentialResult = androidx.credentials.CreatePasswordResponse
typealias CredentialQuery = GetCredentialRequest
typealias GetCredentialResult = androidx.credentials.GetCredentialResponse
typealias StoredCredential = androidx.credentials.Credential
typealias AccountCredential = androidx.credentials.PasswordCredential
typealias CredentialSource = CredentialProvider
typealias SignInOption = CredentialOption

/** GetPasswordOption(isAutoSelectAllowed) as the decompiled code builds it. */
fun SignInOption(isAutoSelectAllowed: Boolean): CredentialOption = GetPasswordOption(emptySet(), isAutoSelectAllowed)

/** The Credential Manager client (CredentialManager.create) under the decompiled name. */
class CredentialClient(context: Context, @Suppress("UNUSED_PARAMETER") tag: Boolean) {
    private val manager = CredentialManager.create(context)

    suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse =
        manager.createCredential(context, request)
}

/** CredentialManager.getCredential's cancellation handler: a cancelled request cancels its signal. */
class CancellationHandler(private val signal: CancellationSignal, @Suppress("UNUSED_PARAMETER") tag: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = signal.cancel()
}

/** CredentialManager.getCredential's callback: the provider's answer or error resumes the waiting request. */
class CredentialCallback(private val continuation: CancellableContinuation<GetCredentialResponse>) :
    CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    override fun onResult(result: GetCredentialResponse) {
        if (continuation.isActive) continuation.resume(result)
    }

    override fun onError(e: GetCredentialException) {
        if (continuation.isActive) continuation.resumeWithException(e)
    }
}

/** CredentialManager's executor for the callback: it runs on the calling thread. */
class InlineExecutor(@Suppress("UNUSED_PARAMETER") tag: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
