/*
 * A one-argument suspend lambda that computes a new value from owner and value and publishes it to
 * two places. invoke makes a fresh copy bound to the given continuation and runs its body
 * directly.
 */
package unnamed;


public final class StateUpdateContinuation extends SuspendLambdaBase implements ActionFunction {

    public final MutableStateHolder owner;

    public final Object value;

    public StateUpdateContinuation(MutableStateHolder mutableStateHolder, Object value, Continuation continuation) {
        super(1, continuation);
        this.owner = mutableStateHolder;
        this.value = value;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new StateUpdateContinuation(
                this.owner,
                this.value,
                continuation
        );
    }

    @Override
    public final Object invoke(Object continuation) {
        StateUpdateContinuation continuation2 = (StateUpdateContinuation) create((Continuation) continuation);
        CoroutineIntrinsics continuation3 = CoroutineIntrinsics.UNIT;
        continuation2.invokeSuspend(continuation3);
        // invokeSuspend always returns UNIT without suspending, so invoke can return UNIT as soon
        // as the body has run.
        return continuation3;
    }

    @Override
    public final Object invokeSuspend(Object sourceValue) {
        MutableStateHolder mutableStateHolder;
        // The resume value is checked before any state is touched.
        CoroutineUtils.throwOnFailure(sourceValue);
        mutableStateHolder = this.owner;
        // Order matters here: begin, then compute, then write the mutable state before the state
        // flow, with the same value going to both.
        MutableStateHolder.begin(mutableStateHolder);
        sourceValue = MutableStateHolder.compute(mutableStateHolder, this.value);
        mutableStateHolder.stateHolder.mutableState.setValue(sourceValue);
        mutableStateHolder.stateFlow.setValue(sourceValue);
        return CoroutineIntrinsics.UNIT;
    }
}
