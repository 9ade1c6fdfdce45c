/*
 * Koin definition that builds ProviderRepository from SdkBridge alone. ProvidersModule declares it
 * as a single, so invoke runs on the first lookup and the result is reused. The definition
 * parameters are ignored.
 */
package app.providers;

import app.disclaimer.SdkBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UpdateAccountDefinition extends Lambda<ProviderRepository>
        implements Function2<Scope, DefinitionParameters, ProviderRepository> {
    public static final UpdateAccountDefinition INSTANCE = new UpdateAccountDefinition();

    @Override
    public ProviderRepository invoke(Scope scope, DefinitionParameters parameters) {
        return new ProviderRepository(
                (SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }

    public UpdateAccountDefinition() {
        super(2);
    }
}
