/*
 * Base fragment for account-update screens. It inflates a shared layout and lazily obtains
 * UpdateAccountInfoViewModel and a ToggleFlag from Koin. Once the view exists, it subscribes
 * UpdateAccountInfoObserver to the view model's updateResult. Subclasses override clearBindings,
 * which runs after super.onDestroyView, to drop their view references.
 */
package app.accountupdate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

public abstract class UpdateAccountInfoBaseFragment extends Fragment {
  public final Lazy viewModel$delegate = LazyKt.lazy(new UpdateAccountInfoViewModelLazy(this, null, null));

  public final Lazy loadingIndicator$delegate;

  public final UpdateAccountInfoViewModel getViewModel() {
    return (UpdateAccountInfoViewModel)this.viewModel$delegate.getValue();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Observing with the view lifecycle owner removes the observer when the view is destroyed, so
    // a recreated view registers a fresh observer without stacking duplicates.
    this.getViewModel().updateResult.observe(this.getViewLifecycleOwner(), new UpdateAccountInfoObserver<>(this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view = inflater.inflate(R.layout.fragment_base_update_consumer, container, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…nsumer, container, false)");
    return view;
  }

  public void clearBindings() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearBindings();
  }

  public UpdateAccountInfoBaseFragment() {
    super();
    this.loadingIndicator$delegate = LazyKt.lazy(new LoadingIndicatorLazy(this, null, null));
  }
}
