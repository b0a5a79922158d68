/*
 * These suspend steps belong to location and sync flows. One step accepts a value and then runs an
 * action with a broadcast callback. Others update a device, store and upload a location, and
 * sometimes save it locally. The database step marks already-synced rows by id, then flags and
 * saves received entities. The last step waits with a timeout and afterwards restores input.
 */
package unnamed

import android.location.Location

import com.ua.selvirex.antitheft.workers.UpdateLocationWorker

/**
 * The value is accepted before the owner action and broadcast callback run, so they see it.
 */
suspend fun updateLocationCaseZero(u: LocationController, value: Any?, broadcastLocationUseCase: SuspendHandler) {u.accept(value); AppUtils.runWith(OwnerAction(u, 4), CallbackBlock(broadcastLocationUseCase,u,null,5))}

suspend fun reportLocationCaseOne(fd: DeviceManager, mb: ValueHolder, location: Location) {
    // mb.value must hold a DeviceEntity or the cast throws. Its copy is saved before the location
    // is stored and uploaded.
    fd.deviceDao.update(DeviceEntity.copyWith(mb.value as DeviceEntity, null, 0, PermissionState.ENABLED, 503), true)
    fd.storeLocation(location)
    fd.uploadLocation(location)
    // The converted location data is saved on the device store's dispatcher after the upload.
    var saveLocationReport = AppUtils.toLocationData(location)
    Coroutines.runOn(fd.deviceStore.dispatcher, LocationSaveBlock(saveLocationReport, fd.deviceStore, null, 4))
}
/**
 * This follows the same order as case one, but it updates through updateDevice and skips the local
 * location save.
 */
suspend fun reportLocationCaseTwo(fd: DeviceManager, mb: DeviceEntity, location: Location) {
    fd.updateDevice(mb, PermissionState.ENABLED, false)
    
    fd.storeLocation(location)
    fd.uploadLocation(location)
    
}

suspend fun syncLocationCaseThree(u: RequestRunner, iu: RequestInput, x: (Any?, Any?) -> Any?): Any? {return u.execute(iu, x)}

suspend fun syncDatabaseCaseFour(xj: SyncDaoImpl, ck: SyncedBatch, fk: ReceivedBatch): Unit? {
    val gfsRef = xj.database

    // Mark the already synced rows by id, one IN (...) placeholder per id
    val deviceIds = ck.devices.map { it.deviceId }
    val deviceQuery = StringBuilder("UPDATE device SET deviceSynced = 1 WHERE deviceId IN (")
    ChannelFactory.appendPlaceholders(deviceIds.size, deviceQuery)
    // All three updates use the same database and flags, and only the leading number given to
    // SyncFlagQuery differs per table.
    DatabaseUtils.perform(gfsRef, false, true, SyncFlagQuery(1, deviceQuery.append(")").toString(), deviceIds))

    val stateIds = ck.states.map { it.deviceId }
    val stateQuery = StringBuilder("UPDATE device_state SET deviceStateSynced = 1 WHERE deviceId IN (")
    ChannelFactory.appendPlaceholders(stateIds.size, stateQuery)
    DatabaseUtils.perform(gfsRef, false, true, SyncFlagQuery(2, stateQuery.append(")").toString(), stateIds))

    val locationIds = ck.locations.map { it.locationId }
    val locationQuery = StringBuilder("UPDATE device_location SET deviceLocationSynced = 1 WHERE locationId IN (")
    ChannelFactory.appendPlaceholders(locationIds.size, locationQuery)
    DatabaseUtils.perform(gfsRef, false, true, SyncFlagQuery(0, locationQuery.append(")").toString(), locationIds))

    // A null list is skipped. Each entity is marked synced before saving, so the saved rows carry
    // the flag.
    fk.devices?.let {
        it.forEach { syncedDeviceLocation -> syncedDeviceLocation.synced = true }
        DatabaseUtils.perform(gfsRef, false, true, EntitySave(xj, it, 2))
    }
    fk.states?.let {
        it.forEach { syncedMessage -> syncedMessage.synced = true }
        DatabaseUtils.perform(gfsRef, false, true, EntitySave(xj, it, 1))
    }
    // Unit is returned only when locations were received. Otherwise the result is null, even if
    // devices or states were saved.
    return fk.locations?.let {
        it.forEach { syncedPendingDevice -> syncedPendingDevice.synced = true }
        DatabaseUtils.perform(gfsRef, false, true, EntitySave(xj, it, 0))
        Unit
    }
}

suspend fun syncWithDelayCaseFive(il: InputMode, d1: PendingAction, bt: InputController) {
    val il1 = InputMode.PreventUserInput

    try {
        // The wait is limited to 1500 ms.
        Timeouts.runWithTimeout(1500L, WaitBlock(d1, null, 28))
    } finally {
        // Because this runs in finally, input is restored whether the wait ends normally or with
        // an exception, but only when the given mode isn't PreventUserInput.
        if (il != il1) {
            bt.restore()
        }
    }
}

suspend fun updateLocationCaseSix(worker: UpdateLocationWorker, mb: DeviceEntity, location: Location) {
    // The manager is read from the worker, and then the device is updated, the location stored and
    // the location uploaded in that order.
    val ut = worker.deviceManager
    ut.value.updateDevice(mb, PermissionState.ENABLED, false)
    ut.value.storeLocation(location)
    ut.value.uploadLocation(location)
}
