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

import java.util.List;

import l0.k;
import l0.q.b.l;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Adapter for attached image previews. Row and delete clicks go to the callbacks set on this
 * adapter, and a click does nothing while its callback is null.
 */
public final class AttachedImageAdapter extends ItemListAdapter implements g.b.b.e {

  public l<? super AttachedImage, k> deleteClickCallback;
  public l<? super Uri, k> imageClickCallback;
  public final l0.c viewModel;
  public List<AttachedImage> attachedImages;

  public AttachedImageAdapter() {
    super(null, 1);
    // Throws IllegalStateException if Koin has not been started, so the adapter must be created
    // only after the application has started Koin.
    g.b.b.d koinApplication = g.b.b.f.a.a;
    if (koinApplication == null) {
      throw new IllegalStateException("KoinApplication has not been started");
    }
    g.b.b.o.a rootScope = koinApplication.a.b_4;
    viewModel = j0.c.s.a.K(new ImageProvider(rootScope, null, null));
    // Reads the repository's attachedImages field once, when the adapter is constructed.
    attachedImages = ((AttachImageRepository) viewModel.getValue()).attachedImages;
  }

  /**
   * Loads the row's image and numbers it from 1, so position 0 shows "Image 1". It then attaches
   * both click handlers.
   */
  @Override @SuppressLint("SetTextI18n") public void onBindViewHolder(BindingViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    AppRequestManager requestManager = AppExtensionsKt.getRequestManager(holder.itemView);
    Uri itemImageResource = ((AttachedImage) a_4.f.get(position)).uri;
    h0.e.a.j request = requestManager.n();
    request.M(itemImageResource);
    ((AppRequestBuilder) request)
        .Q(new h0.e.a.s.e().C(new h0.e.a.o.p.b.g_2(), true))
        .L((ImageView) holder.itemView.findViewById(R.id.image));
    TextView imageNumber = holder.itemView.findViewById(R.id.imageNumber);
    imageNumber.setText("Image " + (position + 1));

    // The listener keeps the position it was bound with and reads the item at that position when
    // the click happens.
    holder.itemView.setOnClickListener(new ClickListener<AttachedImageAdapter>(this, position) {
      @Override public void onClick(View it) {
        l<? super Uri, k> callback = adapter.imageClickCallback;
        if (callback != null) callback.d(((AttachedImage) adapter.a_4.f.get(position)).uri);
      }
    });

    ImageView deleteButton = holder.itemView.findViewById(R.id.imageDeleteButton);
    // The delete callback receives the whole AttachedImage, so it can use documentRecord as well
    // as uri.
    deleteButton.setOnClickListener(new ClickListener<AttachedImageAdapter>(this, position) {
      @Override public void onClick(View it) {
        l<? super AttachedImage, k> callback = adapter.deleteClickCallback;
        if (callback != null) callback.d((AttachedImage) adapter.a_4.f.get(position));
      }
    });
  }

  @Override public RecyclerView.b0 onCreateViewHolder(
      ViewGroup parent, int viewType) {
    ImagePreviewBinding binding =
        (ImagePreviewBinding) ViewDataBinding.n(LayoutInflater.from(parent.getContext()),
            R.layout.recyclerview_attached_image_item, parent, false, null
        );
    return new AttachedImageViewHolder(binding, 5);
  }

  /**
   * Uses the same start check as the constructor and throws if Koin has not been started.
   */
  @Override public g.b.b.a g() {
    g.b.b.d koinApplication = g.b.b.f.a.a;
    if (koinApplication == null) {
      throw new IllegalStateException("KoinApplication has not been started");
    }
    return koinApplication.a;
  }

  /* Resolves the attached image repository from the Koin root scope. */
  private static class ImageProvider extends l0.q.c.k implements l0.q.b.a<AttachImageRepository> {

    private final g.b.b.o.a scope;

    private ImageProvider(
        g.b.b.o.a scope,
        g.b.b.m.a qualifier, l0.q.b.a parameters) {
      super(0);
      this.scope = scope;
    }

    /**
     * Resolves with no qualifier and no parameters. The qualifier and parameters passed to the
     * constructor are not stored.
     */
    @Override public final AttachImageRepository invoke() {
      return (AttachImageRepository) scope.c(Reflection.getOrCreateKotlinClass(AttachImageRepository.class), null, null);
    }
  }

  /**
   * Base for row listeners. It holds the adapter, so callbacks are read from the adapter when the
   * click happens rather than when the row is bound.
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
