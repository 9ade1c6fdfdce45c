/*
 * A RecyclerView adapter that shows attached images as center-cropped thumbnails labelled "Image
 * 1", "Image 2" and so on, with separate callbacks for tapping an image and for its delete button.
 * It needs a started global Koin application: the constructor throws without one, then resolves
 * the attached-image repository from the root scope and reads its image list immediately. Rows are
 * built by AttachedImageViewHolder over the image preview binding. Both click listeners find their
 * item when the click happens, using the holder's current adapter position, so a row that has
 * moved after a removal still reports the right image.
 */
package app.triage.attachments;

import kotlin.jvm.internal.Reflection;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.valvaTra.AppExtensionsKt;
import app.state.AppRequestBuilder;
import app.state.AppRequestManager;
import app.state.BindingViewHolder;
import app.state.ItemListAdapter;
import app.ui.binding.ImagePreviewBinding;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import org.melvirio.android.ascn.onlinecare.R;

public final class AttachedImageAdapter extends ItemListAdapter implements KoinComponent {

  /**
   * Set by the adapter's owner; while a callback is null, the matching clicks are ignored.
   */
  public Function1<? super AttachedImage, Unit> deleteClickCallback;
  public Function1<? super Uri, Unit> imageClickCallback;
  public final Lazy viewModel;
  /**
   * Read from the repository once in the constructor; rows are bound from getCurrentList, not from
   * this field.
   */
  public List<AttachedImage> attachedImages;

  public AttachedImageAdapter() {
    super(new ItemListAdapter.ItemDiffCallback());
    KoinApplication koinApplication = GlobalContext.getOrNull();
    if (koinApplication == null) {
      throw new IllegalStateException("KoinApplication has not been started");
    }
    Scope rootScope = koinApplication.getKoin().getRootScope();
    // The repository is resolved lazily, but the next line reads the value at once, so resolution
    // still happens during construction.
    viewModel = LazyKt.lazy(new ImageProvider(rootScope, null, null));
    attachedImages = ((AttachImageRepository) viewModel.getValue()).getAttachedImages();
  }

  @Override @SuppressLint("SetTextI18n") public void onBindViewHolder(BindingViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    AppRequestManager requestManager = AppExtensionsKt.getRequestManager(holder.itemView);
    // The item is taken from the adapter's current list at the bind position; the listeners below
    // look up the item again when clicked.
    Uri itemImageResource = ((AttachedImage) getCurrentList().get(position)).uri;
    RequestBuilder request = requestManager.asDrawable();
    request.load(itemImageResource);
    ((AppRequestBuilder) request)
        .apply(new RequestOptions().transform(new CenterCrop()))
        .into((ImageView) holder.itemView.findViewById(R.id.image));
    TextView imageNumber = holder.itemView.findViewById(R.id.imageNumber);
    // Numbering is one-based: position 0 shows "Image 1". The label is only refreshed when a row
    // is rebound.
    imageNumber.setText("Image " + (position + 1));

    // The listener reads the holder's current position and the item at that position when the
    // click happens.
    holder.itemView.setOnClickListener(new ClickListener<AttachedImageAdapter>(this, position) {
      @Override public void onClick(View it) {
        Function1<? super Uri, Unit> callback = adapter.imageClickCallback;
        // The position captured at bind time can go stale; for example, a row bound at 2 is at 1
        // after the item at 0 is removed, and getAdapterPosition returns the new value.
        int current = holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to an item, such as while it is being
        // removed; the click is dropped.
        if (current == RecyclerView.NO_POSITION) return;
        if (callback != null) callback.invoke(((AttachedImage) adapter.getCurrentList().get(current)).uri);
      }
    });

    ImageView deleteButton = holder.itemView.findViewById(R.id.imageDeleteButton);
    deleteButton.setOnClickListener(new ClickListener<AttachedImageAdapter>(this, position) {
      @Override public void onClick(View it) {
        Function1<? super AttachedImage, Unit> callback = adapter.deleteClickCallback;
        int current = holder.getAdapterPosition();
        if (current == RecyclerView.NO_POSITION) return;
        // The whole AttachedImage, including its form record, is passed to the delete callback.
        if (callback != null) callback.invoke((AttachedImage) adapter.getCurrentList().get(current));
      }
    });
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    ImagePreviewBinding binding =
        (ImagePreviewBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()),
            R.layout.recyclerview_attached_image_item, parent, false, null
        );
    return new AttachedImageViewHolder(binding, 5);
  }

  /**
   * Uses the same started-Koin check as the constructor and throws the same exception if Koin has
   * not been started.
   */
  @Override public Koin getKoin() {
    KoinApplication koinApplication = GlobalContext.getOrNull();
    if (koinApplication == null) {
      throw new IllegalStateException("KoinApplication has not been started");
    }
    return koinApplication.getKoin();
  }

  /* Resolves the attached image repository from the Koin root scope. */
  private static class ImageProvider extends Lambda<AttachImageRepository> implements Function0<AttachImageRepository> {

    private final Scope scope;

    private ImageProvider(
        Scope scope,
        Qualifier qualifier, Function0 parameters) {
      // Kotlin's Lambda takes the function arity; 0 matches Function0's invoke.
      super(0);
      this.scope = scope;
    }

    @Override public final AttachImageRepository invoke() {
      // Looks the repository up by class alone, with no qualifier or parameters.
      return (AttachImageRepository) scope.get(Reflection.getOrCreateKotlinClass(AttachImageRepository.class), null, null);
    }
  }

  /**
   * Base for row listeners that keeps the adapter and the position at bind time; the listeners
   * above read the live position instead.
   */
  static abstract class ClickListener<T extends AttachedImageAdapter> implements
      View.OnClickListener {

    T adapter;
    int position;

    public ClickListener(T adapter, int position) {
      this.adapter = adapter;
      this.position = position;
    }
  }
}
