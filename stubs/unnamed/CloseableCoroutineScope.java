// Stand-in for androidx.lifecycle.CloseableCoroutineScope (the type of viewModelScope) under its decompiled name: hands on to the view model's real viewModelScope.
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CloseableCoroutineScope implements Closeable, CoroutineScope {
    public final CoroutineScope scope;

    public CloseableCoroutineScope(ViewModel viewModel) {
        this.scope = ViewModelKt.getViewModelScope(viewModel);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public void close() {
        CoroutineScopeKt.cancel(scope, null);
    }
}
