/*
 * Shows one message passed in through navigation arguments: its sender icon colour, formatted time
 * and a list of attachments. A tapped attachment is opened in another app. The binding is created
 * in onCreateView and later read by onViewCreated and by the error paths, so those must run after
 * it. Arguments and the view model are both resolved lazily through the two function objects in
 * this package. A tap logs an analytics event and fetches the attachment through the repository in
 * a LiveData coroutine. The bytes are then copied to a temporary cache file whose content URI goes
 * to a viewer app, and any failure along the way becomes an error snackbar.
 */
package org.melvirio.virtualcare.messages.messagedetail;

import app.util.KotlinResults;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.ui.binding.MessageDetailBinding;
import app.inbox.GetAttachmentContinuation;
import app.inbox.MessagesRepository;
import app.messages.detail.AttachmentListAdapter;
import app.messages.detail.AttachmentListAdapter.AttachmentClickListener;
import app.messages.detail.AttachmentReferenceModel;
import app.messages.detail.MessageDetailFragmentArgs;
import app.messages.detail.MessageDetailViewModel;
import app.state.DateFormatUtils;
import app.care.listeners.ErrorSnackbars;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * A simple message detail view with content and attachments
 */
public final class MessageDetailFragment extends Fragment implements AttachmentClickListener {

    /**
     * Set in onCreateView; the attachment result handler throws an uninitialized-property error if
     * it is still null when a result arrives.
     */
    public MessageDetailBinding binding;
    /**
     * Resolved on the first getValue through ViewModelProvider, with this fragment as owner.
     */
    public final Lazy<MessageDetailViewModel> messageDetailViewModel =
            LazyKt.lazy(new ViewModelProvider(this, null, null));
    /**
     * Parses MessageDetailFragmentArgs from the fragment's bundle on first access;
     * ArgumentsProvider throws if that bundle is null.
     */
    public final NavArgsLazy argsViewModel;
    public final AttachmentListAdapter attachmentAdapter;

