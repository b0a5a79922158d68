/*
 * Toggle node that writes its toggle state, a toggle role and an autofill toggle value into the
 * semantics scope, then adds an autofill action.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class ToggleSwitch extends ToggleBase {
    public ToggleState toggleState;

    public ToggleSwitch(Modifier modifier, Colors colors, boolean isChecked, boolean enabled, String maxSize, Label label, Provider2 provider2) {
        super(modifier, colors, isChecked, enabled, maxSize, label, provider2);
    }

    @Override
    public final void applySemantics(SemanticsScope semantics) {
        // toggleState is read here and again for the autofill value, so both entries describe the
        // state at the time of this call.
        SemanticsKt.setToggleableState(semantics, this.toggleState);
        Role role = ColorScheme.toggleRole;
        KProperty property = SemanticsKt.properties[9];
        semantics.set(SemanticsProperties.role, role);
        property = SemanticsKt.properties[10];
        // The autofill value is true only when toggleState is On; any other state, null included,
        // gives false.
        Object obj = new AutofillValueHolder(AutofillValue.forToggle(this.toggleState == ToggleState.On));
        semantics.set(SemanticsProperties.toggleValue, obj);
        SemanticsKt.addAutofillAction(semantics, new AutofillAction(semantics, 1));
    }
}
