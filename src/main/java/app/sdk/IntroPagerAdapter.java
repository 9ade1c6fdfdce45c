package app.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class IntroPagerAdapter extends PagerAdapter {
    /**
     * Three fixed intro pages. getCount() reports this size, so every index passed to
     * instantiateItem() must be below three.
     */
    public final List<String> pages = CollectionsKt.listOf(new String[]{"Talk to a doctor 24/7, anytime, anywhere for your urgent care needs.", "We're here to treat you and your family for a variety of non-emergency symptoms.", "It's easy to use, private and secure"});

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "view");
        viewGroup.removeView((TextView) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.pages.size();
    }

    /**
     * Each page is a plain TextView that is added to the container and returned as its own key.
     * isViewFromObject() and destroyItem() rely on this by comparing against and removing that same
     * object. The text size of 24 is in scaled pixels.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        TextView textView = new TextView(viewGroup.getContext());
        textView.setText(this.pages.get(i));
        textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "container.context");
        textView.setTextColor(context.getResources().getColor(17170443));
        textView.setTextSize(24.0f);
        textView.setTypeface(ResourcesCompat.getFont(viewGroup.getContext(), R.font.roboto_medium));
        textView.setGravity(8388611);
        viewGroup.addView(textView);
        return textView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "any");
        return Intrinsics.areEqual(view, obj);
    }
}
