package app.adddependent;

import app.dependent.repository.DependentManagerRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds an AddDependentViewModel from the repository and dispatcher provider obtained through the
 * receiver; the second argument is only checked.
 */
public final class DependentViewModelDefinition  extends Lambda implements  p<g.b.b.o.a ,g.b.b.l.a , AddDependentViewModel>{

    public static final DependentViewModelDefinition INSTANCE=new DependentViewModelDefinition();


    public DependentViewModelDefinition(){
        super(2);
    }

    @Override
    public final AddDependentViewModel b(g.b.b.o.a receiver,g.b.b.l.a it){
        Intrinsics.checkNotNullParameter(receiver,"$receiver");
        Intrinsics.checkNotNullParameter(it,"it");
        // The object returned for each class key is cast to that class; a different type throws
        // ClassCastException here.
        Object repository=receiver.c(Reflection.getOrCreateKotlinClass(DependentManagerRepository.class),null,null);
        Object dispatcherProvider=receiver.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class),null,null);
        return new AddDependentViewModel((DependentManagerRepository) repository,(DispatcherProvider)dispatcherProvider);

    }
}
