// Stand-in for androidx.credentials' CredentialProviderFactory under the decompiled name (Java, as the real class is Kotlin-internal); hands on to it.
package unnamed;

import android.content.Context;

import androidx.credentials.CredentialProvider;
import androidx.credentials.CredentialProviderFactory;
import androidx.credentials.GetCredentialRequest;

public final class ProviderFinder {
    private final Context context;

    public ProviderFinder(Context context, int tag) {
        this.context = context;
    }

    /** The best available provider, falling back to the pre-Android-14 one; null when none is installed. */
    public CredentialProvider findProvider(GetCredentialRequest request) {
        return new CredentialProviderFactory(context).getBestAvailableProvider(true);
    }
}
