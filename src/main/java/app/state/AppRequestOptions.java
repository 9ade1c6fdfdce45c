/*
 * Narrows Glide's RequestOptions so that each chained option call returns AppRequestOptions, the
 * same way AppRequestBuilder does for builders. Each override forwards to the superclass and casts
 * the result. The cast holds because these methods return this object or a copy of it.
 * AppRequestManager.setRequestOptions wraps any other options in a new instance through
 * applyRequestOptions, so a manager's default options end up of this type.
 */
package app.state;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The class is final, so the casts can rely on every copy being exactly this class.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    public AppRequestOptions applyRequestOptions(BaseRequestOptions<?> options) {
        // Behaves the same as apply(options).
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public AppRequestOptions lock() {
        // Sets isLocked (private in BaseRequestOptions) through the superclass version, which returns this.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean z) {
        return (AppRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * Locks these options and marks them so that each later option call acts on a fresh copy and
     * returns it. Callers must therefore keep the returned value of every later call.
     */
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions decode(Class<?> cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy kVar) {
        return (AppRequestOptions) super.diskCacheStrategy(kVar);
    }

    @Override
    public AppRequestOptions signature(Key fVar) {
        return (AppRequestOptions) super.signature(fVar);
    }

    @Override
    public AppRequestOptions override(int i, int i2) {
        return (AppRequestOptions) super.override(i, i2);
    }

    @Override
    public AppRequestOptions placeholder(int i) {
        return (AppRequestOptions) super.placeholder(i);
    }

    @Override
    public AppRequestOptions priority(Priority hVar) {
        return (AppRequestOptions) super.priority(hVar);
    }

    @Override
    public AppRequestOptions set(Option option, Object y) {
        return (AppRequestOptions) super.set(option, y);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy option) {
        return (AppRequestOptions) super.downsample(option);
    }

    @Override
    public AppRequestOptions error(int arg) {
        return (AppRequestOptions) super.error(arg);
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean isLazy) {
        return (AppRequestOptions) super.useAnimationPool(isLazy);
    }

    /**
     * The copy has the same settings as this object. The cast holds because the copy keeps this
     * final class.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @SafeVarargs
    @Override
    public final AppRequestOptions transform(Transformation... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    @Override
    public final AppRequestOptions transform(Transformation out) {
        // The superclass transform(out) delegates to its package-private transform(out, true).
        return (AppRequestOptions) super.transform(out);
    }
}
