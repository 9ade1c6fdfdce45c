package app.common.network.call;

import com.taldavo.sdk.internal.network.ErrorParsingCallback;

import app.api.service.ResponseCallback;
import app.model.ErrorResponse;

import retrofit2.Call;

/**
 * Helpers for sending Retrofit calls on behalf of a {@link ResponseCallback}.
 */
public final class CallUtils {

    private CallUtils() {
    }

    /**
     * Sends the call asynchronously. A successful body reaches the callback unwrapped from its
     * LinkedWrapper; an error body reaches it parsed as an SDK error; a transport failure reaches
     * its onFailure.
     *
     * @param callback the callback that receives the result
     * @param call     the call to send
     * @param <T>      the body type of the call
     */
    public static <T> void enqueue(ResponseCallback<?, ? extends ErrorResponse> callback, Call<T> call) {
        call.enqueue(new ErrorParsingCallback<>(callback));
    }
}
