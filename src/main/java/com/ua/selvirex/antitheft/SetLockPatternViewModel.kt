/*
 * Gives the lock-pattern screen its PreferenceManager, whose lockPatternString reads and stores
 * the pattern.
 */
package com.ua.selvirex.antitheft

import android.arch.lifecycle.ViewModel

class SetLockPatternViewModel : ViewModel() {
    val preferenceManager = PreferenceManager()
}
