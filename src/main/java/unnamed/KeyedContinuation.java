/*
 * Continuation for PreferencesRepository.getNodeConnectionTimestamp: on resume it records the
 * value in result, sets the sign bit of label, and calls the method again with a null first
 * argument and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final PreferencesRepository owner;

    public KeyedContinuation(PreferencesRepository preferencesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = preferencesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getNodeConnectionTimestamp(null, this);
    }
}
