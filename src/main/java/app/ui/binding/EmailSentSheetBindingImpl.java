/*
 * Wires a bottom-sheet layout with a header, dismiss button, image, two texts and an OK button to
 * the base binding, with no data expressions. Its single dirty bit is set by invalidateAll() and
 * cleared by executeBindings(), so the flags only affect hasPendingBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.melvirio.android.ascn.onlinecare.R;

public class EmailSentSheetBindingImpl extends ButtonRowBinding
{

    /**
     * Ids of the six child views and their slots in the array mapBindings() returns; slot 0, the
     * root layout, is not listed.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Only 0x1 is ever set, by invalidateAll(); the constructor's -1 is replaced at once.
     */
    public long mDirtyFlags;

    public final ConstraintLayout emailSentLayout;

    static
    {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.bottomSheetHeader, 1);
        viewIndexMap.put(R.id.dismissSheetButton, 2);
        viewIndexMap.put(R.id.emailImage, 3);
        viewIndexMap.put(R.id.checkEmail, 4);
        viewIndexMap.put(R.id.bodyText, 5);
        viewIndexMap.put(R.id.okButton, 6);
    }

    public EmailSentSheetBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // Seven slots: the root plus the six ids in viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    // Views are looked up once and handed to the base binding
    private EmailSentSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the base constructor's parameter order, not slot order: slot 5, the
        // body text, comes first and slot 6, the OK button, last. Changing a slot number here
        // hands the wrong view to that parameter.
        super(bindingComponent, root, 0, (TextView) bindings[5],
              (ConstraintLayout) bindings[1],
              (TextView) bindings[4], (ImageButton) bindings[2],
              (ImageView) bindings[3], (Button) bindings[6]);
        this.mDirtyFlags = -1L;
        this.emailSentLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the child views were located by id.
        emailSentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x1L;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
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
            // Nothing is written to views. Clearing the flag lets hasPendingBindings() report no pending work.
            mDirtyFlags = 0;

        }
    }
}
