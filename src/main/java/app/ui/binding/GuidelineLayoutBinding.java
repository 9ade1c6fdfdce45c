/*
 * Holds final references to the views of a layout that shows an inbox message. They are set once
 * by the constructor from views a concrete subclass looks up. The message itself sits in
 * mViewModel, a mutable field that subclasses can assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.inbox.Message;

public abstract class GuidelineLayoutBinding extends ViewDataBinding
{

    /**
     * Always 0; it is assigned in the static block below rather than at its declaration.
     */
    public static final int DEFAULT_VALUE;

    public final ImageView iconImage;

    public final AppCompatTextView titleText;

    /**
     * Unlike the view fields it is not final, and it stays null until something assigns it.
     */
    public Message mViewModel;

    public final RelativeLayout contentLayout;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView subtitleText;

    public final TextView bodyText;

    public final FrameLayout contentFrame;

    public final AppCompatTextView actionText;

    public final AppCompatTextView secondaryText;

    public final AppCompatTextView footerText;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * _localFieldCount goes to ViewDataBinding, where it sizes the table of observed objects. View
     * arguments are stored as given, with no null check, so a wrong order in the subclass shows up
     * as a wrong view in these fields.
     */
    public GuidelineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline bottomGuideline, ImageView iconImage, AppCompatTextView titleText, Guideline endGuideline, RelativeLayout contentLayout, AppCompatImageView icon, ConstraintLayout rootLayout, AppCompatTextView subtitleText, TextView bodyText, AppCompatImageView chevron, FrameLayout contentFrame, AppCompatTextView actionText, AppCompatTextView secondaryText, View divider, AppCompatTextView footerText, Guideline startGuideline, Guideline topGuideline)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.contentFrame = contentFrame;
        this.actionText = actionText;
        this.secondaryText = secondaryText;
        this.footerText = footerText;
    }
}
