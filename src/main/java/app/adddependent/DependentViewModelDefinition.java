/*
 * Factory lambda that Koin calls to build an AddDependentViewModel. Its invoke resolves a
 * DependentManagerRepository and a DispatcherProvider from the requesting scope and passes them to
 * the constructor. The shared INSTANCE is the object that DependentModule registers.
 */
package app.adddependent;

import app.dependent.repository.DependentManagerRepository;
import app.state.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DependentViewModelDefinition  extends Lambda<AddDependentViewModel> implements  Function2<Scope ,DefinitionParameters , AddDependentViewModel>{

    public static final DependentViewModelDefinition INSTANCE=new DependentViewModelDefinition();


    public DependentViewModelDefinition(){
        super(2);
    }

    @Override
    public final AddDependentViewModel invoke(Scope receiver,DefinitionParameters it){
        Intrinsics.checkNotNullParameter(receiver,"$receiver");
        Intrinsics.checkNotNullParameter(it,"it");
        // Both lookups use no qualifier and no parameters. The DefinitionParameters argument is
        // only null-checked, so any values a caller supplies are ignored.
        Object repository=receiver.get(Reflection.getOrCreateKotlinClass(DependentManagerRepository.class),null,null);
        Object dispatcherProvider=receiver.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class),null,null);
        return new AddDependentViewModel((DependentManagerRepository) repository,(DispatcherProvider)dispatcherProvider);

    }
}
