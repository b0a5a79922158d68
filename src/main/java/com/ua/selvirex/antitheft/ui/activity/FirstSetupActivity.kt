/*
 * Guides the user through granting the draw-over-apps permission and the other permissions, and
 * closes once both are granted. refreshSetup reads both states from the view model and updates the
 * checkboxes and the permissions button. It then either opens MainActivity or broadcasts
 * "permission_granted", depending on the extra set by createIntent. RefreshSetupAction and
 * DeniedSetupAction wrap refreshSetup as callbacks, and onActivityResult re-runs it for request
 * code 1. Leaving before setup is complete broadcasts "permission_error", and onDestroy releases
 * the model's wake lock and turns the keyguard back on.
 */
package com.ua.selvirex.antitheft.ui.activity

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ua.selvirex.antitheft.ActivityFirstSetupBinding
import com.ua.selvirex.antitheft.BaseActivity
import com.ua.selvirex.antitheft.DataBindingUtil
import com.ua.selvirex.antitheft.FirstSetupViewModel
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.ToastUtils
import com.ua.selvirex.antitheft.ViewModelProviders

class FirstSetupActivity : BaseActivity() {

    val model: FirstSetupViewModel by lazy { ViewModelProviders.of(this).get(FirstSetupViewModel::class.java) }
    /**
     * setContentView runs on first access to the binding, which happens in onCreate at
     * setActivity, so the layout is inflated there.
     */
    private val binding: ActivityFirstSetupBinding by lazy { DataBindingUtil.setContentView<ActivityFirstSetupBinding>(this, R.layout.activity_first_setup) }
    /**
     * Kept so onDestroy can turn back on the keyguard that setupKeyguardLock turned off.
     */
    private var keyguardLock: KeyguardManager.KeyguardLock? = null

    companion object {

        fun createIntent(context: Context, launchMainActivity: Boolean): Intent {
            return Intent(context, FirstSetupActivity::class.java).also {
                // NEW_TASK lets a non-activity context such as AlarmScreenService start this
                // screen. CLEAR_TASK replaces any activities already in that task.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                it.putExtra("launch_main_activity", launchMainActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras
        // A missing extra counts as false, so the activity then broadcasts instead of opening
        // MainActivity.
        model.launchMainActivity = bundle?.getBoolean("launch_main_activity", false) ?: false

        binding.setActivity(this)
        binding.setModel(model)

        setupKeyguardLock()

        setTitle(R.string.first_setup)
        val binding = this.binding
        setupToolbar(binding.toolbar, false, getString(R.string.first_setup))

        refreshSetup()

    }

    private fun setupKeyguardLock() {
        try {
            val keyguardManager = this.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardLock = keyguardManager.newKeyguardLock("MyKeyguardLock")
            // Lets the setup screen be used past the lock screen until it is destroyed. Any failure
            // is only logged.
            keyguardLock?.disableKeyguard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshSetup() {
        val drawOverlayGranted = model.isDrawOverlayGranted()
        val permissionsGranted = model.isPermissionsGranted()
        binding.drawOverlayCheckBox.isChecked = drawOverlayGranted
        // The permissions button stays disabled until overlay access is granted, so the user must
        // take that step first.
        binding.permissionsButton.isEnabled = drawOverlayGranted
        binding.permissionsCheckBox.isChecked = permissionsGranted
        if (drawOverlayGranted && permissionsGranted) {
            finish()
            if (model.launchMainActivity) {
                startActivity(MainActivity.createIntent(this))
            } else {
                sendBroadcast(Intent("permission_granted"))
            }
        }
    }

    /**
     * Callback objects that hold the activity so they can be passed as plain functions. Both
     * re-check the state, and the denied one shows a toast first.
     */
    class RefreshSetupAction(private val activity: FirstSetupActivity) : () -> Unit {

        override fun invoke() {
            activity.refreshSetup()
        }
    }

    class DeniedSetupAction(private val activity: FirstSetupActivity) : () -> Unit {

        override fun invoke() {
            ToastUtils.showToast(activity, R.string.permission_denied)
            activity.refreshSetup()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 1 triggers a refresh. Other codes are ignored, and super is not
            // called.
            1 -> refreshSetup()
        }
    }

    override fun onBackPressed() {
        // Both branches go back. The else branch adds the "permission_error" broadcast so
        // listeners learn that setup was left unfinished.
        if (binding.drawOverlayCheckBox.isChecked && binding.permissionsCheckBox.isChecked) {
            super.onBackPressed()
        } else {
            sendBroadcast(Intent("permission_error"))
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        model.wakeLockManager.release()
        keyguardLock?.reenableKeyguard()
        super.onDestroy()
    }
}
