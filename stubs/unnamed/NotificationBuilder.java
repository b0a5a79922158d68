// Stand-in for androidx.core.app.NotificationCompat.Builder under its decompiled name: the callers set its fields directly; build() hands them to the real builder.
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public class NotificationBuilder extends NotificationCompat.Builder {
    public final Context context;
    /** The notification the builder fills in: the callers set its icon, vibrate pattern and delete intent. */
    public final Notification notification = new Notification();
    public final ArrayList<NotificationCompat.Action> actions;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public String category;
    public int visibility;
    public int color;
    public boolean showWhen = true;
    public boolean localOnly;
    public boolean silent;
    public int foregroundServiceBehavior;
    /** The importance (NotificationManager.IMPORTANCE_*) of the builder's channel: build() creates the channel with it if it does not exist yet. */
    public int level;
    private final String channelId;
    private int setFlags;
    private int clearedFlags;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.context = context;
        this.actions = mActions;
        this.channelId = channelId;
    }

    /** The builder's limitCharSequenceLength (texts are cut at 5120 chars). */
    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** Sets or clears a Notification.flags bit (2 = ongoing). */
    public void setFlag(int mask, boolean value) {
        if (value) {
            setFlags |= mask;
            clearedFlags &= ~mask;
        } else {
            clearedFlags |= mask;
            setFlags &= ~mask;
        }
    }

    @Override
    public Notification build() {
        // NotificationCompat.Builder itself creates no channel; this build() makes one, labelled
        // with the app's label.
        if (level != 0 && Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, context.getApplicationInfo().loadLabel(context.getPackageManager()), level));
            }
        }
        // These calls overwrite whatever was passed to the inherited setters, so a title given to
        // setContentTitle is replaced by the contentTitle field, which is null unless set;
        // NotificationCompat.Builder keeps what its setters were given.
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        setPriority(priority);
        setCategory(category);
        setVisibility(visibility);
        setColor(color);
        setShowWhen(showWhen);
        setLocalOnly(localOnly);
        setSilent(silent);
        setSmallIcon(notification.icon);
        setVibrate(notification.vibrate);
        setDeleteIntent(notification.deleteIntent);
        Notification result = super.build();
        result.flags = (result.flags | setFlags) & ~clearedFlags;
        if (foregroundServiceBehavior != 0 && Build.VERSION.SDK_INT >= 31) {
            result = Notification.Builder.recoverBuilder(context, result)
                    .setForegroundServiceBehavior(foregroundServiceBehavior).build();
        }
        return result;
    }
}
