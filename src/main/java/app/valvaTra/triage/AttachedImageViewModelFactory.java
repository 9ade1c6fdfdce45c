/*
 * Koin factory function that builds an AttachedImageViewModel from three dependencies resolved out
 * of the calling scope: the visit repository, the attachment repository and the dispatcher
 * provider. It is registered as a factory-kind definition tagged as a view model.
 */
package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.valvaTra.ValvaTraRepository;
import app.triage.attachments.AttachImageRepository;
import app.triage.attachments.AttachedImageViewModel;
import app.state.DispatcherProvider;

public final class AttachedImageViewModelFactory extends Lambda<AttachedImageViewModel> implements Function2<Scope, DefinitionParameters, AttachedImageViewModel> {
    public static final AttachedImageViewModelFactory INSTANCE = new AttachedImageViewModelFactory();

    public AttachedImageViewModelFactory() {
        super(2);
    }

    @Override
    public AttachedImageViewModel invoke(Scope o1, DefinitionParameters o2) {
        Scope scope = o1;
        // Each dependency is looked up by class alone; if any class has no definition, Koin fails
        // the lookup before the view model is constructed.
        return new AttachedImageViewModel((ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (AttachImageRepository) scope.get(Reflection.getOrCreateKotlinClass(AttachImageRepository.class), null, null),
                (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
