package app.api.service.image;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Callback;

/**
 * Loads one image from a URL into a view. Made by a {@link Builder}; nothing is fetched until
 * {@link #load()} runs.
 */
public interface ImageLoader {

    /**
     * Starts loading the image into its view.
     */
    void load();

    /**
     * Collects the options of an {@link ImageLoader}. Setters only record values and return this
     * builder.
     */
    interface Builder {

        /**
         * @return a loader with the options set so far
         */
        ImageLoader build();

        Builder placeholder(Drawable placeholder);

        Builder error(Drawable error);

        Builder callback(Callback callback);

        Builder fit(boolean fit);

        Builder centerInside(boolean centerInside);

        Builder centerCrop(boolean centerCrop);

        Builder resize(int resizeWidth, int resizeHeight);

        Builder rotate(float rotation);

        Builder cacheImage(boolean cacheImage);

        Builder checkCache(boolean checkCache);
    }
}
