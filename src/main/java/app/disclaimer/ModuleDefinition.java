package app.disclaimer;

import app.accountupdate.UpdateAccountInfoRepository;
import app.auth.AuthenticationRepository;
import app.valvaTra.ValvaTraRepository;
import app.state.DispatcherProvider;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import l0.q.c.s;

// Registers the app's singletons and factories in the module.
public final class ModuleDefinition extends Lambda implements l<g.b.b.k.a, l0.k> {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override // l0.q.b.l
    public Object d(Object obj) {
        g.b.b.k.a module = (g.b.b.k.a) obj;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // These repositories take SdkBridge and SharedPreferences from the scope, so both must be
        // available when they are first built.
        ToggleFlagFactory toggleFlagFactory = ToggleFlagFactory.INSTANCE;
        g.b.b.g.b single = g.b.b.g.b.Single;
        g.b.b.g.a toggleFlagDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ToggleFlag.class));
        toggleFlagDefinition.c(toggleFlagFactory);
        toggleFlagDefinition.d(single);
        module.a(toggleFlagDefinition, new g.b.b.g.c(false, false));
        BridgeFactory bridgeFactory = BridgeFactory.INSTANCE;
        g.b.b.g.a valvaTraDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(ValvaTraRepository.class));
        valvaTraDefinition.c(bridgeFactory);
        valvaTraDefinition.d(single);
        module.a(valvaTraDefinition, new g.b.b.g.c(false, false));
        PreferencesStoreFactory preferencesStoreFactory = PreferencesStoreFactory.INSTANCE;
        g.b.b.g.a authenticationDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(AuthenticationRepository.class));
        authenticationDefinition.c(preferencesStoreFactory);
        authenticationDefinition.d(single);
        module.a(authenticationDefinition, new g.b.b.g.c(false, false));
        ManagerFactory managerFactory = ManagerFactory.INSTANCE;
        // Only the update-account repository uses the Factory kind. Every other definition here
        // uses Single.
        g.b.b.g.b factory = g.b.b.g.b.Factory;
        g.b.b.g.a updateAccountInfoDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(UpdateAccountInfoRepository.class));
        updateAccountInfoDefinition.c(managerFactory);
        updateAccountInfoDefinition.d(factory);
        // This entry goes through a different helper than module.a, unlike every other definition
        // here.
        h0.d.a.a.a.G(false, false, 1, module, updateAccountInfoDefinition);
        StateFactory stateFactory = StateFactory.INSTANCE;
        g.b.b.g.a dispatcherDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(DispatcherProvider.class));
        dispatcherDefinition.c(stateFactory);
        dispatcherDefinition.d(single);
        module.a(dispatcherDefinition, new g.b.b.g.c(false, false));
        return l0.k.a;
    }
}
