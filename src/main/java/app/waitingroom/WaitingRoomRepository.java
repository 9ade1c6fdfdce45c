/*
 * Receives guest-visit and visit-transfer callbacks and turns each into state on the shared
 * ValvaTraRepository plus a value posted to one of its MutableLiveData fields, which
 * WaitingRoomViewModel exposes to the screen. Setup, assignment, acceptance, decline, chat,
 * progress and visit-end messages each feed their own stream; failures travel as boxed Kotlin
 * Result failures on resultLiveData or endResultLiveData. Repository state is updated before the
 * matching value is posted. Every post uses postValue, so callbacks may arrive on any thread while
 * observers run on the main thread.
 */
package app.waitingroom;

import app.util.KotlinResults;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.valvaTra.TriageContext;
import app.chat.ui.ChatRepository;
import app.providers.ProviderRepository;
import app.providers.SpecialtyState;
import app.state.ValidationError;
import app.state.VirtualCareError;

public final class WaitingRoomRepository implements app.api.service.GuestVisitCallback, app.api.service.VisitTransferCallback {
    public app.model.provider.ProviderDetails provider;
    public final SdkBridge awsdkRepository;
    public final ValvaTraRepository valvaTraRepository;
    public final ProviderRepository providerRepository;
    public final ChatRepository chatRepository;
    public final MutableLiveData<Intent> newIntentLiveData = new MutableLiveData<>();
    /**
     * Holds outcomes of the request callbacks onResponse, onFailure and onValidationFailure;
     * endResultLiveData holds how the visit ended.
     */
    public final MutableLiveData<Result<Unit>> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> providerNameLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<Result<Unit>> endResultLiveData = new MutableLiveData<>();
    /**
     * Both transfer streams are fed from more than one place: declineAndTransfer from onAccepted
     * and onMessage, suggestedTransfer from onAccepted and onEnd.
     */
    public final MutableLiveData<app.visit.ProviderTransfer> declineAndTransferLiveData = new MutableLiveData<>();
    public final MutableLiveData<app.visit.ProviderTransfer> suggestedTransferLiveData = new MutableLiveData<>();
    public final MutableLiveData<Unit> readyLiveData = new MutableLiveData<>();
    public final MutableLiveData<Unit> visitAssignedLiveData = new MutableLiveData<>();
    public final MutableLiveData<Unit> visitPreparedLiveData = new MutableLiveData<>();
    public final MutableLiveData<Unit> declinedLiveData = new MutableLiveData<>();

    @Override
    public void onLoaded(app.visit.IntakeForm visitContext) {
        Intrinsics.checkNotNullParameter(visitContext, "visitContext");
        ValvaTraRepository valvaTraRepository = this.valvaTraRepository;
        Objects.requireNonNull(valvaTraRepository);
        Intrinsics.checkNotNullParameter(visitContext, "visitContext");
        // A fresh intake form clears the stored visit record and sets ready false, so nothing from
        // an earlier visit carries over.
        valvaTraRepository.ready = false;
        valvaTraRepository.visitContext = visitContext;
        valvaTraRepository.visitRecord = null;
        valvaTraRepository.practice = visitContext.getPractice();
        valvaTraRepository.progress = new TriageContext(visitContext, 1.0d);
        // selectVideoModality runs only after the context and practice are stored, and
        // visitPreparedLiveData is posted last.
        valvaTraRepository.selectVideoModality();
        this.visitPreparedLiveData.postValue(Unit.INSTANCE);
    }

    @Override
    public void onTransferred(app.visit.VisitDetails visit) {
        Intrinsics.checkNotNullParameter(visit, "visit");
        // The transferred visit replaces the stored record and its assigned provider becomes the
        // stored ProviderChoice that getProvidersModel later reads; readiness is reset before
        // visitAssignedLiveData fires.
        this.valvaTraRepository.setVisitRecord(visit);
        ValvaTraRepository valvaTraRepository = this.valvaTraRepository;
        app.model.provider.ProviderDetails assignedProvider = visit.getAssignedProvider();
        Intrinsics.checkNotNullExpressionValue(assignedProvider, "visit.assignedProvider");
        valvaTraRepository.setProvider(new SpecialtyState.ProviderChoice(assignedProvider));
        this.valvaTraRepository.ready = false;
        this.visitAssignedLiveData.postValue(Unit.INSTANCE);
    }

    /**
     * Only errors that are not app.api.error.VisitAlreadyStartedException reach resultLiveData; for those, nothing is posted.
     */
    @Override
    public void onFailure(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        app.api.error.VisitAlreadyStartedException sdkException = error instanceof app.api.error.VisitAlreadyStartedException ? (app.api.error.VisitAlreadyStartedException) error : null;
        if (sdkException == null) {
            this.resultLiveData.postValue(KotlinResults.box(ResultKt.createFailure(error)));
        }
    }

