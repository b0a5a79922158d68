/*
 * Walks the user through a five-page tutorial and, on its last page, the watch pairing steps. A
 * page change on the instruction pager moves the image pager to the same index. Reaching the last
 * page swaps the arrows for the finish button and refreshes the pages with wear node data. That
 * data also reloads when the wear app capability changes, through a listener added in onCreate and
 * removed in onDestroy. The watch_setup extra picks between two flows: a first-run flow that ends
 * by routing onward, and a watch-only flow that jumps to the last page and simply closes.
 */
package com.ua.selvirex.antitheft.ui.activity

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.ua.selvirex.antitheft.ActivityInstructionBinding
import com.ua.selvirex.antitheft.BaseActivity
import com.ua.selvirex.antitheft.BluetoothEnabler
import com.ua.selvirex.antitheft.DataBindingUtil
import com.ua.selvirex.antitheft.DepthPageTransformer
import com.ua.selvirex.antitheft.InstructionPagerAdapter
import com.ua.selvirex.antitheft.InstructionViewModel
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.TutorialPagerAdapter
import com.ua.selvirex.antitheft.ToastUtils
import com.ua.selvirex.antitheft.ViewModelProviders
import com.ua.selvirex.antitheft.WearManager
import com.ua.selvirex.antitheft.utils.WearClient

class InstructionActivity : BaseActivity(), View.OnClickListener {
  companion object {
    /**
     * The flag is read back in onCreate under the same key, and a missing extra counts as false.
     */
    fun createIntent(context: Context, watchSetup: Boolean): Intent {
      val intent = Intent(context, InstructionActivity::class.java)
      intent.putExtra("watch_setup", watchSetup)
      return intent
    }
  }

  /**
   * Each layout is one page of the instruction pager. The last-page test in onPageSelected is
   * based on this array's size, so adding or removing a layout moves the finish button with it.
   */
  private val pageLayouts = intArrayOf(
    R.layout.instruction_page_1,
    R.layout.instruction_page_2,
    R.layout.instruction_page_3,
    R.layout.instruction_page_4,
    R.layout.instruction_page_5
  )
  /**
   * Images for the upper pager, matched to the layouts by index. Because onPageSelected copies the
   * position across, both arrays have to stay the same length.
   */
  private val pageImages = intArrayOf(
    R.drawable.tutorial_img_1,
    R.drawable.tutorial_img_2,
    R.drawable.tutorial_img_3,
    R.drawable.watch_rect,
    R.drawable.ic_bluetooth_connected_grey_24dp
  )

  private val model by lazy {
    ViewModelProviders.of(this)[InstructionViewModel::class.java]
  }
  lateinit var pagerAdapter: InstructionPagerAdapter

  /**
   * Its first read calls setContentView, which happens in onCreate before any view is used.
   */
  val binding by lazy {
    DataBindingUtil.setContentView<ActivityInstructionBinding>(this, R.layout.activity_instruction)
  }

  // Reloads the watch list when the wear app capability appears or disappears
  private val capabilityListener = object : CapabilityClient.OnCapabilityChangedListener {
    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
      loadWearNodes()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    model.watchSetup = intent.extras?.getBoolean("watch_setup", false) ?: false

    binding.activity = this
    binding.viewModel = model

    binding.screensViewPager.adapter = TutorialPagerAdapter(this, pageImages)

    val inflater = LayoutInflater.from(this)
    val views = pageLayouts.map { pageLayout -> inflater.inflate(pageLayout, null) }.toMutableList()

    pagerAdapter = InstructionPagerAdapter(
      views,
      model.bluetoothEnabler()
    )
    binding.viewPager.adapter = pagerAdapter

    binding.screensViewPager.setPageTransformer(true, DepthPageTransformer())
    binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }

