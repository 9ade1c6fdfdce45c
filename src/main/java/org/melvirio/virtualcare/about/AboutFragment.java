/*
 * Builds the About screen. onCreateView inflates the layout into a data binding and stores it in
 * binding. onViewCreated then sets the toolbar title, wires the two tappable entries to
 * ClickHandler instances and fills in the version text. onResume logs a screen view each time the
 * fragment resumes. The fragment lifecycle calls onCreateView before onViewCreated, so binding is
 * always assigned before it is read. viewModel is resolved through ViewModelInit only on its first
 * getValue, which happens when the disclaimer entry is tapped.
 */
package org.melvirio.virtualcare.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.ui.binding.TextViewsBinding;
import app.valvaTra.AppExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

/** Fragment for the About screen */
public final class AboutFragment extends Fragment {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Lazy runs ViewModelInit.invoke once, on the first getValue, and returns that same instance on
   * every later call.
   */
  public final Lazy viewModel =
      LazyKt.lazy(
          new ViewModelInit(this, null, null));
  public TextViewsBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because the fragment manager adds the returned root to container
    // itself.
    TextViewsBinding inflated = (TextViewsBinding) ViewDataBinding.inflateInternal(
       inflater, R.layout.fragment_about, container, false,
       null
    );
    inflated.setLifecycleOwner(this);
    TextViewsBinding it = inflated;
    binding = it;
    Intrinsics.checkNotNullExpressionValue(inflated, "FragmentAboutBinding.inf…  }.also { binding = it }");
    View view = inflated.getRoot();
    Intrinsics.checkNotNullExpressionValue(view, "FragmentAboutBinding.inf…lso { binding = it }.root");
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsTracker analytics = AppExtensionsKt.getAnalyticsManager(this);
    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    // This runs on every resume, so coming back to this screen from the licenses page logs
    // "app_about" again.
    analytics.logScreenView(activity, "app_about");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    String title = this.getString(R.string.about);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.about)");
    AppExtensionsKt.updateToolbarState(activity, title, 0, 0);
    TextViewsBinding currentBinding = this.binding;
    // This branch is reachable only if onViewCreated runs without a stored binding. The helper
    // throws UninitializedPropertyAccessException naming "binding", and the throw null after it
    // only satisfies the compiler.
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Id 0 starts the disclaimer fetch and id 1 opens the third-party licenses page. Each handler
    // holds a reference to this fragment.
    View.OnClickListener listener = new ClickHandler(0, this);
    currentBinding.secondText.setOnClickListener(listener);
    listener = new ClickHandler(1, this);
    currentBinding.thirdText.setOnClickListener(listener);
    TextView versionText = currentBinding.firstText;
    Intrinsics.checkNotNullExpressionValue(versionText, "appVersionText");
    versionText.setText("12.1.3");
  }
}
