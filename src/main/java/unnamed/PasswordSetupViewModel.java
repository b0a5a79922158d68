/*
 * Keeps the password-setup screen state in a MutableStateFlow, shows it to the UI through uiState,
 * and sends one-off events through a channel read as eventFlow. The state changes only through
 * onEvent. Each change reads the current value, builds a copy with PasswordSetupState.copy, and
 * retries compareAndSet until no other writer slipped in between. The constructor seeds the state
 * and starts two InitialStateLoader coroutines. A submit either launches SubmitPasswordAction on
 * the io dispatcher or writes validation messages into the state.
 */
package unnamed;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.Activity;

import com.ua.selvirex.antitheft.R;

import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModel;

public final class PasswordSetupViewModel extends ViewModel {

    public final UserSessionManager sessionManager;

    public final MutableStateFlow state;

    public final SyncDeferred uiState;

    public final Channel events;

    public final Flow eventFlow;

    public PasswordSetupViewModel(UserSessionManager sessionManager) {
        this.sessionManager = sessionManager;

        this.state = MutableStateFactory.create(new PasswordSetupState(true, "", "", null, null, false, false, null));
        this.uiState = new SyncDeferred(state);
        this.events = ChannelFactory.create(0, 7, null);
        this.eventFlow = AsyncBuilders.asFlow(events);

        // Both loaders run in viewModelScope, so they are cancelled with the ViewModel. They
        // differ in their last constructor argument (0 and 1) and in dispatcher, with the second
        // running on DispatcherHolder.io.
        CoroutineUtilsKt.launch(ViewModelScopeKt.viewModelScope(this), null, null,
                new InitialStateLoader(this, null, 0), 3);
        CoroutineUtilsKt.launch(ViewModelScopeKt.viewModelScope(this), DispatcherHolder.io, null,
                new InitialStateLoader(this, null, 1), 2);
    }

    public final void onEvent(PasswordEvent event) {
        MutableStateFlow stateRef = this.state;
        Object oldValue;
        Object newValue;
        String password;
        String confirmPassword;

        if (event.equals(ToggleFirstPassword.INSTANCE)) {
            // If another update lands between getValue and compareAndSet, the loop rebuilds the
            // copy from the newer value, so the toggle is never applied to a stale state.
            do {
                oldValue = stateRef.getValue();
                PasswordSetupState state = (PasswordSetupState) oldValue;
                // 223 is 255 with only bit 32, the sixth slot, cleared, and that slot holds the
                // flipped passwordVisible. In the same way, 191 clears bit 64 for the seventh slot
                // (confirmVisible), 253 clears bit 2 for the password, and 251 clears bit 4 for
                // the error value.
                newValue = PasswordSetupState.copy(state,
                        false, null, null, null, null,
                        !((PasswordSetupState) oldValue).passwordVisible, false, null, 223);
            } while (!stateRef.compareAndSet(oldValue, newValue));

        } else if (event.equals(ToggleConfirmPassword.INSTANCE)) {
            do {
                oldValue = stateRef.getValue();
                PasswordSetupState state = (PasswordSetupState) oldValue;
                newValue = PasswordSetupState.copy(state,
                        false, null, null, null, null,
                        false, !((PasswordSetupState) oldValue).confirmVisible, null, 191);
            } while (!stateRef.compareAndSet(oldValue, newValue));

        } else if (event instanceof PasswordChanged) {
            do {
                oldValue = stateRef.getValue();
                newValue = PasswordSetupState.copy((PasswordSetupState) oldValue,
                        false, ((PasswordChanged) event).password,
                        null, null, null, false, false, null, 253);
            } while (!stateRef.compareAndSet(oldValue, newValue));

        } else if (event instanceof ErrorChanged) {
            do {
                oldValue = stateRef.getValue();
                newValue = PasswordSetupState.copy((PasswordSetupState) oldValue,
                        false, null, ((ErrorChanged) event).error,
                        null, null, false, false, null, 251);
            } while (!stateRef.compareAndSet(oldValue, newValue));

        } else if (event instanceof SubmitClicked) {
            PasswordSetupState currentState = (PasswordSetupState) stateRef.getValue();
            password = currentState.password;
            confirmPassword = ((PasswordSetupState) stateRef.getValue()).confirmPassword;
            boolean passwordEnabled = ((PasswordSetupState) stateRef.getValue()).enabled;

            // The first password is only checked while its field is enabled
            boolean isPasswordValid = !passwordEnabled || Results.isValid(password);
            boolean isConfirmValid = Results.isValid(confirmPassword);

            // A submit happens only when both checks pass and the two texts differ. Two valid
            // fields holding the same text fall to the else branch, which sets only the equality
            // message.
            if (isPasswordValid && isConfirmValid && !password.equals(confirmPassword)) {
                do {
                    oldValue = stateRef.getValue();
                    // Mask 103 clears the bits for the fourth, fifth and eighth slots, so the
                    // three message slots that the else branch fills are set to null before the
                    // submit starts.
                    newValue = PasswordSetupState.copy((PasswordSetupState) oldValue,
                            false, null, null, null, null, false, false, null, 103);
                } while (!stateRef.compareAndSet(oldValue, newValue));

                Activity activity = ((SubmitClicked) event).activity;
                CoroutineScope scope = ViewModelScopeKt.viewModelScope(this);
                // The password pair and the activity from the event are handed to
                // SubmitPasswordAction, which runs on DispatcherHolder.io.
                CoroutineUtilsKt.launch(scope, DispatcherHolder.io, null,
                        new SubmitPasswordAction(this, password, confirmPassword, activity, null, 6), 2);

            } else {
                do {
                    oldValue = stateRef.getValue();
                    // Each message is set independently: an invalid field gets password_not_valid
                    // in its own slot, and equal texts add passwords_should_not_be_equal. An
                    // invalid first field equal to the confirm text therefore shows both messages.
                    newValue = PasswordSetupState.copy((PasswordSetupState) oldValue,
                            false, null, null,
                            !isPasswordValid ? new ValueFormat(R.string.password_not_valid) : null,
                            !isConfirmValid ? new ValueFormat(R.string.password_not_valid) : null,
                            false, false,
                            password.equals(confirmPassword) ? new ValueFormat(R.string.passwords_should_not_be_equal) : null,
                            103);
                } while (!stateRef.compareAndSet(oldValue, newValue));
            }
        } else {
            // Any event type not matched above ends here.
            ExhaustiveHelper.unreachable();
        }
    }
}
