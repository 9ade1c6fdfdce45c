package app.care.appointments;

import kotlin.jvm.internal.Reflection;

import app.visits.visitdetail.ProviderSelectionViewModel;
import app.visit.pastdetail.observers.PastVisitDetailViewModel;
import app.visit.upcomingdetail.coroutines.UpcomingAppointmentDetailViewModel;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registers five definitions: four view models with the Factory kind and the repository with the
 * Single kind.
 */
public final class AppointmentsModuleConfigurer extends l0.q.c.k implements l0.q.b.l<g.b.b.k.a, l0.k> {
    public static final AppointmentsModuleConfigurer INSTANCE = new AppointmentsModuleConfigurer();

    public AppointmentsModuleConfigurer() {
        super(1);
    }

    @Override // l0.q.b.l
    public l0.k d(g.b.b.k.a module) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        AppointmentsViewModelDefinition appointmentsViewModelDefinition = AppointmentsViewModelDefinition.INSTANCE;
        g.b.b.g.b factoryKind = g.b.b.g.b.Factory;
        // Each bean gets its builder and kind set before it is added to the module, and is marked
        // as a view model afterwards.
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(AppointmentsViewModel.class));
        beanDefinition.c(appointmentsViewModelDefinition);
        beanDefinition.d(factoryKind);
        h0.d.a.a.a.G(false, false, 1, module, beanDefinition);
        AppExtensionsKt.markViewModel(beanDefinition);
        AppointmentRepositoryDefinition appointmentRepositoryDefinition = AppointmentRepositoryDefinition.INSTANCE;
        g.b.b.g.b singleKind = g.b.b.g.b.Single;
        g.b.b.g.a beanDefinition2 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(AppointmentsRepository.class));
        beanDefinition2.c(appointmentRepositoryDefinition);
        beanDefinition2.d(singleKind);
        // The repository is added directly and never marked as a view model, unlike the other
        // four.
        module.a(beanDefinition2, new g.b.b.g.c(false, false));
        ScreenViewModelDefinition screenViewModelDefinition = ScreenViewModelDefinition.INSTANCE;
        g.b.b.g.a beanDefinition3 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(UpcomingAppointmentDetailViewModel.class));
        beanDefinition3.c(screenViewModelDefinition);
        beanDefinition3.d(factoryKind);
        h0.d.a.a.a.G(false, false, 1, module, beanDefinition3);
        AppExtensionsKt.markViewModel(beanDefinition3);
        VisitReportViewModelDefinition visitReportViewModelDefinition = VisitReportViewModelDefinition.INSTANCE;
        g.b.b.g.a beanDefinition4 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(PastVisitDetailViewModel.class));
        beanDefinition4.c(visitReportViewModelDefinition);
        beanDefinition4.d(factoryKind);
        h0.d.a.a.a.G(false, false, 1, module, beanDefinition4);
        AppExtensionsKt.markViewModel(beanDefinition4);
        DataViewModelDefinition dataViewModelDefinition = DataViewModelDefinition.INSTANCE;
        g.b.b.g.a beanDefinition5 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ProviderSelectionViewModel.class));
        beanDefinition5.c(dataViewModelDefinition);
        beanDefinition5.d(factoryKind);
        h0.d.a.a.a.G(false, false, 1, module, beanDefinition5);
        AppExtensionsKt.markViewModel(beanDefinition5);
        return l0.k.a;
    }
}
