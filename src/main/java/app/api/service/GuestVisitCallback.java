/*
 * Validating callback without a result value. It adds notices for chat messages, status codes,
 * start, chat history, end, returned Intents and polling failures.
 */
package app.api.service;

import android.content.Intent;

import app.model.ErrorResponse;
import app.visit.ChatHistory;

public interface GuestVisitCallback extends ValidatingCallback<Void, ErrorResponse> {

    void onMessage(String chatMessage);

    void onStatus(int action);

    void onStart();

    void onChat(ChatHistory history);

    void onEnd();

    void onIntent(Intent response);

    void onPollFailure(Throwable t);
}
