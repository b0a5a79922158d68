// Stands for Room's RelationUtil.recursiveFetchArrayMap: runs a relation loader over chunks of at most 999 keys (the
// SQLite bound-parameter limit); for a single-value relation each chunk's values are copied back into the map.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class RelationFetcher {
    private RelationFetcher() {
    }

    public static void fetchInChunks(KeyedMap map, boolean isRelationCollection, Function1 fetchBlock) {
        List<KeyedMap> chunks = new ArrayList<>();
        KeyedMap chunk = new KeyedMap();
        for (Object entry : map.entrySet()) {
            Map.Entry mapEntry = (Map.Entry) entry;
            chunk.put(mapEntry.getKey(), mapEntry.getValue());
            if (chunk.size == 999) {
                chunks.add(chunk);
                chunk = new KeyedMap();
            }
        }
        if (chunk.size > 0) {
            chunks.add(chunk);
        }
        for (KeyedMap part : chunks) {
            fetchBlock.invoke(part);
            if (!isRelationCollection) {
                map.putAll(part);
            }
        }
    }
}
