// Stand-in for androidx.compose.foundation.MutatorMutex's Mutator (a holder with its priority) under the name some callers use, kept as data.
package unnamed;

public class PriorityValue {
    public final int priority;

    public PriorityValue(int priority) {
        this.priority = priority;
    }
}
