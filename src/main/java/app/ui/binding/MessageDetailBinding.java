/*
 * Abstract binding base for the message detail screen that keeps the message list recycler,
 * several text views and an initials container, and leaves setMessageDetail to a subclass. Its
 * static inflate builds the binding for fragment_message_detail through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.messages.messagedetail.MessageDetailModel;

public abstract class MessageDetailBinding extends ViewDataBinding {

    public final RecyclerView messagesList;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView subjectText;
    public final ConstraintLayout initialsContainer;
    public final AppCompatTextView initialsText;
    public final AppCompatTextView senderNameText;
    public final AppCompatTextView textView5;
    public MessageDetailModel mMessageDetail;
    public static final int layoutId = 0;

    public abstract void setMessageDetail(MessageDetailModel messageDetail);

    /*package*/ MessageDetailBinding(Object root, View view, int localFieldCount, RecyclerView messagesList, AppCompatTextView providerNameText, AppCompatTextView appointmentTimeText, View view1, View view2, ConstraintLayout container, AppCompatTextView providerImageInitialsText, AppCompatTextView button2, AppCompatTextView providerNameText1) {
        // Fields are filled from the parameters by position, so a subclass must pass views in
        // exactly this order.
        super(root, view, localFieldCount);
        this.messagesList = messagesList;
        this.bodyText = providerNameText;
        this.subjectText = appointmentTimeText;
        this.initialsContainer = container;
        this.initialsText = providerImageInitialsText;
        this.senderNameText = button2;
        this.textView5 = providerNameText1;
    }

    /** Inflates a fragment_message_detail and returns its binding. */
    public static MessageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type at the return, so the layout's generated binding
        // must extend this class, or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_message_detail, root, attachToRoot);
    }
}
