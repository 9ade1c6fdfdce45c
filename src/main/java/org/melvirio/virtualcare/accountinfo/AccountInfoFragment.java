/*
 * Shows the consumer's account details and routes to the edit screens. onViewCreated reads the
 * consumer from the view model's repository and formats the city, state code and zip into one
 * address string. It builds an AccountInfoModel from the consumer and that string, binds it, hides
 * the second address line when it is empty, and attaches a ClickHandler to each of the four edit
 * views. findCachedView keeps looked-up views in viewIdCache, so each id is searched for once per
 * view hierarchy. onDestroyView empties the cache so that a recreated view never receives views
 * from the destroyed one.
 */
package org.melvirio.virtualcare.accountinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.melvirio.virtualcare.accountinfo2.AccountInfoModel;
import org.melvirio.virtualcare.accountinfo2.AccountInfoViewModel;
import app.analytics.AnalyticsTracker;
import app.ui.binding.AccountDetailBinding;
import app.valvaTra.AppExtensionsKt;

import app.model.Address;
import app.model.State;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Fragment for displaying Account info
 */
public final class AccountInfoFragment extends Fragment {

  /**
   * This is resolved on its first getValue, which happens in onViewCreated.
   */
  public final Lazy viewModel =
      LazyKt.lazy(
          new ViewModelInit(this, null, null));
  public AccountDetailBinding binding;
  /**
   * Maps view ids to views found under getView(). It is created on the first lookup.
   */
  public HashMap viewIdCache;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    AccountDetailBinding inflated = (AccountDetailBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.fragment_account_info, container, false,
        null
    );
    inflated.setLifecycleOwner(this);
    AccountDetailBinding it = inflated;
    binding = it;
    Intrinsics.checkNotNullExpressionValue(inflated, "FragmentAccountInfoBindi…  }.also { binding = it }");
    View view = inflated.getRoot();
    Intrinsics.checkNotNullExpressionValue(view, "FragmentAccountInfoBindi…lso { binding = it }.root");
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (viewIdCache != null) {
      // Without this, findCachedView would return views from the destroyed hierarchy after the
      // view is recreated.
      viewIdCache.clear();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    FragmentActivity activity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    String title = getString(R.string.account_info);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.account_info)");
    AppExtensionsKt.updateToolbarState(activity, title, 0, 0);
    app.consumer.ConsumerMember consumer = ((AccountInfoViewModel) viewModel.getValue()).repository.getConsumer();
    String addressText = "";
    Address address = consumer.getAddress();
    // The address string stays empty unless both an address and its city exist. For example, city
    // "Springfield", state code "IL" and a null zip become the format arguments "Springfield",
    // "IL" and "".
    if (address != null && address.getCity() != null) {
      // Missing address parts are shown as empty text.
      String city = address.getCity();
      if (city == null) {
        city = "";
      }
      State state = address.getState();
      // A missing state gives null here, and the next check turns that into "".
      String stateCode = state != null ? state.getCode() : null;
      if (stateCode == null) {
        stateCode = "";
      }
      String zipCode = address.getZipCode();
      if (zipCode == null) {
        zipCode = "";
      }
      addressText = getString(R.string.address_3, city, stateCode, zipCode);
    }

    AccountInfoModel accountModel = AccountInfoModel.Companion.fromConsumer(consumer, addressText);
    View addressLine2 = findCachedView(R.id.addressLine2);
    // findCachedView returns null when the fragment has no view, and in that case this check
    // throws NullPointerException naming "addressLine2".
    Intrinsics.checkNotNullExpressionValue(addressLine2, "addressLine2");
    String address2 = accountModel.address2;
    // 0 is View.VISIBLE and 8 is View.GONE. An address2 of null or "" removes the line from the
    // layout, while "Apt 4" keeps it visible.
    addressLine2.setVisibility(address2 != null && address2.length() != 0 ? 0 : 8);
    AccountDetailBinding currentBinding = binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } else {
      currentBinding.setAccount(accountModel);
      View editView = findCachedView(R.id.editPersonalInfo);
      // Ids 0 to 3 open the personal info, address, email and password edit screens, in that
      // order.
      View.OnClickListener listener = new ClickHandler(0, this);
      editView.setOnClickListener(listener);
      editView = findCachedView(R.id.editAddressInfo);
      listener = new ClickHandler(1, this);
      editView.setOnClickListener(listener);
      editView = findCachedView(R.id.editEmailInfo);
      listener = new ClickHandler(2, this);
      editView.setOnClickListener(listener);
      editView = findCachedView(R.id.editPasswordInfo);
      listener = new ClickHandler(3, this);
      editView.setOnClickListener(listener);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    AnalyticsTracker analytics = AppExtensionsKt.getAnalyticsManager(this);
    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    // This runs on each resume, so returning from an edit screen logs "app_account_information"
    // again.
    analytics.logScreenView(activity, "app_account_information");
  }

  /**
   * Returns the view with the given id under this fragment's view, or null when getView() is null,
   * in which case nothing is cached. A null result from findViewById is also stored, but it counts
   * as a miss, so the next call searches again.
   */
  public View findCachedView(int id) {
    if (this.viewIdCache == null) {
      this.viewIdCache = new HashMap();
    }

    View result;
    View cached;
    // The int id is autoboxed to an Integer key, both for this get and for the put below.
    if ((cached = (View)this.viewIdCache.get(id)) == null) {
      View root = this.getView();
      if (root == null) {
        result = null;
        return result;
      }

      cached = root.findViewById(id);
      viewIdCache.put(id, cached);
    }

    result = cached;
    return result;
  }
}
