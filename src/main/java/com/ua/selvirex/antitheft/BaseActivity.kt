/*
 * Provides setupToolbar. It installs the toolbar as the action bar first, because supportActionBar
 * is null until then, and only then sets the back arrow and the title.
 */
package com.ua.selvirex.antitheft

import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

/** The v2 screens' base: the toolbar as action bar, with or without the back arrow. */
open class BaseActivity : AppCompatActivity() {

    fun setupToolbar(toolbar: Toolbar, showBack: Boolean, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        supportActionBar?.title = title
    }
}
