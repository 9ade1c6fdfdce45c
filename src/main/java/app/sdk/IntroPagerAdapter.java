package app.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class IntroPagerAdapter extends g0.z.a.a {
    /**
     * Three fixed intro pages. b() reports this size, so every index passed to c() must be below
     * three.
     */
    public final List<String> pages = l0.l.d.m(new String[]{"Talk to a doctor 24/7, anytime, anywhere for your urgent care needs.", "We're here to treat you and your family for a variety of non-emergency symptoms.", "It's easy to use, private and secure"});

    @Override // g0.z.a.a
    public void a(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "view");
        viewGroup.removeView((TextView) obj);
    }

    @Override // g0.z.a.a
    public int b() {
        return this.pages.size();
    }

    /**
     * Each page is a plain TextView that is added to the container and returned as its own key.
     * d() and a() rely on this by comparing against and removing that same object. The text size
     * of 24 is in scaled pixels.
     */
    @Override // g0.z.a.a
    public Object c(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        TextView textView = new TextView(viewGroup.getContext());
        textView.setText(this.pages.get(i));
        textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "container.context");
        textView.setTextColor(context.getResources().getColor(17170443));
        textView.setTextSize(24.0f);
        textView.setTypeface(g0.h.c.b.g_2.a(viewGroup.getContext(), R.font.roboto_medium));
        textView.setGravity(8388611);
        viewGroup.addView(textView);
        return textView;
    }

    @Override // g0.z.a.a
    public boolean d(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "any");
        return Intrinsics.areEqual(view, obj);
    }
}
