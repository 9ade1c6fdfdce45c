package com.taldavo.sdk.internal.consumer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.ApiCache;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.RequestCreator;

import java.util.Map;

import sdk.client.SdkClient;
import app.api.service.image.ImageLoader;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base class for the services that execute the API requests on behalf of {@link AWSDKImpl}.
 */
@SuppressWarnings("WeakerAccess")
public abstract class BaseApiService {

    private AWSDKImpl sdk = null;
    public APIUtil apiUtil = null;
    public ApiCache serviceFactory = null;

    private static final String CLASS_NAME = "com.taldavo.sdk.internal.b.a";

    public BaseApiService(SdkClient sdk) {
        // The SdkClient must be an AWSDKImpl; any other implementation fails this cast with
        // ClassCastException.
        this.sdk = (AWSDKImpl) sdk;
        this.apiUtil = new APIUtil();
        // The sdk field is assigned first because the ApiCache is constructed from it.
        this.serviceFactory = new ApiCache(this.sdk);
    }


    /**
     * Creates a new builder for an {@link ImageRequest}.
     *
     * @param url  The url to load the image from
     * @param view The {@link ImageView} to load it into
     * @return The builder instance.
     */
    public ImageRequest.ImageRequestBuilder imageRequestBuilder(String url, ImageView view) {
        // The builder starts with every option unset: no placeholder or error drawable, no fit or
        // center mode, width, height and rotation at -1, and both cacheImage and checkCache true.
        return new ImageRequest.ImageRequestBuilder(apiUtil, url, view);
    }

    /**
     * Returns the anonymous authorization header value.
     *
     * @return The anonymous authorization header value.
     */
    public String getAnonymousAuth() {
        return getSdk().getAnonymousAuth();
    }


    /**
     * Gets the endpoint of the supplied URL for use when submitting requests.
     *
     * @param url The URL to get the endpoint from
     * @return The endpoint portion of the URL supplied.
     */
    public String getEndpoint(String url) {
        return apiUtil.getEndpoint(url);
    }

    /**
     * Logs validation failures for the supplied operation.
     *
     * @param operation          The operation (i.e. API method) name that was invoked
     * @param validationFailures The key/value pairs of type:reason for validation failures
     */
    public void logRequest(String operation, Map<String, String> validationFailures) {
        ValidationUtils.logValidationFailures(operation, validationFailures);
    }


    /**
     * Builds a {@link String} used to submit the ConsumerService authentication header.
     *
     * @param url The URL to attach.
     * @return The user's auth string.
     */
    public String getUserAuth(String url) {
        return getSdk().getUserAuth(url);
    }

    /**
     * Builds a {@link String} used to submit the ConsumerService authentication header.
     *
     * @param url The URL to attach.
     * @return The user's auth string, or if not found, the anonymous auth string.
     */
    public String getUserOrAnonymousAuth(String url) {
        return getSdk().getUserOrAnonymousAuth(url);
    }

    /**
     * Converts binary data to a multipart body object.
     *
     * @param blob The binary data
     * @return The {@link RequestBody} to use as a part.
     */
    public RequestBody toMultipartBody(byte[] blob) {
        // A null blob yields a null part rather than an empty one, so an absent optional part
        // passes through as null.
        if (blob == null) {
            return null;
        }
        // The part is tagged with the multipart/form-data media type, the same as the string
        // variant below.
        return RequestBody.create(MediaType.parse("multipart/form-data"), blob);
    }

