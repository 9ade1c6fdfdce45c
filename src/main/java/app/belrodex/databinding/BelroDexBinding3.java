/*
 * Binds a connection-status screen. It reads a ConnectingData snapshot from the connectionState
 * LiveData and turns its flags and text ids into the enabled state, visibility and text of three
 * buttons and three text views. It also wires those buttons to VisitViewModel2 handlers through
 * three cached listener objects. Setters and change callbacks only set bits in mDirtyFlags and
 * call requestRebind; executeBindings later consumes those bits and touches only the views whose
 * inputs changed. The included spinner layout gets the same connection state, lifecycle owner and
 * invalidation, and its own bindings run at the end of every pass.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taldavo.sdk.internal.belrodex.view.FormattedButton;
import com.taldavo.sdk.internal.belrodex.view.FormattedTextView;

import org.melvirio.android.ascn.onlinecare.R;
import com.taldavo.sdk.internal.belrodex.view.TextViewUtil;
import com.taldavo.sdk.internal.console.model.ConnectingData;
import com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2;
import com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenViewModel;

public class BelroDexBinding3 extends ConnectionStatusBaseBinding {

    /**
     * Declares one include: the view at index 1 hosts the spinner layout, whose binding lands at
     * index 8 of the mapped array of 9 entries.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Kept across passes so that a new viewModel only swaps its value. It is set on connectButton,
     * and its click calls onSurfaceCreated.
     */
    public CenterControlClickListener mViewModelRefreshVideoTappedViewAndroidViewViewOnClickListener;
    /**
     * Cached listener for retryButton; its click calls onRefreshVideoTapped.
     */
    public LeftControlClickListener mViewModelSurfaceCreatedViewAndroidViewViewOnClickListener1;

    /**
     * Cached listener for actionButton; its click calls onVisitCancelOrEndTapped.
     */
    public RightControlClickListener mViewModelVisitCancelOrEndTappedViewAndroidViewViewOnClickListener;
    // 1: connectionState, 2: included spinner binding, 4: viewModel, 8: rebind everything
    public long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"awsdk_visit_console_spinner"}, new int[]{8},
                new int[]{R.layout.awsdk_visit_console_spinner});
    }

    public BelroDexBinding3(final DataBindingComponent component, final View root) {
        // mapBindings finds the 9 tagged views and the included binding in one walk of the tree;
        // the private constructor then casts each slot to its view type.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, INCLUDES, null));
    }

    private BelroDexBinding3(final Object component, final View root,
                                 final Object[] paramArray) {
        // The 2 is the count of observed local fields: id 0 for the connection state and id 1 for
        // the included spinner binding, matching onFieldChange.
        super(component, root, 2, (AppCompatButton) paramArray[5], (AppCompatButton) paramArray[4],
                (ConnectingBindingBase) paramArray[8], (ConstraintLayout) paramArray[1],
                (FormattedButton) paramArray[6], (TextView) paramArray[7],
                (FormattedTextView) paramArray[2], (FormattedTextView) paramArray[3]);
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        connectButton.setTag(null);
        retryButton.setTag(null);
        connectionLayout.setTag(null);
        actionButton.setTag(null);
        statusText.setTag(null);
        detailText.setTag(null);
        infoText.setTag(null);
        ((NestedScrollView) paramArray[0]).setTag(null);
        // Storing this binding on the root lets the data binding library find it again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll overwrites the -1 with the rebind-everything bit 8 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change arriving during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ConnectingScreenViewModel connectionState = mConnectionState;
        final VisitViewModel2 viewModel = mViewModel;

        int actionButtonVisibility = View.GONE;
        int connectButtonVisibility = View.VISIBLE;
        // Mask 9 means connectionState (1) or rebind-all (8); only then is the state reread and
        // are the state-driven views written at the end.
        final long connectionStateDirtyFlags = dirtyFlags & 9L;
        int infoTextResId;
        int infoTextVisibility;
        boolean retryEnabled;
        String detailTextArgument;
        int statusTextVisibility;
        int retryButtonVisibility;
        boolean actionEnabled;
        int actionButtonValue;
        boolean connectEnabled;
        int detailTextResId;
        if (connectionStateDirtyFlags != 0L) {
            ConnectingData state;
            if (connectionState != null) {
                state = connectionState.getValue();
            } else {
                state = null;
            }
            boolean connectVisible;
            boolean infoVisible;
            boolean statusVisible;
            boolean retryVisible;
            boolean actionVisible;
            // A null LiveData or null value hides and disables everything: every visible flag is
            // false, text ids are 0 and the provider name is null.
            if (state != null) {
                infoTextResId = state.getSubText();
                connectVisible = state.getCallMeVisible();
                retryEnabled = state.getRefreshEnabled();
                detailTextArgument = state.getProviderName();
                infoVisible = state.getSubTextVisible();
                statusVisible = state.getNoChargeVisible();
                actionEnabled = state.getCancelEnabled();
                actionButtonValue = state.getCancelText();
                retryVisible = state.getRefreshVisible();
                connectEnabled = state.getCallMeEnabled();
                detailTextResId = state.getPrimaryText();
                actionVisible = state.getCancelVisible();
            } else {
                actionVisible = false;
                infoTextResId = 0;
                connectVisible = false;
                retryEnabled = false;
                detailTextArgument = null;
                infoVisible = false;
                statusVisible = false;
                actionEnabled = false;
                actionButtonValue = 0;
                retryVisible = false;
                connectEnabled = false;
                detailTextResId = 0;
            }
            if (connectionStateDirtyFlags != 0L) {
                dirtyFlags |= connectVisible ? 128L : 64L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= infoVisible ? 32L : 16L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= statusVisible ? 512L : 256L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= retryVisible ? 2048L : 1024L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= actionVisible ? 8192L : 4096L;
            }
            // Visibility is binary: for example, getRefreshVisible true gives retryButton VISIBLE
            // and false gives GONE, so hidden views give up their layout space.
            connectButtonVisibility = connectVisible ? View.VISIBLE : View.GONE;
            infoTextVisibility = infoVisible ? View.VISIBLE : View.GONE;
            if (statusVisible) {
                statusTextVisibility = View.VISIBLE;
            } else {
                statusTextVisibility = View.GONE;
            }
            if (retryVisible) {
                retryButtonVisibility = View.VISIBLE;
            } else {
                retryButtonVisibility = View.GONE;
            }
            // actionButtonVisibility starts as GONE and only turns VISIBLE here.
            if (actionVisible) {
                actionButtonVisibility = View.VISIBLE;
            }
        } else {
            // These placeholders never reach a view, because the writes below are gated by the
            // same mask 9.
            statusTextVisibility = 0;
            infoTextResId = 0;
            actionButtonVisibility = 0;
            retryButtonVisibility = 0;
            retryEnabled = false;
            infoTextVisibility = 0;
            actionEnabled = false;
            actionButtonValue = 0;
            connectEnabled = false;
            detailTextResId = 0;
            detailTextArgument = null;
        }

        // Mask 12 means viewModel (4) or rebind-all (8).
        final long viewModelDirtyFlags = dirtyFlags & 12L;
        LeftControlClickListener retryClickListener;
        CenterControlClickListener connectClickListener;
        RightControlClickListener actionClickListener;
        // With a non-null viewModel, the cached listeners are created once and only their value is
        // replaced. A null viewModel yields null listeners, which removes click handling from all
        // three buttons.
        if (viewModelDirtyFlags != 0L && viewModel != null) {
            retryClickListener = mViewModelSurfaceCreatedViewAndroidViewViewOnClickListener1;
            if (retryClickListener == null) {
                retryClickListener = new LeftControlClickListener();
                mViewModelSurfaceCreatedViewAndroidViewViewOnClickListener1 = retryClickListener;
            }
            retryClickListener.value = viewModel;

            connectClickListener = mViewModelRefreshVideoTappedViewAndroidViewViewOnClickListener;
            if (connectClickListener == null) {
                connectClickListener = new CenterControlClickListener();
                mViewModelRefreshVideoTappedViewAndroidViewViewOnClickListener = connectClickListener;
            }
            connectClickListener.value = viewModel;

            actionClickListener = mViewModelVisitCancelOrEndTappedViewAndroidViewViewOnClickListener;
            if (actionClickListener == null) {
                actionClickListener = new RightControlClickListener();
                mViewModelVisitCancelOrEndTappedViewAndroidViewViewOnClickListener = actionClickListener;
            }
            actionClickListener.value = viewModel;
        } else {
            retryClickListener = null;
            connectClickListener = null;
            actionClickListener = null;
        }
        if ((dirtyFlags & 9L) != 0L) {

            connectButton.setEnabled(connectEnabled);
            connectButton.setVisibility(connectButtonVisibility);

            retryButton.setEnabled(retryEnabled);
            retryButton.setVisibility(retryButtonVisibility);
            // The included spinner binding receives the same LiveData object, not the unwrapped
            // value.
            drawerBinding.setState(connectionState);
            // actionButton gets the getCancelText value through TextViewUtil rather than a plain
            // text setter.
            TextViewUtil.setUnderlinedText(actionButton, actionButtonValue);
            actionButton.setEnabled(actionEnabled);
            actionButton.setVisibility(actionButtonVisibility);
            statusText.setVisibility(statusTextVisibility);
            // detailText is built from the getPrimaryText resource id with getProviderName as its
            // argument; infoText below uses getSubText with no argument.
            FormattedTextView.setTextFromResource(detailText, detailTextResId, detailTextArgument);
            infoText.setVisibility(infoTextVisibility);
            FormattedTextView.setTextFromResource(infoText, infoTextResId, null);
        }
        if (viewModelDirtyFlags != 0L) {

            connectButton.setOnClickListener(connectClickListener);
            retryButton.setOnClickListener(retryClickListener);
            actionButton.setOnClickListener(actionClickListener);

        }

        // Runs the included binding's pending work on every pass, after setState above, so the
        // spinner sees the state set in this pass.
        executeBindingsOn(drawerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if any own bit is set or the included binding still has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (drawerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 falls into both masks 9 and 12, so the next pass
            // rewrites every view and listener.
            mDirtyFlags = 8L;
        }

        drawerBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids match the constructor's count of 2; a true result makes the library
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeConnectionState((ConnectingScreenViewModel) object, fieldId);
            case 1:
                return onChangeDrawerBinding((ConnectingBindingBase) object, fieldId);

        }
        return false;
    }

    @Override
    public void setConnectionState(final ConnectingScreenViewModel connectionState) {
        // Registers the LiveData under local field 0, replacing any previous one, so its later
        // emissions arrive through onFieldChange.
        updateLiveDataRegistration(0, connectionState);
        this.mConnectionState = connectionState;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Variable ids 2 and 3 are the ones setVariable maps to these two setters.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setViewModel(final VisitViewModel2 viewModel) {
        // The viewModel is not observed; only replacing it through this setter rewires the
        // listeners.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle.
        drawerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        if (2 == variableId) {
            setConnectionState((ConnectingScreenViewModel) value);
        }
        else if (3 == variableId) {
            setViewModel((VisitViewModel2) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeConnectionState(
            final ConnectingScreenViewModel connectionState, final int fieldId) {
        // Only fieldId 0 marks the state dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDrawerBinding(final ConnectingBindingBase spinnerBinding,
                                          final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is in neither mask 9 nor mask 12, so the pass it triggers only reaches
                // executeBindingsOn for the included binding.
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * executeBindings assigns value before attaching this listener, and attaches none when the
     * viewModel is null.
     */
    public static class RightControlClickListener implements View.OnClickListener {
        public VisitViewModel2 value;

        @Override
        public void onClick(final View view) {
            value.onVisitCancelOrEndTapped(view);
        }
    }

    public static class CenterControlClickListener implements View.OnClickListener {
        public VisitViewModel2 value;

        @Override
        public void onClick(final View view) {
            value.onSurfaceCreated(view);
        }
    }

    public static class LeftControlClickListener implements View.OnClickListener {
        public VisitViewModel2 value;

        @Override
        public void onClick(final View view) {
            value.onRefreshVideoTapped(view);
        }
    }
}
