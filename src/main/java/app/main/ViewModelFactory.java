package app.main;

import app.disclaimer.SdkBridge;
import app.accountupdate.UpdateAccountInfoRepository;
import app.care.appointments.AppointmentsRepository;
import app.dependent.repository.DependentManagerRepository;
import app.inbox.MessagesRepository;
import app.practices.PracticesRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import l0.q.c.s;

/**
 * Builds a MainViewModel, passing one value per dependency class, in the constructor's parameter
 * order.
 */
public final class ViewModelFactory extends l0.q.c.k implements p<g.b.b.o.a, g.b.b.l.a, MainViewModel> {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public MainViewModel b(g.b.b.o.a $receiver, g.b.b.l.a it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");

        // The practice trigger is obtained under PracticesRepository.class and cast to
        // PracticeRefreshTrigger. That registration must implement the interface, or the cast
        // throws ClassCastException.
        return new MainViewModel(
                (SdkBridge) $receiver.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (UpdateAccountInfoRepository) $receiver.c(Reflection.getOrCreateKotlinClass(UpdateAccountInfoRepository.class), null, null),
                (PracticeRefreshTrigger) $receiver.c(Reflection.getOrCreateKotlinClass(PracticesRepository.class), null, null),
                (DependentManagerRepository) $receiver.c(Reflection.getOrCreateKotlinClass(DependentManagerRepository.class), null, null),
                (AppointmentsRepository) $receiver.c(Reflection.getOrCreateKotlinClass(AppointmentsRepository.class), null, null),
                (MessagesRepository) $receiver.c(Reflection.getOrCreateKotlinClass(MessagesRepository.class), null, null),
                (DispatcherProvider) $receiver.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }

    public ViewModelFactory() {
        super(2);
    }
}
