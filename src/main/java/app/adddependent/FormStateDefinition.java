package app.adddependent;

import app.guardian.request.GuardianViewModel;
import app.dependent.repository.DependentManagerRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a GuardianViewModel from the same two dependencies that AddDependentViewModel uses, so
 * both are created alike.
 */
public final class FormStateDefinition extends Lambda implements p<g.b.b.o.a,g.b.b.l.a,GuardianViewModel>{

    public static final FormStateDefinition INSTANCE= new FormStateDefinition();

    public FormStateDefinition(){
         super(2);
    }

    @Override
    public final GuardianViewModel b(g.b.b.o.a receiver,g.b.b.l.a it ){
        Intrinsics.checkNotNullParameter(receiver,"$receiver");
        Intrinsics.checkNotNullParameter(it,"it");
        // The object returned for each class key is cast to that class; a different type throws
        // ClassCastException here.
        Object repository=receiver.c(Reflection.getOrCreateKotlinClass(DependentManagerRepository.class),null,null);
        Object dispatcherProvider=receiver.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class),null,null);
        return new GuardianViewModel((DependentManagerRepository)repository,(DispatcherProvider)dispatcherProvider);
    }
}
