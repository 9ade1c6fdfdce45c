/*
 * Concrete binding for a licenses screen inside a NestedScrollView. A 39-slot array holds the root
 * in slot 0, six views without id-table entries in slots 1 to 6, and 32 id-mapped text views in
 * slots 7 to 38. The private constructor passes all 38 text views to the base class.
 * executeBindings builds the text of six of them by concatenating string resources: a license
 * opening, an optional description and a matching closing. In this class only invalidateAll sets
 * the dirty flag, so the texts are rebuilt only after it runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.melvirio.android.ascn.onlinecare.R;

public class OpenSourceLicensesBinding extends OpenSourceLicensesBaseBinding {

    /**
     * Numbering starts at 7 because slots 0 to 6 are taken by the root and the views that have no
     * id entry.
     */
    public static final SparseIntArray sViewsWithIds;

    public final NestedScrollView mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descriptionText, 7);
        sViewsWithIds.put(R.id.libPhoneNumberTitle, 8);
        sViewsWithIds.put(R.id.libPhoneNumberLink, 9);
        sViewsWithIds.put(R.id.glideTitle, 10);
        sViewsWithIds.put(R.id.glideLink, 11);
        sViewsWithIds.put(R.id.glideText, 12);
        sViewsWithIds.put(R.id.thirdPartyTitle1, 13);
        sViewsWithIds.put(R.id.thirdPartyDesc1, 14);
        sViewsWithIds.put(R.id.thirdPartyTitle2, 15);
        sViewsWithIds.put(R.id.thirdPartyDesc2, 16);
        sViewsWithIds.put(R.id.thirdPartyTitle3, 17);
        sViewsWithIds.put(R.id.thirdPartyDesc3, 18);
        sViewsWithIds.put(R.id.thirdPartyTitle4, 19);
        sViewsWithIds.put(R.id.thirdPartyDesc4, 20);
        sViewsWithIds.put(R.id.amplitudeTitle, 21);
        sViewsWithIds.put(R.id.amplitudeLink, 22);
        sViewsWithIds.put(R.id.amplitudeDesc, 23);
        sViewsWithIds.put(R.id.okHttpTitle, 24);
        sViewsWithIds.put(R.id.okHttpLink, 25);
        sViewsWithIds.put(R.id.koinTitle, 26);
        sViewsWithIds.put(R.id.koinLink, 27);
        sViewsWithIds.put(R.id.lottieTitle, 28);
        sViewsWithIds.put(R.id.lottieLink, 29);
        sViewsWithIds.put(R.id.cardIoTitle, 30);
        sViewsWithIds.put(R.id.cardIoLink, 31);
        sViewsWithIds.put(R.id.mockitoTitle, 32);
        sViewsWithIds.put(R.id.mockitoLink, 33);
        sViewsWithIds.put(R.id.webRtcTitle, 34);
        sViewsWithIds.put(R.id.web_rtc_link, 35);
        sViewsWithIds.put(R.id.webRtcDesc, 36);
        sViewsWithIds.put(R.id.additionalIpTitle, 37);
        sViewsWithIds.put(R.id.additionalIpDesc, 38);
    }

    public OpenSourceLicensesBinding(DataBindingComponent bindingComponent, View root) {
        // The count 39 covers slots 0 through 38.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }

    private OpenSourceLicensesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example the first is
        // slot 38 and the second slot 37. Each cast fails if the layout's view is not an
        // AppCompatTextView.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[37],
                (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[30],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[27],
                (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[29],
                (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[32],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[36],
                (AppCompatTextView) bindings[35], (AppCompatTextView) bindings[34]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows the flags
        // to 1.
        this.mDirtyFlags = -1L;
        // These six views are the ones written in executeBindings; their layout tags are cleared
        // now that mapBindings has read them.
        this.androidXTextView.setTag(null);
        this.androidXUiTextView.setTag(null);
        this.appCompatTextView.setTag(null);
        this.appCompatTextView2.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rxLifecycleTextView.setTag(null);
        this.rxTextView.setTag(null);
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any earlier state is replaced by bit 1, which is enough to
            // rebuild every text.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id returns true and nothing is stored; no text here depends on a variable.
        return true;
    }

    @Override
    public void executeBindings() {
        // Flags are read and zeroed under the lock, so an invalidateAll arriving afterwards sets
        // the bit again and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is the only flag; when it is set, all six texts are rebuilt together.
        if ((dirtyFlags & 1) != 0) {
            // Strings come from the view's own Resources, so the current locale applies. The text
            // is mit_license_start, then a description string, then mit_license_end, joined with
            // no separator added.
            TextViewBindingAdapter.setText(this.androidXTextView,
                    this.androidXTextView.getResources().getString(R.string.mit_license_start)
                            + this.androidXTextView.getResources().getString(R.string.card_io_desc)
                            + this.androidXTextView.getResources().getString(R.string.mit_license_end));
            // Same three-part pattern, using the apache_license_common_text start and end strings
            // around a description string.
            TextViewBindingAdapter.setText(this.androidXUiTextView,
                    this.androidXUiTextView.getResources().getString(R.string.apache_license_common_text_start)
                            + this.androidXUiTextView.getResources().getString(R.string.koin_desc)
                            + this.androidXUiTextView.getResources().getString(R.string.apache_license_common_text_end));
            // Two-part variant: the apache start and end strings with nothing between them.
            TextViewBindingAdapter.setText(this.appCompatTextView, this.appCompatTextView.getResources().getString(R.string.apache_license_common_text_start)
                    + this.appCompatTextView.getResources().getString(R.string.apache_license_common_text_end));
            // Three-part apache pattern again, with a different description in the middle.
            TextViewBindingAdapter.setText(this.appCompatTextView2,
                    this.appCompatTextView2.getResources().getString(R.string.apache_license_common_text_start)
                            + this.appCompatTextView2.getResources().getString(R.string.lottie_desc)
                            + this.appCompatTextView2.getResources().getString(R.string.apache_license_common_text_end));
            // Three-part pattern with the MIT start and end strings around a description.
            TextViewBindingAdapter.setText(this.rxLifecycleTextView,
                    this.rxLifecycleTextView.getResources().getString(R.string.mit_license_start)
                            + this.rxLifecycleTextView.getResources().getString(R.string.mockito_desc)
                            + this.rxLifecycleTextView.getResources().getString(R.string.mit_license_end));
            // Two-part apache text with no description, the same as appCompatTextView receives.
            TextViewBindingAdapter.setText(this.rxTextView,
                    this.rxTextView.getResources().getString(R.string.apache_license_common_text_start)
                            + this.rxTextView.getResources().getString(R.string.apache_license_common_text_end));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // With no observable fields registered, a field change never triggers a rebind.
        return false;
    }
}
