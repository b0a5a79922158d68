// Hands on to kotlin.Unit: INSTANCE is kotlin.Unit.INSTANCE (kotlin.Unit is final, so a caller that names the type says kotlin.Unit).
package unnamed;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
