// Stand-ins for the get and create controllers of credentials-play-services-auth (served only by Google's Maven; they
// start Play services' sign-in screen, which these machines lack): each holds the caller's Credential Manager callback.
package unnamed

import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException

class GetCredentialController(val callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>)

class CreateCredentialController(
    @JvmField var callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>?
)
