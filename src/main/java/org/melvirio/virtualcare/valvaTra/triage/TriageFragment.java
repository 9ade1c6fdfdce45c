/*
 * Drives the visit-information step: it inflates the intake layout, shows step progress, an
 * optional visit-topic field, the triage question list and the attached-image list, and gates the
 * continue button on the terms checkbox. Image attachment runs from showImageSelector through a
 * camera or gallery activity to onActivityResult and handleSelectedImage, which uploads through a
 * coroutine-backed LiveData. Each onResume restarts a stored-pharmacy fetch, and submitVisit
 * records consent, may prompt once for a pharmacy, logs analytics and navigates onward. The
 * binding is set in onCreateView and read without checks by later callbacks, so those must run
 * after it.
 */
package org.melvirio.virtualcare.valvaTra.triage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.disclaimer.ToggleFlag;
import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitStep;
import app.valvaTra.triage.TriageActionClickListener2;
import app.valvaTra.triage.AttachedImageHandler;
import app.valvaTra.triage.CameraClickListener;
import app.valvaTra.triage.ContinueClickListener;
import app.valvaTra.triage.ImageUriHandler;
import app.valvaTra.triage.OtherTopicTextWatcher;
import app.valvaTra.triage.PharmacyObserver;
import app.valvaTra.triage.TriageActionClickListener;
import app.valvaTra.triage.TriageConsentClickListener;
import app.valvaTra.triage.TriageFragmentArgs;
import app.valvaTra.triage.TriageQuestionAdapter;
import app.valvaTra.triage.TriageQuestionItem;
import app.valvaTra.triage.TriageViewModel;
import app.triage.attachments.AttachImageRepository;
import app.triage.attachments.AttachedImageAdapter;
import app.triage.attachments.UploadImageCoroutine;
import app.pharmacy.search.PharmacyRepository;
import app.pharmacy.search.StoredPharmacyCoroutineKt;
import app.ui.binding.ThreeButtonBinding;
import app.ui.binding.PharmacyChooserBinding;
import app.ui.binding.VisitIntakeBinding;
import app.care.listeners.ErrorSnackbars;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.melvirio.android.ascn.onlinecare.R;

import unnamed.PharmacyChoiceListener;
import unnamed.TriageDialogClickListener;

public final class TriageFragment extends Fragment {

	public static final int REQUEST_CODE_UNUSED = 0;


	/**
	 * Assigned in onCreateView and never cleared in this class; methods here and helper listeners
	 * through getBinding dereference it directly, so it is null before the view exists.
	 */
	public VisitIntakeBinding binding;
	/**
	 * This class only ever sets it to true, so within this class submitVisit shows the pharmacy
	 * prompt at most once per fragment instance.
	 */
	public boolean pharmacyDialogShown;
	public final TriageQuestionAdapter questionsAdapter;
	public final AttachedImageAdapter attachedImagesAdapter;

	/**
	 * When non-null at submit time, its type decides the pharmacy_type analytics value.
	 */
	public app.model.location.ProviderLocation selectedPharmacy;

	/**
	 * The stored-pharmacy request observed since the latest resume.
	 */
	private LiveData pharmacyData;

	/**
	 * Built in the constructor, while the fragment is not yet attached; the view model and the
	 * ToggleFlag are resolved on the first getter call instead.
	 */
	public final Lazy visitViewModel;
	public final Lazy loadingController;
	/**
	 * Reads navigation arguments through TriageFragment$FragmentArgumentsProvider, which throws if
	 * the fragment has no arguments.
	 */
	public final NavArgsLazy navArgs;


