// Stand-in for firebase-auth's AuthCredential (a sign-in provider's credential).
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
