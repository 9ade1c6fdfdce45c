/*
 * Binds the visit console layout to a VisitViewModel2. It observes six sources on the model and
 * pushes their values into the end button, timer, name and duration texts, connection views and
 * conference view. Changes arrive through setViewModel, invalidateAll or onFieldChange. Each of
 * these only sets bits in dirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits in one step, then updates only the views whose
 * bits are set. The two included layouts receive the view model, lifecycle owner, invalidation and
 * pending-work queries, and they are bound at the end of every pass.
 */
package app.belrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.taldavo.sdk.internal.belrodex.view.ConferenceView;
import com.taldavo.sdk.internal.belrodex.view.FadeOutCoordinatorLayout;

import java.util.Set;

import org.melvirio.android.ascn.onlinecare.R;
import org.webrtc.RendererCommon;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.taldavo.sdk.internal.belrodex.view.AccessibilityUtil;
import com.taldavo.sdk.internal.belrodex.view.TextViewUtil;
import com.taldavo.sdk.internal.console.model.ConnectingData;
import com.taldavo.sdk.internal.console.model.LevelOptions;
import com.taldavo.sdk.internal.console.model.VisibilityFlag;
import com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2;
import com.taldavo.sdk.internal.visit.model.VideoState;
import com.taldavo.sdk.internal.visit.model.VisitInfo;
import com.taldavo.sdk.internal.visit.state.CountdownTimer;
import com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenViewModel;

public class BelroDexBinding2 extends BelroDexBaseBinding {
    /**
     * Root slot 0 contains the two included layouts. They occupy binding slots 7 and 8 and are
     * inflated from the connection status and drawer layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that are found only by id to slots 9 to 12. These slots are resolved during
     * mapping but never kept in fields.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bits 0x1-0x80 track the observed fields, 0x100 the view model and 0x200 a full rebind.
    public long dirtyFlags;
    /**
     * Created on the first pass that has a non-null view model, then reused. Each pass with bit
     * 0x100 or 0x200 set points it at the current model.
     */
    public ClickHandler clickHandler;

    static {
        // 13 is the total slot count: 0 to 6 for the bound views, 7 and 8 for the includes, and 9
        // to 12 for the id-only views.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"awsdk_visit_console_connection_status", "awsdk_visit_console_drawer"}, new int[]{7, 8}, new int[]{R.layout.awsdk_visit_console_connection_status, R.layout.awsdk_visit_console_drawer});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.awsdk_video_console, 9);
        sparseIntArray.put(R.id.awsdk_visit_button_bar, 10);
        sparseIntArray.put(R.id.awsdk_visit_title, 11);
        sparseIntArray.put(R.id.awsdk_visit_console_conference_label_gradient, 12);
    }

    public BelroDexBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns the 13-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private BelroDexBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 0 is the root coordinator, 1 the time text, 2 the end button, 3 the
        // conference view, 4 the controls, 5 the duration, 6 the name, and 7 and 8 the includes.
        // The localFieldCount of 8 matches the observer ids 0 to 7 handled in onFieldChange.
        super(bindingComponent, view, 8, (AppCompatButton) bindings[2], (FadeOutCoordinatorLayout) bindings[0], (ConnectionStatusBaseBinding) bindings[7], (VisitControlsPanelBinding) bindings[8], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (ConferenceView) bindings[3], (TextView) bindings[1]);
        // invalidateAll below replaces this all-bits value with 0x200.
        this.dirtyFlags = -1L;
        // Clears the tags that mapping used to locate each view, so they don't stay on the views.
        this.endButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.controlsLayout.setTag(null);
        this.durationText.setTag(null);
        this.nameText.setTag(null);
        this.conferenceView.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root view, so looking up the binding for that view returns
        // this instance.
        view.setTag(R.id.dataBinding, this);
        // Marks a full rebind, so the first executeBindings fills every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the same lock the setters use. A change that arrives
        // while this pass runs therefore sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass works against a single model.
        VisitViewModel2 viewModel = this.viewModel;
        ClickHandler clickHandler;
        boolean endButtonEnabled;
        int endButtonVisibility;
        int connectionViewVisibility;
        ConnectingScreenViewModel connectingData;
        String durationString;
        boolean durationIsNull;
        int timeTextVisibility;
        String timeString;
        int timeTextColor;
        RendererCommon.ScalingType scalingType;
        String cameraDeviceName;
        Set<String> requiredParticipantIds;
        boolean conferenceActive;
        int endButtonAppearance;
        boolean nameIsNull;
        boolean muteAudio;
        String nameString;
        int controlsVisibility;
        int connectionStatusVisibility;
        boolean muteMicrophone;
        boolean muteCamera;

