/*
 * Binds a visit controls panel layout to a VisitViewModel2. The panel has four buttons, a drawer
 * toggle image, the root container and an included media control bar. Five LiveData values from
 * the view model (audio mute, camera, speaker mute, temp video and drawer state) each own an
 * observer id and a dirty bit. onFieldChange sets that bit when the value changes, setViewModel
 * sets 0x40 and invalidateAll sets 0x80. executeBindings takes and clears the bits, re-registers
 * and reads only the sources whose bits are set, then updates only the matching views, and finally
 * binds the included media controls with the same view model.
 */
package app.belrodex.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.taldavo.sdk.internal.console.model.DefaultOptions;
import com.taldavo.sdk.internal.console.model.PhaseToggle;
import com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2;
import com.taldavo.sdk.internal.belrodex.view.AccessibilityUtil;
import com.taldavo.sdk.internal.belrodex.view.BottomSheetUtil;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Concrete binding for the panel; the button, image and media control fields come from
 * VisitControlsPanelBinding through the super constructor.
 */
public class BelroDexDataBinding
extends VisitControlsPanelBinding {
    /**
     * Top-level view from slot 0; executeBindings sets its bottom-sheet peek height and its
     * visibility from the drawer state.
     */
    public final ConstraintLayout root;
    /**
     * Listener instances are created once, on the first pass with a non-null view model, and then
     * reused; later passes only put the current view model into their value field.
     */
    public OnClickListenerImpl3 mviewModelOnSpeakerControlTappedAndroidViewViewOnClickListener;
    /**
     * Nine view slots are mapped; the control bar layout included under slot 0 is placed in slot
     * 6, which the super constructor receives as the media controls binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with only the
     * 0x80 full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    /**
     * Maps the two id-only containers to slots 7 and 8 so mapBindings collects them, although they
     * take no binding expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    public OnClickListenerImpl0 mviewModelOnDrawerToggleTappedAndroidViewViewOnClickListener;
    public OnClickListenerImpl mviewModelOnReloadButtonTappedAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mviewModelOnSurfaceChangedAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mviewModelOnSurfaceDestroyedAndroidViewViewOnClickListener;

    static {
        sIncludes.setIncludes(0, new String[]{"awsdk_visit_console_control_bar"}, new int[]{6}, new int[]{R.layout.awsdk_visit_console_control_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.awsdk_video_console_drawer_container, 7);
        sViewsWithIds.put(R.id.awsdk_bottom_drawer_container, 8);
    }

    /**
     * mapBindings walks the inflated view tree once and returns the nine slots by index; the
     * private constructor then casts them to their view types.
     */
    public BelroDexDataBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, BelroDexDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private BelroDexDataBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Passes 6 as the local field count, enough for observer ids 0 to 5. Slot order differs
        // from field order: slot 2 is firstButton, 4 secondButton, 5 thirdButton, 3 fourthButton,
        // 6 the included media controls and 1 the drawer image.
        super(dataBindingComponent, view, 6, (AppCompatButton)objectArray[2], (AppCompatButton)objectArray[4], (AppCompatButton)objectArray[5], (AppCompatButton)objectArray[3], (VisitMediaControlsBaseBinding)objectArray[6], (ImageView)objectArray[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout)objectArray[8];
        FrameLayout frameLayout = (FrameLayout)objectArray[7];
        // Clears the layout tags that were used to find these views during mapping.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.root = (ConstraintLayout)objectArray[0];
        this.root.setTag(null);
        this.imageView.setTag(null);
        // Storing the binding under the dataBinding id on the root view lets the binding be looked
        // up again from that view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full binding pass.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnClickListenerImpl reloadClickListener = null;
        OnClickListenerImpl0 drawerClickListener = null;
        OnClickListenerImpl1 secondaryClickListener = null;
        OnClickListenerImpl2 inviteClickListener = null;
        OnClickListenerImpl3 speakerClickListener = null;
        boolean speakerEnabled = false;
        boolean speakerActive = false;
        int speakerVisibility = 0;
        String speakerActionDescription = null;
        String speakerContentDescription = null;
        boolean fourthEnabled = false;
        boolean fourthActive = false;
        int fourthVisibility = 0;
        boolean secondEnabled = false;
        boolean secondActive = false;
        int secondVisibility = 0;
        boolean firstEnabled = false;
        boolean firstActive = false;
        int firstVisibility = 0;
        boolean drawerActive = false;
        int peekHeight = 0;
        int rootVisibility = 0;
        String drawerActionDescription = null;
        String drawerContentDescription = null;
        // Read once so that every section of this pass uses the same view model.
        VisitViewModel2 visitViewModel2 = this.mViewModel;
        // 0xEF covers every bit the sections below test: 0x1 to 0x8, 0x20, 0x40 and 0x80.
        if ((dirtyFlags & 0xEFL) != 0L) {
            // The speaker section runs for 0x1 (its LiveData changed), 0x40 (new view model) or
            // 0x80 (full rebind). For example, with only 0x4 set, 0x4 & 0xC1 is 0, so the third
            // button is skipped and only the second-button section below runs.
            long speakerFlags = dirtyFlags & 0xC1L;
            if (speakerFlags != 0L) {
                LiveData<?> liveData = visitViewModel2 != null ? visitViewModel2.getAudioMuteState() : null;
                // Re-registering moves observer id 0 to the current view model's LiveData; with a
                // null view model, null is passed and that id stops watching any source.
                this.updateLiveDataRegistration(0, liveData);
                DefaultOptions controlState = liveData != null ? (DefaultOptions)liveData.getValue() : null;
                boolean speakerVisible = false;
                // A null value keeps the defaults: disabled, not selected and visibility 8 (GONE).
                if (controlState != null) {
                    speakerEnabled = controlState.getEnabled();
                    speakerActive = controlState.getSelected();
                    speakerVisible = controlState.getActive();
                }
                if (speakerFlags != 0L) {
                    dirtyFlags = speakerActive ? (dirtyFlags | 0x8000L | 0x800000L) : (dirtyFlags | 0x4000L | 0x400000L);
                }
                if ((dirtyFlags & 0xC1L) != 0L) {
                    dirtyFlags |= speakerVisible ? 0x20000L : 0x10000L;
                }
                // When the state is selected, the action description uses the deactivated resource
                // and the content description the activated one; when it is not selected, the pair
                // is reversed.
                speakerActionDescription = speakerActive ? this.thirdButton.getResources().getString(R.string.awsdk_visit_action_speaker_deactivated_wcag) : this.thirdButton.getResources().getString(R.string.awsdk_visit_action_speaker_activated_wcag);
                speakerContentDescription = speakerActive ? this.thirdButton.getResources().getString(R.string.awsdk_visit_speaker_activated_wcag) : this.thirdButton.getResources().getString(R.string.awsdk_visit_speaker_deactivated_wcag);
                speakerVisibility = speakerVisible ? 0 : 8;
            }
            // Listeners are rebuilt only on a new view model or a full rebind. With a null view
            // model all five locals stay null, and the setOnClickListener calls below clear every
            // click handler.
            if ((dirtyFlags & 0xC0L) != 0L && visitViewModel2 != null) {
                if (this.mviewModelOnReloadButtonTappedAndroidViewViewOnClickListener == null) {
                    this.mviewModelOnReloadButtonTappedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                reloadClickListener = this.mviewModelOnReloadButtonTappedAndroidViewViewOnClickListener;
                reloadClickListener.value = visitViewModel2;
                if (this.mviewModelOnDrawerToggleTappedAndroidViewViewOnClickListener == null) {
                    this.mviewModelOnDrawerToggleTappedAndroidViewViewOnClickListener = new OnClickListenerImpl0();
                }
                drawerClickListener = this.mviewModelOnDrawerToggleTappedAndroidViewViewOnClickListener;
                drawerClickListener.value = visitViewModel2;
                if (this.mviewModelOnSurfaceChangedAndroidViewViewOnClickListener == null) {
                    this.mviewModelOnSurfaceChangedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                secondaryClickListener = this.mviewModelOnSurfaceChangedAndroidViewViewOnClickListener;
                secondaryClickListener.value = visitViewModel2;
                if (this.mviewModelOnSurfaceDestroyedAndroidViewViewOnClickListener == null) {
                    this.mviewModelOnSurfaceDestroyedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                inviteClickListener = this.mviewModelOnSurfaceDestroyedAndroidViewViewOnClickListener;
                inviteClickListener.value = visitViewModel2;
                if (this.mviewModelOnSpeakerControlTappedAndroidViewViewOnClickListener == null) {
                    this.mviewModelOnSpeakerControlTappedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                speakerClickListener = this.mviewModelOnSpeakerControlTappedAndroidViewViewOnClickListener;
                speakerClickListener.value = visitViewModel2;
            }
            long fourthFlags = dirtyFlags & 0xC2L;
            if (fourthFlags != 0L) {
                // Camera state feeds fourthButton through observer id 1.
                LiveData<?> liveData = visitViewModel2 != null ? visitViewModel2.getCameraState() : null;
                this.updateLiveDataRegistration(1, liveData);
                DefaultOptions controlState = liveData != null ? (DefaultOptions)liveData.getValue() : null;
                boolean fourthVisible = false;
                if (controlState != null) {
                    fourthActive = controlState.getSelected();
                    fourthEnabled = controlState.getEnabled();
                    fourthVisible = controlState.getActive();
                }
                if (fourthFlags != 0L) {
                    dirtyFlags |= fourthVisible ? 0x2000000L : 0x1000000L;
                }
                fourthVisibility = fourthVisible ? 0 : 8;
            }
            long secondFlags = dirtyFlags & 0xC4L;
            if (secondFlags != 0L) {
                // Speaker mute state feeds secondButton, not thirdButton, through observer id 2.
                LiveData<?> liveData = visitViewModel2 != null ? visitViewModel2.getSpeakerMuteState() : null;
                this.updateLiveDataRegistration(2, liveData);
                DefaultOptions controlState = liveData != null ? (DefaultOptions)liveData.getValue() : null;
                boolean secondVisible = false;
                if (controlState != null) {
                    secondActive = controlState.getSelected();
                    secondVisible = controlState.getActive();
                    secondEnabled = controlState.getEnabled();
                }
                if (secondFlags != 0L) {
                    dirtyFlags |= secondVisible ? 0x200L : 0x100L;
                }
                secondVisibility = secondVisible ? 0 : 8;
            }
            long firstFlags = dirtyFlags & 0xC8L;
            if (firstFlags != 0L) {
                // Temp video state feeds firstButton through observer id 3.
                LiveData<?> liveData = visitViewModel2 != null ? visitViewModel2.getTempVideoState() : null;
                this.updateLiveDataRegistration(3, liveData);
                DefaultOptions controlState = liveData != null ? (DefaultOptions)liveData.getValue() : null;
                boolean firstVisible = false;
                if (controlState != null) {
                    firstActive = controlState.getSelected();
                    firstVisible = controlState.getActive();
                    firstEnabled = controlState.getEnabled();
                }
                if (firstFlags != 0L) {
                    dirtyFlags |= firstVisible ? 0x80000L : 0x40000L;
                }
                firstVisibility = firstVisible ? 0 : 8;
            }
            // 0xE0 is 0x20, 0x40 and 0x80 together; observer id 5 is used for the drawer state.
            long drawerFlags = dirtyFlags & 0xE0L;
            if (drawerFlags != 0L) {
                LiveData<?> liveData = visitViewModel2 != null ? visitViewModel2.getDrawerState() : null;
                this.updateLiveDataRegistration(5, liveData);
                // The drawer value is a PhaseToggle, not the DefaultOptions the buttons use:
                // getState gives the peek height, isEnabled the visibility and isAlternateState
                // the selected flag.
                PhaseToggle phaseToggle = liveData != null ? (PhaseToggle)liveData.getValue() : null;
                boolean drawerVisible = false;
                if (phaseToggle != null) {
                    peekHeight = phaseToggle.getState();
                    drawerVisible = phaseToggle.isEnabled();
                    drawerActive = phaseToggle.isAlternateState();
                }
                if (drawerFlags != 0L) {
                    dirtyFlags |= drawerVisible ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xE0L) != 0L) {
                    dirtyFlags = drawerActive ? (dirtyFlags | 0x800L | 0x2000L) : (dirtyFlags | 0x400L | 0x1000L);
                }
                // 4 (INVISIBLE) hides the root but keeps its layout space, unlike the GONE used
                // for buttons; with no drawer value the root is hidden and its peek height is 0.
                rootVisibility = drawerVisible ? 0 : 4;
                drawerActionDescription = this.imageView.getResources().getString(drawerActive ? R.string.awsdk_visit_action_drawer_activated_wcag : R.string.awsdk_visit_action_drawer_deactivated_wcag);
                drawerContentDescription = drawerActive ? this.imageView.getResources().getString(R.string.awsdk_visit_drawer_activated_wcag) : this.imageView.getResources().getString(R.string.awsdk_visit_drawer_deactivated_wcag);
            }
        }
        // View updates reuse the masks from the reads above, so each view group changes only when
        // its source, the view model or the full-rebind bit was dirty.
        if ((dirtyFlags & 0xC8L) != 0L) {
            this.firstButton.setEnabled(firstEnabled);
            this.firstButton.setVisibility(firstVisibility);
            AccessibilityUtil.setActionDescription(this.firstButton, this.firstButton.getResources().getString(R.string.awsdk_visit_action_invite_guest_wcag), firstActive);
        }
        // Click mapping: firstButton goes to onSurfaceDestroyed, secondButton to
        // onReloadButtonTapped, thirdButton to onSpeakerControlTapped, fourthButton to
        // onSurfaceChanged and the image to onDrawerToggleTapped.
        if ((dirtyFlags & 0xC0L) != 0L) {
            this.firstButton.setOnClickListener(inviteClickListener);
            this.secondButton.setOnClickListener(reloadClickListener);
            this.thirdButton.setOnClickListener(speakerClickListener);
            this.fourthButton.setOnClickListener(secondaryClickListener);
            // Handing the view model to the included binding marks it dirty there; the
            // executeBindingsOn call at the end of this method applies it in the same pass.
            this.mediaControls.setViewModel(visitViewModel2);
            this.imageView.setOnClickListener(drawerClickListener);
        }
        if ((dirtyFlags & 0xC4L) != 0L) {
            this.secondButton.setEnabled(secondEnabled);
            this.secondButton.setVisibility(secondVisibility);
            // The second and fourth buttons both use the reload action text; only their enabled,
            // visibility and selected values differ.
            AccessibilityUtil.setActionDescription(this.secondButton, this.secondButton.getResources().getString(R.string.awsdk_reload_wcag), secondActive);
        }
        if ((dirtyFlags & 0xC1L) != 0L) {
            if (Build.VERSION.SDK_INT >= 4) {
                this.thirdButton.setContentDescription(speakerContentDescription);
            }
            this.thirdButton.setEnabled(speakerEnabled);
            this.thirdButton.setVisibility(speakerVisibility);
            AccessibilityUtil.setActionDescription(this.thirdButton, speakerActionDescription, speakerActive);
        }
        if ((dirtyFlags & 0xC2L) != 0L) {
            this.fourthButton.setEnabled(fourthEnabled);
            this.fourthButton.setVisibility(fourthVisibility);
            AccessibilityUtil.setActionDescription(this.fourthButton, this.fourthButton.getResources().getString(R.string.awsdk_reload_wcag), fourthActive);
        }
        if ((dirtyFlags & 0xE0L) != 0L) {
            BottomSheetUtil.setPeekHeight(this.root, peekHeight);
            this.root.setVisibility(rootVisibility);
            // The drawer image's action and content descriptions are picked from paired resources
            // by the selected flag, in the same way as the speaker button's.
            AccessibilityUtil.setActionDescription(this.imageView, drawerActionDescription, drawerActive);
            if (Build.VERSION.SDK_INT >= 4) {
                this.imageView.setContentDescription(drawerContentDescription);
            }
        }
        // Runs the included media controls' pending bindings after this binding's own, so their
        // views reflect the view model set above.
        executeBindingsOn(this.mediaControls);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mediaControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.mediaControls.invalidateAll();
        this.requestRebind();
    }

    // Each observed field sets its own dirty bit; 0x40 marks the view model and 0x80 a full rebind.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observed value changed. Any other field id returns false, so
        // no rebind is requested; returning true lets the base class schedule one.
        switch (localFieldId) {
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mediaControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(VisitViewModel2 visitViewModel2) {
        // Stored before the dirty bit is set, so the pass that follows reads the new model.
        this.mViewModel = visitViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        // 3 is the same variable id that setVariable accepts for this model.
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        if (3 != variableId) {
            handled = false;
        } else {
            this.setViewModel((VisitViewModel2)object);
        }
        return handled;
    }

    /**
     * Each listener class forwards a click to one view-model method through its value field, which
     * executeBindings fills before the listener is attached.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public VisitViewModel2 value;

        @Override
        public void onClick(View view) {
            this.value.onReloadButtonTapped(view);
        }
    }

    public static class OnClickListenerImpl0 implements View.OnClickListener {
        public VisitViewModel2 value;

        @Override
        public void onClick(View view) {
            this.value.onDrawerToggleTapped(view);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public VisitViewModel2 value;

        @Override
        public void onClick(View view) {
            this.value.onSurfaceChanged(view);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        public VisitViewModel2 value;

        @Override
        public void onClick(View view) {
            this.value.onSurfaceDestroyed(view);
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        public VisitViewModel2 value;

        @Override
        public void onClick(View view) {
            this.value.onSpeakerControlTapped(view);
        }
    }
}
