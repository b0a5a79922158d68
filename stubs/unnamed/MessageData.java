// Stand-in: the ArrayMap in which firebase-messaging's RemoteMessage keeps a message's data (androidx.collection.ArrayMap).
package unnamed;

import androidx.collection.ArrayMap;

public class MessageData extends ArrayMap<String, String> {
    public MessageData(int capacity) {
        super(capacity);
    }
}
