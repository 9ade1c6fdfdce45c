/*
 * Runs the secure-messaging calls for a consumer: inbox and sent listings, message details, read
 * and remove updates, contacts, attachments and sending. Each network method reads a URL from a
 * link on the entity passed in, gets the user authorization for that URL and runs ValidationUtils
 * checks. It then builds a Retrofit service for that URL and enqueues an asynchronous call whose
 * result reaches the caller's callback. Successful listings are sorted, or merged into the
 * caller's existing mailbox, before delivery. The draft factories build local objects from SDK
 * configuration without any request, and sendMessage validates a draft before building the
 * multipart request.
 */
package com.taldavo.sdk.internal.consumer;

import android.text.TextUtils;

import com.taldavo.sdk.internal.api.ConfigurationAPI;
import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.api.SecureMessageAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.securemessage.TopicTypeImpl;
import com.taldavo.sdk.internal.entity.securemessage.detail.AddressableMessageDraftImpl;
import com.taldavo.sdk.internal.entity.securemessage.detail.MessageDetailImpl;
import com.taldavo.sdk.internal.entity.securemessage.detail.MessageDraftImpl;
import com.taldavo.sdk.internal.entity.securemessage.detail.NewMessageDraftImpl;
import com.taldavo.sdk.internal.entity.securemessage.detail.SecureMessageContactImpl;
import com.taldavo.sdk.internal.entity.securemessage.mailbox.InboxImpl;
import com.taldavo.sdk.internal.entity.securemessage.mailbox.MailboxImpl;
import com.taldavo.sdk.internal.entity.securemessage.mailbox.MailboxMessageImpl;
import com.taldavo.sdk.internal.entity.securemessage.mailbox.SentMessagesImpl;
import com.taldavo.sdk.internal.entity.wrapper.IdWrapper;
import com.taldavo.sdk.internal.entity.wrapper.InboxWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SecureMessageContactsWrapper;
import com.taldavo.sdk.internal.entity.wrapper.SentMessagesWrapper;
import com.taldavo.sdk.internal.network.ErrorParsingCallback;
import com.taldavo.sdk.internal.network.FileDownloadCallback;
import com.taldavo.sdk.internal.util.SdkLogger;
import com.taldavo.sdk.internal.util.ValidationUtils;

import app.common.network.call.CallUtils;
import sdk.client.SdkClient;
import app.api.error.ApiException;
import app.model.Attachment;
import app.model.ErrorResponse;
import app.model.Upload;
import app.consumer.ConsumerMember;
import app.model.message.MessageItem;
import app.messaging.ConversationThread;
import app.messaging.MessageBase;
import app.messaging.MessageListing;
import app.messaging.ThreadMessage;
import app.model.message.reply.DraftReply;
import app.model.message.reply.MessageDetail;
import app.model.message.reply.ReplyContext;
import app.model.message.reply.SecureRecipient;
import app.api.service.MessageService;
import app.api.service.ResponseCallback;
import app.api.service.ValidatingCallback;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * serviceFactory, getUserAuth, getEndpoint, getSdk, toMultipartBodyString and logRequest are not
 * declared here and are reached through BaseApiService. Most methods cast public interfaces to SDK
 * implementation classes, so arguments must be objects produced by this SDK or a
 * ClassCastException is thrown.
 */
public class SecureMessageRepository extends BaseApiService implements MessageService {
    /**
     * Log lines are tagged with the MessageService interface name, not this class name.
     */
    private static final String TAG = MessageService.class.getName();

    public SecureMessageRepository(SdkClient sdk) {
        super(sdk);
    }

