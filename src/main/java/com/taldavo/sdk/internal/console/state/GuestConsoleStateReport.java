/*
 * Guest version of the console state report: it adds no fields, only labels the left-visit line
 * guestLeftVisit, and its instances come from create.
 */
package com.taldavo.sdk.internal.console.state;

import com.taldavo.sdk.internal.ui.viewmodel.VideoConferenceViewModel;

public class GuestConsoleStateReport extends ConsoleStateReport<VideoConferenceViewModel> {
    private GuestConsoleStateReport(VideoConferenceViewModel viewModel) {
        super(viewModel);
    }

    public static GuestConsoleStateReport create(VideoConferenceViewModel viewModel) {
        return new GuestConsoleStateReport(viewModel);
    }

    @Override
    public String getStateName() {
        return "guestLeftVisit";
    }
}
