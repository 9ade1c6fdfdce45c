/*
 * Sends the typed chat message when the send control is tapped. For non-empty input it starts a
 * LiveData coroutine that calls sendNewChat with the repository, and observes the result with the
 * fragment's view lifecycle. On success it merges the returned chat history into the repository,
 * which reposts the list to ChatListObserver; on failure it shows an error snackbar. The input is
 * cleared as soon as the request is started, before any result arrives.
 */
package app.chat.ui;

import app.util.KotlinResults;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;

import app.care.listeners.ErrorSnackbars;

import java.util.Objects;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.waitingRoom.chat.ChatFragment;

public final class SendClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public final void onClick(View view) {
        EditText messageInput = ChatFragment.bindingOf(this.fragment).chatMessageInput;
        Intrinsics.checkNotNullExpressionValue(messageInput, "binding.chatMessageInput");
        Editable text = messageInput.getText();
        // A null Editable is treated like empty text. Whitespace-only text is not empty and is
        // sent.
        String newChat = text != null ? text.toString() : null;
        boolean isEmpty;
        if (newChat != null) {
            if (newChat.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            ChatViewModel viewModel = this.fragment.getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(newChat, "newChat");
            ChatRepository repository = viewModel.chatRepository;
            CoroutineContext context = viewModel.coroutineContext;
            Objects.requireNonNull(repository);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(newChat, "newChat");
            // Each tap creates a new LiveData and observer, which stay registered until the view
            // lifecycle is destroyed. The 5000 ms is how long the builder keeps its block running
            // after losing its last observer before it cancels it.
            CoroutineLiveDataKt.<Result<app.visit.ChatHistory>>liveData(context, 5000L, (scope, cont) -> SendNewChatKt.sendNewChat(repository, scope, newChat, cont)).observe(this.fragment.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object t) {
                    Object value = KotlinResults.unbox(t);
                    // A Result.Failure carries the send error; any other value is taken as the
                    // successful ChatHistory.
                    Throwable error = value instanceof Result.Failure ? ((Result.Failure)value).exception : null;
                    if (error == null) {
                        app.visit.ChatHistory chatReport = (app.visit.ChatHistory)value;
                        ChatFragment chatFragment = SendClickListener.this.fragment;
                        ChatViewModel viewModel = chatFragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(chatReport, "chatReport");
                        viewModel.chatRepository.updateFromReport(chatReport);
                    } else {
                        FragmentActivity activity = SendClickListener.this.fragment.getActivity();
                        // When the fragment has no activity, no snackbar is shown and the error is
                        // not reported.
                        if (activity != null) {
                            View root = ChatFragment.bindingOf(SendClickListener.this.fragment).getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            ErrorSnackbars.showErrorMessageSnackBar(activity, root, error, -1);
                        }
                    }
                }
            });
            // The binding is read again here, and the field is emptied at once, so the text is not
            // put back if the send later fails.
            messageInput = ChatFragment.bindingOf(this.fragment).chatMessageInput;
            Intrinsics.checkNotNullExpressionValue(messageInput, "binding.chatMessageInput");
            text = messageInput.getText();
            if (text != null) {
                text.clear();
            }

        }
    }

    public SendClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }
}
