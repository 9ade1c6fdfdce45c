/*
 * Registers AccountInfoViewModel in a Koin module. Invoked with the module being built, it
 * declares one definition keyed by the view model's class, with no qualifier, whose creation logic
 * is AccountInfoViewModelFactoryInit.
 */
package org.melvirio.virtualcare.accountinfo2;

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

public final class AccountInfoModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Single stateless instance handed to createModule by AccountInfoModule.
     */
    public static final AccountInfoModuleDefinition INSTANCE = new AccountInfoModuleDefinition();

    public AccountInfoModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module o) {
        Module moduleBuilder = o;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        final AccountInfoViewModelFactoryInit accountInfoViewModelFactoryInit = AccountInfoViewModelFactoryInit.INSTANCE;
        // Factory kind makes Koin build a new AccountInfoViewModel on each request instead of
        // sharing one.
        Kind definitionKind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AccountInfoViewModel.class));
        beanDefinition.setDefinition(accountInfoViewModelFactoryInit);
        beanDefinition.setKind(definitionKind);
        moduleBuilder.declareDefinition(beanDefinition, new Options(false, false));
        // Marked as a view model only after declareDefinition has added this same definition
        // object to the module.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        return Unit.INSTANCE;
    }
}
