/*
 * Base binding for a selectable insurance row that holds an InsuranceSubscription, title and
 * subtitle strings and a selected flag, plus references to the row's text views, three radio
 * buttons and containers. The constructor stores some parameters under different names: button1st
 * becomes firstRadioButton, button2nd becomes secondRadioButton and rootLayout becomes
 * iHaveInsuranceInfoContainer. Guideline views, captionView and icon are accepted but not kept.
 * The four setters are abstract, so storing the values and refreshing the views is left to a
 * concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.api.model.insurance.InsuranceSubscription;

public abstract class ChoiceRowBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  /**
   * Public data fields written directly leave views unchanged unless the implementing setter is
   * used.
   */
  public InsuranceSubscription itemData;

  public String titleText;

  public String subtitleText;

  /**
   * Boxed, so it can be null in addition to true or false.
   */
  public Boolean selected;

  public final AppCompatButton actionButton;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatRadioButton firstRadioButton;

  public final ConstraintLayout iHaveInsuranceInfoContainer;

  public final AppCompatTextView detailView;

  public final AppCompatRadioButton secondRadioButton;

  public final AppCompatTextView labelView1;

  public final AppCompatTextView labelView2;

  public final AppCompatTextView labelView3;

  public final AppCompatTextView labelView4;

  public final AppCompatTextView labelView5;

  public final AppCompatTextView labelView6;

  public final AppCompatRadioButton thirdRadioButton;

  public final AppCompatTextView valueView;

  public final LinearLayout container;

  /**
   * Parameter order matches the layout, and several same-typed neighbours such as the label views
   * could be swapped without a compile error, binding the wrong widget.
   */
  public ChoiceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatTextView titleView, View guidelineMiddle,
      AppCompatTextView subtitleView, AppCompatRadioButton button1st,
      View guidelineMiddleTop, ConstraintLayout rootLayout, AppCompatTextView detailView,
      AppCompatRadioButton button2nd, View guidelineMiddle2, AppCompatTextView captionView,
      AppCompatTextView labelView1, AppCompatTextView labelView2, AppCompatTextView labelView3,
      AppCompatTextView labelView4, AppCompatTextView labelView5, View guidlineLower2End,
      AppCompatTextView labelView6, AppCompatRadioButton thirdRadioButton,
      AppCompatTextView valueView, AppCompatImageView icon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    // Renamed on storage: the first radio button parameter is exposed as firstRadioButton.
    this.firstRadioButton = button1st;
    // The parameter named rootLayout is exposed as iHaveInsuranceInfoContainer.
    this.iHaveInsuranceInfoContainer = rootLayout;
    this.detailView = detailView;
    this.secondRadioButton = button2nd;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
    this.labelView5 = labelView5;
    this.labelView6 = labelView6;
    this.thirdRadioButton = thirdRadioButton;
    this.valueView = valueView;
    this.container = container;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setTitleText(String title);

  public abstract void setSubtitleText(String subtitle);

  public abstract void setItemData(InsuranceSubscription itemData);
}
