/*
 * Checks under Robolectric that the data-binding classes generated for two layouts behave as the
 * screens use them. Inflating faq_row gives a binding whose variable fills its two text views once
 * pending bindings run. Inflating fragment_practices gives a binding whose field is the same view
 * an id lookup finds.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.answer.FaqQuestion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvirio.android.ascn.onlinecare.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The generated binding classes, reached through the app's mappers as the screens reach them. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void rowBindingShowsItsVariableAfterExecutePendingBindings() {
        // The parent supplies layout params only; with attachToParent false, the row's root is not
        // added to it.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.faq_row,
                new FrameLayout(RuntimeEnvironment.getApplication()), false);
        // The cast fails with ClassCastException if faq_row's generated binding is not
        // AnswerBaseBinding.
        AnswerBaseBinding row = (AnswerBaseBinding) binding;

        // setVariable returns true only when this binding accepts the given variable id, so a
        // wrong id fails here rather than leaving the texts empty.
        assertTrue(row.setVariable(28, new FaqQuestion("How do I start a visit?", "Choose a provider.")));
        // Without this, the bindings would wait for the next frame and both texts below would
        // still be empty.
        row.executePendingBindings();

        assertEquals("How do I start a visit?", row.titleText.getText().toString());
        assertEquals("Choose a provider.", row.bodyText.getText().toString());
        // The binding is tied to its root view, so the view leads back to this same object.
        assertSame(row, DataBindingUtil.getBinding(row.getRoot()));
    }

    @Test
    public void screenBindingFieldsAreTheLayoutsViews() {
        PracticesListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_practices, null, false);

        assertNotNull(binding.practicesRecyclerView);
        // The generated field is not a copy but the view the layout holds under that id.
        assertSame(binding.practicesRecyclerView, binding.getRoot().findViewById(R.id.practicesRecyclerView));
    }
}
