// Stand-in: firebase-messaging's RemoteMessage under its obfuscated field names: a is the message's bundle, b the
// data map built from it once and cached.
package unnamed;

import android.os.Bundle;

public final class RemoteMessage {
    public final Bundle a;
    public MessageData b;

    public RemoteMessage(Bundle bundle) {
        this.a = bundle;
    }
}
