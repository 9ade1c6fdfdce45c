/*
 * Holds the visit screen's bound views and its WrapUpViewModel for a generated subclass. The
 * subclass passes in views cast from its mapBindings array, and its setVisit fills mVisit before
 * scheduling a rebind.
 */
package app.belrodex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavo.sdk.internal.ui.viewmodel.WrapUpViewModel;

public abstract class BelroDexBindingBase extends ViewDataBinding {

    public final AppCompatButton endVisitButton;

    public final ConstraintLayout rootLayout;

    public final RecyclerView chatItems;

    public final EditText chatInput;

    public final ImageView avatarImage;

    public final TextView headerText;

    public final TextView footerText;

    public final ImageButton sendButton;

    public final TextView timeLeftText;

    /**
     * Current visit, read by executeBindings and the chat input write-back; it may be null, which
     * the subclass shows as empty content.
     */
    public WrapUpViewModel mVisit;

    public BelroDexBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton endVisitButton, ConstraintLayout rootLayout, RecyclerView chatItems,
        EditText chatInput, ImageView avatarImage, TextView headerText, TextView footerText,
        ImageButton sendButton, TextView timeLeftText) {
        // _localFieldCount sizes ViewDataBinding's observer slots; BelroDexBinding passes 4, one
        // for each observed LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.endVisitButton = endVisitButton;
        this.rootLayout = rootLayout;
        this.chatItems = chatItems;
        this.chatInput = chatInput;
        this.avatarImage = avatarImage;
        this.headerText = headerText;
        this.footerText = footerText;
        this.sendButton = sendButton;
        this.timeLeftText = timeLeftText;
    }

    /**
     * Implementations store the visit, mark it dirty and request a rebind.
     */
    public abstract void setVisit(WrapUpViewModel visit);
}
