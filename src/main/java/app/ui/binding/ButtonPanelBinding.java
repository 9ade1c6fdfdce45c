/*
 * Base binding for a button-panel layout that accepts all of the panel's buttons, icons and its
 * digital-card container but keeps only actionButton; the other views are received and discarded
 * after ViewDataBinding is initialized.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final AppCompatButton actionButton;

  public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button1st, TextView buttonBack, TextView buttonEmailOrFax, TextView buttonPrint,
      ImageView buttonShare, TextView buttonSkip, TextView buttonText, ImageView icAdd,
      AppCompatButton actionButton, ImageView arrowButtonImageView1,
      ConstraintLayout digitalCardButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
