// Stand-in for firebase-auth's FirebaseAuth: email accounts and ID tokens of the app's server stand-in (appserver.AppServer), set by useServer.
package com.google.firebase.auth;

import appserver.AppServer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static volatile AppServer server;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Points Firebase Auth at a running server stand-in (the test or the start command calls it). */
    public static void useServer(AppServer appServer) {
        server = appServer;
    }

    /** The obfuscated call the app makes before each sign-in; the stand-in has nothing to prepare. */
    public void d() {
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return answer(email, password, false);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return answer(email, password, true);
    }

    /** The server stand-in keeps email accounts only: any provider's credential is refused. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                "The supplied auth credential is incorrect, malformed or has expired."));
    }

    private Task<AuthResult> answer(String email, String password, boolean create) {
        // Runs on the caller's thread and returns a finished task; Firebase Auth is asynchronous.
        AppServer appServer = server;
        if (appServer == null) {
            return Tasks.forException(new FirebaseNetworkException("A network error has occurred."));
        }
        try {
            AppServer.IdToken token = create ? appServer.signUp(email, password) : appServer.signIn(email, password);
            FirebaseUser user = new FirebaseUser(token.getUid(), token.getIdToken());
            return Tasks.forResult(() -> user);
        } catch (Exception e) {
            if (!(e instanceof AppServer.Refused)) {
                // Thrown here; Firebase Auth fails the task instead.
                throw e;
            }
            if (((AppServer.Refused) e).getStatus() == 409) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            // Every other refusal status gets this code; Firebase Auth has separate exceptions,
            // such as for weak passwords.
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "INVALID_LOGIN_CREDENTIALS"));
        }
    }
}
