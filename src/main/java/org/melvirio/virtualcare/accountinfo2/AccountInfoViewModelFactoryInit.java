/*
 * Creates AccountInfoViewModel for the Koin factory declared in AccountInfoModuleDefinition,
 * taking its SdkBridge from the scope doing the resolving.
 */
package org.melvirio.virtualcare.accountinfo2;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AccountInfoViewModelFactoryInit extends Lambda<AccountInfoViewModel> implements Function2<Scope, DefinitionParameters, AccountInfoViewModel> {
    public static final AccountInfoViewModelFactoryInit INSTANCE = new AccountInfoViewModelFactoryInit();

    public AccountInfoViewModelFactoryInit() {
        super(2);
    }

    @Override
    public AccountInfoViewModel invoke(Scope o, DefinitionParameters o1) {
        Scope scope = o;
        // The second argument is used only in the Intrinsics.checkNotNullParameter call.
        DefinitionParameters scopeContext = o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(scopeContext, "it");
        // Resolves SdkBridge by class with no qualifier or parameters and casts it. If the scope
        // cannot supply one, Koin's get throws and no view model is built.
        return new AccountInfoViewModel((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
