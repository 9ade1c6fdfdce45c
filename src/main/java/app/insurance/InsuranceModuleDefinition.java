package app.insurance;

import app.valvaTra.AppExtensionsKt;
import app.eligibility.EligibilityViewModel;
import app.insurance.viewmodel.SubscriptionViewModel;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InsuranceModuleDefinition extends Lambda implements l<g.b.b.k.a, l0.k> {
    public static final InsuranceModuleDefinition INSTANCE = new InsuranceModuleDefinition();

    public InsuranceModuleDefinition() {
        super(1);
    }

    @Override // l0.q.b.l
    public l0.k d(g.b.b.k.a moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        InsuranceViewModelDefinition eligibilityDefinition = InsuranceViewModelDefinition.INSTANCE;
        g.b.b.g.b factory = g.b.b.g.b.Factory;
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(EligibilityViewModel.class));
        beanDefinition.c(eligibilityDefinition);
        beanDefinition.d(factory);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, beanDefinition);
        AppExtensionsKt.setIsViewModel(beanDefinition);
        InsuranceRepositoryDefinition subscriptionDefinition = InsuranceRepositoryDefinition.INSTANCE;
        g.b.b.g.a beanDefinition2 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class));
        beanDefinition2.c(subscriptionDefinition);
        beanDefinition2.d(factory);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, beanDefinition2);
        AppExtensionsKt.setIsViewModel(beanDefinition2);
        InsuranceDataSourceDefinition repositoryDefinition = InsuranceDataSourceDefinition.INSTANCE;
        g.b.b.g.b singleKind = g.b.b.g.b.Single;
        g.b.b.g.a beanDefinition3 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(InsuranceRepository.class));
        beanDefinition3.c(repositoryDefinition);
        beanDefinition3.d(singleKind);
        // The repository is added directly rather than through the helper used for the view
        // models.
        moduleBuilder.a(beanDefinition3, new g.b.b.g.c(false, false));
        return l0.k.a;
    }
}
