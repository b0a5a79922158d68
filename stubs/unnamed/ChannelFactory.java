// Hands on to kotlinx.coroutines.channels.ChannelKt.Channel: create and channel are the compiled Channel$default
// call (mask bit 1: default capacity, rendezvous; the buffer overflow and undelivered-element handler stay default).
// appendPlaceholders is Room's StringUtil.appendPlaceholders under this name (used by a DAO's relation loaders).
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import androidx.room.util.StringUtil;

public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static Channel create(int capacity, int mask, Object marker) {
        return ChannelKt.Channel((mask & 1) != 0 ? Channel.RENDEZVOUS : capacity, BufferOverflow.SUSPEND, null);
    }

    public static Channel create(int mask, Object marker) {
        return create(Channel.RENDEZVOUS, mask, marker);
    }

    public static Channel channel(int capacity, int mask, Object marker) {
        return create(capacity, mask, marker);
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
