/*
 * Abstract base binding for a provider layout that gathers many views, among them an avatar and
 * info image, title, date and location texts, schedule and action buttons, a consent checkbox, a
 * search field, a tab pager and a provider availability view. Subclasses look the views up and
 * pass them through the long constructor, which stores a subset as public final fields. It also
 * holds a public ProviderInfo model and declares setModel for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.provider.detail.ProviderInfo;
import org.melvirio.virtualcare.providers.ProviderAvailabilityTextView;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class ProviderAvailabilityBaseBinding extends ViewDataBinding {
    @NonNull

    public final ImageView avatarImage;
    @NonNull

    public final AppCompatButton scheduleButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final TextView chatSenderTextView;
    @NonNull
    public final TextView locationTextView;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final CheckBox consentCheckBox;


    public final ProviderAvailabilityTextView availabilityTextView;
    public final ViewPager2 tabPager;
    @NonNull
    public final VirtualCareEditText searchEditText;
    /**
     * Public and not final, so its value is whatever was last written to it.
     */
    public ProviderInfo model;

    /**
     * The constructor stores only some of its arguments: dateTextView is filled from the timeLabel
     * argument and availabilityTextView from providersAvailability, so the field name and the
     * argument name differ. For example, a subclass that passes its time view as timeLabel finds
     * it afterwards in dateTextView.
     */
    public ProviderAvailabilityBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView avatarImage, LinearLayout bookStatus,
            AppCompatButton scheduleButton, ImageView icon,
            ConstraintLayout headerLayout, ImageView imageView, TextView chatSenderTextView,
            ConstraintLayout rootLayout, TextView subtitleLabel, View subtitleLabelDivider, ViewPager2 tabPager,
            TabLayout tabPagerStepper, VirtualCareEditText searchEditText,
            TextView descriptionTextView, ConstraintLayout contentLayout, TextView locationTextView,
            TextInputLayout searchInputLayout, ImageView infoImage,
            TextView timeLabel, TextView titleLabel, AppCompatButton actionButton,
            CheckBox consentCheckBox, View consentDivider, ConstraintLayout listItem,
            ProviderAvailabilityTextView providersAvailability, TextView providersFragmentEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.scheduleButton = scheduleButton;
        this.headerLayout = headerLayout;
        this.chatSenderTextView = chatSenderTextView;
        this.tabPager = tabPager;
        this.searchEditText = searchEditText;
        this.contentLayout = contentLayout;
        this.locationTextView = locationTextView;
        this.infoImage = infoImage;
        this.dateTextView = timeLabel;
        this.titleLabel = titleLabel;
        this.actionButton = actionButton;
        this.consentCheckBox = consentCheckBox;
        this.availabilityTextView = providersAvailability;
    }

    /**
     * Declared without a body; each subclass decides how a ProviderInfo, possibly null, is taken
     * in.
     */
    public abstract void setModel(@Nullable ProviderInfo model);

    public static final int layoutId;

    static {
        layoutId = 0;
    }
}
