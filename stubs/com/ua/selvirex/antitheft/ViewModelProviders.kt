// The v2 screens' ViewModelProviders (lifecycle-extensions) under the name they import: hands on to the
// activity's android.arch ViewModelProvider with the application view-model factory.
package com.ua.selvirex.antitheft

import android.arch.lifecycle.ViewModelProvider
import android.support.v4.app.FragmentActivity

object ViewModelProviders {
    @JvmStatic
    fun of(activity: FragmentActivity): ViewModelProvider =
        ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application))
}
