// Stand-in for the Google ID library's GoogleIdTokenParsingException (a Google ID token credential that could not be read).
package com.google.android.libraries.identity.googleid;

public class GoogleIdTokenParsingException extends Exception {
    public GoogleIdTokenParsingException(Throwable cause) {
        super(cause);
    }
}
