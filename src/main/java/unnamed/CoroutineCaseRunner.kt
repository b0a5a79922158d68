package unnamed

suspend fun runCaseZero(owner: LocationRepository) {
    owner.initialize()
}

suspend fun runCaseOne(owner: LocationRepository): Any {
    owner.session.client.awaitReady()
    val q = AsyncBuilders.withCapacity(owner.store().updates(), -1)
    q.collect(ViewUpdateHandler(owner, 3))
    return Unit
}

suspend fun runCaseTwo(owner: LocationRepository): Any? {
    // When the state is already closed, that state is returned unchanged and no connect or load is
    // attempted.
    if (owner.state.current() is ClosedReceiver) {
        return owner.state.current()
    }
    // Only a failed connect is reported as a failure; errors while loading propagate
    try {
        owner.connect()
    } catch (t: Throwable) {
        return ResultFailure(-1, t)
    }
    return owner.load(false)
}
