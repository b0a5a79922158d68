// Stand-in for the Wear support library's WatchViewStub: inflates its rectLayout (roundLayout on a round screen) when attached, then calls back.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class WatchViewStub extends FrameLayout {
    public interface OnLayoutInflatedListener {
        void onLayoutInflated(WatchViewStub stub);
    }

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final int rectLayout;
    private final int roundLayout;
    private OnLayoutInflatedListener listener;
    private boolean inflated;

    public WatchViewStub(Context context) {
        this(context, null);
    }

    public WatchViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectLayout = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NAMESPACE, "rectLayout", 0);
        roundLayout = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NAMESPACE, "roundLayout", 0);
    }

    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (inflated) {
            return;
        }
        inflated = true;
        // Roundness comes from the configuration here; the support library's WatchViewStub takes
        // it from the window insets it is given and inflates then.
        boolean round = getResources().getConfiguration().isScreenRound();
        int layout = round && roundLayout != 0 ? roundLayout : rectLayout;
        if (layout != 0) {
            LayoutInflater.from(getContext()).inflate(layout, this, true);
        }
        if (listener != null) {
            listener.onLayoutInflated(this);
        }
    }
}
