/*
 * Shows a fixed list of prebuilt views as pager pages; each page object is the view itself, added
 * and removed as the pager asks. updatePages rebuilds the last page on every call. It clears the
 * watch rows, routes the Bluetooth, info and install clicks to the activity, and adds one row per
 * node.
 */
package com.ua.selvirex.antitheft

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.gms.wearable.Node
import com.ua.selvirex.antitheft.ui.activity.InstructionActivity

/**
 * The tutorial's pages. The last one lists the connected watches, each with an install button while the
 * watch lacks the app (the button's tag is its node), and the turn-on-Bluetooth button while Bluetooth is off.
 */
class InstructionPagerAdapter(private val views: MutableList<View>, private val bluetoothEnabler: BluetoothEnabler) :
    PagerAdapter() {

    override fun getCount() = views.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        views[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

    fun updatePages(nodes: List<Node>?, capabilityNodes: List<Node>?, activity: InstructionActivity) {
        // The list must not be empty, since last() throws on an empty list.
        val page = views.last()
        val nodesLayout = page.findViewById<LinearLayout>(R.id.nodesLayout)!!
        nodesLayout.removeAllViews()
        val bluetoothOn = bluetoothEnabler.isEnabled()
        page.findViewById<View>(R.id.turnOnBluetoothButton)!!.apply {
            visibility = if (bluetoothOn) View.GONE else View.VISIBLE
            setOnClickListener(activity)
        }
        page.findViewById<View>(R.id.infoButton)!!.setOnClickListener(activity)
        // Null or empty nodes show the no-watches text and add no rows.
        page.findViewById<View>(R.id.noNodesTextView)!!.visibility =
            if (nodes.isNullOrEmpty()) View.VISIBLE else View.GONE
        // With nodes A and B and capability node A, A's install button is hidden and B's is shown.
        val installed = capabilityNodes.orEmpty().map { it.id }.toSet()
        for (node in nodes.orEmpty()) {
            val row = LayoutInflater.from(activity).inflate(R.layout.instruction_node_item, nodesLayout, false)
            row.findViewById<TextView>(R.id.nodeNameTextView)!!.text = node.displayName
            row.findViewById<View>(R.id.installAppButton)!!.apply {
                // The tag lets the activity's single click handler tell which watch was chosen.
                tag = node
                visibility = if (node.id in installed) View.GONE else View.VISIBLE
                setOnClickListener(activity)
            }
            nodesLayout.addView(row)
        }
    }
}
