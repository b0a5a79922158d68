// androidx.activity.ComponentActivity under its decompiled name: the real one (activity 1.2.4), nothing added.
package unnamed;

import androidx.activity.ComponentActivity;

public class BaseActivity extends ComponentActivity {
}
