/*
 * Two-argument callback that forwards a composer and two int values to one of three composable
 * helpers, chosen by $id.
 */
package unnamed;

public final class SuspendInvoker implements BinaryFunction {
    public final int $id;
    public final Object value;
    public final int primary;
    public final int secondary;

    /**
     * This constructor always uses id 2, the composableLambda path, with an ActionFunction as the
     * value.
     */
    public SuspendInvoker(int primary, int secondary, ActionFunction value) {
        $id = 2;
        this.primary = primary;
        this.value = value;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        switch ($id) {
            case 0:
                ((Integer) changed).getClass();
                // Ids 0 and 1 set the low bit of primary before wrapping it and pass secondary
                // unchanged; primary 6 becomes 7.
                CoroutineUtils.runWith(StatusBase.wrap(primary | 1), secondary, (Composer) composer, (Wrapper) value);
                return unitValue;
            case 1:
                ((Integer) changed).getClass();
                ResultUtils.execute(StatusBase.wrap(primary | 1), secondary, (Composer) composer, (Wrapper) value);
                return unitValue;
            default:
                ((Integer) changed).getClass();
                // The default path sets the low bit of secondary instead, and needs value to be an
                // ActionFunction or the cast fails.
                ComposableLambdas.composableLambda(primary, (ActionFunction) value, (Composer) composer, StatusBase.wrap(secondary | 1));
                return unitValue;
        }
    }

    /**
     * Any id other than 0 or 1 goes to the default case. The stored value must then be an
     * ActionFunction, not just a Wrapper.
     */
    public SuspendInvoker(Wrapper value, int primary, int secondary, int id) {
        $id = id;
        this.value = value;
        this.primary = primary;
        this.secondary = secondary;
    }
}
