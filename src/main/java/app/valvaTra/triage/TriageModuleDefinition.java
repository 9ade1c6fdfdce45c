/*
 * Koin module body for the triage feature that registers eight definitions on the module it is
 * given. Three are single-kind: the attachment repository, the pharmacy repository and the
 * ToggleFlag. Five are factory-kind view models, each tagged through setIsViewModel after it is
 * declared: triage, attached images, mail order, shipping address and retail pharmacy. Each
 * definition binds a class to one of the factory INSTANCE objects, which resolve that class's
 * constructor dependencies from the scope when Koin builds it.
 */
package app.valvaTra.triage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import app.valvaTra.AppExtensionsKt;
import app.triage.attachments.AttachImageRepository;
import app.triage.attachments.AttachedImageViewModel;
import app.pharmacy.search.PharmacyRepository;
import app.pharmacy.mailorder.MailOrderViewModel;
import app.pharmacy.mailorder.ShippingAddressViewModel;
import app.pharmacy.retail.RetailPharmacyViewModel;
import app.pharmacy.retail.ToggleFlag;

public final class TriageModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final TriageModuleDefinition INSTANCE = new TriageModuleDefinition();

    public TriageModuleDefinition() {
        // Arity 1 matches invoke's single Module argument.
        super(1);
    }

    @Override
    public Unit invoke(Module o1) {
        Module moduleBuilder = o1;

        // singletons: repositories and shared state
        Kind singleKind = Kind.Single;
        // Each definition has no qualifier and no scope name, so it is keyed by class alone and is
        // what a plain by-class lookup in the factories resolves.
        BeanDefinition attachImageRepositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AttachImageRepository.class));
        attachImageRepositoryDefinition.setDefinition(AttachedImageRepositoryFactory.INSTANCE);
        attachImageRepositoryDefinition.setKind(singleKind);
        // Options(false, false) turns off both creation at start and overriding, so the repository
        // is built on first request and a second definition for the same class is rejected.
        moduleBuilder.declareDefinition(attachImageRepositoryDefinition, new Options(false, false));
        BeanDefinition pharmacyRepositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PharmacyRepository.class));
        pharmacyRepositoryDefinition.setDefinition(PharmacyRepositoryFactory.INSTANCE);
        pharmacyRepositoryDefinition.setKind(singleKind);
        moduleBuilder.declareDefinition(pharmacyRepositoryDefinition, new Options(false, false));
        // Single kind means every consumer of ToggleFlag shares one instance.
        BeanDefinition toggleFlagDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ToggleFlag.class));
        toggleFlagDefinition.setDefinition(PharmacyFormStateFactory.INSTANCE);
        toggleFlagDefinition.setKind(singleKind);
        moduleBuilder.declareDefinition(toggleFlagDefinition, new Options(false, false));

        // factories: view models
        Kind factoryKind = Kind.Factory;
        // Factory kind makes Koin build a new instance on every resolution of this class.
        BeanDefinition triageViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TriageViewModel.class));
        triageViewModelDefinition.setDefinition(TriageViewModelFactory.INSTANCE);
        triageViewModelDefinition.setKind(factoryKind);
        moduleBuilder.declareDefinition(triageViewModelDefinition, new Options(false, false));
        // The view-model tag is applied to the definition object after declaration, and each of
        // the view models below follows the same order.
        AppExtensionsKt.setIsViewModel(triageViewModelDefinition);
        BeanDefinition attachedImageViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AttachedImageViewModel.class));
        attachedImageViewModelDefinition.setDefinition(AttachedImageViewModelFactory.INSTANCE);
        attachedImageViewModelDefinition.setKind(factoryKind);
        moduleBuilder.declareDefinition(attachedImageViewModelDefinition, new Options(false, false));
        AppExtensionsKt.setIsViewModel(attachedImageViewModelDefinition);
        BeanDefinition mailOrderViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MailOrderViewModel.class));
        // The factory names differ from the types they build. PharmacySearchViewModelFactory
        // supplies MailOrderViewModel here, PharmacyOrderViewModelFactory supplies
        // ShippingAddressViewModel, and PharmacyConfirmationStateFactory supplies
        // RetailPharmacyViewModel.
        mailOrderViewModelDefinition.setDefinition(PharmacySearchViewModelFactory.INSTANCE);
        mailOrderViewModelDefinition.setKind(factoryKind);
        moduleBuilder.declareDefinition(mailOrderViewModelDefinition, new Options(false, false));
        AppExtensionsKt.setIsViewModel(mailOrderViewModelDefinition);
        BeanDefinition shippingAddressViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ShippingAddressViewModel.class));
        shippingAddressViewModelDefinition.setDefinition(PharmacyOrderViewModelFactory.INSTANCE);
        shippingAddressViewModelDefinition.setKind(factoryKind);
        moduleBuilder.declareDefinition(shippingAddressViewModelDefinition, new Options(false, false));
        AppExtensionsKt.setIsViewModel(shippingAddressViewModelDefinition);
        BeanDefinition retailPharmacyViewModelDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RetailPharmacyViewModel.class));
        retailPharmacyViewModelDefinition.setDefinition(PharmacyConfirmationStateFactory.INSTANCE);
        retailPharmacyViewModelDefinition.setKind(factoryKind);
        moduleBuilder.declareDefinition(retailPharmacyViewModelDefinition, new Options(false, false));
        AppExtensionsKt.setIsViewModel(retailPharmacyViewModelDefinition);
        // Unit satisfies Function1; all effects are registrations on the passed module.
        return Unit.INSTANCE;
    }
}
