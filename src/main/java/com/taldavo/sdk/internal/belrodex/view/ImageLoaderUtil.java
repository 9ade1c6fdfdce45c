package com.taldavo.sdk.internal.belrodex.view;

import android.widget.ImageView;

import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.CircleTransformation;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * Uses picasso to load the image url into the view and converts it to a circle.
 */
public class ImageLoaderUtil {

  /**
   * Loads only when url is non-null and differs from currentTag. The url is then stored as the
   * view's tag, so passing that tag back as currentTag skips reloading the same image.
   */
  public static void loadImage(ImageView imageView, String currentTag, String url) {
    if (url != null && !url.equals(currentTag)) {
      APIUtil apiUtil = new APIUtil();
      RequestCreator request = apiUtil.getPicasso(imageView.getContext()).load(url);
      Transformation transformation = new CircleTransformation();
      // The circle transformation must have a key. A null key throws before any load starts.
      request.transform(transformation);
      request.into(imageView, null);
      imageView.setTag(url);
    }
  }
}
