/*
 * Fills a Koin module with the appointments feature's five definitions. The list, upcoming-detail,
 * past-detail and provider-selection view models are registered as factories flagged as view
 * models, and AppointmentsRepository is registered as a single. Each bean is keyed by its class
 * and given its definition function and kind before it is declared to the module. Because the
 * repository is a single, AppointmentsViewModel, UpcomingAppointmentDetailViewModel and
 * PastVisitDetailViewModel built from this module all receive the same repository instance.
 */
package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import app.visits.visitdetail.ProviderSelectionViewModel;
import app.visit.pastdetail.observers.PastVisitDetailViewModel;
import app.visit.upcomingdetail.coroutines.UpcomingAppointmentDetailViewModel;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import kotlin.Unit;

public final class AppointmentsModuleConfigurer extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final AppointmentsModuleConfigurer INSTANCE = new AppointmentsModuleConfigurer();

    public AppointmentsModuleConfigurer() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        AppointmentsViewModelDefinition appointmentsViewModelDefinition = AppointmentsViewModelDefinition.INSTANCE;
        // Kind.Factory makes a new instance on each resolution; this one value is reused for all
        // four view-model beans.
        Kind factoryKind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppointmentsViewModel.class));
        beanDefinition.setDefinition(appointmentsViewModelDefinition);
        beanDefinition.setKind(factoryKind);
        // Options(false, false) means the bean is not created at start and does not override an
        // existing definition.
        module.declareDefinition(beanDefinition, new Options(false, false));
        // The view-model flag is set after declaration, and only on view-model beans, never on the
        // repository.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        AppointmentRepositoryDefinition appointmentRepositoryDefinition = AppointmentRepositoryDefinition.INSTANCE;
        // With Kind.Single every resolution returns the same instance, so the LiveData that
        // AppointmentsViewModel exposes is the repository's own.
        Kind singleKind = Kind.Single;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AppointmentsRepository.class));
        beanDefinition2.setDefinition(appointmentRepositoryDefinition);
        beanDefinition2.setKind(singleKind);
        module.declareDefinition(beanDefinition2, new Options(false, false));
        ScreenViewModelDefinition screenViewModelDefinition = ScreenViewModelDefinition.INSTANCE;
        // The definition class names do not match the types they build. ScreenViewModelDefinition
        // builds UpcomingAppointmentDetailViewModel, VisitReportViewModelDefinition builds
        // PastVisitDetailViewModel, and DataViewModelDefinition builds ProviderSelectionViewModel.
        BeanDefinition beanDefinition3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UpcomingAppointmentDetailViewModel.class));
        beanDefinition3.setDefinition(screenViewModelDefinition);
        beanDefinition3.setKind(factoryKind);
        module.declareDefinition(beanDefinition3, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition3);
        VisitReportViewModelDefinition visitReportViewModelDefinition = VisitReportViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PastVisitDetailViewModel.class));
        beanDefinition4.setDefinition(visitReportViewModelDefinition);
        beanDefinition4.setKind(factoryKind);
        module.declareDefinition(beanDefinition4, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition4);
        DataViewModelDefinition dataViewModelDefinition = DataViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition5 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ProviderSelectionViewModel.class));
        beanDefinition5.setDefinition(dataViewModelDefinition);
        beanDefinition5.setKind(factoryKind);
        module.declareDefinition(beanDefinition5, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition5);
        return Unit.INSTANCE;
    }
}
