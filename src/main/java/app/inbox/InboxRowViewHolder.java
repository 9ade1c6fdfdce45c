/*
 * Renders one inbox row from a Message through a data-binding layout and draws the swipe
 * leave-behind for that row. bind styles the sender icon, switches between the person-sender and
 * system-notification layouts, and applies unread or read colours, icons and timestamp views.
 * Every visibility it touches is set on both branches, so a recycled row does not keep the
 * previous message's visibility state. For swiping, showSwipeBackground reveals a coloured
 * container with an action icon, clearSwipeState hides contentLayout, and getItemView returns
 * rootLayout.
 */
package app.inbox;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.state.BindingViewHolder;
import app.state.SwipeViewHolder;
import app.ui.binding.GuidelineLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public final class InboxRowViewHolder extends BindingViewHolder<Message> implements SwipeViewHolder {
    public final GuidelineLayoutBinding rowBinding;

    public InboxRowViewHolder(GuidelineLayoutBinding guidelineLayoutBinding, int i) {
        super(guidelineLayoutBinding, i);
        Intrinsics.checkNotNullParameter(guidelineLayoutBinding, "binding");
        this.rowBinding = guidelineLayoutBinding;
        View view = guidelineLayoutBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        // Gives the root view a white background once, when the holder is created and before any
        // bind.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.backgroundWhite));
    }

    @Override // app.state.SwipeViewHolder
    public void showSwipeBackground(int backgroundColor, Drawable actionIcon) {
        ViewDataBinding viewDataBinding = this.rowBinding;
        View view = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "root");
        // The container is looked up by id on each call rather than through a binding field.
        RelativeLayout relativeLayout = (RelativeLayout)view.findViewById(R.id.inboxLeaveBehindContainer);
        relativeLayout.setGravity(8388611);  // GravityCompat.START
        relativeLayout.setVisibility(View.VISIBLE);
        relativeLayout.setBackgroundColor(backgroundColor);
        View view2 = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view2, "root");
        ((AppCompatImageView)view2.findViewById(R.id.inboxLeaveBehindIcon)).setImageDrawable(actionIcon);
    }

    @Override // app.state.SwipeViewHolder
    public void clearSwipeState() {
        RelativeLayout relativeLayout = this.rowBinding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.inboxLeaveBehindContainer");
        // Only contentLayout is hidden here; the icon set by showSwipeBackground stays on its
        // image view until a later call replaces it.
        relativeLayout.setVisibility(View.GONE);
    }

    @Override // app.state.SwipeViewHolder
    public View getItemView() {
        ConstraintLayout constraintLayout = this.rowBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.inboxRow");
        return constraintLayout;
    }

    @Override // app.state.BindingViewHolder
    public ViewDataBinding getBinding() {
        return this.rowBinding;
    }

    @Override // app.state.BindingViewHolder
    public void bind(Message message) {
        Intrinsics.checkNotNullParameter(message, "model");
        Drawable drawable;
        Context context;
        Resources resources;
        // The base bind runs first, before the row-specific styling below.
        super.bind(message);

        // Ordinals 1, 2 and 3 pick the green, blue and violet circle backgrounds; any other
        // ordinal yields no drawable, so bodyText keeps the background it already has.
        switch (message.senderIconColor.ordinal()) {
            case 2: {
                View view = this.rowBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                resources = context.getResources();
                drawable = resources.getDrawable(R.drawable.circle_bg_blue, null);
                break;
            }
            case 1: {
                View view = this.rowBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                resources = context.getResources();
                drawable = resources.getDrawable(R.drawable.circle_bg_green, null);
                break;
            }
            case 3: {
                View view = this.rowBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                resources = context.getResources();
                drawable = resources.getDrawable(R.drawable.circle_bg_violet, null);
                break;
            }
            default:
                drawable = null;
                break;
        }
        if (drawable != null) {
            TextView textView = this.rowBinding.bodyText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.messageFromIcon");
            textView.setBackground(drawable);
        }
        boolean isSystemNotification = message.isSystemNotification;
        GuidelineLayoutBinding guidelineLayoutBinding = this.rowBinding;
        View view2 = guidelineLayoutBinding.bodyText;
        Intrinsics.checkNotNullExpressionValue(view2, "messageFromIcon");
        // 0 is View.VISIBLE and 8 is View.GONE: a system notification shows contentFrame and hides
        // bodyText and subtitleText, and a person-sent message does the reverse.
        view2.setVisibility(!isSystemNotification ? 0 : 8);
        View view3 = guidelineLayoutBinding.contentFrame;
        Intrinsics.checkNotNullExpressionValue(view3, "messageIcon");
        view3.setVisibility(isSystemNotification ? 0 : 8);
        View view4 = guidelineLayoutBinding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(view4, "messageFrom");
        view4.setVisibility(!isSystemNotification ? 0 : 8);
        // i holds a style id here and is reused further down for a text colour.
        int i = isSystemNotification ? R.style.Label : R.style.Body_1;
        AppCompatTextView appCompatTextView = guidelineLayoutBinding.footerText;
        View view5 = guidelineLayoutBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view5, "binding.root");
        // The text appearance is applied before the colour is set below, so the explicit colour
        // overrides any colour the style carries.
        appCompatTextView.setTextAppearance(view5.getContext(), i);
        boolean isUnread = message.isUnread;
        GuidelineLayoutBinding guidelineLayoutBinding2 = this.rowBinding;
        View view6 = guidelineLayoutBinding2.secondaryText;
        Intrinsics.checkNotNullExpressionValue(view6, "messageTimeStamp");
        view6.setVisibility(isUnread ? 0 : 8);
        View view7 = guidelineLayoutBinding2.actionText;
        Intrinsics.checkNotNullExpressionValue(view7, "messageReadTimeStamp");
        view7.setVisibility(!isUnread ? 0 : 8);
        View root = guidelineLayoutBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        Context context3 = root.getContext();
        int b;
        int i2;
        // Unread rows get a white background with black text and the unread attachment icon, and
        // read rows get light grey with grey text and the read icon; secondaryText shows only for
        // unread rows and actionText only for read ones.
        if (isUnread) {
            b = ContextCompat.getColor(context3, R.color.awsdk_color_white);
            i = ContextCompat.getColor(context3, R.color.black);
            i2 = R.drawable.ic_unread_message_attachment;
        } else {
            b = ContextCompat.getColor(context3, R.color.lightBackgroundGrey);
            i = ContextCompat.getColor(context3, R.color.grey);
            i2 = R.drawable.ic_read_message_attachment;
        }
        Drawable drawable2 = context3.getDrawable(i2);
        ConstraintLayout constraintLayout = guidelineLayoutBinding2.rootLayout;
        constraintLayout.setBackgroundColor(b);
        guidelineLayoutBinding2.subtitleText.setTextColor(i);
        guidelineLayoutBinding2.footerText.setTextColor(i);
        guidelineLayoutBinding2.titleText.setTextColor(i);
        // If the lookup yields null, the image view keeps its previous drawable.
        if (drawable2 != null) {
            guidelineLayoutBinding2.iconImage.setImageDrawable(drawable2);
        }
        View attachmentIcon = this.rowBinding.iconImage;
        Intrinsics.checkNotNullExpressionValue(attachmentIcon, "binding.attachmentIcon");
        // The attachment icon is GONE when the message has no attachment, whichever icon was
        // chosen above.
        attachmentIcon.setVisibility(!message.hasAttachment ? 8 : 0);
    }
}
