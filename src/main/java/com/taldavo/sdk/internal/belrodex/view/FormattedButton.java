package com.taldavo.sdk.internal.belrodex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button counterpart of FormattedTextView; the console bindings set its text from a resource id.
 */
public class FormattedButton extends AppCompatButton {

  public FormattedButton(Context context) {
    super(context);
  }

  public FormattedButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FormattedButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
