/*
 * Builds the visit intake binding from a layout that has no data expressions. Every child view is
 * found by id and handed to the base class, and this class never writes anything to those views.
 * The public constructor maps all views once. The private one passes them on, clears the root's
 * tag and calls invalidateAll(), which sets the only dirty bit and schedules executeBindings().
 * hasPendingBindings() stays true only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public class VisitIntakeBindingImpl extends VisitIntakeBinding
{

    /**
     * Ids of the 29 child views, mapped to slots 1 to 29; slot 0, the root, is not listed.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Only bit 0x1 is used; the constructor's -1 is replaced by invalidateAll() before any pass.
     */
    public long mDirtyFlags;

    /**
     * The root view from slot 0, kept here because the base class has no field for it.
     */
    public final ConstraintLayout visitIntakeLayout;

    static
    {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.visitIntakeStepper, 1);
        viewIndexMap.put(R.id.intakeStepperMessage, 2);
        viewIndexMap.put(R.id.visitTopicHeader, 3);
        viewIndexMap.put(R.id.visitTopicInputLayout, 4);
        viewIndexMap.put(R.id.visitTopicInput, 5);
        viewIndexMap.put(R.id.attachImagesHeader, 6);
        viewIndexMap.put(R.id.attachImagesOptional, 7);
        viewIndexMap.put(R.id.attachedImages, 8);
        viewIndexMap.put(R.id.addImageHolder, 9);
        viewIndexMap.put(R.id.addImageBottomDivider, 10);
        viewIndexMap.put(R.id.triageQuestionsRecyclerView, 11);
        viewIndexMap.put(R.id.pharmacyHeader, 12);
        viewIndexMap.put(R.id.pharmacyHolder, 13);
        viewIndexMap.put(R.id.pharmacyTopDivider, 14);
        viewIndexMap.put(R.id.pharmacyIcon, 15);
        viewIndexMap.put(R.id.pharmacyNameTextView, 16);
        viewIndexMap.put(R.id.pharmacyTypeTextView, 17);
        viewIndexMap.put(R.id.pharmacyAddressTextView, 18);
        viewIndexMap.put(R.id.pharmacyBottomDivider, 19);
        viewIndexMap.put(R.id.shippingAddressLayout, 20);
        viewIndexMap.put(R.id.shippingAddressIcon, 21);
        viewIndexMap.put(R.id.shippingAddressHeader, 22);
        viewIndexMap.put(R.id.shippingAddressTextView, 23);
        viewIndexMap.put(R.id.editShippingAddressChevron, 24);
        viewIndexMap.put(R.id.shippingAddressBottomDivider, 25);
        viewIndexMap.put(R.id.shareMedicalHistoryCheckBox, 26);
        viewIndexMap.put(R.id.acceptTermsCheckBox, 27);
        viewIndexMap.put(R.id.termsInfoIcon, 28);
        viewIndexMap.put(R.id.continueButton, 29);
    }

    public VisitIntakeBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // Thirty slots: the root plus the 29 ids in viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIndexMap));
    }

    // Views are looked up once and handed to the base binding
    private VisitIntakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow VisitIntakeBinding's parameter order, not slot order. The first is slot
        // 27, acceptTermsCheckBox, and the second is slot 10, addImageBottomDivider. Changing a
        // slot number here hands the wrong view to that parameter.
        super(bindingComponent, root, 0, (CheckBox) bindings[27],
              (View) bindings[10],
              (TextView) bindings[9],
              (TextView) bindings[6],
              (TextView) bindings[7],
              (RecyclerView) bindings[8],
              (AppCompatButton) bindings[29],
              (ImageView) bindings[24],
              (TextView) bindings[2],
              (TextView) bindings[18],
              (View) bindings[19], (TextView) bindings[12],
              (ConstraintLayout) bindings[13],
              (ImageView) bindings[15],
              (TextView) bindings[16],
              (View) bindings[14],
              (TextView) bindings[17],
              (AppCompatTextView) bindings[26],
              (View) bindings[25], (TextView) bindings[22],
              (ImageView) bindings[21],
              (ConstraintLayout) bindings[20],
              (TextView) bindings[23],
              (ImageButton) bindings[28],
              (RecyclerView) bindings[11],
              (LinearLayout) bindings[1],
              (AppCompatTextView) bindings[3],
              (VirtualCareEditText) bindings[5],
              (TextInputLayout) bindings[4]);
        this.mDirtyFlags = -1L;
        this.visitIntakeLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the child views were located by id.
        visitIntakeLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Sets bit 0x1, the only bit executeBindings() clears.
            mDirtyFlags = 0x1L;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True between invalidateAll() and the next executeBindings().
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The local field count is 0, so no field is observed and every id returns false.
        switch (localFieldId)
        {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Nothing is written to views. Clearing the flag lets hasPendingBindings() return false until invalidateAll() marks
            // the binding again.
            mDirtyFlags = 0;

        }
    }
}
