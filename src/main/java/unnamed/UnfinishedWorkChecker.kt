/*
 * After a failed check for unfinished work, it logs the error, waits with a linearly growing
 * capped delay, then requests another attempt.
 */
package unnamed

class UnfinishedWorkChecker : suspend (ValueCollector, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: ValueCollector, cause: Throwable, totalInterruptions: Long): Boolean {
        val logger = WorkLogger.get()
        val tag = UnfinishedWorkConfig.tag
        logger.error(tag, "Cannot check for unfinished work", cause)
        // The delay grows 30 seconds per interruption, so 3 interruptions give 90,000 ms, capped
        // at maxDelayMillis.
        val sleepTime = (totalInterruptions * 30 * 1000L).coerceAtMost(UnfinishedWorkConfig.maxDelayMillis)
        DelayUtils.delay(sleepTime)
        return true
    }
}
