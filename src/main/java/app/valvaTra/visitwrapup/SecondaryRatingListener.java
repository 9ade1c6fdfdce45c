/*
 * Rounds a user's star rating up and stores it as the pending visit rating, then sets the bar to
 * that whole value. The complete button is refreshed after each change.
 */
package app.valvaTra.visitwrapup;

import kotlin.jvm.internal.Intrinsics;

import android.widget.RatingBar;

import org.melvirio.virtualcare.valvaTra.visitWrapUp.VisitWrapUpFragment;

public final class SecondaryRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final VisitWrapUpFragment fragment;

    public SecondaryRatingListener(VisitWrapUpFragment VisitWrapUpFragment) {
        this.fragment = VisitWrapUpFragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        if (z) {
            // For example, 2.1 stars becomes 3. ShareVisitClickListener sends ratings only when
            // this value and the provider rating are both non-zero.
            int ceil = (int) Math.ceil((double) f);
            VisitWrapUpFragment VisitWrapUpFragment = this.fragment;
            int i = VisitWrapUpFragment.DEFAULT_INT;
            VisitWrapUpFragment.getViewModel().pendingVisitRating = ceil;
            Intrinsics.checkNotNullExpressionValue(ratingBar, "ratingBar");
            ratingBar.setRating((float) ceil);
        }
        VisitWrapUpFragment VisitWrapUpFragment2 = this.fragment;
        int i2 = VisitWrapUpFragment.DEFAULT_INT;
        // Called for every change, so the button reflects the latest pending ratings.
        VisitWrapUpFragment2.updateCompleteButton();
    }
}
