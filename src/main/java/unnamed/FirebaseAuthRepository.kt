/*
 * Signs in or registers through FirebaseAuth and turns the resulting user into an ID token string.
 * Each task is awaited, so a failure surfaces as an exception from the suspend call.
 */
package unnamed

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await

class FirebaseAuthRepository(private val auth: FirebaseAuth) {
    /**
     * Passes false so a cached token is returned unless it has expired; a null user yields null.
     */
    suspend fun getIdToken(user: FirebaseUser?): String? = user?.getIdToken(false)?.await()?.token

    suspend fun signInWithToken(credential: AuthCredential): String? {
        auth.d()
        val user = auth.signInWithCredential(credential).await().user
        return getIdToken(user)
    }

    suspend fun signInWithEmail(email: String, password: String): String? {
        auth.d()
        val user = auth.signInWithEmailAndPassword(email, password).await().user
        return getIdToken(user)
    }

    suspend fun createUserWithEmail(email: String, password: String): String? {
        auth.d()
        val user = auth.createUserWithEmailAndPassword(email, password).await().user
        return getIdToken(user)
    }
}
