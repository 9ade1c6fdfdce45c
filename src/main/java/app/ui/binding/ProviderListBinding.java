/*
 * Typed view holder for a provider detail screen. It exposes a quote image, two recyclers, a
 * join-waiting-room button, a title, a professional statement, a container and an included
 * provider card binding. The constructor stores eight of the views it receives and drops the
 * bottom bar and the header divider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.melvirio.virtualcare.EllipsizedTextView;

public abstract class ProviderListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE =  0 ;
    public final ImageView bottomQuotes;
    public final RecyclerView detailRecyclerView;
    public final AppCompatButton joinWaitingRoomButton;
    public final AppCompatTextView titleText;
    public final EllipsizedTextView professionalStatement;
    public final LinearLayout container;
    /**
     * This is a nested binding, not a view. The card's own setProvider() and rebind cycle drive
     * its content.
     */
    public final ProviderCardBinding2 providerCard;
    public final RecyclerView secondRecyclerView;

    public ProviderListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headerImage, RecyclerView itemsRecyclerView, View bottomBar, AppCompatButton actionButton, AppCompatTextView titleText, EllipsizedTextView descriptionText, View headerDivider, LinearLayout container, ProviderCardBinding2 providerCard, RecyclerView secondRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields and arguments have different names: bottomQuotes takes headerImage,
        // detailRecyclerView takes itemsRecyclerView, joinWaitingRoomButton takes actionButton,
        // and professionalStatement takes descriptionText.
        this.bottomQuotes = headerImage;
        this.detailRecyclerView = itemsRecyclerView;
        this.joinWaitingRoomButton = actionButton;
        this.titleText = titleText;
        this.professionalStatement = descriptionText;
        this.container = container;
        this.providerCard = providerCard;
        this.secondRecyclerView = secondRecyclerView;
    }

}
