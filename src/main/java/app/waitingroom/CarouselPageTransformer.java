/*
 * Slides and shrinks each ViewPager2 page according to its position relative to the centre page,
 * so neighbouring pages are pulled in toward the current one and drawn shorter.
 */
package app.waitingroom;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.waitingRoom.WaitingRoomFragment;

public final class CarouselPageTransformer implements ViewPager2.PageTransformer {
    public final ViewPager2 pager;
    public final WaitingRoomFragment fragment;

    public CarouselPageTransformer(ViewPager2 viewPager, WaitingRoomFragment waitingRoomFragment) {
        this.pager = viewPager;
        this.fragment = waitingRoomFragment;
    }

    @Override
    public final void transformPage(View view, float f) {
        Intrinsics.checkNotNullParameter(view, "page");
        // The shift per page is two pager offsets plus one page margin; for example a 20px offset
        // and an 8px margin give 48px, so a page at position 1 moves by -48px.
        int dimensionPixelOffset = (this.pager.getResources().getDimensionPixelOffset(R.dimen.pagerOffset) * 2) + this.pager.getResources().getDimensionPixelOffset(R.dimen.pageMargin);
        float translation = (-((float) dimensionPixelOffset)) * f;
        View rootView = WaitingRoomFragment.getBinding(this.fragment).getRoot();
        // Mirror the offset for right-to-left layouts
        if (ViewCompat.getLayoutDirection(rootView) == 1) {
            translation = -translation;
        }
        view.setTranslationX(translation);
        // Height shrinks by a quarter per page of distance: 1.0 for the centred page, 0.75 at
        // position 1 or -1.
        view.setScaleY(1.0f - (Math.abs(f) * 0.25f));
    }
}
