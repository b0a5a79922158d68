// androidx.lifecycle.ViewModel under its decompiled name: the real one, nothing added.
package unnamed;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
