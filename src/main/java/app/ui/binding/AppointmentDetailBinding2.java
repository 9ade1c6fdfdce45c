/*
 * Binds a past-appointment detail layout made of an included header binding plus a payment row and
 * a summary row. Three variables feed it: a status label string, an AppointmentModel passed on to
 * the header, and a PastVisitPaymentModel whose payment status and amount fill two text views.
 * Each setter raises its own bit, and executeBindings() tests each bit together with the
 * first-pass bit 0x10, so it only rewrites the views tied to what changed. Invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to the header so both bindings stay
 * in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.visit.pastdetail.observers.PastVisitPaymentModel;
import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.visits.AppointmentModel;

public class AppointmentDetailBinding2 extends AppointmentBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEW_IDS;

  static {
    // The array has 16 slots: the root at slot 0 includes the header layout, whose binding goes to
    // slot 4, and VIEW_IDS fills slots 5 to 15.
    INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    INCLUDES.setIncludes(0, new String[]{"appointment_detail_header"}, new int[]{4}, new int[]{R.layout.appointment_detail_header});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.paymentRow, 5);
    VIEW_IDS.put(R.id.vertical_guide_payment, 6);
    VIEW_IDS.put(R.id.payment_ic, 7);
    VIEW_IDS.put(R.id.paymentLabel, 8);
    VIEW_IDS.put(R.id.paymentBorder, 9);
    VIEW_IDS.put(R.id.summaryRow, 10);
    VIEW_IDS.put(R.id.vertical_guide_summary, 11);
    VIEW_IDS.put(R.id.summary_ic, 12);
    VIEW_IDS.put(R.id.summaryLabel, 13);
    VIEW_IDS.put(R.id.provider_arrow, 14);
    VIEW_IDS.put(R.id.summaryInfoBorder, 15);
  }

  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;

  public AppointmentDetailBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
  }

  private AppointmentDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 here matches the single field index, 0, that onFieldChange() handles for the header
    // binding.
    super(bindingComponent, root, 1
        , (AppointmentDetailBinding3) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (View) bindings[9]
        , (AppCompatImageView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (ConstraintLayout) bindings[5]
        , (AppCompatImageView) bindings[14]
        , (AppCompatTextView) bindings[3]
        , (AppCompatImageView) bindings[12]
        , (View) bindings[15]
        , (AppCompatTextView) bindings[13]
        , (ConstraintLayout) bindings[10]
        , (Guideline) bindings[6]
        , (Guideline) bindings[11]
        );
    // link the included header binding back to this one
    ViewDataBinding header = this.mRootLayout;
    if (header != null) {
      // Registering the header as contained by this binding routes the header's rebind requests
      // through this one.
      setContainedBinding(header);
    }
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.statusText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Flag bits: 0x1 header changed, 0x2 label, 0x4 appointment, 0x8 details, and 0x10 the
            // first full pass. Each mask in executeBindings() includes 0x10, so the first pass writes every
            // view.
            dirtyFlags = 0x10L;
    }
    // The header is reset too, so hasPendingBindings() stays true until both bindings have run.
    mRootLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (mRootLayout.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // The ids 35, 4 and 24 are the ones each setter passes to notifyPropertyChanged(); an
      // unknown id returns false.
      if (35 == variableId) {
            setLabel((String) variable);
      }
      else if (4 == variableId) {
            setAppointment((AppointmentModel) variable);
      }
      else if (24 == variableId) {
            setDetails((PastVisitPaymentModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLabel(String Label) {
    // Each setter stores the value, raises its own bit and notifies with the same id setVariable
    // uses, then calls requestRebind().
    this.mLabel = Label;
    synchronized(this) {
            dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    requestRebind();
  }
  @Override
  public void setAppointment(AppointmentModel Appointment) {
    this.mAppointment = Appointment;
    synchronized(this) {
            dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
  @Override
  public void setDetails(PastVisitPaymentModel Details) {
    this.mViewModel = Details;
    synchronized(this) {
            dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mRootLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMRootLayout((AppointmentDetailBinding3) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMRootLayout(AppointmentDetailBinding3 MRootLayout, int fieldId) {
    // Only field id 0 raises bit 0x1; other field ids return false and leave the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under the lock, so a setter called mid-pass raises a bit kept
    // for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String StatusLabel = mLabel;
		 org.melvirio.virtualcare.visits.AppointmentModel Appointment = mAppointment;
		 app.visit.pastdetail.observers.PastVisitPaymentModel ViewModel = mViewModel;
    java.lang.String viewModelTitle = null;
		java.lang.String viewModelSubtitle = null;

    // 0x18 means details changed or first pass. Example: after setDetails(d) alone the flags are
    // 0x8, so 0x8 & 0x18 is nonzero and both payment texts are rewritten, while 0x8 & 0x14 and 0x8
    // & 0x12 are zero, so the header and status text stay as they were. A null model leaves both
    // strings null for the views.
    if ((dirtyFlags & 0x18L) != 0) {



        if (ViewModel != null) {
            viewModelTitle = ViewModel.paymentStatus;
            viewModelSubtitle = ViewModel.paymentAmount;
        }
    }

    // Bit 0x4 or the first pass hands the appointment on to the header binding.
    if ((dirtyFlags & 0x14L) != 0) {

        mRootLayout.setAppointment(Appointment);
    }

    if ((dirtyFlags & 0x18L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
    }
    // Bit 0x1 is in none of these masks, so a header change only reaches the executeBindingsOn()
    // call below.
    if ((dirtyFlags & 0x12L) != 0) {
        TextViewBindingAdapter.setText(this.statusText, StatusLabel);
    }

    // Runs the header's pending bindings after this binding's own views are written, on every
    // pass.
    executeBindingsOn(mRootLayout);
  }

}
