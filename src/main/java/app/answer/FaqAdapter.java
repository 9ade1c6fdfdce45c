/*
 * A RecyclerView adapter for FAQ entries in which every row is inflated from the FAQ row layout
 * into an AnswerToggleHolder bound to its FaqQuestion. For the question whose title equals the
 * faq_question_7 string, the answer text is rebuilt with a clickable LinkSpan that reports taps to
 * the supplied listener.
 */
package app.answer;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AnswerBaseBinding;

import java.util.List;
import java.util.Objects;

import org.melvirio.android.ascn.onlinecare.R;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<FaqQuestion> questions;
    public final SpanClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only produces AnswerToggleHolder, so this check holds for every
        // holder this adapter creates.
        boolean isToggleHolder = holder instanceof AnswerToggleHolder;
        AnswerToggleHolder toggleHolder = isToggleHolder ? (AnswerToggleHolder) holder : null;
        if (toggleHolder != null) {
            toggleHolder.bind(questions.get(position));
        }
        String title = questions.get(position).title;
        // Titles are matched by their text against the current resources, so the link appears only
        // when the stored title is identical to that string.
        if (Objects.equals(title, holder.itemView.getContext().getString(R.string.faq_question_7))) {
            // This answer carries a clickable link at a fixed character range
            SpannableStringBuilder spannableAnswer = new SpannableStringBuilder(questions.get(position).answer);
            // The span covers characters 67 to 84, so the answer must be at least 85 characters
            // long or setSpan throws an IndexOutOfBoundsException. For example, a 100-character
            // answer gets an 18-character link.
            spannableAnswer.setSpan(new LinkSpan(listener), 67, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isToggleHolder) {
                AnswerBaseBinding binding = (AnswerBaseBinding) ((AnswerToggleHolder) holder).getBinding();
                // This replaces whatever text bind put into the body.
                binding.bodyText.setText(spannableAnswer);
                // LinkMovementMethod is what routes taps on the body text to the span's onClick.
                binding.bodyText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AnswerBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.faq_row, parent, false, null);
        return new AnswerToggleHolder(binding, 28);
    }

    public FaqAdapter(List<FaqQuestion> questions, SpanClickListener listener) {
        super();
        this.questions = questions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One row per question, in list order.
        return questions.size();
    }
}
