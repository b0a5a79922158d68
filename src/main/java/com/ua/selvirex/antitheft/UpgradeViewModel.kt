/*
 * Keeps the upgrade screen's billing manager, preferences and two request flags in a ViewModel, so
 * they survive configuration changes.
 */
package com.ua.selvirex.antitheft

import android.app.Application
import android.arch.lifecycle.AndroidViewModel

class UpgradeViewModel(application: Application) : AndroidViewModel(application) {
    var checkOnly = false
    var purchaseRequested = false
    val billingManager = BillingManager(application)
    val preferenceManager = PreferenceManager()
}
