package org.melvirio.virtualcare.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** Movement below this distance, in pixels, between touch down and up still counts as a click. */
private const val CLICK_DRAG_TOLERANCE = 10f

/**
 * Extension of FAB that has a draggable position
 */
class MovableFloatingActionButton(
    context: Context, attrs: AttributeSet?,
) : FloatingActionButton(
    context, attrs
), View.OnTouchListener {
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f

    /**
     * The view is its own touch listener, so onTouchEvent is skipped for consumed events and
     * clicks must be raised by hand on ACTION_UP.
     */
    init {
        setOnTouchListener(this)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // The cast throws unless the parent gives this view MarginLayoutParams.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = motionEvent.rawX
                touchDownY = motionEvent.rawY
                // The offset between the view's position and the finger, both in screen pixels,
                // keeps the grab point under the finger. With x = 100 and rawX = 130 the offset is
                // -30, so a finger at 200 puts the view at 170.
                dragOffsetX = view.x - touchDownX
                dragOffsetY = view.y - touchDownY
                true // Consume the touch
            }

            MotionEvent.ACTION_MOVE -> {
                val viewWidth = view.width
                val viewHeight = view.height
                val viewParent = view.parent as View
                val parentWidth = viewParent.width
                val parentHeight = viewParent.height
                var newX = motionEvent.rawX + dragOffsetX
                newX = max(layoutParams.leftMargin.toFloat(), newX) // Don't allow the FAB past the left hand side of the parent
                newX = min(
                    (parentWidth - viewWidth - layoutParams.rightMargin).toFloat(),
                    newX
                ) // Don't allow the FAB past the right hand side of the parent
                var newY = motionEvent.rawY + dragOffsetY
                newY = max(layoutParams.topMargin.toFloat(), newY) // Don't allow the FAB past the top of the parent
                newY = min(
                    (parentHeight - viewHeight - layoutParams.bottomMargin).toFloat(),
                    newY
                ) // Don't allow the FAB past the bottom of the parent
                // A zero-duration animation moves the view at once.
                view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start()
                true // Consume the touch
            }

            MotionEvent.ACTION_UP -> {
                val upX = motionEvent.rawX
                val upY = motionEvent.rawY
                val deltaX = upX - touchDownX
                val deltaY = upY - touchDownY
                // Both axes must stay under 10 px. A 6 px by 9 px move is a click, but 12 px on
                // either axis is a drag.
                if (abs(deltaX) < CLICK_DRAG_TOLERANCE && abs(deltaY) < CLICK_DRAG_TOLERANCE) {
                    performClick() // Call the click event
                } else { // it's enough drag to classify as a drag and not a click. Consume the touch
                    true
                }
            }
            else -> onTouchEvent(motionEvent)
        }
    }
}