    public MessageDetailFragment() {
        super();
        this.argsViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MessageDetailFragmentArgs.class), new ArgumentsProvider(this));
        // This fragment is the adapter's click listener, so taps on attachments arrive in
        // onAttachmentClicked.
        this.attachmentAdapter = new AttachmentListAdapter(this, null, 2);
    }

    /**
     * Copies the attachment into the cache directory and opens it in a viewer app.
     */
    public static final void openAttachment(MessageDetailFragment fragment, app.model.Upload fileAttachment) throws IOException {
        Objects.requireNonNull(fragment);
        Activity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Attachments go into a named subfolder of the app cache; mkdirs creates it on first use
        // and its result is not checked.
        File file = new File(requireActivity.getCacheDir(), fragment.getString(R.string.attachment_dir_name));
        if (!file.exists()) {
            file.mkdirs();
        }
        // Forces the lazy view model to resolve; only its non-null result is checked here.
        Objects.requireNonNull((MessageDetailViewModel) fragment.messageDetailViewModel.getValue());
        Intrinsics.checkNotNullParameter(fileAttachment, "fileAttachment");
        Intrinsics.checkNotNullParameter(file, "outputDirectory");
        String name = fileAttachment.getName();
        Intrinsics.checkNotNullExpressionValue(name, "fileAttachment.name");
        // Splits the name at its last dot, e.g. "scan.v2.pdf" gives prefix "scan.v2" and suffix
        // ".pdf"; a name with no dot, such as "notes", gives "notes" for both parts, so the suffix
        // becomes ".notes".
        String substringAfterLast = StringsKt.substringAfterLast(name, ".", name);
        String suffix = '.' + substringAfterLast;
        String name1 = fileAttachment.getName();
        Intrinsics.checkNotNullExpressionValue(name1, "fileAttachment.name");
        String prefix = StringsKt.substringBeforeLast(name1, ".", name1);
        // createTempFile puts a generated number between prefix and suffix, so each open writes a
        // new file rather than reusing the last one; it throws IllegalArgumentException for a
        // prefix under three characters, which the caller's catch shows as a snackbar.
        File outputFile = File.createTempFile(prefix, suffix, file);
        OutputStream output = new BufferedOutputStream(new FileOutputStream(outputFile));
        byte[] buffer = new byte[1024];
        // Copies the attachment stream in 1024-byte chunks until read returns -1 at end of stream.
        while (true) {
            int length = fileAttachment.getInputStream().read(buffer);
            if (length == -1) {
                break;
            }
            output.write(buffer, 0, length);
        }
        // The file has to be fully written and closed before the viewer app is given its URI.
        output.close();
        Intrinsics.checkNotNullExpressionValue(outputFile, "outputFile");
        // FileProvider turns the cache file into a content URI; the authority must match a
        // provider declared for the app and the file must lie under its configured paths, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(fragment.requireActivity(), "org.melvirio.android.ascn.onlinecare.provider", outputFile);
        // The quick-view action exists from API 24; older devices fall back to the plain view
        // action.
        String action = Build.VERSION.SDK_INT >= 24 ? "android.intent.action.QUICK_VIEW" : "android.intent.action.VIEW";
        Intent intent = new Intent(action);
        // Flag 1 is the read-URI grant, which lets the receiving app open the content URI.
        intent.addFlags(1);
        String type = fileAttachment.getType();
        Intrinsics.checkNotNullExpressionValue(type, "fileAttachment.type");
        // Drops MIME parameters, e.g. "text/plain; charset=utf-8" becomes "text/plain"; a type
        // without ";" is used whole.
        String mimeType = StringsKt.substringBefore(type, ";", type);
        intent.setDataAndType(uri, mimeType);
        // Throws ActivityNotFoundException when no installed app handles this action and type; the
        // click handler catches it and shows a snackbar.
        fragment.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        MessageDetailBinding inflate = MessageDetailBinding.inflate(inflater, container, false);
        // Lets data-binding expressions observe LiveData using this fragment's lifecycle.
        inflate.setLifecycleOwner(this);
        final FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String string = getString(R.string.message_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.message_detail)");
        // Sets the toolbar title to the message-detail string each time the view is created.
        AppExtensionsKt.updateCustomToolbarState(activity, string, 0, 8);
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The arguments are read twice in this method; NavArgsLazy keeps the parsed args after the
        // first read.
        final MessageDetailModel messageDetailWithAttachments = ((MessageDetailFragmentArgs) this.argsViewModel.getValue()).messageDetail;
        binding.setMessageDetail(messageDetailWithAttachments);
        binding.messagesList.setAdapter(attachmentAdapter);

        Drawable drawable = null;
        // Ordinals 1, 2 and 3 select green, blue and violet circles; any other ordinal, such as 0,
        // matches no case and leaves the layout's own background on the initials view.
        switch (((MessageDetailFragmentArgs) argsViewModel.getValue()).iconColor.ordinal()) {
            case 1:
                drawable = binding.getRoot().getContext().getResources().getDrawable(R.drawable.circle_bg_green, null);
                break;
            case 2:
                Context context = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                drawable = context.getResources().getDrawable(R.drawable.circle_bg_blue, null);
                break;
            case 3:
                Context context2 = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
                drawable = context2.getResources().getDrawable(R.drawable.circle_bg_violet, null);
                break;
        }

        if (drawable != null) {
            TextView textView = binding.initialsText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.senderIcon");
            textView.setBackground(drawable);
        }

        // A null timestamp hides the time view; otherwise it shows the long date-time format with
        // its AM/PM marker abbreviated by DateFormatUtils.
        Long timestamp = messageDetailWithAttachments.messageDetail.getTimestamp();
        String s;
        if (timestamp != null) {
            DateFormatUtils dateFormatUtils = DateFormatUtils.INSTANCE;
            String date = DateFormatUtils.dateTimeLongFormat.format(timestamp);
            Intrinsics.checkNotNullExpressionValue(date, "FULL_DATE_AND_TIME.format(date)");
            s = dateFormatUtils.abbreviateAmPm(date);
        } else {
            s = null;
        }
        if (s != null) {
            TextView textView2 = binding.textView5;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.timeStamp");
            textView2.setText(s);
        } else {
            TextView textView3 = binding.textView5;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.timeStamp");
            textView3.setVisibility(View.GONE);
        }

        // Hands the message's attachment list to the adapter already set on the list above.
        this.attachmentAdapter.attachmentModels = messageDetailWithAttachments.attachmentReferenceModels;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the viewer app logs the screen view again.
        AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(this);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        analyticsManager.logScreenView(requireActivity, "app_message_detail");
    }

    @Override // app.messages.detail.AttachmentListAdapter.AttachmentClickListener
    public void onAttachmentClicked(AttachmentReferenceModel referenceModel, int index) {
        Intrinsics.checkNotNullParameter(referenceModel, "referenceModel");
        // Logged with an empty bundle before the fetch starts, so it counts taps, not successful
        // opens.
        AppExtensionsKt.getAnalyticsManager(this).logEvent("view_message_attachment", new Bundle());
        MessageDetailViewModel value = (MessageDetailViewModel) this.messageDetailViewModel.getValue();
        app.model.Attachment attachment = referenceModel.attachmentReference;
        Objects.requireNonNull(value);
        Intrinsics.checkNotNullParameter(attachment, "attachmentRef");
        // The fetch runs on the view model's coroutine context against its repository.
        MessagesRepository repository = value.messagesRepository;
        CoroutineContext coroutineContext = value.coroutineContext;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(attachment, "attachmentReference");
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        // Each tap builds a new LiveData, so every tap fetches again; liveData runs the block
        // while observed and keeps it alive 5000 ms after observers go inactive before cancelling.
        // The fragment itself, not its view, owns the observer.
        CoroutineLiveDataKt.<Result<app.model.Upload>>liveData(coroutineContext, 5000L, (scope, cont) -> new GetAttachmentContinuation(repository, attachment).invoke(scope, cont)).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object t) {
                // The emitted value is a boxed kotlin Result holding the attachment or its failure
                Object result = KotlinResults.unbox(t);
                // A Result.Failure carries the exception; any other value is the fetched upload.
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error == null) {
                    app.model.Upload fileAttachment = (app.model.Upload) result;
                    try {
                        // Copy or launch failures, IOException included, land in the catch below
                        // and are shown as a snackbar instead of crashing.
                        MessageDetailFragment.openAttachment(MessageDetailFragment.this, fileAttachment);
                    } catch (Throwable throwable2) {
                        FragmentActivity requireActivity0 = MessageDetailFragment.this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity0, "requireActivity()");
                        MessageDetailBinding mbinding = MessageDetailFragment.this.binding;
                        if (mbinding != null) {
                            View root = mbinding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            ErrorSnackbars.showErrorMessageSnackBar(requireActivity0, root, throwable2, 0);
                        } else {
                            // Reached only if a result arrives before onCreateView has set the
                            // binding.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    FragmentActivity requireActivity = MessageDetailFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    MessageDetailBinding mbinding = MessageDetailFragment.this.binding;
                    if (mbinding != null) {
                        View root = mbinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        ErrorSnackbars.showErrorMessageSnackBar(requireActivity, root, error, 0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        });
    }
}
