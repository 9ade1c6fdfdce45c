/*
 * Lists triage questions in one row layout that contains both a free-text field and a yes/no
 * drop-down. Each bind picks one of them by question type and loads the stored answer into it. It
 * then attaches a fresh watcher that writes edits back to the question, after removing the watcher
 * left by the row's previous bind. That watcher is kept in a view tag keyed by the view's id, so
 * the next bind can find it.
 */
package app.valvaTra.triage;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.BindingViewHolder;
import app.state.FilterableArrayAdapter;
import app.state.ItemListAdapter;
import app.ui.binding.AutoCompleteFormBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.util.VirtualCareAutoCompleteEditText;
import org.melvirio.virtualcare.util.VirtualCareEditText;

public final class TriageQuestionAdapter extends ItemListAdapter {
    /**
     * Run by the drop-down click and focus listeners before they open the list of choices.
     */
    public final Function0<Unit> dismissKeyboard;
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The base class binds the item to the holder's binding first; the manual wiring below
        // runs after that.
        super.onBindViewHolder(holder, position);
        Object itemObject = getItem(position);
        Intrinsics.checkNotNullExpressionValue(itemObject, "this.getItem(position)");
        TriageQuestionItem item = (TriageQuestionItem)itemObject;
        boolean isFreeText;
        // FREE_TEXT and LARGE_FREE_TEXT both use the edit text; every other type, such as YES_NO,
        // gets the drop-down.
        if(item.type != TriageQuestionType.FREE_TEXT && item.type != TriageQuestionType.LARGE_FREE_TEXT) {
            isFreeText = false;
        } else {
            isFreeText = true;
        }

        // Free text questions use the edit text, the others a yes/no drop-down.
        if(isFreeText) {
            View itemView = holder.itemView;
            // In a reused row, the tag holds the watcher from the last bind. Removing it stops the
            // previous question from receiving this question's answer.
            Object previousWatcher = itemView.findViewById(R.id.questionEditText).getTag(R.id.questionEditText);
            if(previousWatcher instanceof TextWatcher) {
                ((VirtualCareEditText)itemView.findViewById(R.id.questionEditText)).removeTextChangedListener((TextWatcher)previousWatcher);
            }
            ((VirtualCareEditText)itemView.findViewById(R.id.questionEditText)).setText((CharSequence)item.triageQuestion.getAnswer());
            itemView = holder.itemView;
            TextView questionEditText = (VirtualCareEditText)itemView.findViewById(R.id.questionEditText);
            Intrinsics.checkNotNullExpressionValue(questionEditText, "questionEditText");
            QuestionTextWatcher questionWatcher = new QuestionTextWatcher(item);
            questionEditText.addTextChangedListener(questionWatcher);
            // Saved under the view's own id, so the next bind of this row can find and remove it.
            questionEditText.setTag(R.id.questionEditText, questionWatcher);
        } else {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            VirtualCareAutoCompleteEditText dropDown = (VirtualCareAutoCompleteEditText)itemView.findViewById(R.id.questionYesNoDropDown);
            Object previousWatcher = dropDown.getTag(R.id.questionYesNoDropDown);
            if(previousWatcher instanceof TextWatcher) {
                dropDown.removeTextChangedListener((TextWatcher)previousWatcher);
            }
            // Same order as the free-text path: remove the old watcher, set the answer, then add
            // the new watcher.
            dropDown.setText((CharSequence)item.triageQuestion.getAnswer());
            Context context = dropDown.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Two choices, the localized yes and no strings. A new adapter is built on every bind.
            FilterableArrayAdapter dropDownAdapter = new FilterableArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, new String[]{dropDown.getContext().getString(R.string.yes), dropDown.getContext().getString(R.string.no)});
            dropDown.setAdapter(dropDownAdapter);
            // A view holds only one focus listener and one click listener, so setting them
            // replaces the old ones. Text watchers add up instead, which is why they are tracked
            // in tags.
            dropDown.setOnFocusChangeListener(new DropDownFocusListener(dropDown, this, item));
            dropDown.setOnClickListener(new DropDownClickListener(dropDown, this, item));
            AnswerTextWatcher answerWatcher = new AnswerTextWatcher(this, item);
            dropDown.addTextChangedListener(answerWatcher);
            dropDown.setTag(R.id.questionYesNoDropDown, answerWatcher);
        }

    }

    /**
     * Every row uses the same layout, whatever the view type.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AutoCompleteFormBinding questionBinding = (AutoCompleteFormBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.layout_triage_question, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(questionBinding, "LayoutTriageQuestionBind…  false\n                )");
        // The 32 is handed on as the binding variable id for the question item.
        return new TriageBindingViewHolder(questionBinding, 32);
    }

    public TriageQuestionAdapter(Function0<Unit> dismissKeyboard) {
        super(new ItemListAdapter.ItemDiffCallback());
        Intrinsics.checkNotNullParameter(dismissKeyboard, "dismissKeyboard");
        this.dismissKeyboard = dismissKeyboard;
    }
}
