/*
 * Declares an abstract binding for a provider profile form. It keeps twelve of the twenty-four
 * views passed to its constructor as public final fields and holds a ProviderItem in the public
 * profile variable. setProfile is abstract, so a subclass decides how the profile reaches the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

import app.providers.ProviderItem;

public abstract class ProfileFormBinding extends ViewDataBinding {
    public static final int ID_NONE = 0;

    /**
     * Public and non-final. This class neither assigns nor reads it, so it stays null until other
     * code sets it.
     */
    public ProviderItem profile;

    public final AppCompatButton saveButton;
    public final ConstraintLayout infoContainer;
    public final ImageView photoView;
    public final TextView nameText;
    public final AppCompatRatingBar ratingBar;
    public final VirtualCareEditText emailInput;
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView bioText;
    public final RecyclerView reviewList;
    public final AppCompatRatingBar averageRating;
    public final ConstraintLayout footerLayout;
    public final TextView footerText;

    //constructor for adding view bindings
    public ProfileFormBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView backButton, AppCompatButton saveButton,
                                 TextView headerTitle, TextView headerText, TextView orderText,
                                 ConstraintLayout toolbarLayout, ConstraintLayout photoLayout,
                                 ImageView photoView, TextView nameText, AppCompatRatingBar ratingBar,
                                 TextInputLayout emailLayout, VirtualCareEditText emailInput,
                                 View emailDivider, ConstraintLayout headerLayout, ConstraintLayout bioLayout,
                                 View reviewsDivider, AppCompatTextView reviewsHeaderText,
                                 AppCompatTextView bioText, RecyclerView reviewList,
                                 AppCompatRatingBar averageRating, ConstraintLayout footerLayout,
                                 View avatarDivider, TextView footerText,
                                 TextView footerReview) {
        // localFieldCount is passed through unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);

        // backButton, headerTitle, headerText, orderText, photoLayout, emailLayout, emailDivider,
        // bioLayout, reviewsDivider, reviewsHeaderText, avatarDivider and footerReview are
        // accepted but not stored.
        this.saveButton = saveButton;
        // The infoContainer field holds the toolbarLayout parameter; the photoLayout parameter is
        // not kept anywhere.
        this.infoContainer = toolbarLayout;
        this.photoView = photoView;
        this.nameText = nameText;
        this.ratingBar = ratingBar;
        this.emailInput = emailInput;
        this.headerLayout = headerLayout;
        this.bioText = bioText;
        this.reviewList = reviewList;
        this.averageRating = averageRating;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    // accessor methods for variables
    public abstract void setProfile(ProviderItem b);

}
