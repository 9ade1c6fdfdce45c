package app.state;

import android.content.Context;
import android.net.Uri;

/**
 * The overrides cast superclass results to AppRequestBuilder so chained calls keep this type. A
 * superclass result of another type throws ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends h0.e.a.j<TranscodeType> implements Cloneable {
    public AppRequestBuilder<TranscodeType> applyRequestOptions(h0.e.a.s.a<?> options) {
        return (AppRequestBuilder) super.H_2(options);
    }

    @Override
    public h0.e.a.s.a n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public h0.e.a.s.a F(boolean isLazy) {
        return (AppRequestBuilder) super.F(isLazy);
    }

    @Override
    public h0.e.a.s.a o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public h0.e.a.s.a p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public h0.e.a.s.a f(Class<?> cls) {
        return (AppRequestBuilder) super.f(cls);
    }

    @Override
    public h0.e.a.s.a h(h0.e.a.o.n.k kVar) {
        return (AppRequestBuilder) super.h(kVar);
    }

    @Override
    public h0.e.a.s.a y(h0.e.a.o.f fVar) {
        return (AppRequestBuilder) super.y(fVar);
    }

    @Override
    public h0.e.a.s.a s(int i, int i2) {
        return (AppRequestBuilder) super.s(i, i2);
    }

    @Override
    public h0.e.a.s.a u(int i) {
        return (AppRequestBuilder) super.u(i);
    }

    @Override
    public h0.e.a.s.a v(h0.e.a.h hVar) {
        return (AppRequestBuilder) super.v(hVar);
    }

    @Override
    public h0.e.a.s.a x(h0.e.a.o.h option, Object y) {
        return (AppRequestBuilder) super.x(option, y);
    }

    @Override
    public h0.e.a.s.a z(boolean z) {
        return (AppRequestBuilder) super.z(z);
    }

    @Override
    public h0.e.a.s.a i(h0.e.a.o.p.b.j option) {
        return (AppRequestBuilder) super.i(option);
    }

    @Override
    public h0.e.a.s.a j(int arg) {
        return (AppRequestBuilder) super.j(arg);
    }

    @Override
    public h0.e.a.s.a B(h0.e.a.o.l out) {
        return (AppRequestBuilder) C(out, true);
    }

    @Override
    public h0.e.a.s.a c(h0.e.a.s.a options) {
        return (AppRequestBuilder) super.H_2(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    /**
     * Same as u(resourceId), but it keeps the builder type.
     */
    public AppRequestBuilder<TranscodeType> setErrorResId(int resourceId) {
        return (AppRequestBuilder) super.u(resourceId);
    }

    /**
     * Same as j(resourceId), but it keeps the builder type.
     */
    public AppRequestBuilder<TranscodeType> setPlaceholderResId(int resourceId) {
        return (AppRequestBuilder) super.j(resourceId);
    }

    @Override
    public h0.e.a.s.a e_4() {
        // Returns a clone rather than this builder.
        return clone();
    }

    @Override
    public h0.e.a.j G(h0.e.a.s.d listener) {
        // The superclass result is discarded and this is returned, so the chain stays on this
        // builder.
        super.G(listener);
        return this;
    }

    @Override
    public h0.e.a.j H_2(h0.e.a.s.a options) {
        return (AppRequestBuilder) super.H_2(options);
    }

    @Override
    public h0.e.a.j M(Uri url) {
        this.F = url;
        this.I = true;
        return this;
    }

    @Override
    public h0.e.a.j N(Object model) {
        this.F = model;
        this.I = true;
        return this;
    }

    @Override
    public h0.e.a.j O(String string) {
        this.F = string;
        this.I = true;
        return this;
    }

    public AppRequestBuilder(h0.e.a.e glide, h0.e.a.k requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
