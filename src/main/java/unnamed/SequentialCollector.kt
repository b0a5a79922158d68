/*
 * Runs a list of steps in order against a current value. Each step receives this collector and the
 * value held at that moment. index points at the next step and becomes -1 once all steps have run.
 * After that, continueCollect only returns currentValue until startWith resets index to 0.
 */
package unnamed

class SequentialCollector(
    initial: Any,
    private val items: List<Step>,
    private var currentValue: Any,
    private val context: CoroutineContext
) : SharedFlowBase(initial) {

    // -1 once all steps have run
    private var index = 0

    override suspend fun startWith(value: Any): Any {
        index = 0
        this.currentValue = value
        return continueCollect()
    }

    override fun getCurrentValue(): Any = currentValue

    override fun getContext(): CoroutineContext = context

    override suspend fun continueCollect(): Any {
        val e = index
        if (e < 0) return currentValue
        // With an empty list, startWith sets index to 0. Since 0 >= 0, index becomes -1 and the
        // given value comes back unchanged.
        if (e >= items.size) {
            index = -1
            return currentValue
        }
        return collectItems()
    }

    override suspend fun resumeWith(value: Any): Any {
        this.currentValue = value
        return continueCollect()
    }

    suspend fun collectItems(): Any {
        while (true) {
            var e = index
            if (e != -1) {
                if (e < items.size) {
                    val y = items[e]
                    // The index moves forward before the step runs. So if the step calls
                    // resumeWith or continueCollect, collection picks up at the next step instead
                    // of repeating this one.
                    e++
                    index = e
                    val d = currentValue
                    y.invoke(this, d)
                    continue
                }
                index = -1
            }
            return currentValue
        }
    }
}
