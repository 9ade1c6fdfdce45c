/*
 * Dialog click listener that does nothing on any click; the static instance lets callers share one
 * object.
 */
package app.registration;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

  public static final NoOpClickListener instance = new NoOpClickListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // intentionally blank
  }
}