      override fun onPageSelected(position: Int) {
        binding.screensViewPager.currentItem = position

        // The last page replaces the navigation arrows with the finish button
        if (pageLayouts.size == (position + 1)) {
          binding.skipButton.visibility = View.GONE
          binding.backArrowButton.visibility = View.VISIBLE
          binding.nextArrowButton.visibility = View.GONE
          binding.nextButton.visibility = View.VISIBLE

          // Page contents are refreshed each time the last page is shown, so the wear node list is
          // current when the user arrives there.
          refreshPages()
        } else {
          binding.skipButton.visibility = View.VISIBLE
          binding.backArrowButton.visibility = View.GONE
          binding.nextArrowButton.visibility = View.VISIBLE
          binding.nextButton.visibility = View.GONE
        }
      }
    })

    if (model.watchSetup) {
      // Opening for watch setup skips the tutorial and lands on the last page, which is index 4
      // with the five layouts above.
      binding.viewPager.currentItem = pageLayouts.size - 1
    }

    // The listener stays registered for the activity's whole life. onDestroy removes it with the
    // same capability name, so the two strings have to match for the removal to find it.
    model.wearManager.context.let(Wearable::getCapabilityClient).also { client ->
      client.addListener(
        capabilityListener,
        "verify_find_my_phone_wear_app"
      )
    }
  }

  /**
   * In the watch-only flow nothing is recorded and the activity just closes, returning to whatever
   * opened it. In the first-run flow the first start is marked done before routing: to the main
   * screen if setup is complete, or back to first setup otherwise.
   */
  fun finishSetup() {
    if (!model.watchSetup) {
      model.markFirstStartCompleted()
      if (model.isSetupCompleted()) {
        startActivity(MainActivity.createIntent(this))
      } else {
        startActivity(
          FirstSetupActivity.createIntent(this, true)
        )
      }
    }
    finish()
  }

  /**
   * Back runs the same finish path, so leaving the tutorial this way still records the first start
   * and routes onward.
   */
  override fun onBackPressed() {
    finishSetup()
  }

  fun refreshPages() {
    // Pages are first drawn with no node data, then redrawn when the asynchronous node request
    // answers.
    pagerAdapter.updatePages(null, null, this@InstructionActivity)
    loadWearNodes()
  }

  /**
   * Both outcomes redraw the pages. Success passes the node list and the nodes that have the
   * capability, and failure passes nulls.
   */
  private fun loadWearNodes() {
    model.wearManager.requestNodes(object : WearClient.WearNodesCallback {
      override fun onNodesLoaded(nodes: List<Node>, capabilityNodes: List<Node>) {
        pagerAdapter.updatePages(nodes, capabilityNodes, this@InstructionActivity)
      }

      override fun onNodesUnavailable() {
        pagerAdapter.updatePages(null, null, this@InstructionActivity)
      }
    })
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.infoButton -> ToastUtils.showToast(this, R.string.slide_5_4_text)
      R.id.installAppButton -> {
        // The install button must carry the target Node in its tag, or this cast throws.
        val node = v.tag as Node
        model.wearManager.installWearApp(
          this,
          node.id,
          object : WearClient.WearInstallCallback {
            override fun onInstallSuccess() {
              // The install result can arrive after the activity has started finishing, and the
              // toast is skipped then.
              if (!isFinishing) {
                ToastUtils.showToast(
                  this@InstructionActivity,
                  R.string.play_store_request_to_wear_success
                )
              }
            }

            override fun onInstallFailure() {
              if (!isFinishing) {
                ToastUtils.showToast(
                  this@InstructionActivity,
                  R.string.play_store_request_to_wear_fail
                )
              }
            }
          }
        )
      }
      // onActivityResult reads this listener back through model.bluetoothEnabler(), so it only
      // fires if that call returns the same object both times.
      R.id.turnOnBluetoothButton -> model.bluetoothEnabler().apply {
        listener = object : BluetoothEnabler.BluetoothEnableListener {
          override fun onBluetoothEnabled() {
            refreshPages()
          }
        }
        startActivityForResult(
          Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
          BluetoothEnabler.REQUEST_ENABLE_BLUETOOTH
        )
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    model.bluetoothEnabler().also {
      // Pages refresh only for a matching request code, a listener that is set and a RESULT_OK
      // reply. A cancelled request changes nothing, and the listener is left in place.
      if (requestCode == BluetoothEnabler.REQUEST_ENABLE_BLUETOOTH && it.listener != null) {
        if (resultCode == RESULT_OK) {
          it.listener?.onBluetoothEnabled()
        }
      }
    }
  }

  override fun onDestroy() {
    // Unregisters from the same client and capability name used in onCreate.
    model.wearManager.context.let(Wearable::getCapabilityClient).also { client ->
      client.removeListener(
        capabilityListener,
        "verify_find_my_phone_wear_app"
      )
    }
    super.onDestroy()
  }
}
