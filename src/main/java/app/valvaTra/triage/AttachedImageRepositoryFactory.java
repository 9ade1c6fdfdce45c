/*
 * Koin definition function that builds an AttachImageRepository around the SdkBridge it resolves
 * from the calling scope. The module definition registers the shared INSTANCE as a single-kind
 * definition, so every consumer gets the same repository.
 */
package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.disclaimer.SdkBridge;
import app.triage.attachments.AttachImageRepository;

public final class AttachedImageRepositoryFactory extends Lambda<AttachImageRepository> implements Function2<Scope, DefinitionParameters, AttachImageRepository> {
    public static final AttachedImageRepositoryFactory INSTANCE = new AttachedImageRepositoryFactory();

    public AttachedImageRepositoryFactory() {
        super(2);
    }

    @Override
    public AttachImageRepository invoke(Scope o, DefinitionParameters o1) {
        Scope scope = o;
        // The lookup uses the class alone, with no qualifier or parameters, so the
        // DefinitionParameters argument is ignored.
        return new AttachImageRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
