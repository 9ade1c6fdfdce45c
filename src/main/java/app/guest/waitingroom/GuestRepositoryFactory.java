/*
 * Builds a GuestRepository on demand from a Koin scope, taking the SdkBridge instance found in
 * that scope and using it as the repository's GuestDelegate.
 */
package app.guest.waitingroom;

import app.disclaimer.SdkBridge;
import app.util.GuestDelegate;
import app.util.GuestRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GuestRepositoryFactory extends Lambda<GuestRepository> implements Function2<Scope, DefinitionParameters, GuestRepository> {
    public static final GuestRepositoryFactory INSTANCE = new GuestRepositoryFactory();

    @Override
    public GuestRepository invoke(Scope scope, DefinitionParameters parameters) {
        // The definition parameters are ignored. The cast requires whatever is bound for SdkBridge
        // to also implement GuestDelegate, otherwise ClassCastException is thrown here.
        return new GuestRepository((GuestDelegate) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }

    public GuestRepositoryFactory() {
        super(2);
    }

}
