/*
 * Backs MainActivity. It gathers the repositories that the activity's listeners and observers
 * need, and it exposes the unread-message, next-appointment and manager LiveData straight from
 * their repositories. Its coroutineContext is the base that LegalResidenceConfirmListener's update
 * LiveData runs on. Because the initial message, dependent-request and appointment loads start in
 * the constructor, building the view model starts them with no further call.
 */
package app.main;

import androidx.lifecycle.LiveData;

import app.disclaimer.SdkBridge;
import app.accountupdate.UpdateAccountInfoRepository;
import app.care.appointments.AppointmentsRepository;
import app.dependent.repository.DependentManagerRepository;
import app.dependent.repository.GetDependentRequestsSuspendLambdaKt;
import app.inbox.MessagesRepository;
import app.state.DispatcherProvider;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.visits.AppointmentModel;
import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MainViewModel extends ViewModel {

    public final SdkBridge awsdkRepository;
    public final UpdateAccountInfoRepository updateAccountInfoRepository;
    public final PracticeRefreshTrigger practiceRefreshTrigger;
    public final DependentManagerRepository dependentManagerRepository;
    public final AppointmentsRepository appointmentsRepository;

    /**
     * These LiveData fields are the repositories' own instances, assigned once in the constructor,
     * so observers see whatever the repositories post.
     */
    public final LiveData<Boolean> hasUnreadMessages;
    public final LiveData<AppointmentModel> upcomingAppointment;
    public final LiveData<app.consumer.RequestContext> meldeVo;

    /**
     * Holds viewModelScope's context plus the main dispatcher from DispatcherProvider; work
     * started on it is cancelled when the view model is cleared.
     */
    public CoroutineContext coroutineContext;


    public MainViewModel(SdkBridge awsdkRepository,
                                   UpdateAccountInfoRepository updateAccountInfoRepository,
                                   PracticeRefreshTrigger practiceRefreshTriggerInterface,
                                   DependentManagerRepository dependentManagerRepository,
                                   AppointmentsRepository appointmentsRepository,
                                   MessagesRepository messagesRepository,
                                   DispatcherProvider dispatcherProvider) {
        super();

        // Each dependency is checked for null before assignment, so a missing one throws before
        // any load starts.
        Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
        Intrinsics.checkNotNullParameter(updateAccountInfoRepository, "updateAccountInfoRepository");
        Intrinsics.checkNotNullParameter(practiceRefreshTriggerInterface, "practiceRefreshTriggerInterface");
        Intrinsics.checkNotNullParameter(dependentManagerRepository, "dependentManagerRepository");
        Intrinsics.checkNotNullParameter(appointmentsRepository, "appointmentsRepository");
        Intrinsics.checkNotNullParameter(messagesRepository, "messagesRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");

        this.awsdkRepository = awsdkRepository;
        this.updateAccountInfoRepository = updateAccountInfoRepository;
        this.practiceRefreshTrigger = practiceRefreshTriggerInterface;
        this.dependentManagerRepository = dependentManagerRepository;
        this.appointmentsRepository = appointmentsRepository;

        hasUnreadMessages = messagesRepository.hasUnread;
        upcomingAppointment = appointmentsRepository.nextAppointment;
        meldeVo = dependentManagerRepository.managerLiveData;
        coroutineContext = ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(dispatcherProvider.getMainDispatcher());

        /* fetch messages */

        messagesRepository.getInboxMessages(false, null, null, null, ViewModelKt.getViewModelScope(this));

        // Launches the dependent-request fetch on viewModelScope with the default start, so it is
        // scheduled at once and ends when the view model is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        {
            // The inner block only renames the scope and checks it for null before launching.
            CoroutineScope scope2 = scope;
            Intrinsics.checkNotNullParameter(scope2, "scope");
            BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> GetDependentRequestsSuspendLambdaKt.getDependentRequests(dependentManagerRepository, cont));
        }
        // Appointments are fetched last. All three loads use viewModelScope, which is passed as an
        // argument to the message and appointment repositories.
        appointmentsRepository.fetchAppointments(false, ViewModelKt.getViewModelScope(this));
    }
}
