// Stand-in for androidx.compose.ui.input.pointer.SuspendPointerInputElement (Modifier.pointerInput): kept as data (touch input is not fed to it here).
package unnamed;

public final class InputModifier implements Modifier {
    public final Object handler;

    public InputModifier(Object handler) {
        this.handler = handler;
    }
}
