package com.taldavo.sdk.internal.belrodex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.taldavo.sdk.internal.util.SdkLogger;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * The progress indicator Android native class with a custom layer-list XML progress drawable
 * <p>
 */
public class ConnectingProgressBar extends ProgressBar {

    private static final String TAG = ConnectingProgressBar.class.getName();

    public ConnectingProgressBar(final Context context) {
        super(context);
        // Every constructor installs the fixed drawable through super, bypassing the no-op
        // override below.
        setIndeterminateDrawable(context);
    }

    public ConnectingProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setIndeterminateDrawable(context);
    }

    public ConnectingProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminateDrawable(context);
    }

    @SuppressLint("NewApi")
    public ConnectingProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setIndeterminateDrawable(context);
    }

    /**
     * Convenience static method to set the color of the progress bar round circle
     *
     * @param bar      reference to the <code>ConnectingProgressBar</code>
     * @param colorRes color resource used to set the color
     */
    public static void setIndeterminateColor(final ConnectingProgressBar bar, final int colorRes) {
        // A null drawable or a color resource of 0 leaves the bar unchanged.
        final Drawable progressDrawable = bar.getIndeterminateDrawable();
        if (progressDrawable != null && colorRes != 0) {
            // Assumes the drawable nests as rotate, then layer list, then a rotate drawable as
            // layer 0, then a gradient shape. Any other structure throws ClassCastException.
            final RotateDrawable rotateDrawable = (RotateDrawable) progressDrawable.mutate();
            final LayerDrawable ld = (LayerDrawable) rotateDrawable.getDrawable();
            final RotateDrawable rd = (RotateDrawable) ld.getDrawable(0);
            final GradientDrawable gd = (GradientDrawable) rd.getDrawable();
            gd.setColor(ContextCompat.getColor(bar.getContext(), colorRes));
        }
    }

    private void setIndeterminateDrawable(final Context context) {
        // Calls super directly, because this class's own override drops every update.
        super.setIndeterminateDrawable(context.getDrawable(R.drawable.awsdk_connecting_animation));
    }

    // the indeterminate drawable is fixed and cannot be replaced from outside
    @Override
    public void setIndeterminateDrawable(final Drawable d) {
        // Any caller's drawable is ignored and only a warning is logged, so the connecting
        // animation cannot be replaced.
        SdkLogger.warn(TAG, "setIndeterminateDrawable() can not be called - no update");
    }

}
