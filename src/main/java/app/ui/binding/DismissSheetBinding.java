/*
 * Gives typed access to the who-is-this-visit-for bottom sheet: a dismiss button, yes and no
 * buttons, and a prompt text. The static inflate() creates the sheet and its binding in one call
 * through DataBindingUtil. It returns whatever binding DataBindingUtil builds for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.melvirio.android.ascn.onlinecare.R;

public abstract class DismissSheetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE =  0 ;
    public final ImageButton dismissSheetButton;
    public final Button noButton;
    public final TextView whoIsThisVisitForTextView;
    public final Button yesButton;

    public DismissSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton dismissSheetButton, TextView looksLikeYouHaveBeenHereTextView, Button noButton, TextView whoIsThisVisitTextView, Button yesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissSheetButton = dismissSheetButton;
        this.noButton = noButton;
        // whoIsThisVisitForTextView is filled from the argument named whoIsThisVisitTextView. The
        // looksLikeYouHaveBeenHere text is passed in but not kept.
        this.whoIsThisVisitForTextView = whoIsThisVisitTextView;
        this.yesButton = yesButton;
    }

    /** Inflates a bottom_sheet_who_is_this_visit_for and returns its binding. */
    public static DismissSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_who_is_this_visit_for, root, attachToRoot);
    }
}
