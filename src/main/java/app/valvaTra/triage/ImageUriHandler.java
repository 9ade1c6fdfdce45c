/*
 * Takes the URI of a chosen image and opens the image preview screen, passing the URI in a Bundle
 * under the key "imageUri". It navigates only while the nav controller's current destination is
 * the triage screen. It returns Unit in every case.
 */
package app.valvaTra.triage;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

public final class ImageUriHandler extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final TriageFragment fragment;

    @Override
    public Unit invoke(Uri p1) {
        Uri it = (Uri)p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // findNavController throws IllegalStateException when the fragment is not hosted in a
        // NavHostFragment.
        NavController navController = NavHostFragment.findNavController(this.fragment);
        NavDestination currentDestination = navController.getCurrentDestination();
        // Navigates only while the triage screen is the current destination.
        if(currentDestination != null && currentDestination.getId() == R.id.triageFragment) {
            Intrinsics.checkNotNullParameter(it, "imageUri");
            Intrinsics.checkNotNullParameter(it, "imageUri");
            Bundle arguments = new Bundle();
            // Uri implements Parcelable, so this branch is the one taken; the other branches cover
            // argument types that are only Serializable, or neither.
            if(Parcelable.class.isAssignableFrom(Uri.class)) {
                arguments.putParcelable("imageUri", (Parcelable)it);
            } else {
                if(!Serializable.class.isAssignableFrom(Uri.class)) {
                    StringBuilder message = new StringBuilder();
                    throw new UnsupportedOperationException(message.append(Uri.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                }

                arguments.putSerializable("imageUri", (Serializable)it);
            }

            // Passing null NavOptions uses whatever options the action defines.
            navController.navigate(R.id.action_triageFragment_to_imagePreviewFragment, arguments, null);
        }

        return Unit.INSTANCE;
    }

    public ImageUriHandler(TriageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
