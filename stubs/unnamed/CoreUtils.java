// Hands on to kotlinx.coroutines.channels.ChannelKt.Channel: newChannel is the compiled Channel$default call (as in ChannelFactory).
package unnamed;

import kotlinx.coroutines.channels.Channel;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static Channel newChannel(int capacity, int mask, Object marker) {
        return ChannelFactory.create(capacity, mask, marker);
    }
}
