/*
 * Fills a Koin module with five definitions, and each one pairs a target class with a singleton
 * factory lambda and a kind. ToggleFlag, ValvaTraRepository, AuthenticationRepository and
 * DispatcherProvider are declared as Single, so Koin builds each of them once and reuses it.
 * UpdateAccountInfoRepository is declared as Factory, so each request gets a new instance. Every
 * declaration passes Options(false, false), and none sets a qualifier or scope. AppModule passes
 * this lambda to createModule.
 */
package app.disclaimer;

import app.accountupdate.UpdateAccountInfoRepository;
import app.auth.AuthenticationRepository;
import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

// Registers the app's singletons and factories in the module.
public final class ModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module obj) {
        Module module = (Module) obj;
        // The module is the receiver the registrations write into, so it must be non-null.
        Intrinsics.checkNotNullParameter(module, "$receiver");
        ToggleFlagFactory toggleFlagFactory = ToggleFlagFactory.INSTANCE;
        // One Kind.Single value serves four of the definitions. Only the account-update entry
        // switches to Kind.Factory.
        Kind single = Kind.Single;
        // The two leading nulls leave the definition unqualified and unscoped. The class given
        // here is the type that callers resolve.
        BeanDefinition toggleFlagDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ToggleFlag.class));
        toggleFlagDefinition.setDefinition(toggleFlagFactory);
        toggleFlagDefinition.setKind(single);
        module.declareDefinition(toggleFlagDefinition, new Options(false, false));
        BridgeFactory bridgeFactory = BridgeFactory.INSTANCE;
        // Its factory needs SdkBridge from the scope, and this module declares no SdkBridge
        // definition.
        BeanDefinition valvaTraDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ValvaTraRepository.class));
        valvaTraDefinition.setDefinition(bridgeFactory);
        valvaTraDefinition.setKind(single);
        module.declareDefinition(valvaTraDefinition, new Options(false, false));
        PreferencesStoreFactory preferencesStoreFactory = PreferencesStoreFactory.INSTANCE;
        // Its factory pulls both SdkBridge and SharedPreferences from the scope, and neither is
        // declared in this module.
        BeanDefinition authenticationDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AuthenticationRepository.class));
        authenticationDefinition.setDefinition(preferencesStoreFactory);
        authenticationDefinition.setKind(single);
        module.declareDefinition(authenticationDefinition, new Options(false, false));
        ManagerFactory managerFactory = ManagerFactory.INSTANCE;
        // With Factory kind, each resolution of UpdateAccountInfoRepository runs ManagerFactory
        // again instead of reusing one instance.
        Kind factory = Kind.Factory;
        BeanDefinition updateAccountInfoDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(UpdateAccountInfoRepository.class));
        updateAccountInfoDefinition.setDefinition(managerFactory);
        updateAccountInfoDefinition.setKind(factory);
        // The decompiled code declared this entry through a shared outline helper; it is the same
        // module.declareDefinition call as every other definition here.
        module.declareDefinition(updateAccountInfoDefinition, new Options(false, false));
        StateFactory stateFactory = StateFactory.INSTANCE;
        // DispatcherProvider is bound to the DefaultDispatcherProvider that StateFactory builds,
        // held as a single.
        BeanDefinition dispatcherDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DispatcherProvider.class));
        dispatcherDefinition.setDefinition(stateFactory);
        dispatcherDefinition.setKind(single);
        module.declareDefinition(dispatcherDefinition, new Options(false, false));
        // Returning Unit satisfies the Function1<Module, Unit> contract.
        return Unit.INSTANCE;
    }
}
