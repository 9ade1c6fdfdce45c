/*
 * Lets the user choose where a mail-order pharmacy order ships: the home address held by the view
 * model, or a new address typed into the form. onCreateView inflates the layout and stores the
 * binding. The helpers read that binding and throw if it is not yet set. onViewCreated hides the
 * loading dialog, requests the consumer's shipping address, and renders the home address. It then
 * shows either both choices or only the new-address form, and wires listeners on the radio
 * buttons, submit button, state field and address inputs. updateSubmitButton and onAddressSaved
 * are static and take the fragment, so the listener objects that are handed this fragment can
 * reach them.
 */
package org.melvirio.virtualcare.valvaTra.triage.pharmacy.mailOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;

import app.disclaimer.ToggleFlag;
import app.analytics.AnalyticsTracker;
import app.ui.binding.RegistrationFormBinding;
import app.valvaTra.AppExtensionsKt;
import app.pharmacy.search.PharmacyRepository;
import app.pharmacy.mailorder.AddressLine1Watcher;
import app.pharmacy.mailorder.AddressLine2Watcher;
import app.pharmacy.mailorder.AddressLoadObserver;
import app.pharmacy.mailorder.CityWatcher;
import app.pharmacy.mailorder.NavigateBackObserver;
import app.pharmacy.mailorder.PharmacyItem;
import app.pharmacy.mailorder.ShippingAddressClickListener;
import app.pharmacy.mailorder.ShippingAddressViewModel;
import app.pharmacy.mailorder.StartPharmacyUpdateCoroutine;
import app.pharmacy.mailorder.StateChooserListener;
import app.pharmacy.mailorder.StateWatcher;
import app.pharmacy.mailorder.ZipcodeTextWatcher;

import app.model.Address;
import app.model.State;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareEditText;

import unnamed.ShippingAddressToggleListener;

public final class ChooseShippingAddressFragment extends Fragment {
    public static final int DEFAULT_INT = 0;
    /**
     * Maps a view id to the View found for it. findCachedView fills it lazily and onDestroyView
     * clears it, so views from a destroyed hierarchy are not handed out again.
     */
    public HashMap _$_findViewCache;
    /**
     * Null until onCreateView runs; every reader checks it and throws an uninitialized-property
     * exception naming "binding" when it is still null.
     */
    public RegistrationFormBinding binding;

    /**
     * Resolved on the first getViewModel call through KoinViewModelLazy, with this fragment as the
     * lifecycle owner.
     */
    public final Lazy viewModel = LazyKt.lazy(new KoinViewModelLazy(this, null, null));

    /**
     * Resolved from the Koin root scope on the first getLoadingController call.
     */
    public final Lazy loadingController = LazyKt.lazy(new KoinComponentLazy(this, null, null));