    @Override
    public void onResponse(Void response, app.model.ErrorResponse sdkError) {
        // Void has no instances, so response is always null and the outcome turns only on
        // sdkError.
        Void value = (Void) response;
        Unit unit = Unit.INSTANCE;
        if (value == null && sdkError == null) {
            this.resultLiveData.postValue(KotlinResults.box(unit));
            return;
        }
        // With an sdkError, success is posted and then the failure; postValue keeps only the
        // newest pending value, so if both arrive before the main thread runs, observers see just
        // the failure.
        this.resultLiveData.postValue(KotlinResults.box(unit));
        if (sdkError != null) {
            this.resultLiveData.postValue(KotlinResults.box(ResultKt.createFailure(new VirtualCareError(sdkError.getHttpResponseCode(), sdkError.getSDKErrorReason(), null, sdkError.getMessage()))));
        }
    }

    @Override
    public void onValidationFailure(Map<String, String> errorMap) {
        Intrinsics.checkNotNullParameter(errorMap, "errorMap");
        // Field-level validation errors ride the same failure stream as other request errors,
        // wrapped as a ValidationError.
        this.resultLiveData.postValue(KotlinResults.box(ResultKt.createFailure(new ValidationError(errorMap))));
    }

    @Override
    public void onAccepted(app.visit.VisitDetails visit) {
        Intrinsics.checkNotNullParameter(visit, "visit");
        // Both transfers are read from the accepted visit, which then becomes the stored record
        // with its assigned provider as the stored ProviderChoice before anything is posted.
        app.visit.ProviderTransfer declineAndTransfer = visit.getDeclineAndTransfer();
        app.visit.ProviderTransfer suggestedTransfer = visit.getSuggestedTransfer();
        this.valvaTraRepository.setVisitRecord(visit);
        ValvaTraRepository valvaTraRepository = this.valvaTraRepository;
        app.model.provider.ProviderDetails assignedProvider = visit.getAssignedProvider();
        Intrinsics.checkNotNullExpressionValue(assignedProvider, "visit.assignedProvider");
        valvaTraRepository.setProvider(new SpecialtyState.ProviderChoice(assignedProvider));
        // Exactly one stream fires: a decline-and-transfer wins over a suggested transfer, and
        // readyLiveData fires only when the visit carries neither.
        if (declineAndTransfer != null) {
            this.declineAndTransferLiveData.postValue(declineAndTransfer);
        } else if (suggestedTransfer != null) {
            this.suggestedTransferLiveData.postValue(suggestedTransfer);
        } else {
            this.readyLiveData.postValue(Unit.INSTANCE);
        }
    }

    @Override
    public void onChat(app.visit.ChatHistory newChatReport) {
        Intrinsics.checkNotNullParameter(newChatReport, "newChatReport");
        Iterable chatItems = newChatReport.getChatItems();
        Intrinsics.checkNotNullExpressionValue(chatItems, "newChatReport.chatItems");
        ArrayList arrayList = new ArrayList();
        for (Object item : chatItems) {
            app.visit.ChatMessage chatItem = (app.visit.ChatMessage) item;
            Intrinsics.checkNotNullExpressionValue(chatItem, "it");
            // Only messages from provider-side participants with a real name are kept
            boolean include = true;
            // MEMBER and SDK messages are dropped outright; any other user type is kept unless its
            // full name, lower-cased with Locale.US so the result does not depend on the device
            // locale, equals "na na".
            if (!Intrinsics.areEqual(chatItem.getUserType(), "MEMBER") && !Intrinsics.areEqual(chatItem.getUserType(), "SDK")) {
                String fullName = chatItem.getFullName();
                Intrinsics.checkNotNullExpressionValue(fullName, "it.fullName");
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                String lowerCase = fullName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                if (Intrinsics.areEqual(lowerCase, "na na")) {
                    include = false;
                }
            } else {
                include = false;
            }
            if (include) {
                arrayList.add(item);
            }
        }
        // Picks the kept message with the highest ordinal; the strict comparison keeps the first
        // of equal ordinals, so ordinals 3, 7, 7 select the first 7. With no kept messages latest
        // stays null and a null provider name is posted.
        Iterator it = arrayList.iterator();
        Object latest = null;
        if (it.hasNext()) {
            Object next = it.next();
            if (it.hasNext()) {
                app.visit.ChatMessage firstItem = (app.visit.ChatMessage) next;
                Intrinsics.checkNotNullExpressionValue(firstItem, "it");
                long ordinal = firstItem.getOrdinal();
                do {
                    Object candidate = it.next();
                    app.visit.ChatMessage candidateItem = (app.visit.ChatMessage) candidate;
                    Intrinsics.checkNotNullExpressionValue(candidateItem, "it");
                    long candidateOrdinal = candidateItem.getOrdinal();
                    if (ordinal < candidateOrdinal) {
                        next = candidate;
                        ordinal = candidateOrdinal;
                    }
                } while (it.hasNext());
            }
            latest = next;
        }
        app.visit.ChatMessage latestItem = (app.visit.ChatMessage) latest;
        String providerName = latestItem != null ? latestItem.getFullName() : null;
        // The chat repository gets the whole report; only the posted name comes from the filtered
        // list.
        this.chatRepository.updateFromReport(newChatReport);
        this.providerNameLiveData.postValue(providerName);
    }

