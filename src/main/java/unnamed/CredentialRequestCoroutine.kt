/*
 * Wraps credential lookups for one activity through the view model's credential fetcher. The first
 * method asks for a credential using two options. One is a password option whose request and
 * candidate-query bundles both carry an empty allowed-user-IDs list. The other prefers immediately
 * available credentials. The second method asks only for the default credential.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

class CredentialRequestCoroutine(
    private val sourceData: AuthViewModel,
    private val activity: Activity
) {
    /**
     * Returns whatever the fetcher resolves from both options, and suspends until the fetcher
     * answers.
     */
    suspend operator fun invoke(): StoredCredential =
        sourceData.credentialFetcher.getCredentialForProviders(
            activity,
            listOf(
                PasswordCredentialOption(
                    type = "android.credentials.TYPE_PASSWORD_CREDENTIAL",
                    requestData = Bundle().apply {
                        // An empty list is put here rather than leaving the key absent. The same
                        // empty list is repeated in the candidate query bundle.
                        putStringArrayList(
                            "androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS",
                            ArrayList(listOf())
                        )
                    },
                    candidateQueryData = Bundle().apply {
                        putStringArrayList(
                            "androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS",
                            ArrayList(listOf())
                        )
                    },
                    isSystemProviderRequired = false,
                    allowedProviders = emptySet(),
                    typePriorityHint = 1000
                ),
                ImmediateCredentialOption(preferImmediatelyAvailableCredentials = true)
            )
        )

    /**
     * Skips the option list entirely and passes only the activity.
     */
    suspend fun requestDefaultCredential(): AccountCredential =
        sourceData.credentialFetcher.getDefaultCredential(activity)
}
