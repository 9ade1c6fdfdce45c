/*
 * Binds the visit chat screen's views to a WrapUpViewModel. setVisit, invalidateAll and the
 * LiveData callbacks routed through onFieldChange only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later copies and clears those bits under the lock and redraws only the
 * sections whose bits are set. Four LiveData values from the visit (end-button state, provider
 * info, countdown timer and chat input) are observed through registration slots 0 to 3, so a
 * change in one redraws just its own views. Typed text flows back to the model through
 * chatInputTextAttrChanged, and end-visit taps reach the visit through a reused OnEndVisitTapped.
 */
package app.belrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ActionClickListener;

import com.taldavo.sdk.internal.visit.model.DialogText;
import com.taldavo.sdk.internal.console.model.LevelOptions;
import com.taldavo.sdk.internal.visit.state.CountdownTimer;
import com.taldavo.sdk.internal.ui.viewmodel.WrapUpViewModel;
import com.taldavo.sdk.internal.belrodex.view.AccessibilityUtil;
import com.taldavo.sdk.internal.belrodex.view.ImageLoaderUtil;
import com.taldavo.sdk.internal.belrodex.view.TextViewUtil;

import androidx.lifecycle.MutableLiveData;

import org.melvirio.android.ascn.onlinecare.R;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BelroDexBinding extends BelroDexBindingBase implements ActionClickListener.ActionHost {

    /**
     * Maps four layout view ids to slots 8 to 11 of the array that mapBindings fills; the
     * constructor reads slot 10 as chatItems for the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * URL handed to ImageLoaderUtil on the last provider rebind; the next load receives it as the
     * old value, and it is replaced only after that call.
     */
    public String previousAvatarUrl;

    /**
     * Created on the first rebind that has a visit, then reused; executeBindings points its value
     * at the current visit whenever bit 4 or bit 5 is set.
     */
    public OnEndVisitTapped endVisitTappedListener;

    /**
     * Reads mVisit at the moment the text changes, so it writes to whichever visit is bound then;
     * with no visit or no chatInput LiveData the typed text is dropped.
     */
    public InverseBindingListener chatInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Two-way binding: the text typed in chatInput goes back to visit.chatInput.
            WrapUpViewModel visit = mVisit;
            if (visit != null && visit.chatInput != null) {
                visit.chatInput.setValue(String.valueOf(chatInput.getText()));
            }
        }
    };

    // bits 0-3: observed live data, bit 4: visit, bit 5: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Click listener for the send button, built with this binding as its host and id 1; it is
     * attached only on a full rebind.
     */
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.awsdk_visit_button_bar, 8);
        sViewsWithIds.put(R.id.awsdk_visit_title, 9);
        sViewsWithIds.put(R.id.awsdk_visit_chat_console_chatItems, 10);
        sViewsWithIds.put(R.id.awsdk_visit_chat_console_input, 11);
    }

    /**
     * Builds the 12-slot view array from the inflated root through mapBindings and hands it to the
     * private constructor.
     */
    public BelroDexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private BelroDexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sizes the base class's observer slots to match the four LiveData registrations,
        // ids 0 to 3, made in executeBindings.
        super(bindingComponent, root, 4
            , (AppCompatButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[10]
            , (EditText) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageButton) bindings[7]
            , (TextView) bindings[1]
            );
        View buttonBar = (View) bindings[8];
        LinearLayout inputBar = (LinearLayout) bindings[11];
        TextView title = (TextView) bindings[9];
        // Resets each bound view's tag to null, then stores this binding on the root under
        // R.id.dataBinding so it can be looked up from the view.
        this.endVisitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.chatInput.setTag(null);
        this.avatarImage.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.sendButton.setTag(null);
        this.timeLeftText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ActionClickListener(this, 1);
        // Marks a full rebind (bit 5), so the first executeBindings fills every view, including
        // the listeners that are installed only on that bit.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change flagged while this method
        // runs lands in a fresh mask and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WrapUpViewModel visit = mVisit;
        OnEndVisitTapped endVisitListener;
        boolean headlineMissing;
        String chatText;
        String timerText;
        int timerColor;
        int endButtonTextRes;
        int timerVisibility;
        boolean endButtonEnabled;
        String headline;
        int endButtonVisibility;
        boolean footnoteMissing;
        String footnote;
        String avatarUrl;

        // 0x3f covers all six bits. Each section below tests its own LiveData bit together with
        // bit 4 (visit set) and bit 5 (full rebind); for example, the end button uses 0x31. A new
        // visit or invalidateAll therefore redraws everything, while a single LiveData change
        // redraws one section.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // The end-visit listener depends only on the visit itself (0x30); without a visit it
            // stays null, and the null is then set on the button at 311.
            if ((dirtyFlags & 0x30L) != 0L && visit != null) {
                endVisitListener = endVisitTappedListener;
                if (endVisitListener == null) {
                    endVisitListener = new OnEndVisitTapped();
                    endVisitTappedListener = endVisitListener;
                }
                endVisitListener.value = visit;
            } else {
                endVisitListener = null;
            }

            long endButtonDirty = dirtyFlags & 0x31L;
            if (endButtonDirty != 0L) {
                LiveData<LevelOptions> endButtonState;
                if (visit != null) {
                    // read visit.endButtonState
                    endButtonState = visit.getUiState();
                } else {
                    endButtonState = null;
                }
                // Registering slot 0 with the current visit's LiveData makes later changes to it
                // call onFieldChange with id 0, which sets bit 0; slots 1 to 3 below follow the
                // same pattern.
                updateLiveDataRegistration(0, endButtonState);
                LevelOptions endButtonOptions;
                if (endButtonState != null) {
                    endButtonOptions = endButtonState.getValue();
                } else {
                    endButtonOptions = null;
                }
                boolean endButtonVisible;
                // Without a state value the button is hidden, disabled and given text resource 0.
                if (endButtonOptions != null) {
                    endButtonVisible = endButtonOptions.getActive();
                    endButtonTextRes = endButtonOptions.getValue();
                    endButtonEnabled = endButtonOptions.getEnabled();
                } else {
                    endButtonEnabled = false;
                    endButtonVisible = false;
                    endButtonTextRes = 0;
                }
                if (endButtonDirty != 0L) {
                    dirtyFlags |= endButtonVisible ? 512L : 256L;
                }
                // Active true gives View.VISIBLE and false gives View.GONE, so a hidden button
                // takes no layout space.
                endButtonVisibility = endButtonVisible ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied, because the same 0x31 mask guards the button
                // updates at 305.
                endButtonEnabled = false;
                endButtonVisibility = 0;
                endButtonTextRes = 0;
            }

            long providerDirty = dirtyFlags & 0x32L;
            if (providerDirty != 0L) {
                LiveData<DialogText> providerInfo;
                if (visit != null) {
                    // read visit.providerInfo
                    providerInfo = visit.getProviderInfo();
                } else {
                    providerInfo = null;
                }
                // headlineMissing starts true and flips only when a headline is present, so an
                // absent provider value counts as missing text.
                headlineMissing = true;
                updateLiveDataRegistration(1, providerInfo);
                DialogText providerInfoValue;
                if (providerInfo != null) {
                    providerInfoValue = providerInfo.getValue();
                } else {
                    providerInfoValue = null;
                }
                if (providerInfoValue != null) {
                    // avatarUrl is filled from getSubtitle(), and that value is what
                    // ImageLoaderUtil receives at 329.
                    avatarUrl = providerInfoValue.getSubtitle();
                    footnote = providerInfoValue.getFootnote();
                    headline = providerInfoValue.getHeadline();
                } else {
                    headline = null;
                    avatarUrl = null;
                    footnote = null;
                }
                footnoteMissing = footnote == null;
                if (headline != null) {
                    headlineMissing = false;
                }
                if (providerDirty != 0L) {
                    dirtyFlags |= footnoteMissing ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= headlineMissing ? 32768L : 16384L;
                }
            } else {
                headline = null;
                headlineMissing = false;
                avatarUrl = null;
                footnote = null;
                footnoteMissing = false;
            }

            long timerDirty = dirtyFlags & 0x34L;
            if (timerDirty != 0L) {
                LiveData<CountdownTimer> timerState;
                if (visit != null) {
                    // read visit.timerState
                    timerState = visit.getConnectionState();
                } else {
                    timerState = null;
                }
                updateLiveDataRegistration(2, timerState);
                CountdownTimer timerStateValue;
                if (timerState != null) {
                    timerStateValue = timerState.getValue();
                } else {
                    timerStateValue = null;
                }
                boolean expiringSoon;
                boolean timerVisible;
                if (timerStateValue != null) {
                    timerText = timerStateValue.getDisplayText();
                    expiringSoon = timerStateValue.isExpiringSoon();
                    timerVisible = timerStateValue.isVisible();
                } else {
                    timerVisible = false;
                    timerText = null;
                    expiringSoon = false;
                }
                if (timerDirty != 0L) {
                    dirtyFlags |= expiringSoon ? 128L : 64L;
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    dirtyFlags |= timerVisible ? 2048L : 1024L;
                }
                // The color is resolved through the timeLeftText view: expiringSoon picks
                // awsdk_video_visit_timer_low, otherwise awsdk_visit_time_left.
                timerColor = ViewDataBinding.getColorFromResource(timeLeftText,
                        expiringSoon ? R.color.awsdk_video_visit_timer_low : R.color.awsdk_visit_time_left);
                if (!timerVisible) {
                    timerVisibility = View.GONE;
                } else {
                    timerVisibility = View.VISIBLE;
                }
            } else {
                timerText = null;
                timerColor = 0;
                timerVisibility = 0;
            }

            // Bit 3 is set by changes to visit.chatInput, including those written back from
            // typing; registering slot 3 also carries the model's own changes to the view.
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData chatInputData;
                if (visit != null) {
                    // read visit.chatInput
                    chatInputData = visit.chatInput;
                } else {
                    chatInputData = null;
                }
                updateLiveDataRegistration(3, chatInputData);
                if (chatInputData != null) {
                    chatText = (String) chatInputData.getValue();
                } else {
                    chatText = null;
                }
            } else {
                chatText = null;
            }
        } else {
            // With no bits set, every value keeps its default and none of the guarded updates
            // below run, because each tests a subset of the same six bits.
            chatText = null;
            endVisitListener = null;
            endButtonVisibility = 0;
            footnoteMissing = false;
            headlineMissing = false;
            endButtonTextRes = 0;
            endButtonEnabled = false;
            headline = null;
            timerColor = 0;
            footnote = null;
            timerVisibility = 0;
            timerText = null;
            avatarUrl = null;
        }

        // A null headline or footnote becomes "" before reaching its TextView; outside a provider
        // rebind both are nulled and never applied.
        long providerFlags = dirtyFlags & 0x32L;
        if (providerFlags != 0L) {
            if (footnoteMissing) {
                footnote = "";
            }
            if (headlineMissing) {
                headline = "";
            }
        } else {
            footnote = null;
            headline = null;
        }

        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewUtil.setTextFromResource(this.endVisitButton, endButtonTextRes);
            this.endVisitButton.setEnabled(endButtonEnabled);
            this.endVisitButton.setVisibility(endButtonVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.endVisitButton.setOnClickListener(endVisitListener);
        }
        // Only invalidateAll sets bit 5, so the accessibility description, the text watcher and
        // the send-button listener are installed on full rebinds and not on ordinary data changes.
        if ((dirtyFlags & 0x20L) != 0L) {
            Button button = this.endVisitButton;
            String description = button.getResources().getString(R.string.awsdk_end_visit_wcag);
            AccessibilityUtil.setActionDescription(button, description, null);
            EditText input = this.chatInput;
            InverseBindingListener textAttrChanged = chatInputTextAttrChanged;
            // Swaps the text watcher tracked on the view for a new one wrapping textAttrChanged.
            // Removing the old watcher keeps repeated full rebinds from stacking listeners on the
            // input.
            TextViewBindingAdapter.setTextWatcher(input, null, null, null, textAttrChanged);
            this.sendButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // TextViewBindingAdapter.setText leaves the EditText unchanged when its content
            // already matches, so text written back by chatInputTextAttrChanged is not pushed
            // straight back into the view.
            TextViewBindingAdapter.setText(this.chatInput, chatText);
        }
        if (providerFlags != 0L) {
            // previousAvatarUrl still holds the last bound URL here, because it is updated only at
            // 339, so the loader receives both the old and the new URL.
            ImageLoaderUtil.loadImage(this.avatarImage, this.previousAvatarUrl, avatarUrl);
            TextViewBindingAdapter.setText(this.headerText, headline);
            TextViewBindingAdapter.setText(this.footerText, footnote);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.timeLeftText, timerText);
            this.timeLeftText.setTextColor(timerColor);
            this.timeLeftText.setVisibility(timerVisibility);
        }
        if (providerFlags != 0L) {
            this.previousAvatarUrl = avatarUrl;
        }
    }

    /**
     * True from any setVisit, invalidateAll or LiveData change until the executeBindings that
     * clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 5 alone passes every section mask (32 & 0x31 = 32), so
            // other pending bits add nothing.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration; ids outside 0 to 3 fall
     * through and return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisitEndButtonState((LiveData<LevelOptions>) object, fieldId);
            case 1 :
                return onChangeVisitProviderInfo((LiveData<DialogText>) object, fieldId);
            case 2 :
                return onChangeVisitTimerState((LiveData<CountdownTimer>) object, fieldId);
            case 3 :
                return onChangeVisitChatInput((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisitEndButtonState(LiveData<LevelOptions> VisitEndButtonState, int fieldId) {
        // Only fieldId 0 sets bit 0; returning true asks the base class for a rebind, while false
        // leaves the change unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisitProviderInfo(LiveData<DialogText> VisitProviderInfo, int fieldId) {
        // Same rule for slot 1, setting bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisitTimerState(LiveData<CountdownTimer> VisitTimerState, int fieldId) {
        // Same rule for slot 2, setting bit 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisitChatInput(MutableLiveData VisitChatInput, int fieldId) {
        // Same rule for slot 3, setting bit 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVisit(WrapUpViewModel Visit) {
        // mVisit is written before the lock is taken. Bit 4 makes the next executeBindings reread
        // all four LiveData values from the new visit and repoint the end-visit listener;
        // notifyPropertyChanged uses id 3, the id that setVariable accepts.
        this.mVisit = Visit;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted, and its value must be a WrapUpViewModel or the cast
        // throws; any other id returns false and changes nothing.
        boolean variableSet = true;
        switch(variableId) {
        case 3 :
            setVisit((WrapUpViewModel) variable);
        break;
        default:
            variableSet = false;
            break;
    }
        return variableSet;
    }

    /**
     * executeBindings swaps the target visit into this listener on each rebind instead of
     * allocating a new listener.
     */
    public static class OnEndVisitTapped implements View.OnClickListener {
        public WrapUpViewModel value;

        @Override
        public void onClick(View view) {
            // value is always set here, because executeBindings assigns it before passing this
            // listener to setOnClickListener, and it passes null when there is no visit.
            value.onEndVisitTapped(view);
        }
    }
}
