// androidx.core.app.NotificationCompat.Action under its decompiled name: the real one.
package unnamed;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
