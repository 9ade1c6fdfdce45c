/*
 * Registers LogoutViewModel in a Koin module the same way as the account-info definition. It
 * declares one definition keyed by LogoutViewModel's class, with no qualifier, built by
 * LogoutViewModelFactoryInit.
 */
package org.melvirio.virtualcare.accountsettings.listeners;

import app.valvaTra.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class LogoutModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {

    /**
     * Single stateless instance handed to createModule by LogoutModule.
     */
    public static final LogoutModuleDefinition INSTANCE = new LogoutModuleDefinition();

    public LogoutModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module o) {
        Module moduleBuilder = (Module) o;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        final LogoutViewModelFactoryInit logoutViewModelFactoryInit = LogoutViewModelFactoryInit.INSTANCE;
        // Factory kind makes each request build a new LogoutViewModel with a freshly resolved
        // handler list.
        Kind definitionKind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LogoutViewModel.class));
        beanDefinition.setDefinition(logoutViewModelFactoryInit);
        beanDefinition.setKind(definitionKind);
        moduleBuilder.declareDefinition(beanDefinition, new Options(false, false));
        // Marked as a view model only after the definition has been declared on the module.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        return Unit.INSTANCE;
    }
}
