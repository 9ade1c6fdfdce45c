/*
 * Builds a MainViewModel for Koin by resolving each of its seven constructor dependencies from the
 * given Scope, with no qualifier and no parameters. AppModuleDefinition installs the single
 * INSTANCE as a Factory definition, so this runs on every resolution.
 */
package app.main;

import app.disclaimer.SdkBridge;
import app.accountupdate.UpdateAccountInfoRepository;
import app.care.appointments.AppointmentsRepository;
import app.dependent.repository.DependentManagerRepository;
import app.inbox.MessagesRepository;
import app.practices.PracticesRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

public final class ViewModelFactory extends Lambda<MainViewModel> implements Function2<Scope, DefinitionParameters, MainViewModel> {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    @Override
    public MainViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");

        // The PracticeRefreshTrigger argument is looked up under the PracticesRepository class and
        // cast, so whatever Koin holds for PracticesRepository must implement
        // PracticeRefreshTrigger, or a ClassCastException follows. A missing dependency makes
        // Scope.get throw before the view model is built.
        return new MainViewModel(
                (SdkBridge) $receiver.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (UpdateAccountInfoRepository) $receiver.get(Reflection.getOrCreateKotlinClass(UpdateAccountInfoRepository.class), null, null),
                (PracticeRefreshTrigger) $receiver.get(Reflection.getOrCreateKotlinClass(PracticesRepository.class), null, null),
                (DependentManagerRepository) $receiver.get(Reflection.getOrCreateKotlinClass(DependentManagerRepository.class), null, null),
                (AppointmentsRepository) $receiver.get(Reflection.getOrCreateKotlinClass(AppointmentsRepository.class), null, null),
                (MessagesRepository) $receiver.get(Reflection.getOrCreateKotlinClass(MessagesRepository.class), null, null),
                (DispatcherProvider) $receiver.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }

    public ViewModelFactory() {
        // Arity 2 matches Function2, whose arguments are the scope and the parameters.
        super(2);
    }
}
