/*
 * Maps Android layout resource ids to generated view-binding classes for the data binding runtime.
 * A static table turns each known layout id into a case number from 1 to 12. The single-view
 * getDataBinder then checks that the root view's tag equals the one string expected for that
 * layout before building the matching binding. Unknown layouts give null, while a known layout
 * with a missing or mismatched tag throws. The array overload only checks the first view's tag and
 * builds no binding.
 */
package com.taldavo.sdk;

import org.melvirio.android.ascn.onlinecare.R;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Keyed by layout resource id, valued by the 1-based case number used in the switch below;
   * SparseIntArray.get returns 0 for absent keys, which is why numbering starts at 1 and the
   * callers test for a value above 0.
   */
  public static final android.util.SparseIntArray LAYOUT_IDS = new android.util.SparseIntArray(12);

  static {
    LAYOUT_IDS.put(R.layout.awsdk_chat_visit_console, 1);
    LAYOUT_IDS.put(R.layout.awsdk_recycler_view_chat_item_header, 2);
    LAYOUT_IDS.put(R.layout.awsdk_recycler_view_chat_item_me, 3);
    LAYOUT_IDS.put(R.layout.awsdk_recycler_view_chat_item_me_previous, 4);
    LAYOUT_IDS.put(R.layout.awsdk_recycler_view_chat_item_system, 5);
    LAYOUT_IDS.put(R.layout.awsdk_recycler_view_chat_item_them, 6);
    LAYOUT_IDS.put(R.layout.awsdk_recycler_view_chat_item_them_previous, 7);
    LAYOUT_IDS.put(R.layout.awsdk_visit_console, 8);
    LAYOUT_IDS.put(R.layout.awsdk_visit_console_connection_status, 9);
    LAYOUT_IDS.put(R.layout.awsdk_visit_console_control_bar, 10);
    LAYOUT_IDS.put(R.layout.awsdk_visit_console_drawer, 11);
    LAYOUT_IDS.put(R.layout.awsdk_visit_console_spinner, 12);
  }

  /**
   * Hands the runtime one extra mapper, the library's base-adapters mapper, for it to use together
   * with this one.
   */
  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view,
      int layoutId) {
    // A layout id not in the table yields 0 here, so it skips the whole block and ends in return
    // null rather than an exception.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present for any mapped layout; a null tag throws RuntimeException before
      // any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException naming the
      // layout and the received tag otherwise, so a view inflated from a different layout cannot
      // be bound under this id.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/awsdk_chat_visit_console_0".equals(tag)) {
            return new app.belrodex.databinding.BelroDexBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_chat_visit_console is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/awsdk_recycler_view_chat_item_header_0".equals(tag)) {
            return new app.belrodex.databinding.ChatItemBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_recycler_view_chat_item_header is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/awsdk_recycler_view_chat_item_me_0".equals(tag)) {
            return new app.belrodex.databinding.ChatBubbleBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_recycler_view_chat_item_me is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/awsdk_recycler_view_chat_item_me_previous_0".equals(tag)) {
            return new app.belrodex.databinding.ChatMessageBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_recycler_view_chat_item_me_previous is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/awsdk_recycler_view_chat_item_system_0".equals(tag)) {
            return new app.belrodex.databinding.ChatTimeBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_recycler_view_chat_item_system is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/awsdk_recycler_view_chat_item_them_0".equals(tag)) {
            return new app.belrodex.databinding.ChatItemBinding2(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_recycler_view_chat_item_them is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/awsdk_recycler_view_chat_item_them_previous_0".equals(tag)) {
            return new app.belrodex.databinding.ChatMessageBinding2(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_recycler_view_chat_item_them_previous is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/awsdk_visit_console_0".equals(tag)) {
            return new app.belrodex.databinding.BelroDexBinding2(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_visit_console is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/awsdk_visit_console_connection_status_0".equals(tag)) {
            return new app.belrodex.databinding.BelroDexBinding3(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_visit_console_connection_status is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/awsdk_visit_console_control_bar_0".equals(tag)) {
            return new app.belrodex.databinding.VisitMediaControlsBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_visit_console_control_bar is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/awsdk_visit_console_drawer_0".equals(tag)) {
            return new app.belrodex.databinding.BelroDexDataBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_visit_console_drawer is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/awsdk_visit_console_spinner_0".equals(tag)) {
            return new app.belrodex.databinding.ConnectingBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for awsdk_visit_console_spinner is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id is unmapped, since every mapped case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views,
      int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is never read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload ends here with null unless the tag check above threw.
    return null;
  }
}
