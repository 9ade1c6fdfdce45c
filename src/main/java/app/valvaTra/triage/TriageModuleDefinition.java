package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import g.b.b.k.a;

import app.valvaTra.AppExtensionsKt;
import app.triage.attachments.AttachImageRepository;
import app.triage.attachments.AttachedImageViewModel;
import app.pharmacy.search.PharmacyRepository;
import app.pharmacy.mailorder.MailOrderViewModel;
import app.pharmacy.mailorder.ShippingAddressViewModel;
import app.pharmacy.retail.RetailPharmacyViewModel;
import app.pharmacy.retail.ToggleFlag;

/**
 * Registers the triage bindings: three shared singles, then five view models created anew on each
 * request.
 */
public final class TriageModuleDefinition extends l0.q.c.k implements l0.q.b.l<a, l0.k> {
    public static final TriageModuleDefinition INSTANCE = new TriageModuleDefinition();

    public TriageModuleDefinition() {
        super(1);
    }

    @Override
    public Object d(Object o1) {
        // Registering only mutates this builder; the function has no other effect.
        a moduleBuilder = (a) o1;

        // singletons: repositories and shared state
        g.b.b.g.b singleKind = g.b.b.g.b.Single;
        // Single definitions are built once, so every view model below receives the same
        // AttachImageRepository and PharmacyRepository instances.
        g.b.b.g.a attachImageRepositoryDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(AttachImageRepository.class));
        attachImageRepositoryDefinition.c(AttachedImageRepositoryFactory.INSTANCE);
        attachImageRepositoryDefinition.d(singleKind);
        moduleBuilder.a(attachImageRepositoryDefinition, new g.b.b.g.c(false, false));
        g.b.b.g.a pharmacyRepositoryDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(PharmacyRepository.class));
        pharmacyRepositoryDefinition.c(PharmacyRepositoryFactory.INSTANCE);
        pharmacyRepositoryDefinition.d(singleKind);
        moduleBuilder.a(pharmacyRepositoryDefinition, new g.b.b.g.c(false, false));
        // ToggleFlag has no dependencies and is shared in the same way.
        g.b.b.g.a toggleFlagDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ToggleFlag.class));
        toggleFlagDefinition.c(PharmacyFormStateFactory.INSTANCE);
        toggleFlagDefinition.d(singleKind);
        moduleBuilder.a(toggleFlagDefinition, new g.b.b.g.c(false, false));

        // factories: view models
        g.b.b.g.b factoryKind = g.b.b.g.b.Factory;
        // Each view model is added through the helper and then passed to markAsViewModel. A new
        // view model binding needs both steps, in the same order as those below.
        g.b.b.g.a triageViewModelDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(TriageViewModel.class));
        triageViewModelDefinition.c(TriageViewModelFactory.INSTANCE);
        triageViewModelDefinition.d(factoryKind);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, triageViewModelDefinition);
        AppExtensionsKt.markAsViewModel(triageViewModelDefinition);
        g.b.b.g.a attachedImageViewModelDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(AttachedImageViewModel.class));
        attachedImageViewModelDefinition.c(AttachedImageViewModelFactory.INSTANCE);
        attachedImageViewModelDefinition.d(factoryKind);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, attachedImageViewModelDefinition);
        AppExtensionsKt.markAsViewModel(attachedImageViewModelDefinition);
        // This definition is bound to MailOrderViewModel but filled by
        // PharmacySearchViewModelFactory. Keep the bound class and the factory's product type the
        // same.
        g.b.b.g.a mailOrderViewModelDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(MailOrderViewModel.class));
        mailOrderViewModelDefinition.c(PharmacySearchViewModelFactory.INSTANCE);
        mailOrderViewModelDefinition.d(factoryKind);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, mailOrderViewModelDefinition);
        AppExtensionsKt.markAsViewModel(mailOrderViewModelDefinition);
        // This definition is bound to ShippingAddressViewModel but filled by
        // PharmacyOrderViewModelFactory. Keep the bound class and the factory's product type the
        // same.
        g.b.b.g.a shippingAddressViewModelDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ShippingAddressViewModel.class));
        shippingAddressViewModelDefinition.c(PharmacyOrderViewModelFactory.INSTANCE);
        shippingAddressViewModelDefinition.d(factoryKind);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, shippingAddressViewModelDefinition);
        AppExtensionsKt.markAsViewModel(shippingAddressViewModelDefinition);
        g.b.b.g.a retailPharmacyViewModelDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(RetailPharmacyViewModel.class));
        retailPharmacyViewModelDefinition.c(PharmacyConfirmationStateFactory.INSTANCE);
        retailPharmacyViewModelDefinition.d(factoryKind);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, retailPharmacyViewModelDefinition);
        AppExtensionsKt.markAsViewModel(retailPharmacyViewModelDefinition);
        return l0.k.a;
    }
}
