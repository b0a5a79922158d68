/*
 * A Kotlin object that forwards to ToastHelper and NetworkStatus; @JvmStatic lets Java call these
 * as static methods without INSTANCE.
 */
package com.ua.selvirex.antitheft

import android.content.Context
import com.ua.selvirex.antitheft.utils.NetworkStatus
import com.ua.selvirex.antitheft.utils.ToastHelper

/** The v2 name of the toast and network helpers; hands on to the v1 ToastHelper and NetworkStatus. */
object ToastUtils {
    /**
     * True for any connected network, whether Wi-Fi or not.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean =
        NetworkStatus.getConnectionStatus(context) != NetworkStatus.NOT_CONNECTED

    @JvmStatic
    fun showToast(context: Context, textRes: Int) = ToastHelper.show(context, textRes)

    @JvmStatic
    fun showToast(context: Context, text: String) = ToastHelper.show(context, text)
}
