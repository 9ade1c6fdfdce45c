/*
 * Shows the user's message inbox. On view creation it wires up pull-to-refresh, swipe-to-delete,
 * the adapter and dividers, then observes the view model's messages and starts a fetch. Every
 * fetch result goes to processInboxResult, which stops the spinners, switches the empty state,
 * logs analytics and launches a coroutine that builds the adapter rows. A row click marks the
 * message read through a one-off LiveData, then opens the details screen. A swipe removes the row
 * at once; only if the remote delete fails is the inbox reloaded. Every handler reads binding,
 * which exists only between onCreateView and onDestroyView.
 */
package org.melvirio.virtualcare.messages;

import app.util.KotlinResults;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsTracker;
import app.ui.binding.RefreshableListBinding;
import app.valvaTra.AppExtensionsKt;
import app.inbox.DeleteMessageContinuation;
import app.inbox.MarkMessageReadCoroutineKt;
import app.inbox.InboxAdapter;
import app.inbox.LambdaObserver;
import app.inbox.Message;
import app.inbox.MessagesRepository;
import app.inbox.MessagesToDetailDirections;
import app.inbox.MessagesViewModel;
import app.inbox.ProcessInboxContinuation;
import app.care.appointments.GenericEmptyState;
import app.state.SwipeToDeleteCallback;
import app.care.listeners.ErrorSnackbars;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.messages.messagedetail.MessageDetailModel;

