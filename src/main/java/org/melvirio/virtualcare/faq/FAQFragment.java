/*
 * Shows a fixed list of seven question-and-answer pairs in a RecyclerView, sets the toolbar title,
 * wires the call and email labels to contact listeners, and logs a screen view on every resume.
 * onCreateView stores the binding in a field that onViewCreated then reads, so it relies on the
 * framework calling them in that order. A link tapped inside an answer comes back through
 * onLinkClicked, which moves to the accepted-insurance screen. launchSupportChooser opens a titled
 * chooser for a support intent, but only when some app can handle that intent.
 */
package org.melvirio.virtualcare.faq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.answer.FaqAdapter;
import app.answer.FaqQuestion;
import app.answer.SpanClickListener;
import app.valvaTra.AppExtensionsKt;
import app.ui.binding.CustomerSupportBaseBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;

import unnamed.FaqContactListener;

public final class FAQFragment extends Fragment implements SpanClickListener {
    /**
     * Set in onCreateView and read in onViewCreated; it is null before the view exists.
     */
    public CustomerSupportBaseBinding binding;
    public FaqAdapter adapter;
    public static final int DEFAULT_INDEX;

    @Override
    public void onLinkClicked() {
        // Navigates only while the FAQ screen is the current destination, so a second link click
        // that arrives after the first has already moved away does not push the insurance screen
        // again.
        NavController controller = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        NavDestination destination = controller.getCurrentDestination();
        if (destination != null && destination.getId() == R.id.faqFragment) {
            controller.navigate(R.id.AcceptedInsuranceFragment, null, null);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        CustomerSupportBaseBinding binding = (CustomerSupportBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq, container, false, null);
        // Lets LiveData-backed expressions in the layout refresh with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String title = this.getString(R.string.faq_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.faq_title)");
        AppExtensionsKt.updateToolbarState(activity, title, 0, 0);
        Intrinsics.checkNotNullExpressionValue(binding, "it");
        this.binding = binding;
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentFaqBinding.infla\u2026  }.also { binding = it }");
        return binding.mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Array order is display order, so the seventh question appears second, ahead of questions
        // two to six.
        FaqQuestion[] questions = new FaqQuestion[]{new FaqQuestion( context.getString(R.string.faq_question_1), context.getString(R.string.faq_answer_1)),  new FaqQuestion( context.getString(R.string.faq_question_7),  context.getString(R.string.faq_answer_7)),  new FaqQuestion( context.getString(R.string.faq_question_2),  context.getString(R.string.faq_answer_2)),  new FaqQuestion( context.getString(R.string.faq_question_3),  context.getString(R.string.faq_answer_3)),  new FaqQuestion( context.getString(R.string.faq_question_4),  context.getString(R.string.faq_answer_4)),  new FaqQuestion( context.getString(R.string.faq_question_5),  context.getString(R.string.faq_answer_5)),  new FaqQuestion( context.getString(R.string.faq_question_6),  context.getString(R.string.faq_answer_6))};
        List questionList = CollectionsKt.listOf(questions);
        // This fragment is handed to the adapter as its SpanClickListener, which is how
        // onLinkClicked gets reached.
        this.adapter = new FaqAdapter(questionList, this);
        RecyclerView questionsView = this.binding.questionsList;
        FaqAdapter faqAdapter = this.adapter;
        if (faqAdapter != null) {
            questionsView.setAdapter(faqAdapter);
            // 0 and 1 select which contact action the listener runs: 1 dials, 0 writes an email
            this.binding.callLabel.setOnClickListener(new FaqContactListener(1, this));
            this.binding.emailLabel.setOnClickListener(new FaqContactListener(0, this));

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen from another one logs the view
        // again.
        AnalyticsTracker analytics = AppExtensionsKt.getAnalyticsManager(this);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        analytics.logScreenView(activity, "app_FAQ");
    }

    static {
            DEFAULT_INDEX = 0;
    }

    public final void launchSupportChooser(Intent intent) {
        Activity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // resolveActivity returns null when no installed app matches the intent, and the method
        // then does nothing instead of letting startActivity throw ActivityNotFoundException.
        if ( intent.resolveActivity(activity.getPackageManager()) != null) {
            // Wrapping the intent in a chooser titled with the customer support string lets the
            // user pick the app each time.
            this.startActivity(Intent.createChooser( intent, this.getString(R.string.customer_support)));
        }

    }

}
