/*
 * Turns an API response into token handling for one of two response kinds. Kind 0 reads an
 * AuthResponse and either reports a challenge to the result callback or hands its tokens to the
 * request handler. Any other kind reads a TokenResponse and always hands its tokens on. Errors
 * from either kind are turned into a status code and passed to onFailure. The adapter passes
 * itself and the result callback into each process call.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class CallbackAdapter implements ResponseCallback {
    public final ResultCallback callback;
    public final RequestHandler requestHandler;
    /**
     * Chooses the cast in onResponse: 0 expects AuthResponse and any other value expects
     * TokenResponse. A response of the other type throws ClassCastException.
     */
    public final int kind;

    /**
     * Both switch branches do the same thing. A null handler throws NullPointerException here, but
     * a null callback is accepted.
     */
    public CallbackAdapter(RequestHandler requestHandler, ResultCallback callback, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.callback = callback;
                Objects.requireNonNull(requestHandler);
                this.requestHandler = requestHandler;
                break;
            default:
                this.callback = callback;
                Objects.requireNonNull(requestHandler);
                this.requestHandler = requestHandler;
                break;
        }
    }

    @Override
    public final void onResponse(ApiResponse response) {
        switch (kind) {
            case 0:
                AuthResponse authResponse = (AuthResponse) response;
                // A non-empty challenge id wins over any tokens in the same response, so no tokens
                // are processed until the challenge is answered.
                if (!TextUtils.isEmpty(authResponse.challengeId)) {
                    this.callback.onChallenge(new ChallengeInfo(authResponse.challengeId, authResponse.challengeInfo, null));
                    return;
                } else {
                    // Auth responses always pass Boolean.FALSE as the flag argument, while token
                    // responses forward their own flag.
                    this.requestHandler.process(new TokenSet(authResponse.refreshToken, authResponse.accessToken, Long.valueOf(authResponse.lifetime)), null, null, Boolean.FALSE, null, this.callback, this);
                    return;
                }
            default:
                TokenResponse tokenResponse = (TokenResponse) response;
                this.requestHandler.process(new TokenSet(tokenResponse.refreshToken, tokenResponse.accessToken, Long.valueOf(tokenResponse.lifetime)), null, null, tokenResponse.flag, null, this.callback, this);
                return;
        }
    }

    @Override
    public final void onError(String str) {
        switch (kind) {
            case 0:
                this.callback.onFailure(StatusCodes.fromMessage(str));
                return;
            default:
                this.callback.onFailure(StatusCodes.fromMessage(str));
                return;
        }
    }
}
