/*
 * Holds the navigation argument for the image preview screen: a single non-null image uri.
 * fromBundle rebuilds it from a Bundle and rejects a bundle without the key and one whose value is
 * null. equals and hashCode depend on the uri only, so two instances for the same uri are
 * interchangeable.
 */
package app.triage.attachments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewFragmentArgs implements NavArgs {
  public final Uri imageUri;

  public static final ImagePreviewFragmentArgs fromBundle(Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // The class loader is set so the Parcelable Uri stored in the bundle can be unmarshalled when
    // it is read.
    bundle.setClassLoader(ImagePreviewFragmentArgs.class.getClassLoader());
    // The key must be present because the argument has no default value.
    if (!bundle.containsKey("imageUri")) {
      throw new IllegalArgumentException(
          "Required argument \"imageUri\" is missing " + "and does not have an android:defaultValue");
    } else {
      Uri uri;
      // Uri implements Parcelable, so this check passes and the exception is never thrown for this
      // type.
      if (!Parcelable.class.isAssignableFrom(Uri.class) && !Serializable.class.isAssignableFrom(Uri.class)) {
        throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      } else {
        uri = (Uri) bundle.get("imageUri");
        // The key can be present with a null value; that is rejected because the argument is
        // non-null.
        if (uri == null) {
          throw new IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.");
        } else {
          return new ImagePreviewFragmentArgs(uri);
        }
      }
    }
  }

  public ImagePreviewFragmentArgs(Uri imageUri) {
    Intrinsics.checkNotNullParameter(imageUri, "imageUri");
    this.imageUri = imageUri;
  }

  @Override public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ImagePreviewFragmentArgs) {
        ImagePreviewFragmentArgs args = (ImagePreviewFragmentArgs) other;
        if (Intrinsics.areEqual(this.imageUri, args.imageUri)) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  /**
   * The hash comes only from the uri, the same field equals compares, so equal instances have
   * equal hashes.
   */
  @Override public int hashCode() {
    Uri uri = this.imageUri;
    return uri != null ? uri.hashCode() : 0;
  }

  @Override public String toString() {
    return "ImagePreviewFragmentArgs(imageUri=" + this.imageUri + ")";
  }
}
