/*
 * Sets a text view's text from a string resource: plain, formatted with one argument, or
 * underlined across its whole length.
 */
package com.taldavo.sdk.internal.belrodex.view;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class TextViewUtil {

  public static void setTextFromResource(TextView textView, int textResource) {
    setFormattedTextFromResource(textView, textResource, null);
  }

  public static void setFormattedTextFromResource(TextView textView, int textResource, String formattedText) {
    String text = null;
    // A zero id clears the text. A null argument leaves the resource string unformatted.
    if (textResource != 0) {
      text = textView.getResources().getString(textResource);
      if (formattedText != null) {
        text = String.format(text, formattedText);
      }
    }
    textView.setText(text);
  }

  public static void setUnderlinedText(TextView textView, int textResource) {
    // Starting from an empty string means a zero id still yields a valid underline span over zero
    // characters.
    String text = "";
    if (textResource != 0) {
      text = textView.getResources().getString(textResource);
    }
    SpannableString spanString = new SpannableString(text);
    spanString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
    textView.setText(spanString);
  }
}
