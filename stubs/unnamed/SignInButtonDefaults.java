// Stand-in for androidx.compose.material3.ButtonDefaults (the object and buttonColors) under the name some callers use.
package unnamed;

public final class SignInButtonDefaults {
    public static final ButtonDefaultValues defaults = ButtonDefaultValues.INSTANCE;

    private SignInButtonDefaults() {
    }

    public static ButtonColors colors(long containerColor, long contentColor, Composer composer) {
        return new ButtonColors(containerColor, contentColor);
    }
}
