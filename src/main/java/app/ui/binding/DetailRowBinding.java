/*
 * Base binding for an insurance detail row that holds an InsuranceSubscription, title, subtitle
 * and selected flag, and keeps twelve of the row's text views under generic names textView1 to
 * textView12. The constructor maps layout-named parameters onto those generic fields in order and
 * discards tvIdMemberId, tvIdGroupNumber, detailRowGroup, tvIdRx and tvStylePcn. The setters are
 * abstract and left to an implementing subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.api.model.insurance.InsuranceSubscription;

public abstract class DetailRowBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public InsuranceSubscription itemData;

  public String titleText;

  public String subtitleText;

  public Boolean selected;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final AppCompatTextView textView8;

  public final AppCompatTextView textView9;

  public final AppCompatTextView textView10;

  public final AppCompatTextView textView11;

  public final AppCompatTextView textView12;

  /**
   * Field numbering follows the kept parameters in order, skipping dropped ones, so for example
   * tvBin becomes textView1 and tvGroupNumber, which follows two dropped views, becomes textView7.
   */
  public DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvIdMemberId, AppCompatTextView tvBin, AppCompatTextView tvIdNumber,
      AppCompatTextView tvRx, AppCompatTextView tv_label3_bin, AppCompatTextView tv_label3_group,
      AppCompatTextView tv_label3_member_id, AppCompatTextView tvIdGroupNumber,
      ConstraintLayout detailRowGroup, AppCompatTextView tvIdRx, AppCompatTextView tvGroupNumber,
      AppCompatTextView tvStylePcn, AppCompatTextView tv_label2back_bin,
      AppCompatTextView tv_label2back_member_id, AppCompatTextView tv_label2back_pcn,
      AppCompatTextView tv_label2back_rx, AppCompatTextView tv_label2back_sp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = tvBin;
    this.textView2 = tvIdNumber;
    this.textView3 = tvRx;
    this.textView4 = tv_label3_bin;
    this.textView5 = tv_label3_group;
    this.textView6 = tv_label3_member_id;
    this.textView7 = tvGroupNumber;
    this.textView8 = tv_label2back_bin;
    this.textView9 = tv_label2back_member_id;
    this.textView10 = tv_label2back_pcn;
    this.textView11 = tv_label2back_rx;
    this.textView12 = tv_label2back_sp;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setTitleText(String title);

  public abstract void setSubtitleText(String subtitle);

  public abstract void setItemData(InsuranceSubscription itemData);
}
