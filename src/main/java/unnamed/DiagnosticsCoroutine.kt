/*
 * Writes a response's headers into the call's trace log while the rest of the pipeline proceeds.
 * It then either closes the log or first appends the body. Nothing is logged when mode is NONE or
 * the call carries the skip attribute.
 */
package unnamed

suspend fun DiagnosticsCoroutine(
    scope: CoroutineScope2,
    session: Session,
    enabled: Boolean,
    mode: LogMode,
    filters: List<FilterEntry>,
) {
    if (enabled ||
        mode === LogMode.NONE ||
        session.call.attributes.contains(LogAttributes.skipKey)
    ) {
        return
    }

    val traceLog = session.call.attributes.get(LogAttributes.loggerKey)
    val msgBldr = StringBuilder()
    var failed = false

    try {
        appendResponseHeaders(msgBldr, session.call.response, mode, filters)
        scope.flusher.proceed()
    } catch (t: Throwable) {
        LogAttributes.appendException(mode, msgBldr, session.call.request, t)
        failed = true
        throw t
    } finally {
        // The header text is written and headerDone is completed in finally, so both happen
        // whether proceed succeeds or throws.
        traceLog.buffer.append(msgBldr.toString().trim()).append('\n')
        traceLog.headerDone.complete()
        // The log is closed right away unless the body still has to be written.
        if (failed || !mode.logsBody) {
            traceLog.finish()
        } else if (BodyChecks.canLogBody(session)) {
            logResponseBody(traceLog, session)
            traceLog.finish()
        }
    }
}