    @Override
    public void onStatus(int progress) {
        // The status value is posted unchanged; nothing here checks its range.
        this.progressLiveData.postValue(progress);
    }

    @Override
    public void onIntent(Intent newIntent) {
        Intrinsics.checkNotNullParameter(newIntent, "newIntent");
        this.newIntentLiveData.postValue(newIntent);
    }

    @Override
    public void onDeclined() {
        // A decline signals readiness the same way as an acceptance carrying no transfer.
        this.readyLiveData.postValue(Unit.INSTANCE);
    }

    /**
     * All four collaborators must be non-null; the LiveData fields are created per instance, so
     * each repository owns its own streams.
     */
    public WaitingRoomRepository(SdkBridge awsdkRepository, ValvaTraRepository valvaTraRepository, ProviderRepository providerRepository, ChatRepository chatRepository) {
        Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(providerRepository, "providerRepository");
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        this.awsdkRepository = awsdkRepository;
        this.valvaTraRepository = valvaTraRepository;
        this.providerRepository = providerRepository;
        this.chatRepository = chatRepository;
    }

    @Override
    public void onMessage(String visitEndReason) {
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(visitEndReason, "visitEndReason");
        // Maps each visit-end reason to one stream; getVisitRecord() is dereferenced directly in
        // the transfer cases, so a visit record must already be stored for them.
        switch (visitEndReason) {
            case "MEMBER_TRANSFER": {
                app.visit.ProviderTransfer declineAndTransfer = this.valvaTraRepository.getVisitRecord().getDeclineAndTransfer();
                if (declineAndTransfer != null) {
                    this.declineAndTransferLiveData.postValue(declineAndTransfer);
                    return;
                }
                // A member transfer with no decline-and-transfer on the record is reported as a
                // failure instead.
                this.endResultLiveData.postValue(KotlinResults.box(ResultKt.createFailure(new VirtualCareError(-1, null, null, "Unable to start visit transfer."))));
                return;
            }
            case "ASSISTANT_DECLINE_AND_TRANSFER":
            case "PROVIDER_DECLINE_AND_TRANSFER": {
                app.visit.ProviderTransfer declineAndTransfer = this.valvaTraRepository.getVisitRecord().getDeclineAndTransfer();
                if (declineAndTransfer != null) {
                    this.declineAndTransferLiveData.postValue(declineAndTransfer);
                }
                // Unlike MEMBER_TRANSFER, a missing decline-and-transfer here posts nothing.
                return;
            }
            case "PROVIDER_BAIL":
            case "PROVIDER_DISCONNECT":
            case "PROVIDER_LOGOUT":
                // All three reasons share the "PROVIDER_BAIL" message, the same one ErrorObserver
                // checks to resume observing the waiting state.
                this.endResultLiveData.postValue(KotlinResults.box(ResultKt.createFailure(new VirtualCareError(-1, null, null, "PROVIDER_BAIL"))));
                return;
            case "MEMBER_END":
            case "PROVIDER_END":
                // A normal end from either side is posted as a success result.
                this.endResultLiveData.postValue(KotlinResults.box(unit));
                return;
            case "MEMBER_CANCEL":
                // A member cancel posts nothing on any stream.
                return;
            case "ASSISTANT_DECLINE":
            case "PROVIDER_DECLINE":
                this.declinedLiveData.postValue(unit);
                return;
            default:
                // Any reason not listed becomes a generic failure with a user-facing message.
                this.endResultLiveData.postValue(KotlinResults.box(ResultKt.createFailure(new VirtualCareError(-1, null, null, "An error has occurred with your visit. We apologize for the inconvenience."))));
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
        // Only a suggested transfer on the stored record is forwarded; without one, onEnd posts
        // nothing.
        app.visit.ProviderTransfer suggestedTransfer = this.valvaTraRepository.getVisitRecord().getSuggestedTransfer();
        if (suggestedTransfer != null) {
            this.suggestedTransferLiveData.postValue(suggestedTransfer);
        }
    }

    @Override
    public void onPollFailure(Throwable pollError) {
        // Poll failures are only null-checked; no stream is updated.
        Intrinsics.checkNotNullParameter(pollError, "pollError");
    }
}
