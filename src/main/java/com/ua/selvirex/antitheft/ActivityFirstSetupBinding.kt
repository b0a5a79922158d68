/*
 * Wraps the first-setup layout's toolbar, two buttons and two check boxes, all looked up once by
 * bind. It wires both buttons to the view model, passing the activity as the argument. The
 * activity and the model arrive through separate setters, in either order, and each setter rewires
 * both listeners, so the listeners always use the latest pair.
 */
package com.ua.selvirex.antitheft

import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.ua.selvirex.antitheft.ui.activity.FirstSetupActivity

/** The binding of layout activity_first_setup: its two buttons ask the model for the overlay and the runtime permissions. */
class ActivityFirstSetupBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
    val drawOverlayButton: Button = root.findViewById<Button>(R.id.drawOverlayButton)!!
    val drawOverlayCheckBox: CheckBox = root.findViewById<CheckBox>(R.id.drawOverlayCheckBox)!!
    val permissionsButton: Button = root.findViewById<Button>(R.id.permissionsButton)!!
    val permissionsCheckBox: CheckBox = root.findViewById<CheckBox>(R.id.permissionsCheckBox)!!
    /**
     * These fields are private so that only the setters can change them, and every change goes
     * through bindClicks.
     */
    private var activity: FirstSetupActivity? = null
    private var model: FirstSetupViewModel? = null

    fun setActivity(activity: FirstSetupActivity) {
        this.activity = activity
        bindClicks()
    }

    fun setModel(model: FirstSetupViewModel) {
        this.model = model
        bindClicks()
    }

    private fun bindClicks() {
        // A click does nothing while no model is set. Once a model is set, the click needs the
        // activity to have been set too, because it is dereferenced with !!.
        drawOverlayButton.setOnClickListener { model?.requestDrawOverlay(activity!!) }
        permissionsButton.setOnClickListener { model?.requestPermissions(activity!!) }
    }

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityFirstSetupBinding(root)
    }
}
