/*
 * Checks the permissions listed in required and asks for them through a view-less fragment added
 * to the activity. The fragment turns the system's answer into one yes-or-no callback.
 */
package com.ua.selvirex.antitheft

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat

/** The v2 runtime permissions the alarm needs (the torch's camera): checked, and asked for a screen. */
class PermissionUtils(private val context: Context = App.instance) {

    private val required = arrayOf(Manifest.permission.CAMERA)

    fun arePermissionsGranted(): Boolean =
        required.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun hasRequiredPermissions(): Boolean = arePermissionsGranted()

    /** Asks from a headless fragment of the screen, which gets the answer and calls onGranted or onDenied. */
    fun requestPermissions(activity: FragmentActivity, onGranted: () -> Unit, onDenied: () -> Unit) {
        val fragment = RequestFragment()
        fragment.onResult = { granted -> if (granted) onGranted() else onDenied() }
        // commitNow attaches the fragment at once, because Fragment.requestPermissions needs a
        // fragment that is already attached to its activity.
        activity.supportFragmentManager.beginTransaction().add(fragment, "permissions").commitNow()
        // Request code 1 is not checked in the result, since this fragment makes only this one
        // request.
        fragment.requestPermissions(required, 1)
    }

    class RequestFragment : Fragment() {
        var onResult: ((Boolean) -> Unit)? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            // The fragment removes itself before reporting; commitAllowingStateLoss lets that
            // happen even after the activity has saved its state.
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            // An empty result array counts as denied. A fragment whose onResult was never set only
            // removes itself.
            onResult?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }
}