    /**
     * Shared by both removeMessage overloads, which differ only in how they read the href and type
     * string. The href is the message's own URL, so there is no link-support check, only the
     * authorization check.
     */
    private void removeMessageInternal(ConsumerMember consumer, String href, String messageType, ResponseCallback<MessageDetail, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "removeMessage (internal) starting");
        final String authorizationValue = getUserAuth(href);
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(authorizationValue));
        final SecureMessageAPI restAPI = serviceFactory.createService(href, SecureMessageAPI.class);
        // CallUtils hands the response straight to the callback, with no sorting or merging as the
        // listing methods do.
        CallUtils.enqueue(callback, restAPI.removeMessage(authorizationValue, getEndpoint(href), messageType));
    }

    /**
     * Shared by both updateMessageRead overloads; the message's own href is both the authorization
     * key and the request target.
     */
    private void updateMessageReadInternal(String href, ResponseCallback<MessageDetail, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "updateMessageRead (internal) starting");
        final String authorizationValue = getUserAuth(href);
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(authorizationValue));
        final SecureMessageAPI restAPI = serviceFactory.createService(href, SecureMessageAPI.class);
        CallUtils.enqueue(callback, restAPI.updateMessageRead(authorizationValue, getEndpoint(href)));
    }

    @Override
    public void getAttachment(ConsumerMember consumer, Attachment attachment, ResponseCallback<Upload, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getAttachment starting");
        // The request URL comes from the attachment's "getAttachment" link, and the same link name
        // is checked by LinkSupportedCheck below.
        final String href = ((AbsSDKEntity) attachment).getLink("getAttachment").getUrl();
        final String authorizationValue = getUserAuth(href);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authorizationValue),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) attachment, "getAttachment"));
        final ConfigurationAPI secureMessageApi = serviceFactory.createService(href, ConfigurationAPI.class);
        // FileDownloadCallback, not CallUtils, handles this response and is given the attachment's
        // name along with the caller's callback.
        secureMessageApi.getAttachment(authorizationValue, getEndpoint(href))
                .enqueue(new FileDownloadCallback(callback, attachment.getName()));
    }

    public void getContacts(final ConsumerMember consumer, ResponseCallback<List<SecureRecipient>, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getContacts starting");
        final String href = ((AbsSDKEntity) consumer).getLink("messageContacts").getUrl();
        final String authorizationValue = getUserAuth(href);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authorizationValue),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) consumer, "messageContacts"));
        final SecureMessageAPI restAPI = serviceFactory.createService(href, SecureMessageAPI.class);
        final Call<SecureMessageContactsWrapper> call = restAPI.getContacts(authorizationValue, getEndpoint(href));
        // On success each returned contact is stamped with the consumer's id before the base
        // callback delivers the list. ContactOwnershipCheck in sendMessage later compares against
        // this id, so contacts for sending should come from this method.
        call.enqueue(new ErrorParsingCallback<SecureMessageContactsWrapper, SDKErrorImpl>(callback) {
            @Override
            public void onResponse(Call<SecureMessageContactsWrapper> call, Response<SecureMessageContactsWrapper> response) {
                if (response.isSuccessful()) {
                    final SecureMessageContactsWrapper wrapper = response.body();
                    for (SecureMessageContactImpl contact : wrapper.getEntity()) {
                        contact.setContactId(((AbsIdEntity) consumer).getId());
                    }
                }
                // Called on both branches, so errors and the stamped success list both pass
                // through ErrorParsingCallback's normal handling.
                super.onResponse(call, response);
            }
        });
    }

    /**
     * Builds a local forward draft with no network call, copying the allowed MIME list and
     * attachment size limit in KB from SDK configuration. The result is an addressable draft, so
     * sendMessage applies the ownership check and validateMessageDraft checks the recipient's
     * acceptsSecureMessage.
     */
    public ReplyContext getForwardDraft(final MessageDetail messageDetail) {
        return new AddressableMessageDraftImpl(
                getSdk().getApplicationContext(),
                (MessageDetailImpl) messageDetail,
                "Forward",
                getSdk().getConfiguration().getMimeTypeAllowedList(),
                getSdk().getConfiguration().getSecureMessageAttachmentMaxSizeKB());
    }

    @Override
    public void getInbox(final ConsumerMember consumer, final Integer offset, final Integer maxResults, final Long timestamp,
                         final ResponseCallback<ConversationThread, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getInbox starting");
        final String href = ((AbsSDKEntity) consumer).getLink("inbox").getUrl();
        final String authorizationValue = getUserAuth(href);
        // The max-results rule accepts -1 or any value of 1 or more; null, 0 and -2 all fail, and
        // 25 passes. Offset and timestamp are not checked and may be null.
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authorizationValue),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) consumer, "inbox"),
                new MaxResultsCheck(maxResults != null && (maxResults >= -1 && maxResults != 0)));
        final SecureMessageAPI restAPI = serviceFactory.createService(href, SecureMessageAPI.class);
        // A null timestamp is sent as null; otherwise it goes as its decimal text, so 42L becomes
        // "42".
        final Call<InboxWrapper> call = restAPI.getInboxMessages(authorizationValue, getEndpoint(href), offset, maxResults, timestamp != null ? timestamp.toString() : null);
        call.enqueue(new ErrorParsingCallback<InboxWrapper, SDKErrorImpl>(callback) {
            @Override
            public void onResponse(Call<InboxWrapper> call, Response<InboxWrapper> response) {
                if (response.isSuccessful()) {
                    final InboxWrapper wrapper = response.body();
                    final InboxImpl mailbox = wrapper.getEntity();
                    // Messages are sorted in place before delivery, and the callback is called
                    // directly, so success skips the base ErrorParsingCallback path.
                    mailbox.sortMessages();
                    callback.onResponse(mailbox, null);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Fetches one message by id through the consumer's "secureMessageDeepLink" link and
     * ConsumerAPI, with the mailbox fixed to "Inbox"; the result goes to the callback unchanged.
     */
    public void getInboxMessageDetail(ConsumerMember consumer, String messageId,
                                      ResponseCallback<MessageDetail, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getInboxMessageDetail with ID started");
        final String href = ((AbsSDKEntity) consumer).getLink("secureMessageDeepLink").getUrl();
        final String authorization = getUserAuth(href);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authorization),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) consumer, "secureMessageDeepLink"));
        final ConsumerAPI consumerAPI = serviceFactory.createService(href, ConsumerAPI.class);
        // The user authorization is checked here and the request itself is sent with it
        CallUtils.enqueue(callback, consumerAPI.getMessageDetail(authorization, getEndpoint(href), messageId, "Inbox"));
    }

    /**
     * The message's own href is the target, and its type comes from MailboxMessageImpl.getType, so
     * messageBase must be a MailboxMessageImpl.
     */
    public void getMessageDetail(ConsumerMember consumer, MessageBase messageBase, ResponseCallback<MessageDetail, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getMessageDetail starting");
        final String href = ((AbsSDKEntity) messageBase).getHref();
        final String authorizationValue = getUserAuth(href);
        ValidationUtils.validateAll(new ValidationUtils.ConsumerPresentCheck(authorizationValue));
        final SecureMessageAPI restAPI = serviceFactory.createService(href, SecureMessageAPI.class);
        CallUtils.enqueue(callback, restAPI.getMessageDetail(authorizationValue, getEndpoint(href), ((MailboxMessageImpl) messageBase).getType().toString()));
    }

    /**
     * A new-message draft has no source message, so in sendMessage its reply id and message type
     * parts are null, and validateMessageDraft requires a topic type for it.
     */
    public DraftReply getNewMessageDraft() {
        return new NewMessageDraftImpl(
                getSdk().getApplicationContext(),
                getSdk().getConfiguration().getMimeTypeAllowedList(),
                getSdk().getConfiguration().getSecureMessageAttachmentMaxSizeKB());
    }

    /**
     * Throws before building anything when the detail says it cannot be replied to. Otherwise it
     * returns a "Reply" draft with a final false flag, using the same configuration limits as the
     * other drafts.
     */
    public app.model.message.reply.MessageBase getReplyDraft(final MessageDetail messageDetail) throws ApiException {
        if (!messageDetail.canReply()) {
            throw new ApiException();
        }
        return new MessageDraftImpl(
                getSdk().getApplicationContext(),
                (MessageDetailImpl) messageDetail,
                "Reply",
                getSdk().getConfiguration().getMimeTypeAllowedList(),
                getSdk().getConfiguration().getSecureMessageAttachmentMaxSizeKB(),
                false);
    }

    /**
     * Follows getInbox step for step, using the "sentMessages" link and sorting the
     * SentMessagesImpl before delivery.
     */
    public void getSentMessages(ConsumerMember consumer, Integer offset, Integer maxResults, Long timestamp, ResponseCallback<MessageListing, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "getSentMessages starting");
        final String href = ((AbsSDKEntity) consumer).getLink("sentMessages").getUrl();
        final String authorizationValue = getUserAuth(href);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authorizationValue),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) consumer, "sentMessages"),
                new MaxResultsCheck(maxResults != null && (maxResults >= -1 && maxResults != 0)));
        final SecureMessageAPI restAPI = serviceFactory.createService(href, SecureMessageAPI.class);
        final Call<SentMessagesWrapper> call = restAPI.getSentMessages(authorizationValue, getEndpoint(href), offset, maxResults, timestamp != null ? timestamp.toString() : null);
        call.enqueue(new ErrorParsingCallback<SentMessagesWrapper, SDKErrorImpl>(callback) {
            @Override
            public void onResponse(Call<SentMessagesWrapper> call, Response<SentMessagesWrapper> response) {
                if (response.isSuccessful()) {
                    final SentMessagesWrapper wrapper = response.body();
                    final SentMessagesImpl sentMessages = wrapper.getEntity();
                    sentMessages.sortMessages();
                    callback.onResponse(sentMessages, null);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * The double cast through List<?> reinterprets the same list reference without copying it, so
     * a wrong element type surfaces only when an element is read as MessageItem.
     */
    @SuppressWarnings("unchecked")
    public List<MessageItem> getTopicTypes() {
        return (List<MessageItem>) (List<?>) getSdk().getInitialization().getMessageTopics();
    }

    public void removeMessage(ConsumerMember consumer, MessageDetail messageDetail, ResponseCallback<MessageDetail, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "removeMessage (MessageDetail) starting");
        // MessageDetail gives its type through getMessageType, while the mailbox overload below
        // uses getType.
        removeMessageInternal(consumer, ((AbsSDKEntity) messageDetail).getHref(), ((MessageDetailImpl) messageDetail).getMessageType().toString(), callback);
    }

    @Override
    public void removeMessage(ConsumerMember consumer, MessageBase inboxMessage, ResponseCallback<MessageDetail, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "removeMessage (MailboxMessage) starting");
        removeMessageInternal(consumer, ((AbsSDKEntity) inboxMessage).getHref(), ((MailboxMessageImpl) inboxMessage).getType().toString(), callback);
    }

    /**
     * Fails before any request in two stages: ValidationUtils checks first, then field validation
     * reported through onValidationFailure.
     */
    public void sendMessage(final ConsumerMember consumer, final DraftReply messageDraft, final ValidatingCallback<Void, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "sendMessage starting");
        final String href = ((AbsSDKEntity) consumer).getLink("compose").getUrl();
        final String authorizationValue = getUserAuth(href);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authorizationValue),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) consumer, "compose"));
        // Only addressable drafts carry a chosen recipient contact, so only they get the ownership
        // check. A contact stamped by getContacts for a different consumer fails it.
        if (messageDraft instanceof ReplyContext) {
            ValidationUtils.validateAll(new ContactOwnershipCheck((ReplyContext) messageDraft, consumer));
        }

        // The errors map is filled by validateMessageDraft; any entry stops the send and the
        // callback receives the map instead of a response.
        final Map<String, String> errors = new HashMap<>();
        validateMessageDraft(messageDraft, errors);
        if (!errors.isEmpty()) {
            callback.onValidationFailure(errors);
            return;
        }

        final SecureMessageAPI restAPI = serviceFactory.createService(href, SecureMessageAPI.class);
        // Every draft kind is cast to MessageDraftImpl. For a new-message draft getMessageDetail
        // yields null, which leaves replyId and messageType null below.
        final MessageDraftImpl draft = (MessageDraftImpl) messageDraft;
        final MessageDetailImpl messageDetail = draft.getMessageDetail();

        final RequestBody recipient = toMultipartBodyString(draft.getRecipientEncryptedId());
        final RequestBody subject = toMultipartBodyString(draft.getSubject());
        // Topic type is sent by its key only when set; reply drafts may leave it null.
        final RequestBody topicType = draft.getTopicType() != null
                ? toMultipartBodyString(((TopicTypeImpl) draft.getTopicType()).getKey()) : null;
        final RequestBody body = toMultipartBodyString(draft.getBody());
        final RequestBody replyId = messageDetail != null ? toMultipartBodyString(messageDetail.getId().getEncryptedId()) : null;
        final RequestBody type = toMultipartBodyString(draft.getType().toString());
        final RequestBody messageType = messageDetail != null ? toMultipartBodyString(messageDetail.getMessageType()) : null;
        // All three attachment parts are sent only when the draft has an attachment; otherwise
        // each is null.
        final RequestBody attachmentData = draft.hasAttachment() ? toMultipartBody(draft.getAttachmentData()) : null;
        final RequestBody attachmentType = draft.hasAttachment() ? toMultipartBodyString(draft.getAttachmentType()) : null;
        final RequestBody attachmentName = draft.hasAttachment() ? toMultipartBodyString(draft.getAttachmentName()) : null;
        // Sent as the text "true" or "false".
        final RequestBody attachHealthSummary = toMultipartBodyString(Boolean.toString(draft.isAttachHealthSummary()));

        final Call<IdWrapper> call = restAPI.sendMessage(
                authorizationValue, getEndpoint(href), recipient, subject, topicType, body, replyId, type, messageType,
                attachmentData, attachmentType, attachmentName, attachHealthSummary);

        call.enqueue(new ErrorParsingCallback<IdWrapper, SDKErrorImpl>(callback) {
            @Override
            public void onResponse(Call<IdWrapper> call, Response<IdWrapper> response) {
                // The IdWrapper body is not used; success is reported as a null result with no
                // error.
                if (response.isSuccessful()) {
                    callback.onResponse(null, null);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Fetches only the changes since the inbox's timestamp through the inbox's own "changes" link,
     * then merges them into the caller's InboxImpl in place. The same instance is delivered, so
     * the caller's reference is updated.
     */
    public void updateInbox(ConsumerMember consumer, final ConversationThread inbox, final ResponseCallback<ConversationThread, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "updateInbox starting");
        final String href = ((AbsSDKEntity) inbox).getLink("changes").getUrl();
        final String authorizationValue = getUserAuth(href);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authorizationValue),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) inbox, "changes"));
        final SecureMessageAPI restAPI = serviceFactory.createService(href, SecureMessageAPI.class);
        // The inbox timestamp must be non-null, because toString is called on it directly.
        final Call<InboxWrapper> call = restAPI.getInboxMessagesChanges(authorizationValue, getEndpoint(href), inbox.getTimestamp().toString());
        call.enqueue(new ErrorParsingCallback<InboxWrapper, SDKErrorImpl>(callback) {
            @Override
            public void onResponse(Call<InboxWrapper> call, Response<InboxWrapper> response) {
                if (response.isSuccessful()) {
                    final InboxWrapper wrapper = response.body();
                    final InboxImpl changes = wrapper.getEntity();
                    ((InboxImpl) inbox).mergeFrom(changes);
                    callback.onResponse(inbox, null);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Both updateMessageRead overloads need only the entity's href.
     */
    public void updateMessageRead(MessageDetail messageDetail, ResponseCallback<MessageDetail, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "updateMessageRead (MessageDetail) starting");
        updateMessageReadInternal(((AbsSDKEntity) messageDetail).getHref(), callback);
    }

    @Override
    public void updateMessageRead(ThreadMessage inboxMessage, ResponseCallback<MessageDetail, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "updateMessageRead (InboxMessage) starting");
        updateMessageReadInternal(((AbsSDKEntity) inboxMessage).getHref(), callback);
    }

    /**
     * Same flow as updateInbox for sent messages; the listing is cast to MailboxImpl for mergeFrom
     * and returned as the same object.
     */
    public void updateSentMessages(ConsumerMember consumer, final MessageListing sentMessages, final ResponseCallback<MessageListing, ErrorResponse> callback) {
        SdkLogger.debug(TAG, "updateSentMessages starting");
        final String href = ((AbsSDKEntity) sentMessages).getLink("changes").getUrl();
        final String authorizationValue = getUserAuth(href);
        ValidationUtils.validateAll(
                new ValidationUtils.ConsumerPresentCheck(authorizationValue),
                new ValidationUtils.LinkSupportedCheck((AbsSDKEntity) sentMessages, "changes"));
        final SecureMessageAPI restAPI = serviceFactory.createService(href, SecureMessageAPI.class);
        final Call<SentMessagesWrapper> call = restAPI.getSentMessagesChanges(authorizationValue, getEndpoint(href), sentMessages.getTimestamp().toString());
        call.enqueue(new ErrorParsingCallback<SentMessagesWrapper, SDKErrorImpl>(callback) {
            @Override
            public void onResponse(Call<SentMessagesWrapper> call, Response<SentMessagesWrapper> response) {
                if (response.isSuccessful()) {
                    final SentMessagesWrapper wrapper = response.body();
                    final SentMessagesImpl changes = wrapper.getEntity();
                    ((MailboxImpl) sentMessages).mergeFrom(changes);
                    callback.onResponse(sentMessages, null);
                } else {
                    super.onResponse(call, response);
                }
            }
        });
    }

    /**
     * Writes field-path keys with error codes into the caller's map, replacing any earlier value
     * for the same key. A new draft with no recipient and no topic gets two entries:
     * FIELD_REQUIRED for recipientContact and for topicType. logRequest runs whether or not errors
     * were found.
     */
    public void validateMessageDraft(final DraftReply reply, final Map<String, String> errors) {
        final MessageDraftImpl messageDraft = (MessageDraftImpl) reply;
        if (TextUtils.isEmpty(messageDraft.getRecipientEncryptedId())) {
            errors.put("messageDraft.recipientContact", "FIELD_REQUIRED");
        } else if (reply instanceof ReplyContext && !((AddressableMessageDraftImpl) reply).getRecipientContact().acceptsSecureMessage()) {
            errors.put("messageDraft.recipientContact", "FIELD_INVALID_SELECTION");
        }
        // Only new-message drafts require a topic; reply and forward drafts are not checked for
        // one.
        if (reply instanceof NewMessageDraftImpl && messageDraft.getTopicType() == null) {
            errors.put("messageDraft.topicType", "FIELD_REQUIRED");
        }
        logRequest("messageDraft", errors);
    }

    /**
     * Wraps a pass/fail value worked out by the caller; getInbox and getSentMessages compute it
     * from maxResults.
     */
    public static class MaxResultsCheck extends ValidationUtils.BooleanCheck {

        public MaxResultsCheck(Boolean isPresent) {
            super(isPresent);
        }

        @Override
        public String getMessage() {
            return "maxResults must be at least 1, or -1 for all";
        }

    }

    public static class ContactOwnershipCheck extends ValidationUtils.BooleanCheck {
        public ContactOwnershipCheck(ReplyContext context, ConsumerMember consumer) {
            // Passes when no recipient contact is chosen, or when the contact's stored contactId
            // equals the consumer's id. Consumer "7" passes for a contact stamped "7" by
            // getContacts and fails for one stamped "8".
            super(context.getRecipientContact() == null || ((SecureMessageContactImpl) context.getRecipientContact()).getContactId().equals(((AbsIdEntity) consumer).getId()));
        }

        @Override
        public String getMessage() {
            return "contact is associated with a different consumer";
        }
    }

}
