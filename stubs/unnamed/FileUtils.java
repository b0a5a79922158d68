// Two library helpers under one decompiled name: getFile is DataStore's Context.dataStoreFile (the file under
// files/datastore/ of the application context); computeBounds is the Maps SDK's LatLngBounds.Builder over points.
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static File getFile(Context context, String fileName) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
    }

    public static LatLngBounds computeBounds(Iterable<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }
}
