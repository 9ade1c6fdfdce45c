/*
 * Abstract data binding base for a search screen with a search field, result and history lists,
 * several text labels and buttons, and a nested ViewModelLayoutBinding. The constructor forwards
 * the component, root and local field count to ViewDataBinding and keeps the views as final
 * fields. No variable or binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.melvirio.virtualcare.util.VirtualCareEditText;

public abstract class SearchScreenBinding extends ViewDataBinding {

    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public final TextView emptyStateText;
    public final ImageButton filterButton;
    public final TextView footerText;
    public final TextView headerText;
    public final RecyclerView historyList;
    public final VirtualCareEditText searchEditText;
    /**
     * Holds a nested layout's binding rather than a view, so that layout's own views are reached
     * through it.
     */
    public final ViewModelLayoutBinding schedulingHeader;
    public final View separatorView;
    public final TextView subtitleText;
    public final AppCompatButton nextButton;
    public final RecyclerView resultsList;
    public final ConstraintLayout rootLayout;

    /**
     * The searchBar argument is stored as schedulingHeader. Every other stored field keeps the
     * name of its parameter.
     */
    public SearchScreenBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, ConstraintLayout rootLayout, TextView titleText, View separatorView, TextView headerText, VirtualCareEditText searchEditText, TextInputLayout searchInputLayout, TextView hintText, AppCompatButton nextButton, RecyclerView resultsList, TextView subtitleText, TextView footerText, ImageButton filterButton, NestedScrollView scrollView, RecyclerView historyList, ViewModelLayoutBinding searchBar, TextView emptyStateText, LinearLayout resultsContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.headerText = headerText;
        this.searchEditText = searchEditText;
        this.nextButton = nextButton;
        this.resultsList = resultsList;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.filterButton = filterButton;
        this.historyList = historyList;
        this.schedulingHeader = searchBar;
        this.emptyStateText = emptyStateText;
    }
}
