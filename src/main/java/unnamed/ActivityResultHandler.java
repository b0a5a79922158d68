/*
 * Callback that acts according to its kind. Kind 0 wraps the received Intent in a
 * LaunchIntentEvent and posts it to the view model's event channel. Any other kind treats the
 * value as a Boolean and pushes it into the switch state. Both paths return Unit.
 */
package unnamed;

import android.content.Intent;

public final class ActivityResultHandler implements ActionFunction {
    /**
     * Chooses the branch in invoke; only 0 is special-cased, so every other value means a Boolean
     * switch update.
     */
    public final int kind;
    public final SettingsViewModel viewModel;

    public ActivityResultHandler(SettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        kotlin.Unit unit = UnitValue.INSTANCE;
        SettingsViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    Intent intent = (Intent) value;
                    viewModel.eventChannel.post(new LaunchIntentEvent(intent));
                    return unit;
                }
            default:
                {
                    boolean enabled = (Boolean) value;
                    viewModel.switchState.update(enabled);
                    return unit;
                }
        }
    }
}
