/*
 * Turns visit-start callbacks into three LiveData streams the waiting room observes: intents to
 * launch, errors, and ended or canceled visit states. Each method of the callback field writes at
 * most one stream. The delegate gives callers access to the visit manager.
 */
package app.util;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.api.service.VisitStartCallback;

public final class GuestRepository {

    public final GuestDelegate guestDelegate;

    /**
     * Declaration order matters, because StateObserver switches on the ordinals 0 and 1.
     */
    public static enum VisitState {
        ENDED,
        CANCELED;

    }

    public final MutableLiveData<Intent> intents = new MutableLiveData<Intent>();
    public final MutableLiveData<Throwable> errors = new MutableLiveData<Throwable>();
    public final MutableLiveData<VisitState> visitStates = new MutableLiveData<VisitState>();

    /**
     * The error methods and a refused response all feed the same errors stream.
     */
    public VisitStartCallback callback = new VisitStartCallback(){

        @Override
        public void onPollFailure(Throwable throwable) {
            // setValue must run on the main thread. This callback and the other setValue callbacks
            // depend on being called there.
            GuestRepository.this.errors.setValue(throwable);
        }

        @Override
        public void onIntent(Intent intent) {
            GuestRepository.this.intents.setValue(intent);
        }

        @Override
        public void onDone() {
            visitStates.setValue(VisitState.ENDED);
        }

        @Override
        public void onFailure(Throwable th) {
            GuestRepository.this.errors.setValue(th);
        }

        @Override
        public void onRetry() {
            // A retry is reported to observers as CANCELED, not as a new attempt.
            visitStates.setValue(VisitState.CANCELED);
        }

        @Override
        public void onResponse(Void object, app.model.ErrorResponse errorResponse) {
            // A refused start (an unknown or ended invitation) is an error like the others. It
            // may arrive on the network thread, hence postValue.
            if (errorResponse != null) {
                GuestRepository.this.errors.postValue(new app.state.VirtualCareError(errorResponse.getHttpResponseCode(),
                        errorResponse.getSDKErrorReason(), null, errorResponse.getMessage()));
            }
        }
    };


    public GuestRepository(GuestDelegate guest) {
        this.guestDelegate = guest;
    }
}