    /**
     * Returns the stored binding, or throws through the intrinsic; that call always throws, so the
     * trailing throw is never reached.
     */
    public static final RegistrationFormBinding getBinding(ChooseShippingAddressFragment chooseShippingAddressFragment) {
        RegistrationFormBinding currentBinding = chooseShippingAddressFragment.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final void updateSubmitButton(ChooseShippingAddressFragment chooseShippingAddressFragment) {
        RegistrationFormBinding currentBinding = chooseShippingAddressFragment.binding;
        if (currentBinding != null) {
            RadioButton radioButton = currentBinding.useHomeAddress;
            Intrinsics.checkNotNullExpressionValue(radioButton, "useHomeAddress");
            boolean enabled = true;
            if (radioButton.isChecked()) {
                Button button = currentBinding.submitButton;
                Intrinsics.checkNotNullExpressionValue(button, "submitButton");
                button.setEnabled(true);
                return;
            }
            RadioButton radioButton2 = currentBinding.newShippingAddress;
            Intrinsics.checkNotNullExpressionValue(radioButton2, "newShippingAddress");
            if (radioButton2.isChecked()) {
                Button button2 = currentBinding.submitButton;
                Intrinsics.checkNotNullExpressionValue(button2, "submitButton");
                AppCompatEditText addressLine1Input = currentBinding.addressLine1Input;
                Intrinsics.checkNotNullExpressionValue(addressLine1Input, "addressLine1Input");
                CharSequence addressLine1 = addressLine1Input.getText();
                if (addressLine1 != null && addressLine1.length() != 0) {
                    AppCompatEditText cityInput = currentBinding.cityInput;
                    Intrinsics.checkNotNullExpressionValue(cityInput, "cityInput");
                    CharSequence city = cityInput.getText();
                    if (city != null && city.length() != 0) {
                        AppCompatEditText stateInput = currentBinding.stateInput;
                        Intrinsics.checkNotNullExpressionValue(stateInput, "stateInput");
                        CharSequence state = stateInput.getText();
                        if (state != null && state.length() != 0) {
                            AppCompatEditText zipcodeInput = currentBinding.zipcodeInput;
                            Intrinsics.checkNotNullExpressionValue(zipcodeInput, "zipcodeInput");
                            CharSequence zipcode = zipcodeInput.getText();
                            if (zipcode == null || zipcode.length() == 0) {
                                enabled = false;
                            }
                        } else {
                            enabled = false;
                        }
                    } else {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                button2.setEnabled(enabled);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final void onAddressSaved(ChooseShippingAddressFragment chooseShippingAddressFragment) {
        ShippingAddressViewModel viewModel = chooseShippingAddressFragment.getViewModel();
        PharmacyRepository pharmacyRepository = viewModel.pharmacyRepository;
        // With no selected pharmacy, a LiveData runs StartPharmacyUpdateCoroutine with an empty
        // context and the library's default timeout. Otherwise the repository's update LiveData is
        // used for the current consumer and the selected item's pharmacy, on the view model's
        // scope. Either result goes to a NavigateBackObserver tied to the view lifecycle, so it
        // stops receiving once the view is destroyed.
        PharmacyItem selectedPharmacy = pharmacyRepository.getSelectedPharmacy();
        (selectedPharmacy == null ? CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(EmptyCoroutineContext.INSTANCE, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new StartPharmacyUpdateCoroutine().invoke(scope, cont)) : pharmacyRepository.updateSelectedPharmacyFor(viewModel.valvaTraRepository.getConsumer(), selectedPharmacy.pharmacy, viewModel.scope))
                .observe(chooseShippingAddressFragment.getViewLifecycleOwner(), new NavigateBackObserver<>(chooseShippingAddressFragment));
    }

    /**
     * Each getter casts the lazy value; the first call to each triggers the Koin lookup.
     */
    public final ToggleFlag getLoadingController() {
        return (ToggleFlag) this.loadingController.getValue();
    }

    public final ShippingAddressViewModel getViewModel() {
        return (ShippingAddressViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passes false for attach-to-parent because the fragment manager attaches the returned
        // root itself.
        RegistrationFormBinding inflated = (RegistrationFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_choose_shipping_address, viewGroup, false, null);
        // Lets LiveData bound in the layout update only while this fragment is active.
        inflated.setLifecycleOwner(this);
        Intrinsics.checkNotNullExpressionValue(inflated, "it");
        // Stored before the root is returned, because onViewCreated and every later helper read
        // this field.
        this.binding = inflated;
        Intrinsics.checkNotNullExpressionValue(inflated, "FragmentChooseShippingAd…   .also { binding = it }");
        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "FragmentChooseShippingAd… = it }\n            .root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map exists only after findCachedView has run once, so it may still be null here.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String string = getString(R.string.shippingAddress);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.shippingAddress)");
        // Sets the toolbar title to the shipping-address string.
        AppExtensionsKt.updateToolbarState(requireActivity, string, 0, 8);
        // The loading dialog call and the loading flag both get false before the address request
        // starts.
        AppExtensionsKt.showLoadingDialog(this, false);
        getLoadingController().setEnabled(false);
        ShippingAddressViewModel viewModel = getViewModel();
        // Requests the consumer's shipping address. The result goes to AddressLoadObserver, bound
        // to the view lifecycle rather than the fragment so it is removed with the view.
        viewModel.pharmacyRepository.getShippingAddressFor(viewModel.valvaTraRepository.getConsumer(), null, viewModel.scope).observe(getViewLifecycleOwner(), new AddressLoadObserver<>(this));
        // Reads the view model's address as it stands at this point to fill the home-address text.
        Address address2 = getViewModel().address;
        if (address2 != null) {
            StringBuilder sb = new StringBuilder();
            String address22 = address2.getAddress2();
            if (address22 != null) {
                sb.append('\n');
                sb.append(address2.getAddress2());
                address22 = sb.toString();
            }
            if (address22 == null) {
                address22 = "";
            }
            RegistrationFormBinding currentBinding = this.binding;
            if (currentBinding != null) {
                TextView textView = currentBinding.homeAddressBody;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.homeAddressBody");
                Object[] objArr = new Object[5];
                String address1 = address2.getAddress1();
                objArr[0] = address1 != null ? address1 : "";
                objArr[1] = address22;
                String city = address2.getCity();
                objArr[2] = city != null ? city : "";
                State state = address2.getState();
                String code;
                // The code is empty when either the state object or its code is missing.
                if (state == null || (code = state.getCode()) == null) {
                    code = "";
                }
                objArr[3] = code;
                String zipCode = address2.getZipCode();
                objArr[4] = zipCode != null ? zipCode : "";
                textView.setText(getString(R.string.formattedAddress, objArr));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The home address can only be offered when all of its required parts are present.
        ShippingAddressViewModel viewModel2 = getViewModel();
        boolean isAddressValid = false;
        Address homeAddress = viewModel2.address;
        if (homeAddress != null) {
            String address1 = homeAddress.getAddress1();
            if (address1 != null && address1.length() != 0) {
                String city = viewModel2.address.getCity();
                if (city != null && city.length() != 0 && viewModel2.address.getState() != null) {
                    String zipCode = viewModel2.address.getZipCode();
                    if (zipCode != null && zipCode.length() != 0) {
                        isAddressValid = true;
                    }
                }
            }
        }
        if (isAddressValid) {
            // With a usable home address, its section is shown (visibility 0) and the new-address
            // form is hidden (8). Each radio gets a ShippingAddressToggleListener, index 0 for
            // home and 1 for new, sharing this binding and fragment.
            RegistrationFormBinding binding2 = this.binding;
            if (binding2 != null) {
                ViewGroup viewGroup = binding2.useHomeAddressLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "useHomeAddressLayout");
                viewGroup.setVisibility(0);
                ViewGroup viewGroup2 = binding2.newShippingAddressLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup2, "newShippingAddressLayout");
                viewGroup2.setVisibility(8);
                RadioButton radioButton = binding2.useHomeAddress;
                Intrinsics.checkNotNullExpressionValue(radioButton, "useHomeAddress");
                radioButton.setEnabled(true);
                binding2.useHomeAddress.setOnClickListener(new ShippingAddressToggleListener(0, binding2, this));
                binding2.newShippingAddress.setOnClickListener(new ShippingAddressToggleListener(1, binding2, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Without a usable home address, the home section is hidden and the new-address radio
            // is checked and then hidden. Both radios are disabled so the choice cannot change,
            // the header switches to the address-required text, and the form is shown. The checked
            // new-address radio means updateSubmitButton judges the form fields.
            RegistrationFormBinding binding3 = this.binding;
            if (binding3 != null) {
                ViewGroup viewGroup3 = binding3.useHomeAddressLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup3, "useHomeAddressLayout");
                viewGroup3.setVisibility(8);
                RadioButton radioButton2 = binding3.useHomeAddress;
                Intrinsics.checkNotNullExpressionValue(radioButton2, "useHomeAddress");
                radioButton2.setEnabled(false);
                RadioButton radioButton3 = binding3.newShippingAddress;
                Intrinsics.checkNotNullExpressionValue(radioButton3, "newShippingAddress");
                radioButton3.setEnabled(false);
                RadioButton radioButton4 = binding3.newShippingAddress;
                Intrinsics.checkNotNullExpressionValue(radioButton4, "newShippingAddress");
                radioButton4.setChecked(true);
                RadioButton radioButton5 = binding3.newShippingAddress;
                Intrinsics.checkNotNullExpressionValue(radioButton5, "newShippingAddress");
                radioButton5.setVisibility(8);
                TextView textView2 = binding3.shippingAddressHeader;
                Intrinsics.checkNotNullExpressionValue(textView2, "shippingAddressHeader");
                textView2.setText(getString(R.string.shippingAddressRequired));
                ViewGroup viewGroup4 = binding3.newShippingAddressLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup4, "newShippingAddressLayout");
                viewGroup4.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ((AppCompatButton) findCachedView(R.id.submitButton)).setOnClickListener(new ShippingAddressClickListener(this));
        RegistrationFormBinding binding4 = this.binding;
        if (binding4 != null) {
            VirtualCareEditText stateInput = binding4.stateInput;
            // The state field gets a click listener that receives both the field and this
            // fragment.
            stateInput.setOnClickListener(new StateChooserListener(stateInput, this));
            RegistrationFormBinding binding5 = this.binding;
            if (binding5 != null) {
                TextView addressLine1Input = binding5.addressLine1Input;
                Intrinsics.checkNotNullExpressionValue(addressLine1Input, "addressLine1Input");
                addressLine1Input.addTextChangedListener(new AddressLine1Watcher(binding5, this));
                TextView addressLine2Input = binding5.addressLine2Input;
                Intrinsics.checkNotNullExpressionValue(addressLine2Input, "addressLine2Input");
                addressLine2Input.addTextChangedListener(new AddressLine2Watcher(binding5, this));
                TextView stateInputView = binding5.stateInput;
                Intrinsics.checkNotNullExpressionValue(stateInputView, "stateInput");
                stateInputView.addTextChangedListener(new StateWatcher(binding5, this));
                TextView cityInput = binding5.cityInput;
                Intrinsics.checkNotNullExpressionValue(cityInput, "cityInput");
                cityInput.addTextChangedListener(new CityWatcher(binding5, this));
                TextView zipcodeInput = binding5.zipcodeInput;
                Intrinsics.checkNotNullExpressionValue(zipcodeInput, "zipcodeInput");
                zipcodeInput.addTextChangedListener(new ZipcodeTextWatcher(binding5, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(this);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Runs on every resume, so returning to this screen logs another screen view.
        analyticsManager.logScreenView(requireActivity, "app_choose_shipping_address");
    }

    /**
     * Returns null without caching when the fragment has no view. The int id is boxed on both get
     * and put, so lookups match stored keys. A null from findViewById is stored, but it reads back
     * as null, so the next call searches the view again.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
