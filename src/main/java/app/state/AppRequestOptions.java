package app.state;

/**
 * Each override narrows its result to AppRequestOptions so chained calls keep this type. If the
 * superclass returns another type, the cast throws ClassCastException.
 */
public final class AppRequestOptions extends h0.e.a.s.e implements Cloneable {
    public AppRequestOptions applyRequestOptions(h0.e.a.s.a<?> options) {
        // Behaves the same as c(options).
        return (AppRequestOptions) super.c(options);
    }

    @Override
    public h0.e.a.s.a m() {
        // Sets t directly and returns this instead of calling the superclass version.
        this.t = true;
        return (AppRequestOptions) this;
    }

    @Override
    public h0.e.a.s.a z(boolean z) {
        return (AppRequestOptions) super.z(z);
    }

    @Override
    public h0.e.a.s.a o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public h0.e.a.s.a p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public h0.e.a.s.a c(h0.e.a.s.a options) {
        return (AppRequestOptions) super.c(options);
    }

    @Override
    public h0.e.a.s.a d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public h0.e.a.s.a f(Class<?> cls) {
        return (AppRequestOptions) super.f(cls);
    }

    @Override
    public h0.e.a.s.a h(h0.e.a.o.n.k kVar) {
        return (AppRequestOptions) super.h(kVar);
    }

    @Override
    public h0.e.a.s.a y(h0.e.a.o.f fVar) {
        return (AppRequestOptions) super.y(fVar);
    }

    @Override
    public h0.e.a.s.a s(int i, int i2) {
        return (AppRequestOptions) super.s(i, i2);
    }

    @Override
    public h0.e.a.s.a u(int i) {
        return (AppRequestOptions) super.u(i);
    }

    @Override
    public h0.e.a.s.a v(h0.e.a.h hVar) {
        return (AppRequestOptions) super.v(hVar);
    }

    @Override
    public h0.e.a.s.a x(h0.e.a.o.h option, Object y) {
        return (AppRequestOptions) super.x(option, y);
    }

    @Override
    public h0.e.a.s.a e_4() {
        return (AppRequestOptions) super.e_4();
    }

    @Override
    public h0.e.a.s.a i(h0.e.a.o.p.b.j option) {
        return (AppRequestOptions) super.i(option);
    }

    @Override
    public h0.e.a.s.a j(int arg) {
        return (AppRequestOptions) super.j(arg);
    }

    @Override
    public h0.e.a.s.a n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public h0.e.a.s.a F(boolean isLazy) {
        return (AppRequestOptions) super.F(isLazy);
    }

    @Override
    public Object clone() {
        return (AppRequestOptions) super.e_4();
    }

    @SafeVarargs
    @Override
    public final h0.e.a.s.a E(h0.e.a.o.l... transformations) {
        return (AppRequestOptions) super.E(transformations);
    }

    @Override
    public final h0.e.a.s.a B(h0.e.a.o.l out) {
        // Delegates to C with true rather than to the superclass B.
        return (AppRequestOptions) C(out, true);
    }
}
