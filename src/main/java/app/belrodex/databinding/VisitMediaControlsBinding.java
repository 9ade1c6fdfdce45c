/*
 * Binds the microphone, camera and switch-camera controls to four LiveData streams taken from
 * VisitViewModel2, and routes their clicks back to it. Each stream has a local field id (0 mic, 1
 * video, 2 camera, 3 status) whose change sets one dirty bit. executeBindings recomputes and
 * writes only the views whose own bit, the viewModel bit (16) or the rebind-all bit (32) is set.
 * Registrations are renewed inside executeBindings, so swapping or clearing the viewModel moves
 * every observer to the new streams on the next pass. Hidden controls use INVISIBLE, keeping their
 * layout space.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.melvirio.android.ascn.onlinecare.R;
import com.taldavo.sdk.internal.belrodex.view.AccessibilityUtil;
import com.taldavo.sdk.internal.belrodex.view.CameraButtonUtil;
import com.taldavo.sdk.internal.console.model.ChainableOptions;
import com.taldavo.sdk.internal.console.model.CountOptions;
import com.taldavo.sdk.internal.console.model.DefaultOptions;
import com.taldavo.sdk.internal.console.model.VisibilityFlag;
import com.taldavo.sdk.internal.ui.viewmodel.VisitViewModel2;

public class VisitMediaControlsBinding extends VisitMediaControlsBaseBinding {

    /**
     * Kept across passes so that a new viewModel only swaps its value. It is set on cameraButton,
     * and its click calls onCameraControlTapped.
     */
    public CameraClickListener mViewModelCameraControlTappedViewAndroidViewViewOnClickListener;
    /**
     * Cached listener for micButton; its click calls onMicrophoneControlTapped.
     */
    public MicClickListener mViewModelMicrophoneControlTappedViewAndroidViewViewOnClickListener1;

    /**
     * Cached listener for switchCameraButton; its click calls onSwitchCameraTapped.
     */
    public SwitchCameraClickListener mViewModelSwitchCameraTappedViewAndroidViewViewOnClickListener;
    // 1: microphone state, 2: video state, 4: camera state, 8: status, 16: viewModel, 32: rebind everything
    public long mDirtyFlags;

    public VisitMediaControlsBinding(final DataBindingComponent component, final View root) {
        // Maps 4 views with no includes: slot 0 becomes switchCameraContainer, 1 the camera
        // button, 2 the mic button and 3 the switch-camera button.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private VisitMediaControlsBinding(final Object component, final View root,
                                      final Object[] paramArray) {
        // The 4 is the count of observed local fields, one for each LiveData registered in
        // executeBindings.
        super(component, root, 4, (AppCompatButton) paramArray[3], (AppCompatButton) paramArray[1],
                (AppCompatButton) paramArray[2], (FrameLayout) paramArray[0]);
        mDirtyFlags = -1L;

        // Clears the tags mapBindings used to find these views; the root tag below lets the
        // library find this binding from the root.
        switchCameraButton.setTag(null);
        cameraButton.setTag(null);
        micButton.setTag(null);
        switchCameraContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 with bit 32 and schedules the first pass, which registers
        // all four streams.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so bits set by an emission during the pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final VisitViewModel2 viewModel = this.viewModel;
        boolean micActivated;
        int switchCameraState;
        boolean switchCameraActivated;
        CameraClickListener cameraClickListener;
        MicClickListener micClickListener;
        boolean cameraEnabled;
        boolean cameraActivated;
        String cameraContentDescription;
        int micVisibility;
        String micActionDescription;
        int switchCameraVisibility;
        boolean switchCameraStateFlag;
        String cameraActionDescription;
        int switchCameraContainerVisibility;
        int cameraVisibility;
        String micContentDescription;
        SwitchCameraClickListener switchCameraClickListener;
        boolean micEnabled;
        // 0x3f covers all six input bits; with none set, no view is written.
        if ((0x3fL & dirtyFlags) != 0L) {
            // 0x31 means mic (1), viewModel (16) or rebind-all (32). Example: a mic emission alone
            // sets bit 1, so only this block and the mic writes run, while the video, camera,
            // status and listener work is skipped because 1 is outside 0x32, 0x34, 0x38 and 0x30.
            final long micDirtyFlags = dirtyFlags & 0x31L;
            if (micDirtyFlags != 0L) {
                LiveData micMuteStateLiveData;
                if (viewModel != null) {
                    micMuteStateLiveData = viewModel.getMicrophoneMuteState();
                } else {
                    micMuteStateLiveData = null;
                }
                // Renewing the registration whenever this block runs keeps local field 0 on the
                // current viewModel's stream; a null viewModel passes null and drops the observer.
                updateLiveDataRegistration(0, micMuteStateLiveData);
                ChainableOptions micState;
                if (micMuteStateLiveData != null) {
                    // The value is cast to DefaultOptions, so a value of any other type throws
                    // ClassCastException here.
                    micState = (DefaultOptions) micMuteStateLiveData.getValue();
                } else {
                    micState = null;
                }
                boolean micVisible;
                // A missing stream or value leaves the mic disabled, unselected and invisible.
                if (micState != null) {
                    micEnabled = micState.getEnabled();
                    micActivated = micState.getSelected();
                    micVisible = micState.getActive();
                } else {
                    micVisible = false;
                    micEnabled = false;
                    micActivated = false;
                }
                if (micDirtyFlags != 0L) {
                    if (micActivated) {
                        dirtyFlags = dirtyFlags | 0x80L | 32768L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 16384L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    dirtyFlags |= micVisible ? 8192L : 4096L;
                }
                // The action text describes the opposite of the current state: when selected, the
                // action string is the deactivate one, while the content description says
                // activated.
                if (micActivated) {
                    micActionDescription = micButton.getResources()
                            .getString(R.string.awsdk_visit_action_mic_deactivated_wcag);
                } else {
                    micActionDescription = micButton.getResources()
                            .getString(R.string.awsdk_visit_action_mic_activated_wcag);
                }
                micContentDescription = micButton.getResources()
                        .getString(micActivated ? R.string.awsdk_visit_mic_activated_wcag
                        : R.string.awsdk_visit_mic_deactivated_wcag);
                if (micVisible) {
                    micVisibility = View.VISIBLE;
                } else {
                    micVisibility = View.INVISIBLE;
                }
            } else {
                // Placeholders only; the mic writes are gated by the same 0x31 mask, so these
                // never reach the view.
                micVisibility = 0;
                micEnabled = false;
                micActionDescription = null;
                micContentDescription = null;
                micActivated = false;
            }

            // 0x32 means video (2), viewModel or rebind-all.
            final long videoDirtyFlags = dirtyFlags & 0x32L;
            if (videoDirtyFlags != 0L) {
                LiveData videoStateLiveData;
                if (viewModel != null) {
                    videoStateLiveData = viewModel.getVideoState();
                } else {
                    videoStateLiveData = null;
                }
                updateLiveDataRegistration(1, videoStateLiveData);
                CountOptions videoState;
                if (videoStateLiveData != null) {
                    videoState = (CountOptions) videoStateLiveData.getValue();
                } else {
                    videoState = null;
                }
                boolean switchCameraVisible;
                if (videoState != null) {
                    // getValue and getEnabled feed CameraButtonUtil, getSelected drives the action
                    // description, and getActive drives visibility; the button's enabled state is
                    // not set from this stream.
                    switchCameraState = videoState.getValue();
                    switchCameraVisible = videoState.getActive();
                    switchCameraStateFlag = videoState.getEnabled();
                    switchCameraActivated = videoState.getSelected();
                } else {
                    switchCameraActivated = false;
                    switchCameraState = 0;
                    switchCameraVisible = false;
                    switchCameraStateFlag = false;
                }
                if (videoDirtyFlags != 0L) {
                    dirtyFlags |= switchCameraVisible ? 2097152L : 1048576L;
                }
                if (switchCameraVisible) {
                    switchCameraVisibility = View.VISIBLE;
                } else {
                    switchCameraVisibility = View.INVISIBLE;
                }
            } else {
                switchCameraActivated = false;
                switchCameraState = 0;
                switchCameraVisibility = 0;
                switchCameraStateFlag = false;
            }

            // 0x30 means viewModel or rebind-all, so stream emissions never touch listeners. A
            // dirty but null viewModel leaves all three null, which clears click handling.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                cameraClickListener = mViewModelCameraControlTappedViewAndroidViewViewOnClickListener;
                if (cameraClickListener == null) {
                    cameraClickListener = new CameraClickListener();
                    mViewModelCameraControlTappedViewAndroidViewViewOnClickListener = cameraClickListener;
                }
                cameraClickListener.value = viewModel;

                switchCameraClickListener = mViewModelSwitchCameraTappedViewAndroidViewViewOnClickListener;
                if (switchCameraClickListener == null) {
                    switchCameraClickListener = new SwitchCameraClickListener();
                    mViewModelSwitchCameraTappedViewAndroidViewViewOnClickListener = switchCameraClickListener;
                }
                switchCameraClickListener.value = viewModel;

                micClickListener = mViewModelMicrophoneControlTappedViewAndroidViewViewOnClickListener1;
                if (micClickListener == null) {
                    micClickListener = new MicClickListener();
                    mViewModelMicrophoneControlTappedViewAndroidViewViewOnClickListener1 = micClickListener;
                }
                micClickListener.value = viewModel;
            } else {
                cameraClickListener = null;
                switchCameraClickListener = null;
                micClickListener = null;
            }

            // 0x34 means camera (4), viewModel or rebind-all. The camera block reads selected,
            // active and enabled and picks its strings the same way the mic block does.
            final long cameraDirtyFlags = dirtyFlags & 0x34L;
            if (cameraDirtyFlags != 0L) {
                LiveData cameraMuteStateLiveData;
                if (viewModel != null) {
                    cameraMuteStateLiveData = viewModel.getCameraMuteState();
                } else {
                    cameraMuteStateLiveData = null;
                }
                updateLiveDataRegistration(2, cameraMuteStateLiveData);
                ChainableOptions cameraState;
                if (cameraMuteStateLiveData != null) {
                    cameraState = (DefaultOptions) cameraMuteStateLiveData.getValue();
                } else {
                    cameraState = null;
                }
                boolean cameraVisible;
                if (cameraState != null) {
                    cameraActivated = cameraState.getSelected();
                    cameraVisible = cameraState.getActive();
                    cameraEnabled = cameraState.getEnabled();
                } else {
                    cameraEnabled = false;
                    cameraActivated = false;
                    cameraVisible = false;
                }
                if (cameraDirtyFlags != 0L) {
                    if (cameraActivated) {
                        dirtyFlags = dirtyFlags | 0x800L | 131072L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 65536L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    dirtyFlags |= cameraVisible ? 512L : 256L;
                }
                if (cameraActivated) {
                    cameraActionDescription = cameraButton.getResources()
                            .getString(R.string.awsdk_visit_action_camera_deactivated_wcag);
                } else {
                    cameraActionDescription = cameraButton.getResources()
                            .getString(R.string.awsdk_visit_action_camera_activated_wcag);
                }
                cameraContentDescription = cameraButton.getResources()
                        .getString(cameraActivated ? R.string.awsdk_visit_camera_activated_wcag
                        : R.string.awsdk_visit_camera_deactivated_wcag);
                if (!cameraVisible) {
                    cameraVisibility = View.INVISIBLE;
                } else {
                    cameraVisibility = View.VISIBLE;
                }
            } else {
                cameraActionDescription = null;
                cameraContentDescription = null;
                cameraEnabled = false;
                cameraActivated = false;
                cameraVisibility = 0;
            }

            // 0x38 means status (8), viewModel or rebind-all. Here isEnabled alone shows or hides
            // the switch-camera container, separately from the button's own visibility from the
            // video stream.
            final long statusDirtyFlags = dirtyFlags & 0x38L;
            if (statusDirtyFlags != 0L) {
                LiveData statusEventsLiveData;
                if (viewModel != null) {
                    statusEventsLiveData = viewModel.getStatusEvents();
                } else {
                    statusEventsLiveData = null;
                }
                updateLiveDataRegistration(3, statusEventsLiveData);
                VisibilityFlag statusState;
                if (statusEventsLiveData != null) {
                    statusState = (VisibilityFlag) statusEventsLiveData.getValue();
                } else {
                    statusState = null;
                }
                boolean switchCameraAvailable;
                if (statusState != null) {
                    switchCameraAvailable = statusState.isEnabled();
                } else {
                    switchCameraAvailable = false;
                }
                if (statusDirtyFlags != 0L) {
                    dirtyFlags |= switchCameraAvailable ? 524288L : 262144L;
                }
                if (!switchCameraAvailable) {
                    switchCameraContainerVisibility = View.INVISIBLE;
                } else {
                    switchCameraContainerVisibility = View.VISIBLE;
                }
            } else {
                switchCameraContainerVisibility = 0;
            }
        } else {
            switchCameraVisibility = 0;
            switchCameraStateFlag = false;
            cameraContentDescription = null;
            cameraActionDescription = null;
            cameraVisibility = 0;
            micEnabled = false;
            switchCameraClickListener = null;
            cameraClickListener = null;
            micContentDescription = null;
            micClickListener = null;
            cameraEnabled = false;
            switchCameraActivated = false;
            switchCameraState = 0;
            switchCameraContainerVisibility = 0;
            micActivated = false;
            cameraActivated = false;
            micActionDescription = null;
            micVisibility = 0;
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            switchCameraButton.setOnClickListener(switchCameraClickListener);
            cameraButton.setOnClickListener(cameraClickListener);
            micButton.setOnClickListener(micClickListener);
        }

        if ((0x32L & dirtyFlags) != 0L) {
            switchCameraButton.setVisibility(switchCameraVisibility);
            // The switch-camera action description uses a fixed string; only the selected flag
            // from the video state varies.
            AccessibilityUtil.setActionDescription(switchCameraButton,
                    switchCameraButton.getResources().getString(R.string.awsdk_visit_action_switchCamera),
                    switchCameraActivated);
            CameraButtonUtil.setCameraButtonState(switchCameraButton, switchCameraState,
                    switchCameraStateFlag);
        }

        if ((0x34L & dirtyFlags) != 0L) {
            // Content descriptions are applied only when getBuildSdkInt reports 4 or higher;
            // enabled state, visibility and action description are set regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                cameraButton.setContentDescription(cameraContentDescription);
            }
            cameraButton.setEnabled(cameraEnabled);
            cameraButton.setVisibility(cameraVisibility);
            AccessibilityUtil.setActionDescription(cameraButton, cameraActionDescription,
                    cameraActivated);
        }

        if ((dirtyFlags & 0x31L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                micButton.setContentDescription(micContentDescription);
            }
            micButton.setEnabled(micEnabled);
            micButton.setVisibility(micVisibility);
            AccessibilityUtil.setActionDescription(micButton, micActionDescription, micActivated);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            switchCameraContainer.setVisibility(switchCameraContainerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding here, so pending work means only a set dirty bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in every mask executeBindings tests, so the next pass rereads all
            // streams and rewires the listeners.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Ids match the updateLiveDataRegistration calls (0 mic, 1 video, 2 camera, 3 status); a
        // true result schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisitMicrophoneMuteState((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelVisitVideoState((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelVisitCameraMuteState((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelVisitStatusEvents((LiveData) object, fieldId);

        }
        return false;
    }

    @Override
    public void setViewModel(final VisitViewModel2 viewModel) {
        // The viewModel itself is not observed. Bit 16 is in every stream mask, so the next pass
        // re-registers all four streams on the new object.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        // Variable id 3 is the one setVariable maps to this setter.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false, and a wrong value type throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setViewModel((VisitViewModel2) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeViewModelVisitCameraMuteState(final LiveData liveData, final int fieldId) {
        // Only fieldId 0 sets the camera bit; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisitMicrophoneMuteState(final LiveData liveData, final int fieldId) {
        // Bit 1 makes the next pass redo only the mic block and the mic writes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisitStatusEvents(final LiveData liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisitVideoState(final LiveData liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * executeBindings assigns value before attaching this listener to micButton.
     */
    public static class MicClickListener implements View.OnClickListener {
        public VisitViewModel2 value;

        @Override
        public void onClick(final View view) {
            value.onMicrophoneControlTapped(view);
        }
    }

    public static class SwitchCameraClickListener implements View.OnClickListener {
        public VisitViewModel2 value;

        @Override
        public void onClick(final View view) {
            value.onSwitchCameraTapped(view);
        }
    }

    public static class CameraClickListener implements View.OnClickListener {
        public VisitViewModel2 value;

        @Override
        public void onClick(final View view) {
            value.onCameraControlTapped(view);
        }
    }
}
