// Hands on to kotlin.Unit: UnitValue.INSTANCE is kotlin.Unit.INSTANCE (kotlin.Unit is final, so where a caller
// names UnitValue as a type the caller says kotlin.Unit instead).
package unnamed;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
