package app.adddependent;

import app.guardian.request.GuardianViewModel;
import app.dependent.repository.DependentManagerRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Builds a GuardianViewModel from the same two dependencies that AddDependentViewModel uses, so
 * both are created alike.
 */
public final class FormStateDefinition extends k implements p<g.b.b.o.a,g.b.b.l.a,GuardianViewModel>{

    public static final FormStateDefinition INSTANCE= new FormStateDefinition();

    public FormStateDefinition(){
         super(2);
    }

    @Override
    public final GuardianViewModel b(g.b.b.o.a receiver,g.b.b.l.a it ){
        j.e(receiver,"$receiver");
        j.e(it,"it");
        // The object returned for each class key is cast to that class; a different type throws
        // ClassCastException here.
        Object repository=receiver.c(s.a(DependentManagerRepository.class),null,null);
        Object dispatcherProvider=receiver.c(s.a(DispatcherProvider.class),null,null);
        return new GuardianViewModel((DependentManagerRepository)repository,(DispatcherProvider)dispatcherProvider);
    }
}
