package app.providers;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a ProviderRepository from the SdkBridge looked up by class. parameters is ignored.
 */
public final class UpdateAccountDefinition extends Lambda<ProviderRepository>
        implements Function2<g.b.b.o.a, g.b.b.l.a, ProviderRepository> {
    public static final UpdateAccountDefinition INSTANCE = new UpdateAccountDefinition();

    @Override
    public ProviderRepository invoke(g.b.b.o.a scope, g.b.b.l.a parameters) {
        return new ProviderRepository(
                (SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }

    public UpdateAccountDefinition() {
        super(2);
    }
}