    /**
     * Converts a String to a multipart body object.
     *
     * @param value The String to send
     * @return The {@link RequestBody} to use as a part.
     */
    public RequestBody toMultipartBodyString(String value) {
        // Null maps to null, mirroring toMultipartBody.
        if (value == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    public AWSDKImpl getSdk() {
        return sdk;
    }

    public static String getClassName() {
        return CLASS_NAME;
    }

    /**
     * Loads an image from a URL into an {@link ImageView}.
     */
    public static class ImageRequest implements ImageLoader {
        // Values at or below these mean the option is not set
        public static int UNSET_WIDTH = -1;
        public static int UNSET_HEIGHT = -1;
        public static int UNSET_ROTATION = -1;

        /**
         * These fields are read when load() runs, not when build() returns, so changing them in
         * between changes the request.
         */
        public String imageUrl;
        public Drawable placeholder;
        public Drawable error;
        public ImageView imageView;
        public boolean fit;
        public boolean centerInside;
        public boolean centerCrop;
        public int resizeWidth;
        public int resizeHeight;
        public float rotation;
        public Callback callback;
        public APIUtil apiUtil;
        public boolean cacheImage;
        public boolean checkCache;

        /**
         * Applies the options to a fresh creator in a fixed order, then starts the load into
         * imageView. imageView must be non-null, since its Context is read first.
         */
        @Override
        public void load() {
            SdkLogger.debug(CLASS_NAME, "Loading image from " + imageUrl + " into imageview");
            RequestCreator creator = apiUtil.getPicasso(imageView.getContext()).load(imageUrl);
            // Null drawables leave the creator's own values untouched.
            if (placeholder != null) {
                creator.placeholder(placeholder);
            }
            if (error != null) {
                creator.error(error);
            }
            if (fit) {
                creator.fit();
            }
            // centerInside and centerCrop are exclusive. This branch runs first, so when both are
            // true the centerCrop branch finds the flag set here and throws IllegalStateException.
            if (centerInside) {
                creator.centerInside();
            }
            if (centerCrop) {
                creator.centerCrop();
            }
            // Resize applies only when both sides exceed -1, so 0 counts as set; resize(200, -1),
            // for instance, is ignored entirely rather than scaling one side.
            if (resizeWidth > UNSET_WIDTH && resizeHeight > UNSET_HEIGHT) {
                creator.resize(resizeWidth, resizeHeight);
            }
            // Rotation is a float compared against -1, so any value at or below -1, e.g. -90, is
            // treated as unset and dropped.
            if (rotation > UNSET_ROTATION) {
                creator.rotate(rotation);
            }
            // cacheImage false adds NO_STORE and checkCache false adds NO_CACHE; with both true,
            // the default of true for each, no policy is applied at all.
            if (!cacheImage) {
                if (!checkCache) {
                    creator.networkPolicy(NetworkPolicy.NO_STORE, NetworkPolicy.NO_CACHE);
                } else {
                    creator.networkPolicy(NetworkPolicy.NO_STORE);
                }
            } else if (!checkCache) {
                creator.networkPolicy(NetworkPolicy.NO_CACHE);
            }
            // callback is still null here when the builder never set one; it is passed on as is.
            creator.into(imageView, callback);
        }

        private ImageRequest(APIUtil apiUtil, String imageUrl, ImageView view,
                             Drawable placeholder, Drawable error, Callback callback, boolean fit, boolean centerInside, boolean centerCrop,
                             int resizeWidth, int resizeHeight, float rotation, boolean cacheImage, boolean checkCache) {
            this.apiUtil = apiUtil;
            this.imageUrl = imageUrl;
            this.imageView = view;
            this.placeholder = placeholder;
            this.error = error;
            this.callback = callback;
            this.fit = fit;
            this.centerInside = centerInside;
            this.centerCrop = centerCrop;
            this.resizeWidth = resizeWidth;
            this.resizeHeight = resizeHeight;
            this.rotation = rotation;
            this.cacheImage = cacheImage;
            this.checkCache = checkCache;
        }

        /**
         * Setters only record values; nothing is checked until load(), where a centerInside and
         * centerCrop pair throws.
         */
        public static class ImageRequestBuilder implements ImageLoader.Builder {
            public APIUtil apiUtil;
            public String imageUrl;
            public Drawable placeholder = null;
            public Drawable error = null;
            public ImageView imageView;
            public Callback callback = null;
            public boolean fit = false;
            public boolean centerInside = false;
            public boolean centerCrop = false;
            public int resizeWidth = UNSET_WIDTH;
            public int resizeHeight = UNSET_HEIGHT;
            /**
             * UNSET_ROTATION is an int widened to -1.0f here, matching the float comparison in
             * load().
             */
            public float rotation = UNSET_ROTATION;
            public boolean cacheImage = true;
            public boolean checkCache = true;

            private ImageRequestBuilder(APIUtil apiUtil, String imageUrl, ImageView view) {
                this.apiUtil = apiUtil;
                this.imageUrl = imageUrl;
                this.imageView = view;
            }

            @Override
            public ImageRequest build() {
                return new ImageRequest(apiUtil, imageUrl, imageView, placeholder, error,
                        callback, fit, centerInside, centerCrop, resizeWidth, resizeHeight,
                        rotation, cacheImage, checkCache);
            }

            @Override
            public ImageRequestBuilder placeholder(Drawable placeholder) {
                this.placeholder = placeholder;
                return this;
            }

            @Override
            public ImageRequestBuilder error(Drawable error) {
                this.error = error;
                return this;
            }

            @Override
            public ImageRequestBuilder callback(Callback callback) {
                this.callback = callback;
                return this;
            }

            @Override
            public ImageRequestBuilder fit(boolean fit) {
                this.fit = fit;
                return this;
            }

            @Override
            public ImageRequestBuilder centerInside(boolean centerInside) {
                this.centerInside = centerInside;
                return this;
            }

            @Override
            public ImageRequestBuilder centerCrop(boolean centerCrop) {
                this.centerCrop = centerCrop;
                return this;
            }

            @Override
            public ImageRequestBuilder resize(int resizeWidth, int resizeHeight) {
                // Both sides must be replaced from their -1 defaults for load() to resize at all.
                this.resizeWidth = resizeWidth;
                this.resizeHeight = resizeHeight;
                return this;
            }

            @Override
            public ImageRequestBuilder rotate(float rotation) {
                this.rotation = rotation;
                return this;
            }

            @Override
            public ImageRequestBuilder cacheImage(boolean cacheImage) {
                this.cacheImage = cacheImage;
                return this;
            }

            @Override
            public ImageRequestBuilder checkCache(boolean checkCache) {
                this.checkCache = checkCache;
                return this;
            }
        }
    }
}
