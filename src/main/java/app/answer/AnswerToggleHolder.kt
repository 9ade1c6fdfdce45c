/*
 * Binds a FAQ question to a list row and lets the user show or hide its answer body. The show and
 * hide icons always hold opposite visibility, and every toggle animates the row's parent with a
 * delayed transition.
 */
package app.answer

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.state.BindingViewHolder
import app.ui.binding.AnswerBaseBinding
import androidx.transition.TransitionManager

class AnswerToggleHolder(
    private val binding: AnswerBaseBinding,
    variableId: Int
) : BindingViewHolder<FaqQuestion>(binding, variableId) {

    override fun getBinding(): ViewDataBinding = binding

    override fun bind(data: FaqQuestion) {
        // Listeners are set again on each bind, replacing those from the row's previous data.
        super.bind(data)

        // Toggle view
        binding.bodyText.setOnClickListener {
            // A visible show icon means the answer is collapsed, so tapping the body expands it,
            // and otherwise collapses it.
            if (binding.showAnswerIcon.visibility == View.VISIBLE) expand()
            else collapse()
        }
        binding.showAnswerIcon.setOnClickListener { expand() }
        binding.hideAnswerIcon.setOnClickListener { collapse() }
    }

    private fun collapse() {
        binding.hideAnswerIcon.visibility = View.GONE
        binding.showAnswerIcon.visibility = View.VISIBLE
        // The transition has to start before the body's visibility changes so the change is
        // animated. The cast requires the row to be attached to a ViewGroup parent.
        TransitionManager.beginDelayedTransition(binding.root.parent as ViewGroup, null)
        binding.bodyText.visibility = View.GONE
    }

    private fun expand() {
        binding.showAnswerIcon.visibility = View.GONE
        binding.hideAnswerIcon.visibility = View.VISIBLE
        TransitionManager.beginDelayedTransition(binding.root.parent as ViewGroup, null)
        binding.bodyText.visibility = View.VISIBLE
    }
}
