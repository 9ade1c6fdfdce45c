/*
 * Shows the third-party license page and opens links from it. onCreateView inflates the layout
 * into binding. onViewCreated sets the toolbar title and registers this fragment as the click
 * listener on nine license link views. onClick turns the tapped view's text into a URI and hands
 * it to an ACTION_VIEW intent, and onResume logs a screen view on each resume. Because all link
 * views share one listener, the link target is whatever text the tapped view shows at that moment.
 */
package org.melvirio.virtualcare.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.ui.binding.OpenSourceLicensesBaseBinding;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Third party license page
 */
public final class ThirdPartyFragment extends Fragment implements View.OnClickListener {

  public OpenSourceLicensesBaseBinding binding;

  @Override
  public void onClick(View v) {
    // The tapped entry's text is opened as a URI.
    if (v instanceof AppCompatTextView) {
      // Views that are not AppCompatTextView are ignored. Uri.parse does not validate the text,
      // and if no installed app handles the resulting ACTION_VIEW intent, startActivity throws
      // ActivityNotFoundException.
      String link = ((AppCompatTextView) v).getText().toString();
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(link));
      this.startActivity(intent);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because the fragment manager attaches the returned root to container
    // itself.
    OpenSourceLicensesBaseBinding inflated = (OpenSourceLicensesBaseBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.fragment_third_party, container, false,
        null
    );
    inflated.setLifecycleOwner(this);
    OpenSourceLicensesBaseBinding it = inflated;
    // The binding must be stored here because onViewCreated reads it next.
    binding = it;
    Intrinsics.checkNotNullExpressionValue(inflated, "FragmentThirdPartyBindin…  }.also { binding = it }");
    View view = inflated.getRoot();
    Intrinsics.checkNotNullExpressionValue(view, "FragmentThirdPartyBindin…lso { binding = it }.root");
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    FragmentActivity activity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    String title = getString(R.string.third_party_lib_title);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.third_party_lib_title)");
    AppExtensionsKt.updateToolbarState(activity, title, 0, 8);
    OpenSourceLicensesBaseBinding currentBinding = binding;
    // This branch is reached only if no binding was stored. The helper throws
    // UninitializedPropertyAccessException, and the throw null that follows only satisfies the
    // compiler.
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Passing this rather than a new listener object makes the onClick above serve every link view
    // registered below.
    View.OnClickListener listener = this;
    currentBinding.fifthLicenseLink.setOnClickListener(listener);
    currentBinding.thirdLicenseLink.setOnClickListener(listener);
    currentBinding.firstLicenseLink.setOnClickListener(listener);
    currentBinding.eighthLicenseLink.setOnClickListener(listener);
    currentBinding.fourthLicenseLink.setOnClickListener(listener);
    currentBinding.sixthLicenseLink.setOnClickListener(listener);
    currentBinding.secondLicenseLink.setOnClickListener(listener);
    currentBinding.seventhLicenseLink.setOnClickListener(listener);
    currentBinding.ninthLicenseLink.setOnClickListener(listener);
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
    // This logs "third_party_libraries" on every resume, including a return from the app opened by
    // onClick.
    analytics.logScreenView(activity, "third_party_libraries");
  }
}
