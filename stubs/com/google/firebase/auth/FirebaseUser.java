// Stand-in for firebase-auth's FirebaseUser: a user of the app's server stand-in and the ID token it issued.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String idToken;

    FirebaseUser(String uid, String idToken) {
        this.uid = uid;
        this.idToken = idToken;
    }

    public String getUid() {
        return uid;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // Ignores forceRefresh; Firebase would fetch a fresh token.
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
