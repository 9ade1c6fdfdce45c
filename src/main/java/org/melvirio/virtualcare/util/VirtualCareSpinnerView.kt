/*
 * Inflates the vc_spinner layout into this LinearLayout and keeps its VirtualCareSpinner child in
 * vcSpinner, focusable by key and by touch.
 */
package org.melvirio.virtualcare.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import org.melvirio.android.ascn.onlinecare.R

/**
 * Styled spinner with Virtual Care-specific styling
 */
class VirtualCareSpinnerView(context: Context?, attrs: AttributeSet?) : LinearLayout(
    context, attrs, 0
) {
    lateinit var vcSpinner: VirtualCareSpinner

    init {
        // Attaching to this lets findViewById below locate the child.
        inflate(this.context, R.layout.vc_spinner, this)
        (findViewById<View>(R.id.vcSpinner) as VirtualCareSpinner).also {
            vcSpinner = it
            vcSpinner.isFocusable = true
            vcSpinner.isFocusableInTouchMode = true
        }
    }
}
