/*
 * Lets the user draw a lock pattern, stores it in preferences as the pattern view's string and
 * closes with RESULT_OK. On opening, any stored pattern is cleared unless the lock pattern is the
 * current way to stop the alarm.
 */
package com.ua.selvirex.antitheft.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.eftimoff.patternview.PatternView
import com.ua.selvirex.antitheft.ActivitySetLockPatternBinding
import com.ua.selvirex.antitheft.BaseActivity
import com.ua.selvirex.antitheft.DataBindingUtil
import com.ua.selvirex.antitheft.R
import com.ua.selvirex.antitheft.SetLockPatternViewModel
import com.ua.selvirex.antitheft.ViewModelProviders
import com.ua.selvirex.antitheft.enums.StopAlarmType

class SetLockPatternActivity : BaseActivity() {

    val model by lazy { ViewModelProviders.of(this).get(SetLockPatternViewModel::class.java) }
    /**
     * Lazy, so the first access, in onCreate, is what calls setContentView and inflates the
     * layout.
     */
    val binding by lazy { DataBindingUtil.setContentView<ActivitySetLockPatternBinding>(this, R.layout.activity_set_lock_pattern) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.activity = this
        binding.model = model

        setupToolbar(binding.toolbar, true, getString(R.string.app_name))

        // A pattern in use as the stop gesture stays until a new one is drawn.
        if (StopAlarmType.fromTypeId(model.preferenceManager.getAlarmSettings().stopAlarmTypeId) != StopAlarmType.LOCK_PATTERN) {
            model.preferenceManager.lockPatternString = ""
        }

        // Fires once a complete pattern is drawn; the first pattern is saved with no confirmation
        // step.
        binding.patternView.setOnPatternDetectedListener(object : PatternView.OnPatternDetectedListener {
            override fun onPatternDetected() {
                model.preferenceManager.lockPatternString = binding.patternView.patternString
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            // Leaving through the home arrow sets no result, so the caller gets RESULT_CANCELED
            // and the pattern is not saved.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, SetLockPatternActivity::class.java)
    }
}
