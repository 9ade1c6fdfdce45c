/*
 * Toggles the provider's professional statement between a four-line preview and its full length.
 * The bottom quote mark is shown only while expanded, and each tap reloads the full text from the
 * fragment.
 */
package app.provider.detail;

import android.view.View;

import app.ui.binding.ProviderListBinding;

import org.melvirio.virtualcare.providers.detail.ProviderDetailFragment;

public final class ExpandStatementClickListener implements View.OnClickListener {

  public final ProviderListBinding binding;
  public final ProviderDetailFragment fragment;

  public ExpandStatementClickListener(ProviderListBinding binding, ProviderDetailFragment fragment, int flags) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public final void onClick(View v) {
    // A max of exactly 4 lines marks the collapsed state, so any other value collapses on the next
    // tap.
    if (binding.professionalStatement.getMaxLines() == 4) {
      binding.bottomQuotes.setVisibility(View.VISIBLE);
      binding.professionalStatement.setMaxLines(Integer.MAX_VALUE);
    } else {
      binding.professionalStatement.setMaxLines(4);
      binding.bottomQuotes.setVisibility(View.INVISIBLE);
    }
    // Reset on every tap so the view always shows the full stored greeting after the line limit
    // changes.
    binding.professionalStatement.setText(fragment.providerWholeText);
  }
}
