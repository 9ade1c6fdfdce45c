/*
 * Parcelable feedback view: one consumer question and the assigned provider's information.
 */
package app.visit;

import android.os.Parcelable;

import app.model.provider.Provider;

public interface VisitFeedback extends Parcelable {
    FeedbackQuestion getConsumerFeedbackQuestion();
    Provider getAssignedProviderInfo();
}
