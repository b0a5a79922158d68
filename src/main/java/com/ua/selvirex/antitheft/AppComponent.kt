/*
 * A hand-written injector in which each overload fills the fields of one service, receiver or
 * worker. WearClient and SettingsManager come from getInstance, while NotificationUtils,
 * PermissionUtils and PreferenceManager are constructed anew on every call, so each target gets
 * its own instance. A target's fields stay unset until its overload is called.
 */
package com.ua.selvirex.antitheft

import com.ua.selvirex.antitheft.alarmscreen.AlarmScreenService
import com.ua.selvirex.antitheft.managers.SettingsManager
import com.ua.selvirex.antitheft.receivers.DismissNotificationReceiver
import com.ua.selvirex.antitheft.receivers.GlobalReceiver
import com.ua.selvirex.antitheft.services.ButtonPressDetectingService
import com.ua.selvirex.antitheft.utils.WearClient
import com.ua.selvirex.antitheft.workers.UpdateSettingsWorker

/** The v2 component: fills the @Inject fields of the v2 services, receivers and workers with the app's single stores. */
object AppComponent {

    fun inject(receiver: GlobalReceiver) {
        receiver.wearManager = WearClient.getInstance()
    }

    fun inject(receiver: DismissNotificationReceiver) {
        receiver.notificationUtils = NotificationUtils()
    }

    fun inject(service: AlarmScreenService) {
        service.notificationUtils = NotificationUtils()
        service.wearManager = WearClient.getInstance()
        service.permissionUtils = PermissionUtils()
    }

    fun inject(service: ButtonPressDetectingService) {
        service.preferenceManager = PreferenceManager()
    }

    fun inject(worker: UpdateSettingsWorker) {
        worker.wearManager = WearClient.getInstance()
        worker.settingsManager = SettingsManager.getInstance()
    }
}
