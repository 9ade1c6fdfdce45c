/*
 * Narrows Glide's RequestBuilder so that each chained option call returns AppRequestBuilder
 * instead of the base type, which lets callers keep chaining this class's own methods such as
 * setErrorResId. Each override forwards to the superclass method and casts its result. The cast
 * holds because Glide's builder methods return this builder or a clone of it, and a clone keeps
 * the runtime class. AppRequestManager.as creates these instances, so builders from asBitmap and
 * asDrawable are of this type too.
 */
package app.state;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Implementing Cloneable lets the inherited clone, reached through super.clone, copy the builder
 * without throwing CloneNotSupportedException.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Same call as apply(options), under a name that takes a wildcard-typed options object. The
     * given options are merged into this builder's own options rather than replacing them.
     */
    public AppRequestBuilder<TranscodeType> applyRequestOptions(BaseRequestOptions<?> options) {
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean isLazy) {
        return (AppRequestBuilder) super.useAnimationPool(isLazy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy kVar) {
        return (AppRequestBuilder) super.diskCacheStrategy(kVar);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key fVar) {
        return (AppRequestBuilder) super.signature(fVar);
    }

    /**
     * The target width and height are forwarded unchanged as the pixel size to load at.
     */
    @Override
    public AppRequestBuilder<TranscodeType> override(int i, int i2) {
        return (AppRequestBuilder) super.override(i, i2);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int i) {
        return (AppRequestBuilder) super.placeholder(i);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority hVar) {
        return (AppRequestBuilder) super.priority(hVar);
    }

    @Override
    public AppRequestBuilder<TranscodeType> set(Option option, Object y) {
        return (AppRequestBuilder) super.set(option, y);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean z) {
        return (AppRequestBuilder) super.skipMemoryCache(z);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy option) {
        return (AppRequestBuilder) super.downsample(option);
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(int arg) {
        return (AppRequestBuilder) super.error(arg);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation out) {
        // The superclass transform(out) delegates to its package-private transform(out, true).
        return (AppRequestBuilder) super.transform(out);
    }

    /**
     * The copy carries the same options and model, so later changes to either builder leave the
     * other alone. The cast holds because the copy keeps this subclass.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    /**
     * Same as error(resourceId), but it keeps the builder type.
     */
    public AppRequestBuilder<TranscodeType> setErrorResId(int resourceId) {
        return (AppRequestBuilder) super.error(resourceId);
    }

    /**
     * Same as placeholder(resourceId), but it keeps the builder type.
     */
    public AppRequestBuilder<TranscodeType> setPlaceholderResId(int resourceId) {
        return (AppRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> listener(RequestListener listener) {
        // Unlike the other overrides, this one discards the superclass result and returns this
        // builder directly.
        super.listener(listener);
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    /**
     * The three load overloads differ only in the static type of the model. Each one casts back to
     * this builder type so that chaining can go on.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(Uri url) {
        return (AppRequestBuilder) super.load(url);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    /**
     * Glide, the owning manager, the target class and the context go unchanged to RequestBuilder;
     * AppRequestManager.as passes its own fields here.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
