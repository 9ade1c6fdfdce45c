/*
 * A plain AppCompatTextView subclass with a static helper that sets text from a string resource,
 * optionally formatted with one argument.
 */
package com.taldavo.sdk.internal.belrodex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FormattedTextView extends AppCompatTextView {

  public FormattedTextView(Context context) {
    super(context);
  }

  public FormattedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FormattedTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public static void setTextFromResource(FormattedTextView view, int resId, String resourceValue) {
    String text = null;
    // A zero id clears the text, and a null value shows the resource unformatted. For example, "Hi
    // %s" with "there" gives "Hi there".
    if (resId != 0) {
      text = view.getResources().getString(resId);
      if (resourceValue != null) {
        text = String.format(text, resourceValue);
      }
    }
    view.setText(text);
  }
}
