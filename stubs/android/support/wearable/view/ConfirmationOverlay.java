// Stand-in for the Wear support library's ConfirmationOverlay: a short-lived overlay over the activity's content saying success, failure or open on phone.
package android.support.wearable.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ConfirmationOverlay {
    public static final int SUCCESS_ANIMATION = 0;
    public static final int FAILURE_ANIMATION = 1;
    public static final int OPEN_ON_PHONE_ANIMATION = 2;

    private static final long DURATION_MILLIS = 1000L;

    private int type = SUCCESS_ANIMATION;

    public ConfirmationOverlay setType(int type) {
        this.type = type;
        return this;
    }

    public void showOn(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView overlay = new TextView(activity);
        overlay.setGravity(Gravity.CENTER);
        // Shows a text label, where the Wear support library's overlay plays an icon animation for
        // the type.
        overlay.setText(type == FAILURE_ANIMATION ? "Failed" : type == OPEN_ON_PHONE_ANIMATION ? "Open on phone" : "Success");
        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.postDelayed(() -> content.removeView(overlay), DURATION_MILLIS);
    }
}
