// Stand-in names for androidx.credentials (Credential Manager) as the decompiled code calls it; each hands on to the real class.
package unnamed

import android.content.Context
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
