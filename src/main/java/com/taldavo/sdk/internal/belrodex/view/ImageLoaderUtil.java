package com.taldavo.sdk.internal.belrodex.view;

import android.widget.ImageView;

import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.CircleTransformation;

import h0.j.a.b0;
import h0.j.a.v;
import h0.j.a.w;

import java.util.ArrayList;
import java.util.Objects;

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
      w request = apiUtil.getPicasso(imageView.getContext()).d(url);
      b0 transformation = new CircleTransformation();
      v.b requestData = request.b;
      Objects.requireNonNull(requestData);
      // The circle transformation must have a key. A null key throws before any load starts.
      if (transformation.key() == null) {
        throw new IllegalArgumentException("Transformation key must not be null.");
      }
      if (requestData.h == null) {
        requestData.h = new ArrayList<>(2);
      }
      requestData.h.add(transformation);
      request.a(imageView, null);
      imageView.setTag(url);
    }
  }
}
