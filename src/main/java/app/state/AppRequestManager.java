package app.state;

import android.content.Context;
import android.graphics.Bitmap;

public class AppRequestManager extends h0.e.a.k {
    @Override
    public h0.e.a.j l(Class clz) {
        // Every builder this manager creates is an AppRequestBuilder, which lets the casts below
        // succeed.
        return new AppRequestBuilder(this.a_4, this, clz, this.b);
    }

    @Override
    public h0.e.a.j m() {
        return (AppRequestBuilder) l(Bitmap.class).H_2(h0.e.a.k.l);
    }

    @Override
    public h0.e.a.j n() {
        return (AppRequestBuilder) super.n();
    }

    public AppRequestManager(h0.e.a.e glide, h0.e.a.p.h lifecycle, h0.e.a.p.m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void r(h0.e.a.s.e options) {
        // Other option types are copied into a new AppRequestOptions, so stored options always
        // have the subclass type.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().applyRequestOptions(options);
        }
        super.r(options);
    }
}
