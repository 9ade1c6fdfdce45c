/*
 * Factory lambda that Koin calls to build a GuardianViewModel. Its invoke resolves the same
 * DependentManagerRepository and DispatcherProvider that DependentViewModelDefinition uses and
 * hands them to the GuardianViewModel constructor.
 */
package app.adddependent;

import app.guardian.request.GuardianViewModel;
import app.dependent.repository.DependentManagerRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FormStateDefinition extends Lambda<GuardianViewModel> implements Function2<Scope,DefinitionParameters,GuardianViewModel>{

    public static final FormStateDefinition INSTANCE= new FormStateDefinition();

    public FormStateDefinition(){
         super(2);
    }

    @Override
    public final GuardianViewModel invoke(Scope receiver,DefinitionParameters it ){
        Intrinsics.checkNotNullParameter(receiver,"$receiver");
        Intrinsics.checkNotNullParameter(it,"it");
        // The casts hold only if the scope returns those types for the class keys. The it
        // parameter is used for nothing beyond its null check.
        Object repository=receiver.get(Reflection.getOrCreateKotlinClass(DependentManagerRepository.class),null,null);
        Object dispatcherProvider=receiver.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class),null,null);
        return new GuardianViewModel((DependentManagerRepository)repository,(DispatcherProvider)dispatcherProvider);
    }
}
