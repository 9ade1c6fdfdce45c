package app.ui.listener;

import android.view.View;

import com.taldavo.sdk.internal.ui.viewmodel.WrapUpViewModel;

import app.belrodex.databinding.BelroDexBinding;

public final class ActionClickListener implements View.OnClickListener {
  public final ActionHost host;

  @Override
  public void onClick(View v) {
    // The host must be a BelroDexBinding; any other host fails this cast when clicked.
    final WrapUpViewModel viewModel = ((BelroDexBinding) this.host).mVisit;
    // A click before a visit model is bound does nothing.
    if (viewModel != null) viewModel.sendChatMessage();
  }

  /** The source id is accepted but not stored. */
  public ActionClickListener(ActionHost host, int sourceId) {
    this.host = host;
  }

  public interface ActionHost {}
}
