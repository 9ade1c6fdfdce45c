package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.virtualcare.messages.messagedetail.MessageDetailModel;

/**
 * Base for a message detail binding; subclasses supply setMessageDetail.
 */
public abstract class MessageDetailBinding extends ViewDataBinding {

    public final RecyclerView messagesList;
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final ConstraintLayout container;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public MessageDetailModel messageDetail;
    public static final int layoutId = 0;

    public abstract void setMessageDetail(MessageDetailModel messageDetail);

    /*package*/ MessageDetailBinding(Object root, View view, int localFieldCount, RecyclerView messagesList, AppCompatTextView providerNameText, AppCompatTextView appointmentTimeText, View view1, View view2, ConstraintLayout container, AppCompatTextView providerImageInitialsText, AppCompatTextView button2, AppCompatTextView providerNameText1) {
        // Field names do not follow the arguments. textView1 is the provider name, textView2 the
        // appointment time, textView3 the initials, textView4 button2 and textView5
        // providerNameText1. view1 and view2 are dropped.
        super(root, view, localFieldCount);
        this.messagesList = messagesList;
        this.textView1 = providerNameText;
        this.textView2 = appointmentTimeText;
        this.container = container;
        this.textView3 = providerImageInitialsText;
        this.textView4 = button2;
        this.textView5 = providerNameText1;
    }

}
