// Stand-in for the hidden view androidx.activity's enableEdgeToEdge adds to the decor view: on a configuration change (dark mode) it sets the bars up again.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class EdgeToEdgeMarkerView extends View {
    public final Runnable updater;

    public EdgeToEdgeMarkerView(Runnable updater, Context context) {
        super(context);
        this.updater = updater;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updater.run();
    }
}
