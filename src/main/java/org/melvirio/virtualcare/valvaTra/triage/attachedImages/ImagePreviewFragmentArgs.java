/*
 * Carries the image preview's single image uri argument between a Bundle and a typed object.
 * fromBundle reads and checks the uri, and toBundle writes it back under the same key.
 */
package org.melvirio.virtualcare.valvaTra.triage.attachedImages;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

/**
 * Navigation arguments for the image preview: the uri of the attached image, stored under
 * "imageUri" by ImageUriHandler. It is required and non-null.
 */
public final class ImagePreviewFragmentArgs implements NavArgs {

    public final Uri imageUri;

    public ImagePreviewFragmentArgs(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public static ImagePreviewFragmentArgs fromBundle(Bundle bundle) {
        // Set before reading so the Uri parcelable can be unmarshalled with this class's loader.
        bundle.setClassLoader(ImagePreviewFragmentArgs.class.getClassLoader());
        // A missing key and a key present with a null value are reported as two different errors.
        if (!bundle.containsKey("imageUri")) {
            throw new IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue");
        }
        Uri imageUri = bundle.getParcelable("imageUri");
        if (imageUri == null) {
            throw new IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.");
        }
        return new ImagePreviewFragmentArgs(imageUri);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("imageUri", imageUri);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ImagePreviewFragmentArgs && Objects.equals(imageUri, ((ImagePreviewFragmentArgs) obj).imageUri);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null uri hashes to 0, although fromBundle never builds an instance
        // with a null uri.
        return imageUri != null ? imageUri.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ImagePreviewFragmentArgs(imageUri=" + imageUri + ")";
    }
}
