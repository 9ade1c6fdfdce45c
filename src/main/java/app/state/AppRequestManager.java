/*
 * Makes Glide hand out AppRequestBuilder for every load, and stores the manager's default options
 * as AppRequestOptions.
 */
package app.state;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    @Override
    public RequestBuilder as(Class clz) {
        // The superclass's asBitmap, asDrawable and load methods all get their builder from as.
        // Overriding as here is what lets their results be cast to AppRequestBuilder.
        return new AppRequestBuilder(this.glide, this, clz, this.context);
    }

    @Override
    public RequestBuilder asBitmap() {
        // as(Bitmap.class) with the private DECODE_TYPE_BITMAP options applied.
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Any other options object is copied into a new AppRequestOptions before it is stored, so
        // the caller's object itself is not kept.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().applyRequestOptions(options);
        }
        super.setRequestOptions(options);
    }
}