	public TriageFragment() {

		questionsAdapter = new TriageQuestionAdapter(new KeyboardHider());
		attachedImagesAdapter = new AttachedImageAdapter();
		visitViewModel = LazyKt.lazy(new TriageFragment$VisitRepositoryProvider(this, null, null));
		loadingController = LazyKt.lazy(new TriageFragment$InjectedServiceProvider(this, null, null));
		navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(TriageFragmentArgs.class), new TriageFragment$FragmentArgumentsProvider(this));
	}

	/**
	 * Callback for the question adapter; it hides the keyboard only while the fragment has an
	 * activity and returns Unit either way.
	 */
	private final class KeyboardHider extends Lambda<Unit> implements Function0<Unit> {

		KeyboardHider() {

			super(0);
		}

		@Override
		public Unit invoke() {

			FragmentActivity activity = TriageFragment.this.getActivity();
			if (activity != null) {
				AppExtensionsKt.hideKeyboard(activity);
			}
			return Unit.INSTANCE;
		}
	}

	/**
	 * Resolves the ToggleFlag on first use; loading steps disable it, and
	 * TriageFragment$LiveDataResultObserver re-enables it once an upload result arrives.
	 */
	public final ToggleFlag getLoadingController() {

		return (ToggleFlag) loadingController.getValue();
	}

	public final TriageViewModel getVisitViewModel() {

		return (TriageViewModel) visitViewModel.getValue();
	}

	/**
	 * The continue button is enabled exactly when the terms checkbox is checked; onResume calls
	 * this so the button matches the checkbox each time the screen returns.
	 */
	public final void updateContinueButton() {

		VisitIntakeBinding intake = binding;
		CheckBox acceptTermsCheckBox = intake.acceptTermsCheckBox;
		boolean checked = acceptTermsCheckBox.isChecked();
		Button continueButton = intake.continueButton;
		continueButton.setEnabled(checked);
	}

	/**
	 * Consent is recorded before any branching: health-summary sharing is turned on and every
	 * legal text is marked accepted, even when the call ends at the pharmacy prompt.
	 */
	public final void submitVisit(boolean skipPharmacyCheck) {

		TriageViewModel viewModel = getVisitViewModel();
		app.visit.IntakeForm intakeForm = viewModel.valvaTraRepository.getVisitContext();
		boolean result = true;
		intakeForm.setShareHealthSummary(true);
		Iterable legalTexts = viewModel.valvaTraRepository.getVisitContext().getLegalTexts();
		for (app.model.disclaimer.Disclaimer disclaimer : (Iterable<app.model.disclaimer.Disclaimer>) legalTexts) {
			disclaimer.setAccepted(true);
		}
		// Cases: skip false with no upload running shows the prompt on the first call and does
		// nothing on later calls; skip true or an upload in progress goes straight to analytics
		// and navigation.
		if (!getVisitViewModel().uploadInProgress && !skipPharmacyCheck) {
			if (!getVisitViewModel().uploadInProgress && !pharmacyDialogShown) {
				pharmacyDialogShown = true;
				AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
				String string = getString(R.string.pleaseSelectAPharmacy);
				builder.setMessage(string);
				// The two listeners share this fragment and differ only by kind: 0 for the yes
				// button and 1 for no.
				builder.setPositiveButton(getString(R.string.yes), new TriageDialogClickListener(0, this));
				builder.setNegativeButton(getString(R.string.no), new TriageDialogClickListener(1, this));
				builder.create().show();
			}
		} else {
			app.model.location.ProviderLocation selectedPharmacy = this.selectedPharmacy;
			// Analytics are logged only when a pharmacy is selected; navigation below happens
			// either way.
			if (selectedPharmacy != null) {
				String type = selectedPharmacy.getType();
				int hashCode = type.hashCode();
				String pharmacyType;
				// The type is matched by hash code and then by equals: only a type that passes the
				// equals check with "MailOrder" maps to mail_order, and every other value,
				// including "Retail" and unknown types, maps to retail.
				if (hashCode != -1850548957) {
					if (hashCode == 1680845751 && type.equals("MailOrder")) {
						pharmacyType = "mail_order";
					} else {
						pharmacyType = "retail";
					}
				} else {
					type.equals("Retail");
					pharmacyType = "retail";
				}
				AnalyticsTracker analyticsTracker = AppExtensionsKt.getAnalyticsManager(this);
				// True when the list last refreshed by an upload result holds at least one image;
				// for example, two attached images log are_condition_images_attached=true.
				boolean hasImages = attachedImagesAdapter.attachedImages.size() <= 0 ? false : result;
				Bundle bundle = new Bundle();
				bundle.putBoolean("are_condition_images_attached", hasImages);
				bundle.putString("pharmacy_type", pharmacyType);
				analyticsTracker.logEvent("submit_visit_information", bundle);
			}
			NavController controller = NavHostFragment.findNavController(this);
			NavDestination currentDestination = controller.getCurrentDestination();
			// only navigate while this fragment is still the current destination
			if (currentDestination != null && currentDestination.getId() == R.id.triageFragment) {
				// The next destination is chosen by the repository for the TRIAGE_QUESTIONS step,
				// the same step onViewCreated uses for the stepper.
				controller.navigate(getVisitViewModel().valvaTraRepository.navigationForStep(VisitStep.TRIAGE_QUESTIONS));
			}
		}
	}

	/**
	 * Static so listeners that hold the fragment can open the pharmacy-type sheet; the header,
	 * subheader and close button each get a PharmacyChoiceListener bound to the same dialog, with
	 * kinds 0, 1 and 2 respectively.
	 */
	public static final void showPharmacySheet(TriageFragment fragment) {

		LayoutInflater layoutInflater = fragment.getLayoutInflater();
		int noFlags = PharmacyChooserBinding.NO_FLAGS;
		DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
		// Inflated with no parent because the dialog, not a view group, hosts the root.
		PharmacyChooserBinding pharmacySheetBinding = (PharmacyChooserBinding) ViewDataBinding.inflateInternal(layoutInflater,
				R.layout.bottom_sheet_pharmacy_type, null, false, null);
		View root = pharmacySheetBinding.getRoot();
		BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext(), 0);
		pharmacySheetBinding.headerText.setOnClickListener(new PharmacyChoiceListener(0, fragment, dialog));
		pharmacySheetBinding.subHeaderText.setOnClickListener(new PharmacyChoiceListener(1, fragment, dialog));
		pharmacySheetBinding.closeButton.setOnClickListener(new PharmacyChoiceListener(2, fragment, dialog));
		dialog.setContentView(root);
		dialog.show();
	}

	/**
	 * Builds the image-source sheet and binds every button listener to the same dialog, so each
	 * button closes the sheet before or instead of acting.
	 */
	public final void showImageSelector() {

		LayoutInflater layoutInflater = getLayoutInflater();
		int noFlags = ThreeButtonBinding.sButtonCount;
		DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
		ThreeButtonBinding imageSelectorBinding = (ThreeButtonBinding) ViewDataBinding.inflateInternal(layoutInflater,
				R.layout.bottom_sheet_image_selector, null, false, null);
		View root = imageSelectorBinding.getRoot();
		BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), 0);
		dialog.setContentView(root);
		imageSelectorBinding.secondButton.setOnClickListener(new TriageFragment$DismissClickListener(dialog));
		imageSelectorBinding.thirdButton.setOnClickListener(new TriageFragment$ImageSourceClickListener(0, this, dialog));
		// 0 is PERMISSION_GRANTED; without the grant, the camera button is removed with 8
		// (View.GONE), leaving only the gallery and close buttons.
		int permission = ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA");
		Button cameraButton = imageSelectorBinding.firstButton;
		if (permission == 0) {
			cameraButton.setOnClickListener(new TriageFragment$ImageSourceClickListener(1, this, dialog));
		} else {
			cameraButton.setVisibility(8);
		}
		dialog.show();
	}

	/**
	 * A null URI shows an error snackbar instead of uploading; a non-null one enters the loading
	 * state that TriageFragment$LiveDataResultObserver later undoes.
	 */
	public final void handleSelectedImage(Uri uri) {

		if (uri != null) {
			AppExtensionsKt.showLoadingDialog(this, false);
			getLoadingController().setEnabled(false);
			TriageViewModel viewModel = getVisitViewModel();
			Context context = requireContext();
			AttachImageRepository attachRepo = viewModel.attachedImageRepository;
			CoroutineContext coroutineContext = viewModel.scope;
			app.consumer.ConsumerMember consumer = viewModel.valvaTraRepository.getConsumer();
			// The androidx liveData builder starts the upload in the view model's context when the
			// LiveData gains an active observer; 5000 ms is how long it may stay inactive before
			// the running block is cancelled.
			LiveData data = CoroutineLiveDataKt.<kotlin.Result<kotlin.Unit>>liveData(coroutineContext, 5000L, (scope, cont) -> new UploadImageCoroutine(attachRepo, context, uri, consumer).invoke(scope, cont));
			// Observed with the fragment as lifecycle owner; the observer removes itself after the
			// first result.
			data.observe(this, new TriageFragment$LiveDataResultObserver(data, this));
		} else {
			ViewDataBinding binding = this.binding;
			View root = binding.getRoot();
			String string = getString(R.string.failedToLoadStoredImage);
			ErrorSnackbars.showErrorMessageSnackBar(this, root, string, 0);
		}
		// Cleared after every attempt, whether it succeeds or fails, so a later camera result can
		// only use a URI stored by a new capture.
		getVisitViewModel().imageUri = null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// -1 is Activity.RESULT_OK. A gallery pick, request 1809, returns its URI in the result
		// intent's data.
		if (resultCode == -1 && requestCode == 1809 && intent != null) {
			handleSelectedImage(intent.getData());
		}
		// A camera capture, request 9120, writes to the URI stored in the view model before
		// launch, so that stored value is used instead of the intent.
		if (resultCode == -1 && requestCode == 9120) {
			handleSelectedImage(getVisitViewModel().imageUri);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {

		int flags = VisitIntakeBinding.defaultFlags;
		DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
		// attachToParent is false because the fragment framework attaches the root returned here.
		VisitIntakeBinding intakeBinding = (VisitIntakeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_triage, group,
				false, null);
		// Lets LiveData bound in the layout follow this fragment's lifecycle.
		intakeBinding.setLifecycleOwner(this);
		String string = getString(R.string.visitInformation);
		AppExtensionsKt.addValvaTraToolBar(this, string);
		// From here on binding is non-null; onViewCreated and onResume both depend on this.
		binding = intakeBinding;
		View root = intakeBinding.getRoot();
		return root;
	}

	@Override
	public void onResume() {

		super.onResume();
		AnalyticsTracker analyticsTracker = AppExtensionsKt.getAnalyticsManager(this);
		FragmentActivity activity = requireActivity();
		analyticsTracker.logScreenView(activity, "app_visit_information");
		updateContinueButton();
		// Every resume puts up a loading dialog and disables the loading controller before
		// restarting the stored-pharmacy fetch.
		AppExtensionsKt.showLoadingDialog(this, false);
		getLoadingController().setEnabled(false);
		TriageViewModel viewModel = getVisitViewModel();
		PharmacyRepository pharmacyRepository = viewModel.pharmacyRepository;
		app.consumer.ConsumerMember consumer = viewModel.valvaTraRepository.getConsumer();
		CoroutineContext coroutineContext = viewModel.scope;
		// Observers of the previous resume's LiveData are removed first, so repeated resumes keep
		// only one pharmacy observer attached for this fragment.
		if (pharmacyData != null) {
			pharmacyData.removeObservers(this);
		}
		// Follows the same builder pattern as uploads: fetchStoredPharmacy runs in the view
		// model's context, and the result goes to PharmacyObserver.
		LiveData data = CoroutineLiveDataKt.<kotlin.Result<app.model.location.ProviderLocation>>liveData(coroutineContext, 5000L, (scope, cont) -> StoredPharmacyCoroutineKt.fetchStoredPharmacy(scope, pharmacyRepository, consumer, cont));
		pharmacyData = data;
		data.observe(this, new PharmacyObserver(data, this));
		VisitIntakeBinding intakeBinding = binding;
		// The pharmacy row listener is set again on each resume; setOnClickListener replaces the
		// previous one.
		intakeBinding.pharmacyHolder.setOnClickListener(new TriageActionClickListener(this));
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// Request code 2000 reopens the selector whatever the grant result; building it checks
		// CAMERA again and shows or hides the camera button accordingly.
		if (requestCode == 2000) {
			showImageSelector();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {

		super.onViewCreated(view, bundle);
		// The pair's first and second numbers feed configureFor for the stepper, taken from the
		// same TRIAGE_QUESTIONS step used for navigation.
		Pair stepper = getVisitViewModel().valvaTraRepository.progressForStep(VisitStep.TRIAGE_QUESTIONS);
		VisitIntakeBinding intake2 = binding;
		LinearLayout layout = intake2.visitIntakeStepper;
		AppExtensionsKt.configureFor(layout, ((Number) stepper.getFirst()).intValue(), ((Number) stepper.getSecond()).intValue());
		// The topic header and input are shown (0 is View.VISIBLE), and a text watcher is
		// attached, only when the configuration enables other topics.
		if (getVisitViewModel().awsdkRepository.getConfiguration().otherTopicEnabled()) {
			VisitIntakeBinding intake3 = binding;
			TextView visitTopicHeaderView = intake3.visitTopicHeader;
			visitTopicHeaderView.setVisibility(0);
			LinearLayout visitTopicInputLayoutView = intake3.visitTopicInputLayout;
			visitTopicInputLayoutView.setVisibility(0);
			TextView visitTopicInputView = intake3.visitTopicInput;
			visitTopicInputView.addTextChangedListener(new OtherTopicTextWatcher(this));
		}
		VisitIntakeBinding intake4 = binding;
		RecyclerView questionsView = intake4.triageQuestionsRecyclerView;
		questionsView.setAdapter(questionsAdapter);
		TriageViewModel viewModel = getVisitViewModel();
		// Stays an empty list unless the visit context says to show triage questions and supplies
		// a non-null list; each answer then becomes one TriageQuestionItem.
		List questions = EmptyList.INSTANCE;
		if (viewModel.valvaTraRepository.getVisitContext().showTriageQuestions()) {
			Iterable triageQuestions = viewModel.valvaTraRepository.getVisitContext().getTriageQuestions();
			if (triageQuestions != null) {
				ArrayList questionItems = new ArrayList<>();
				questions = questionItems;
				for (app.visit.QuestionAnswer answer : (Iterable<app.visit.QuestionAnswer>) triageQuestions) {
					questionItems.add(new TriageQuestionItem(answer));
				}
			}
		}
		// The view event is logged only when questions are present; for example, three questions
		// log total_questions=3.
		if (!questions.isEmpty()) {
			AnalyticsTracker analyticsTracker = AppExtensionsKt.getAnalyticsManager(this);
			int size = questions.size();
			Bundle questionBundle = new Bundle();
			questionBundle.putInt("total_questions", size);
			analyticsTracker.logEvent("view_triage_questions", questionBundle);
		}
		questionsAdapter.submitList(questions);
		questionsAdapter.notifyDataSetChanged();
		VisitIntakeBinding intake5 = binding;
		intake5.acceptTermsCheckBox.setOnClickListener(new TriageActionClickListener2(this));
		VisitIntakeBinding intake6 = binding;
		intake6.termsInfoIcon.setOnClickListener(new TriageConsentClickListener(this));
		VisitIntakeBinding intake7 = binding;
		intake7.continueButton.setOnClickListener(new ContinueClickListener(this));
		VisitIntakeBinding intake8 = binding;
		RecyclerView attachedImagesView = intake8.attachedImages;
		attachedImagesView.setAdapter(attachedImagesAdapter);
		RecyclerView attachedImagesView2 = intake8.attachedImages;
		Context context = getContext();
		// 1 is the vertical orientation, so dividers are drawn between stacked image rows.
		attachedImagesView2.addItemDecoration(new DividerItemDecoration(context, 1));
		AttachedImageAdapter adapter = attachedImagesAdapter;
		// Image taps and deletions go to handlers that hold this fragment.
		adapter.imageClickCallback = new ImageUriHandler(this);
		adapter.deleteClickCallback = new AttachedImageHandler(this);
		intake8.addImageHolder.setOnClickListener(new CameraClickListener(this));
	}

	/**
	 * Static accessor that TriageFragment$LiveDataResultObserver uses for the snackbar anchor; it
	 * returns null before onCreateView.
	 */
	public static final VisitIntakeBinding getBinding(TriageFragment fragment) {

		VisitIntakeBinding binding = fragment.binding;
		return binding;
	}
}
