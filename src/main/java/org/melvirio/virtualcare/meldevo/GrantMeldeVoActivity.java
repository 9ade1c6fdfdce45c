/*
 * Lets a user answer a parent's request for access to their dependents. The header and disclaimer
 * name the requester, a list of dependents is loaded and shown for selection, and the grant and
 * don't-grant buttons hand off to their listeners. The view model is created lazily on first use
 * and supplies both the pending request and the dependents LiveData. The grant button follows the
 * selection count that the adapter reports, and onDestroy clears the repository's stored manager
 * state.
 */
package org.melvirio.virtualcare.meldevo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.dependent.repository.DependentManagerRepository;
import app.dependent.repository.DependentViewModel;
import app.meldevo.DependentSharingAdapter;
import app.meldevo.DependentsLoadObserver;
import app.meldevo.GrantAccessClickListener;
import app.meldevo.ShareDependentsClickListener;
import app.sdk.LoadingDialog;
import app.ui.binding.MeldeVoBaseBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.Unit;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.dependentInfo.DependentModel;

public final class GrantMeldeVoActivity extends AppCompatActivity {

    public MeldeVoBaseBinding binding;
    // The trailing 1 is the mask of arguments left at their defaults
    public final DependentSharingAdapter dependentsAdapter = new DependentSharingAdapter(null, selectedCount -> {
        GrantButtonHandler(((Number) selectedCount).intValue());
        return Unit.INSTANCE;
    }, 1);
    /**
     * Built on the first getViewModel call rather than when the activity is constructed.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, null, null));
    public final LoadingDialog accessHelper = new LoadingDialog(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MeldeVoBaseBinding contentBinding =
                (MeldeVoBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_grant_link_child_access);
        binding = contentBinding;
        contentBinding.setLifecycleOwner(this);

        app.consumer.RequestContext request = getViewModel().manager;
        // With no pending request, the header and disclaimer keep their layout text.
        if (request != null) {
            app.model.PersonName requester = request.getRequester();
            String fullName = requester.getFullName();
            // The format strings take the name more than once, so it is passed once for each
            // placeholder.
            binding.headerTextView.setText(getString(R.string.aParentHasRequestedAccess, fullName, fullName));
            binding.disclaimerTextView.setText(getString(R.string.ifYouGrantAccessDisclaimer, fullName, fullName, fullName));
        }

        RecyclerView recyclerView = binding.dependentsRecyclerView;
        recyclerView.setAdapter(dependentsAdapter);
        // 1 is DividerItemDecoration.VERTICAL, which draws a line between the rows of a vertical
        // list.
        binding.dependentsRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        // The loading dialog is shown before the dependents request starts.
        LoadingDialog.showLoading(accessHelper, false, 1);

        LiveData<Result<List<DependentModel>>> dependents = getViewModel().loadDependents();
        dependents.observe(this, new DependentsLoadObserver(dependents, this));

        binding.grantAccessButton.setOnClickListener(new ShareDependentsClickListener(this));
        binding.dontGrantAccessButton.setOnClickListener(new GrantAccessClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DependentManagerRepository manager = getViewModel().repository;
        // Swapping in an empty MutableLiveData and nulling the current manager leaves the
        // repository without this request for whatever uses it next.
        manager.managerLiveData = new MutableLiveData<>();
        manager.currentManager = null;
    }

    private void GrantButtonHandler(int dependentsSelected) {
        // The button is enabled only for a positive count: 0 disables it and 2 enables it.
        binding.grantAccessButton.setEnabled(dependentsSelected > 0);
    }

    public static final MeldeVoBaseBinding getBinding(GrantMeldeVoActivity activity) {
        return activity.binding;
    }

    public final DependentViewModel getViewModel() {
        return (DependentViewModel) viewModelLazy.getValue();
    }
}