        // 0x37b covers bits 0x1, 0x2, 0x8, 0x10, 0x20, 0x40, 0x100 and 0x200. When none of these
        // is set, the else branch supplies defaults that are never applied, because each view
        // update below checks the same masks.
        if ((dirtyFlags & 0x37bL) != 0L) {
            // The listener needs a model. Without one, clickHandler stays null and the end
            // button's listener is cleared further down.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }
                clickHandler.viewModel = viewModel;
            } else {
                clickHandler = null;
            }

            VideoState videoState = null;
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData<?> videoStateData = viewModel != null ? viewModel.getConferenceControls() : null;
                // Observes the conference controls under id 0. When there is no model, passing
                // null drops the old registration, so a replaced model stops triggering this
                // binding.
                updateLiveDataRegistration(0, videoStateData);
                if (videoStateData != null) {
                    videoState = (VideoState) videoStateData.getValue();
                }
            }
            // A missing VideoState (no model, no source, or no value yet) leaves the conference
            // view inactive, with every flag false and null ids.
            if (videoState != null) {
                scalingType = videoState.getVideoScalingType();
                cameraDeviceName = videoState.getParticipantId();
                muteCamera = videoState.isScreenShared();
                requiredParticipantIds = videoState.getRequiredParticipantIds();
                muteMicrophone = videoState.isMicrophoneEnabled();
                conferenceActive = videoState.isCameraEnabled();
                muteAudio = videoState.isSpeakerEnabled();
            } else {
                muteAudio = false;
                scalingType = null;
                cameraDeviceName = null;
                muteCamera = false;
                requiredParticipantIds = null;
                muteMicrophone = false;
                conferenceActive = false;
            }

            // Each block below has the same shape. It checks its own bit or the 0x300 pair,
            // re-registers its source, reads the current value, and falls back to hidden or empty
            // when any link is null.
            long endButtonDirty = dirtyFlags & 0x302L;
            if (endButtonDirty != 0L) {
                LiveData<?> endButtonData = viewModel != null ? viewModel.getEventState() : null;
                updateLiveDataRegistration(1, endButtonData);
                LevelOptions endButtonState = endButtonData != null
                        ? (LevelOptions) endButtonData.getValue() : null;
                boolean endButtonShown;
                if (endButtonState != null) {
                    endButtonShown = endButtonState.getActive();
                    endButtonAppearance = endButtonState.getValue();
                    endButtonEnabled = endButtonState.getEnabled();
                } else {
                    endButtonEnabled = false;
                    endButtonShown = false;
                    endButtonAppearance = 0;
                }
                if (endButtonDirty != 0L) {
                    dirtyFlags |= endButtonShown ? 32768L : 16384L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                endButtonVisibility = endButtonShown ? 0 : 8;
            } else {
                endButtonEnabled = false;
                endButtonVisibility = 0;
                endButtonAppearance = 0;
            }

            long connectionViewDirty = dirtyFlags & 0x308L;
            if (connectionViewDirty != 0L) {
                LiveData<?> connectionViewData = viewModel != null ? viewModel.getStatusEvents() : null;
                updateLiveDataRegistration(3, connectionViewData);
                VisibilityFlag connectionViewState = connectionViewData != null
                        ? (VisibilityFlag) connectionViewData.getValue() : null;
                boolean connectionViewShown;
                if (connectionViewState != null) {
                    connectionViewShown = connectionViewState.isEnabled();
                } else {
                    connectionViewShown = false;
                }
                if (connectionViewDirty != 0L) {
                    dirtyFlags |= connectionViewShown ? 8388608L : 4194304L;
                }
                // This view is given 4 (View.INVISIBLE) when hidden, where the other hidden views
                // below get 8 (View.GONE).
                if (!connectionViewShown) {
                    connectionViewVisibility = 4;
                } else {
                    connectionViewVisibility = 0;
                }
            } else {
                connectionViewVisibility = 0;
            }

            long timerDirty = dirtyFlags & 0x310L;
            if (timerDirty != 0L) {
                // Timer source, id 4. A timer with isExpiringSoon and isVisible both true gives
                // the low-time colour and visibility 0. With no timer, the text is null, the
                // normal colour is used and visibility is 8.
                LiveData<?> timerData = viewModel != null ? viewModel.getTimeoutState() : null;
                updateLiveDataRegistration(4, timerData);
                CountdownTimer timer = timerData != null
                        ? (CountdownTimer) timerData.getValue() : null;
                boolean timeLow;
                boolean timeShown;
                if (timer != null) {
                    timeString = timer.getDisplayText();
                    timeLow = timer.isExpiringSoon();
                    timeShown = timer.isVisible();
                } else {
                    timeShown = false;
                    timeString = null;
                    timeLow = false;
                }
                if (timerDirty != 0L) {
                    dirtyFlags |= timeLow ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x310L) != 0L) {
                    dirtyFlags |= timeShown ? 524288L : 262144L;
                }
                // The colour is resolved against the time text's resources on every timer change,
                // not only when the low flag flips.
                timeTextColor = getColorFromResource(this.timeText, timeLow ? R.color.awsdk_video_visit_timer_low : R.color.awsdk_visit_time_left);
                if (timeShown) {
                    timeTextVisibility = 0;
                } else {
                    timeTextVisibility = 8;
                }
            } else {
                timeTextVisibility = 0;
                timeString = null;
                timeTextColor = 0;
            }

            long connectingDirty = dirtyFlags & 0x320L;
            if (connectingDirty != 0L) {
                // Unlike the other sources, the connecting object itself is kept, because the
                // included connection status binding also receives it as its connection state.
                connectingData = viewModel != null ? viewModel.getVisitSettings() : null;
                updateLiveDataRegistration(5, connectingData);
                ConnectingData connecting = connectingData != null ? connectingData.getValue() : null;
                boolean connectionStatusShown;
                if (connecting != null) {
                    connectionStatusShown = connecting.getVisible();
                } else {
                    connectionStatusShown = false;
                }
                if (connectingDirty != 0L) {
                    dirtyFlags |= connectionStatusShown ? 33554432L : 16777216L;
                }
                if (connectionStatusShown) {
                    connectionStatusVisibility = 0;
                } else {
                    connectionStatusVisibility = 8;
                }
            } else {
                connectionStatusVisibility = 0;
                connectingData = null;
            }

            long visitInfoDirty = dirtyFlags & 0x340L;
            if (visitInfoDirty != 0L) {
                // Visit info source, id 6. getHint feeds the name text, getLabel feeds the
                // duration text, and isEnabled decides whether the controls row is shown.
                LiveData<?> visitInfoData = viewModel != null ? viewModel.getNoticeState() : null;
                updateLiveDataRegistration(6, visitInfoData);
                VisitInfo visitInfo = visitInfoData != null
                        ? (VisitInfo) visitInfoData.getValue() : null;
                boolean controlsShown;
                if (visitInfo != null) {
                    nameString = visitInfo.getHint();
                    durationString = visitInfo.getLabel();
                    controlsShown = visitInfo.isEnabled();
                } else {
                    controlsShown = false;
                    nameString = null;
                    durationString = null;
                }
                if (visitInfoDirty != 0L) {
                    dirtyFlags |= controlsShown ? 2097152L : 1048576L;
                }
                nameIsNull = nameString == null;
                durationIsNull = durationString == null;
                controlsVisibility = controlsShown ? 0 : 8;
                if ((dirtyFlags & 0x340L) != 0L) {
                    dirtyFlags |= nameIsNull ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0x340L) != 0L) {
                    dirtyFlags |= durationIsNull ? 131072L : 65536L;
                }
            } else {
                nameIsNull = false;
                nameString = null;
                durationIsNull = false;
                durationString = null;
                controlsVisibility = 0;
            }
        } else {
            endButtonAppearance = 0;
            connectionStatusVisibility = 0;
            clickHandler = null;
            controlsVisibility = 0;
            conferenceActive = false;
            nameIsNull = false;
            connectionViewVisibility = 0;
            muteCamera = false;
            muteMicrophone = false;
            connectingData = null;
            endButtonEnabled = false;
            endButtonVisibility = 0;
            nameString = null;
            muteAudio = false;
            durationIsNull = false;
            durationString = null;
            timeString = null;
            timeTextColor = 0;
            timeTextVisibility = 0;
            scalingType = null;
            cameraDeviceName = null;
            requiredParticipantIds = null;
        }

        // If visit info changed, a null name or duration becomes "". So when visit info is
        // missing, both texts are blanked rather than left as they were.
        long visitInfoDirty = dirtyFlags & 0x340L;
        String nameText;
        String durationText;
        if (visitInfoDirty != 0L) {
            nameText = nameIsNull ? "" : nameString;
            durationText = durationIsNull ? "" : durationString;
        } else {
            nameText = null;
            durationText = null;
        }
        // Apply phase. Every mask also carries 0x100 and 0x200, so a change in one source leaves
        // the other views alone. For example, a timer change sets 0x10, which passes only the
        // 0x310 check.
        if ((dirtyFlags & 0x302L) != 0L) {
            // The end button's text comes from the int that LevelOptions.getValue returned,
            // applied through TextViewUtil.
            TextViewUtil.setTextFromResource(this.endButton, endButtonAppearance);
            this.endButton.setEnabled(endButtonEnabled);
            this.endButton.setVisibility(endButtonVisibility);
        }
        // Only a new model or a full rebind rewires the click listener and hands the model to both
        // includes and to the conference view, which takes it as its event listener.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.endButton.setOnClickListener(clickHandler);
            this.connectionStatusBinding.setViewModel(viewModel);
            this.drawerBinding.setViewModel(viewModel);
            this.conferenceView.setConferenceEventListener(viewModel);
        }
        // The accessibility action text comes from a fixed string resource, so it is set only on a
        // full rebind.
        if ((dirtyFlags & 0x200L) != 0L) {
            Button button = this.endButton;
            AccessibilityUtil.setActionDescription(button,
                    button.getResources().getString(R.string.awsdk_end_visit_wcag), null);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            this.coordinatorLayout.setConnectionViewVisibility(connectionViewVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            // Visibility is set on the included layout's root view. Its contents are bound with
            // the connecting object from registration 5.
            this.connectionStatusBinding.mRoot.setVisibility(connectionStatusVisibility);
            this.connectionStatusBinding.setConnectionState(connectingData);
        }
        if (visitInfoDirty != 0L) {
            this.controlsLayout.setVisibility(controlsVisibility);
            TextViewBindingAdapter.setText(this.durationText, durationText);
            TextViewBindingAdapter.setText(this.nameText, nameText);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.conferenceView.setActive(conferenceActive);
            this.conferenceView.setMuteCamera(muteCamera);
            this.conferenceView.setMuteMicrophone(muteMicrophone);
            this.conferenceView.setMuteAudio(muteAudio);
            this.conferenceView.setRequiredParticipantIds(requiredParticipantIds);
            this.conferenceView.setCurrentCameraDeviceName(cameraDeviceName);
            this.conferenceView.setVideoScalingType(scalingType);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeString);
            this.timeText.setTextColor(timeTextColor);
            this.timeText.setVisibility(timeTextVisibility);
        }

        // Runs after this binding's own updates, so the includes bind with the view model and
        // connection state just passed to them.
        executeBindingsOn(this.connectionStatusBinding);
        executeBindingsOn(this.drawerBinding);
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // Checks its own flags first, then either include. Returns true if any level still has
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return connectionStatusBinding.hasPendingBindings() || drawerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs. Every apply mask contains 0x200, so a full rebind covers
            // any partial bits.
            dirtyFlags = 512;
        }
        // The includes are invalidated as well, so their views refresh in the same pass.
        connectionStatusBinding.invalidateAll();
        drawerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Observer id n (0 to 7) maps to dirty bit 1 << n; for example, registration 4, the timer,
        // sets 0x10. Only fieldId 0 counts, and returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        // The owner is also passed to both includes, so their own LiveData observation follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.connectionStatusBinding.setLifecycleOwner(lifecycleOwner);
        this.drawerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        boolean variableSet = true;

        // Only variable id 3, the view model, is accepted. Any other id returns false.
        if (3 == variableId) {
            setViewModel((VisitViewModel2) value);
        }  else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(VisitViewModel2 viewModel) {
        // Every block's mask contains 0x100, so the next pass re-registers all six sources against
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        // Notifies property 3 listeners before scheduling the rebind.
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Forwards taps on the end button to the model. One instance is reused, and executeBindings
     * points it at each new model.
     */
    public static class ClickHandler implements View.OnClickListener {
        public VisitViewModel2 viewModel;

        @Override
        public void onClick(View view) {
            // executeBindings installs this handler only when a model exists, so viewModel is set
            // by the time a tap arrives.
            viewModel.onEndVisitTapped(view);
        }
    }
}
