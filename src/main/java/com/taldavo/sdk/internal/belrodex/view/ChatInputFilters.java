package com.taldavo.sdk.internal.belrodex.view;

import android.text.InputFilter;

/**
 * Input filters for the chat console's message field.
 */
public class ChatInputFilters {

  /**
   * Longest chat message, in characters, the input accepts; further typed or pasted text is cut.
   */
  public static final int MAX_MESSAGE_LENGTH = 1000;

  public static InputFilter[] create() {
    return new InputFilter[] {new InputFilter.LengthFilter(MAX_MESSAGE_LENGTH)};
  }
}
