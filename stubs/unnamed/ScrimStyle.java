// Stand-in for the R8-merged lambda androidx.activity's SystemBarStyle.auto() takes as detectDarkMode (kind 0: the configuration is in night mode).
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class ScrimStyle implements Function1<Resources, Boolean> {
    public final int kind;

    public ScrimStyle(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