public final class InboxFragment extends Fragment implements SwipeToDeleteCallback.SwipeListener,
        InboxAdapter.OnMessageClickListener, SwipeRefreshLayout.OnRefreshListener {

    public RefreshableListBinding binding;
    /**
     * Resolved on the first getViewModel() call through ViewModelInitializer, with this fragment
     * as owner and no qualifier or parameters.
     */
    public final Lazy<MessagesViewModel> viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, null, null));
    /**
     * A field, so the same adapter and its rows outlive view recreation and are reattached in
     * onViewCreated; the fragment itself receives row clicks.
     */
    public final InboxAdapter adapter = new InboxAdapter(null, this, 1);
    /**
     * Built once in the constructor, so the same observer is registered with each new view
     * lifecycle and removed when that view is destroyed.
     */
    public final Observer<Result<app.messaging.ConversationThread>> observer;

    /**
     * Wraps the private processInboxResult in a Kotlin function reference, so LambdaObserver can
     * forward each emitted value to it.
     */
    public InboxFragment() {
        // Raw Function1: FunctionReferenceImpl's raw supertypes clash with a parameterized
        // Function1 in Java. LambdaObserver passes the boxed Result.
        final class ProcessInboxResultReference extends FunctionReferenceImpl
                implements Function1 {
            @Override
            public Unit invoke(Object result) {
                // What is passed on is either the inbox thread or a Result.Failure;
                // processInboxResult tells the two apart.
                Object value = KotlinResults.unbox(result);
                ((InboxFragment) this.receiver).processInboxResult(value);
                return Unit.INSTANCE;
            }

            public ProcessInboxResultReference(InboxFragment fragment) {
                // Arity 1, the method name and the JVM signature describe the referenced method,
                // so they must stay in step with processInboxResult.
                super(1, fragment, InboxFragment.class, "processInboxResult", "processInboxResult(Ljava/lang/Object;)V",
                        0);
            }
        }
        ProcessInboxResultReference reference = new ProcessInboxResultReference(this);
        observer = new LambdaObserver(reference);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RefreshableListBinding binding = RefreshableListBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        String title = getString(R.string.no_messages_yet);
        String body = getString(R.string.no_messages_desc);
        // The empty-state drawable and texts are set once per view and shown only when
        // showEmptyState(true) is called.
        binding.setViewModel(new GenericEmptyState(R.drawable.messages_empty_state, title, body));

        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppExtensionsKt.updateToolbarState(requireActivity(), getString(R.string.messages), 4, 0);
        // This loading dialog stays up until processInboxResult dismisses it, on success or
        // failure.
        AppExtensionsKt.showLoadingDialog(this, false);

        // handle refresh for swipe view
        binding.inboxSwipeRefreshLayout.setOnRefreshListener(this);

        // empty state action opens the practices screen
        binding.toolbarLayout.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavController controller = NavHostFragment.findNavController(InboxFragment.this);
                NavDestination destination = controller.getCurrentDestination();
                // The check makes repeated taps during a transition navigate only once, from the
                // messages screen.
                if (destination != null && destination.getId() == R.id.messagesFragment) {
                    controller.navigate(R.id.practicesFragment, null, null);
                }
            }
        });

        // init swipe item to delete handler
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(this));
        // Swipes report back to this fragment through onItemDeleted and setSwipeEnabled.
        itemTouchHelper.attachToRecyclerView(binding.inboxRecyclerView);

        // init recycler view adapter
        binding.inboxRecyclerView.setAdapter(adapter);

        // add list dividers
        DividerItemDecoration divider = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        Context context = requireContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.custom_divider);
        // When the drawable cannot be loaded, the divider keeps its default drawable.
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        binding.inboxRecyclerView.addItemDecoration(divider);

        // observe view model changes
        getViewModel().messages.observe(getViewLifecycleOwner(), observer);

        // fetch messages
        MessagesViewModel.refresh(getViewModel(), false, null, null, null, 14);
    }

    private void processInboxResult(Object result) {
        // The pull-to-refresh spinner is stopped for both success and failure, so a refresh never
        // leaves it spinning.
        binding.inboxSwipeRefreshLayout.setRefreshing(false);

        AppExtensionsKt.dismissLoadingDialog(this);

        // A Result.Failure carries the exception; any other value is treated as a
        // ConversationThread.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error == null) {
            // process messages
            app.messaging.ConversationThread inboxThread = (app.messaging.ConversationThread) result;
            // Starts empty and is filled by the ProcessInboxContinuation launched below, in the
            // fragment's lifecycle scope.
            ArrayList<Message> messages = new ArrayList<>();
            Collection<app.messaging.ThreadMessage> threadMessages = inboxThread.getMessages();
            // A null or empty message collection shows the empty state and hides the list.
            showEmptyState(threadMessages == null || threadMessages.isEmpty());

            // track analytics
            AnalyticsTracker analytics = AppExtensionsKt.getAnalyticsManager(this);
            List<app.messaging.ThreadMessage> viewedMessages = inboxThread.getMessages();
            int numOfMessages = viewedMessages != null ? viewedMessages.size() : 0;
            // The unread count is narrowed to int. For example, 5 messages with 2 unread give
            // number_of_messages_viewed=5 and unread_messages=2.
            int numOfUnreadMessages = (int) inboxThread.getUnread();
            Bundle bundle = new Bundle();
            bundle.putInt("number_of_messages_viewed", numOfMessages);
            bundle.putInt("unread_messages", numOfUnreadMessages);
            analytics.logEvent("view_all_messages", bundle);

            // build adapter messages
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> new ProcessInboxContinuation(this, inboxThread, messages).invoke(cont));
        } else {
            // handle failure
            ErrorSnackbars.showErrorMessageSnackBar(requireActivity(), binding.getRoot(), error, 0);
            // On failure the list is hidden even if it held rows from an earlier fetch.
            showEmptyState(true);
        }
    }

    @Override
    public void onMessageClick(final Message message, final int position) {
        // The dialog is dismissed in both branches of the result observer below.
        AppExtensionsKt.showLoadingDialog(this, false);

        // fetch the message details
        MessagesViewModel viewModel = getViewModel();
        // The row is looked up again when the details arrive, since the list may have changed
        // since the click.
        app.messaging.ThreadMessage inboxMessage = message.inboxMessage;
        MessagesRepository repository = viewModel.messagesRepository;
        CoroutineContext coroutineContext = viewModel.coroutineContext;
        // Each click creates a new LiveData that runs markMessageRead once in the view model's
        // coroutine context and is observed with the fragment as owner.
        CoroutineLiveDataKt.<Result<MessageDetailModel>>liveData(coroutineContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> MarkMessageReadCoroutineKt.markMessageRead(scope, repository, inboxMessage, cont))
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(Object detailsResult) {
                        Object value = KotlinResults.unbox(detailsResult);
                        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
                        if (error == null) {
                            MessageDetailModel messageDetails = (MessageDetailModel) value;

                            // mark row as read
                            int index = adapter.messages.indexOf(message);
                            // A row no longer in the list gives -1, so no row is updated, but the
                            // details screen still opens.
                            if (index >= 0) {
                                Message row = adapter.messages.get(index);
                                if (row.isUnread) {
                                    row.isUnread = false;
                                }
                                // The row is redrawn even if it was already read, which costs only
                                // a rebind.
                                adapter.notifyItemChanged(index);
                            }

                            // navigate to details screen
                            MessagesToDetailDirections directions =
                                    new MessagesToDetailDirections(messageDetails, message.senderIconColor);
                            AppExtensionsKt.dismissLoadingDialog(InboxFragment.this);
                            NavController controller = NavHostFragment.findNavController(InboxFragment.this);
                            NavDestination destination = controller.getCurrentDestination();
                            // Opens the details screen only if the user is still on the messages
                            // screen when the result arrives.
                            if (destination != null && destination.getId() == R.id.messagesFragment) {
                                controller.navigate(directions);
                            }
                        } else {
                            // handle failure
                            AppExtensionsKt.dismissLoadingDialog(InboxFragment.this);
                            ErrorSnackbars.showErrorMessageSnackBar(requireActivity(), binding.getRoot(), error, 0);
                        }
                    }
                });
    }

    @Override
    public void onItemDeleted(int position) {
        // An out-of-range position gives null, and then no remote delete is started.
        Message message = CollectionsKt.getOrNull(adapter.messages, position);
        if (message != null) {
            // delete
            MessagesViewModel viewModel = getViewModel();
            app.messaging.ThreadMessage inboxMessage = message.inboxMessage;
            MessagesRepository repository = viewModel.messagesRepository;
            CoroutineContext coroutineContext = viewModel.coroutineContext;
            CoroutineLiveDataKt.<Result<Unit>>liveData(coroutineContext, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, cont) -> new DeleteMessageContinuation(repository, inboxMessage).invoke(scope, cont))
                    .observe(this, new Observer() {
                        @Override
                        public void onChanged(Object deleteResult) {
                            Object value = KotlinResults.unbox(deleteResult);
                            Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
                            // Success needs no further step because the row was already removed
                            // locally; on failure a forced refresh restores the server's list.
                            if (error != null) {
                                ErrorSnackbars.showErrorMessageSnackBar(requireActivity(), binding.getRoot(), error, 0);

                                // reset state by refreshing from the remote
                                MessagesViewModel.refresh(getViewModel(), true, null, null, null, 14);
                            }
                        }
                    });
        }
        List<Message> messages = adapter.messages;
        if (messages != null) {
            // The row is removed before the remote delete finishes, so the list updates
            // immediately.
            messages.remove(position);
        }
        // Rebinds the whole list rather than animating the single removal.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes true, like the failed-delete reload, while the first fetch in
        // onViewCreated passes false.
        MessagesViewModel.refresh(getViewModel(), true, null, null, null, 14);
    }

    public final void showEmptyState(boolean show) {
        // The empty state and the list are mutually exclusive: exactly one of them is visible.
        binding.toolbarLayout.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        binding.inboxRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    // enables or disables pull to refresh
    @Override
    public void setSwipeEnabled(boolean enable) {
        // Called by SwipeToDeleteCallback, which holds this fragment as its SwipeListener.
        binding.inboxSwipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is logged on every resume, not only on first display.
        AppExtensionsKt.getAnalyticsManager(this).logScreenView(requireActivity(), "app_inbox");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any callback that reaches binding after this point gets null.
        binding = null;
    }

    public final MessagesViewModel getViewModel() {
        // The first call here creates the view model through ViewModelInitializer; later calls
        // return the same instance.
        return (MessagesViewModel) viewModelLazy.getValue();
    }
}
