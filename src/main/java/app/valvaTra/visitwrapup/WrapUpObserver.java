/*
 * Reacts to the Result emitted when the visit wrap-up data finishes loading. It first closes the
 * loading dialog and re-enables the loading controller, then either fills the wrap-up screen or
 * shows an error dialog. On success it reads the visit summary held by the view model's repository
 * and binds the assigned provider. It shows or hides the rating and feedback-question sections,
 * following the SDK configuration and the question's show flag, and wires the rating bars,
 * feedback input and share button to listeners that call back into the fragment. It then reveals
 * the main layout. On failure the dialog's OK button passes this observer to
 * NavigateToPracticesListener, which uses its fragment to leave the screen.
 */
package app.valvaTra.visitwrapup;

import app.util.KotlinResults;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProfileFormBinding;
import app.valvaTra.AppExtensionsKt;
import app.providers.ProviderItem;

import app.visit.VisitFeedback;

import kotlin.Result;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.visitWrapUp.VisitWrapUpFragment;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class WrapUpObserver<T> implements Observer {

    /**
     * Owner of the binding, view model and adapter this observer writes into;
     * NavigateToPracticesListener also reads it.
     */
    public final VisitWrapUpFragment fragment;

    public WrapUpObserver(VisitWrapUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    final public void onChanged(Object value) {
        // The observed value must be a kotlin Result; any other type fails this cast before the
        // loading dialog is dismissed.
        Result result = (Result) value;
        // Done before branching, so the spinner closes and the controller is usable again on both
        // success and failure.
        AppExtensionsKt.dismissLoadingDialog(fragment);
        VisitWrapUpFragment.loadingControllerOf(fragment).setEnabled(true);
        // A null exception means the result was a success
        if ((KotlinResults.unbox(result) instanceof Result.Failure ? ((Result.Failure) KotlinResults.unbox(result)).exception : null) == null) {
            VisitFeedback visitFeedback = fragment.getViewModel().visitWrapUpRepository.visitSummary;
            // A null visitSummary is treated like an unset lateinit property. The Kotlin helper
            // throws UninitializedPropertyAccessException naming it, so a success result requires
            // the summary to be set already.
            if (visitFeedback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("visitSummary");
                throw null;
            }
            app.model.provider.Provider info = visitFeedback.getAssignedProviderInfo();
            Intrinsics.checkNotNullExpressionValue(info, "visitSummary.assignedProviderInfo");
            // Wraps the assigned provider for the profile binding; only the provider info is
            // supplied here.
            ProviderItem provider = new ProviderItem(info, null, false, 6);
            ProfileFormBinding profileFormBinding = fragment.binding;
            // Every binding access repeats this check, so a missing binding fails with
            // UninitializedPropertyAccessException naming binding rather than with a
            // NullPointerException.
            if (profileFormBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileFormBinding.setProfile(provider);
            // Whether ratings are shown comes from the SDK configuration, not the visit summary.
            // When the section is hidden, the primary rating bar gets no listener.
            if (fragment.getViewModel().visitWrapUpRepository.awsdkRepository.getConfiguration().showProviderRating()) {
                ProfileFormBinding profileFormBinding2 = fragment.binding;
                if (profileFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup viewGroup = profileFormBinding2.headerLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.rateYourProviderLayout");
                viewGroup.setVisibility(View.VISIBLE);
                ProfileFormBinding profileFormBinding3 = fragment.binding;
                if (profileFormBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                profileFormBinding3.ratingBar.setOnRatingBarChangeListener(new PrimaryRatingListener(fragment));
            } else {
                ProfileFormBinding profileFormBinding2 = fragment.binding;
                if (profileFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup viewGroup = profileFormBinding2.headerLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.rateYourProviderLayout");
                viewGroup.setVisibility(View.GONE);
            }
            ProfileFormBinding profileFormBinding2 = fragment.binding;
            if (profileFormBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The secondary bar gets its listener whether or not the rating section is visible.
            profileFormBinding2.averageRating.setOnRatingBarChangeListener(new SecondaryRatingListener(fragment));
            VisitFeedback visitFeedback2 = fragment.getViewModel().visitWrapUpRepository.visitSummary;
            if (visitFeedback2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("visitSummary");
                throw null;
            }
            app.visit.FeedbackQuestion question = visitFeedback2.getConsumerFeedbackQuestion();
            Intrinsics.checkNotNullExpressionValue(question, "visitSummary.consumerFeedbackQuestion");
            // When the question is shown, its text fills the footer and the input opens feedback
            // options on click. Otherwise the footer is set to GONE and the input gets no
            // listener.
            if (question.isShow()) {
                ProfileFormBinding profileFormBinding3 = fragment.binding;
                if (profileFormBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup viewGroup2 = profileFormBinding3.footerLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.visitWrapUpQuestionLayout");
                viewGroup2.setVisibility(View.VISIBLE);
                ProfileFormBinding profileFormBinding4 = fragment.binding;
                if (profileFormBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = profileFormBinding4.footerText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.wrapUpQuestionTextView");
                VisitFeedback visitFeedback3 = fragment.getViewModel().visitWrapUpRepository.visitSummary;
                if (visitFeedback3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("visitSummary");
                    throw null;
                }
                app.visit.FeedbackQuestion question1 = visitFeedback3.getConsumerFeedbackQuestion();
                Intrinsics.checkNotNullExpressionValue(
                    question1,
                    "visitSummary.consumerFeedbackQuestion"
                );
                textView.setText(question1.getQuestionText());
                ProfileFormBinding profileFormBinding5 = fragment.binding;
                if (profileFormBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                VirtualCareEditText emailInput = profileFormBinding5.emailInput;
                emailInput.setOnClickListener(new FeedbackOptionsClickListener(emailInput, fragment));
            } else {
                ProfileFormBinding profileFormBinding3 = fragment.binding;
                if (profileFormBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup viewGroup2 = profileFormBinding3.footerLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.visitWrapUpQuestionLayout");
                viewGroup2.setVisibility(View.GONE);
            }
            // Runs after the rating and question sections are configured and before the share
            // controls are shown.
            fragment.updateCompleteButton();
            ProfileFormBinding profileFormBinding3 = fragment.binding;
            if (profileFormBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The share button and its label are wired and made visible only in the success
            // branch.
            profileFormBinding3.saveButton.setOnClickListener(new ShareVisitClickListener(fragment));
            ProfileFormBinding profileFormBinding4 = fragment.binding;
            if (profileFormBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = profileFormBinding4.bioText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.shareVisitSummaryLabel");
            textView.setVisibility(View.VISIBLE);
            ProfileFormBinding profileFormBinding5 = fragment.binding;
            if (profileFormBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = profileFormBinding5.reviewList;
            recyclerView.setVisibility(View.VISIBLE);
            // On each successful emission the list is made visible and given the fragment's
            // errorHandler as its adapter.
            recyclerView.setAdapter(fragment.errorHandler);
            ProfileFormBinding profileFormBinding6 = fragment.binding;
            if (profileFormBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewGroup viewGroup3 = profileFormBinding6.infoContainer;
            Intrinsics.checkNotNullExpressionValue(viewGroup3, "binding.mainLayout");
            // Revealed last, after every child section has its visibility and listeners set.
            viewGroup3.setVisibility(View.VISIBLE);
        } else {
            // requireContext throws IllegalStateException if the fragment is not attached, so the
            // error dialog can only be built while it is attached.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            LayoutInflater layoutInflater = fragment.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            String string = fragment.getString(R.string.genericError);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.genericError)");
            AlertDialog.Builder builder = AppExtensionsKt.createMessageDialog(context, layoutInflater, string, null);
            // OK leads away from this screen through NavigateToPracticesListener, which navigates
            // only if the wrap-up destination is still current; no negative button is set.
            builder.setPositiveButton(
                fragment.getString(android.R.string.ok),
                new NavigateToPracticesListener(this)
            );
            builder.create().show();
        }
    }

}
