// androidx.lifecycle.ViewModelKt.getViewModelScope (viewModelScope) under its decompiled names; hands on to the real one.
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CloseableCoroutineScope getViewModelScope(ViewModel viewModel) {
        // Makes a new scope on every call, whereas the real viewModelScope is cached per
        // ViewModel.
        return new CloseableCoroutineScope(viewModel);
    }

    public static CoroutineScope of(ViewModel viewModel) {
        return getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return getViewModelScope(viewModel);
    }
}
