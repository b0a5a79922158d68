/*
 * Two-argument suspend lambda whose $id chooses one of two actions on a StateOwner's pendingFlow.
 * Id 0 opens a pending flow if none exists and starts emitting to the target with it. Any other id
 * closes the pending flow: it emits a read-only view of it and clears the field. The two are meant
 * to be paired, with id 0 before the other.
 */
package unnamed;


public final class SuspendActionLambda extends SuspendLambdaBase implements BinaryFunction {
    public final int $id;
    public final StateOwner owner;

    public SuspendActionLambda(StateOwner obj, Continuation continuation, int i) {
        super(2, continuation);
        $id = i;
        this.owner = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch ($id) {
            case 0:
                return new SuspendActionLambda(this.owner, continuation, 0);
            default:
                return new SuspendActionLambda(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch ($id) {
            case 0:
                ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitValue);
                return unitValue;
            default:
                ((SuspendActionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitValue);
                return unitValue;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch ($id) {
            case 0:
                CoroutineUtils.throwOnFailure(result);
                // The null check allows at most one pending flow, so a repeated id 0 call does
                // nothing.
                if (((StateOwner) this.owner).pendingFlow == null) {
                    SharedFlowHolder sharedFlowHolder = new SharedFlowHolder();
                    InteractionTarget target = ((StateOwner) this.owner).target;
                    if (target != null) {
                        // The emit runs in a separate coroutine on the owner's scope, so this
                        // method returns without waiting for it.
                        CoroutineUtilsKt.launch(((StateOwner) this.owner).getScope(), null, null, new EmitLambda(target, sharedFlowHolder, null, 1), 3);
                    }
                    ((StateOwner) this.owner).pendingFlow = sharedFlowHolder;
                }
                return unitValue;
            default:
                CoroutineUtils.throwOnFailure(result);
                SharedFlowHolder sharedFlowHolder2 = ((StateOwner) this.owner).pendingFlow;
                if (sharedFlowHolder2 != null) {
                    // Emitters get a read-only wrapper instead of the mutable holder.
                    ReadOnlyWrapper readOnlyWrapper = new ReadOnlyWrapper(sharedFlowHolder2);
                    InteractionTarget target = ((StateOwner) this.owner).target;
                    if (target != null) {
                        CoroutineUtilsKt.launch(((StateOwner) this.owner).getScope(), null, null, new EmitLambda(target, readOnlyWrapper, null, 2), 3);
                    }
                    ((StateOwner) this.owner).pendingFlow = null;
                }
                return unitValue;
        }
    }
}
