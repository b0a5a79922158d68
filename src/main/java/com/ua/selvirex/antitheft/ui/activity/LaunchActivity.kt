/*
 * Decides the first screen at launch, then closes itself so it leaves no back stack entry. It
 * opens the tutorial on first start, first setup when required permissions or overlay access are
 * missing, and the main screen otherwise.
 */
package com.ua.selvirex.antitheft.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.ua.selvirex.antitheft.BillingActivity
import com.ua.selvirex.antitheft.LaunchViewModel
import com.ua.selvirex.antitheft.ViewModelProviders

class LaunchActivity : BillingActivity() {
  companion object {
    fun createIntent(context: Context): Intent {
      val intent = Intent(context, LaunchActivity::class.java)
      // Clearing the task makes a relaunch start the flow fresh.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      return intent
    }
  }

  private val model by lazy { ViewModelProviders.of(this).get(LaunchViewModel::class.java) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val firstStart = model.preferenceManager
      .getBoolean(model.preferenceManager.isFirstStartKey, true)
    if (firstStart) {
      startActivity(InstructionActivity.createIntent(this, false))
    } else {
      val setupFinished = model.let { launchViewModel ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          val permissionGranted = launchViewModel.permissionUtils.hasRequiredPermissions()
          permissionGranted && Settings.canDrawOverlays(launchViewModel.context())
        } else {
          true
        }
      }
      if (!setupFinished) {
        startActivity(FirstSetupActivity.createIntent(this, true))
      } else {
        startActivity(MainActivity.createIntent(this))
      }
    }
    finish()
  }
}
