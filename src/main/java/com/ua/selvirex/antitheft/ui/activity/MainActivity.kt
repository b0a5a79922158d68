/*
 * Hosts the main screen: a two-tab pager under a toolbar, plus an options menu that opens watch
 * setup or external apps. The wear connection is opened in onCreate and closed in onDestroy
 * through the view model's WearManager. While the full-version check preference is unset, create
 * also sends the user to the upgrade screen. It then runs the wear app check.
 */
package com.ua.selvirex.antitheft.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.ua.selvirex.antitheft.ActivityMainBinding
import com.ua.selvirex.antitheft.BaseActivity
import com.ua.selvirex.antitheft.DataBindingUtil
import com.ua.selvirex.antitheft.IntentUtils
import com.ua.selvirex.antitheft.MainPagerAdapter
import com.ua.selvirex.antitheft.MainViewModel
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.ToastUtils
import com.ua.selvirex.antitheft.ViewModelProviders
import com.ua.selvirex.antitheft.WearManager

class MainActivity : BaseActivity() {
  companion object {
    fun createIntent(context: Context): Intent {
      val intent = Intent(context, MainActivity::class.java)
      // Clearing the task makes this the only screen left when it is reached from launch or setup.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      return intent
    }
  }

  private val model by lazy { ViewModelProviders.of(this).get(MainViewModel::class.java) }

  private val binding by lazy {
    DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.activity = this
    binding.viewModel = model

    setupToolbar(binding.toolbar, false, getString(R.string.app_name))

    binding.viewPager.adapter = MainPagerAdapter(supportFragmentManager)
    binding.tabLayout.setupWithViewPager(binding.viewPager)
    // Tab indices follow the adapter's page order. getTabAt returns null if the adapter has fewer
    // pages, and the safe call then skips the icon.
    binding.tabLayout.getTabAt(0)?.setIcon(R.drawable.ic_phone_android_grey_24dp)
    binding.tabLayout.getTabAt(1)?.setIcon(R.drawable.ic_watch_grey_24dp)

    // Paired with disconnect in onDestroy.
    model.wearManager.apply(WearManager::connect)
    val fullVersionChecked = model.preferenceManager
      .getBoolean(
        model.preferenceManager.isFullVersionCheckedKey,
        false
      )
    // When the value is absent or false, the upgrade screen opens over this one on every create
    // until the preference becomes true.
    if (!fullVersionChecked) {
      startActivity(UpgradeActivity.createIntent(this, true))
    }

    WearManager.checkWearApp(model.wearManager)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_main, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // Reopens the tutorial in watch-only mode, which jumps to its last page and just closes when
      // done.
      R.id.watchSetupItem -> startActivity(InstructionActivity.createIntent(this, true))
      R.id.helpWithTranslationItem -> {
        val url =
          "https://translations.example/collaboration/project?id=ONESKY_PROJECT_ID"
        // Each external intent is checked with canHandle before starting. A device with no
        // matching app gets a toast instead of an ActivityNotFoundException.
        IntentUtils.createUrlIntent(url).let { intent ->
          if (IntentUtils.canHandle(this, intent)) {
            startActivity(intent)
          } else {
            ToastUtils.showToast(this@MainActivity, R.string.application_not_found)
          }
        }
        return true
      }
      R.id.moreAppsItem -> {
        val url =
          "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"
        IntentUtils.createUrlIntent(url).let { intent ->
          if (IntentUtils.canHandle(this, intent)) {
            startActivity(intent)
          } else {
            ToastUtils.showToast(this@MainActivity, R.string.application_not_found)
          }
        }
        return true
      }
      R.id.sendEmailItem -> {
        val mail = "feedback@developer.example"
        // The view model builds the subject, and the body is left empty.
        val subject = model.generateEmailInfo()
        IntentUtils.createEmailIntent(mail, subject, "").also { intent ->
          if (IntentUtils.canHandle(this, intent)) {
            startActivity(intent)
          } else {
            ToastUtils.showToast(this@MainActivity, R.string.application_not_found)
          }
        }
        return true
      }
      R.id.shareWithFriendsItem -> {
        val title = getString(R.string.share_subject, getString(R.string.app_name))
        val content =
          getString(R.string.share_text) + " \nhttps://play.google.com/store/apps/details?id=com.ua.selvirex.antitheft"
        val intent = IntentUtils.createShareIntent(title, content)
        // Unlike the other items, a share with no handler does nothing and shows no toast.
        if (IntentUtils.canHandle(this, intent)) {
          startActivity(intent)
        }
        return true
      }
      R.id.rateAppItem -> {
        // Targets the store listing for this app's own package name.
        val intent = IntentUtils.createStoreIntent("com.ua.selvirex.antitheft")
        if (IntentUtils.canHandle(this@MainActivity, intent)) {
          startActivity(intent)
        } else {
          ToastUtils.showToast(this@MainActivity, R.string.application_not_found)
        }
        return true
      }
    }
    // Items not handled above, including watch setup, reach the default handling here.
    return super.onOptionsItemSelected(item)
  }

  override fun onDestroy() {
    model.wearManager.apply(WearManager::disconnect)
    super.onDestroy()
  }
}
