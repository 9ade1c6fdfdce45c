package app.adddependent;

import app.dependent.repository.DependentManagerRepository;
import app.state.DispatcherProvider;

import l0.q.b.p;
import l0.q.c.j;
import l0.q.c.k;
import l0.q.c.s;

/**
 * Builds an AddDependentViewModel from the repository and dispatcher provider obtained through the
 * receiver; the second argument is only checked.
 */
public final class DependentViewModelDefinition  extends k implements  p<g.b.b.o.a ,g.b.b.l.a , AddDependentViewModel>{

    public static final DependentViewModelDefinition INSTANCE=new DependentViewModelDefinition();


    public DependentViewModelDefinition(){
        super(2);
    }

    @Override
    public final AddDependentViewModel b(g.b.b.o.a receiver,g.b.b.l.a it){
        j.e(receiver,"$receiver");
        j.e(it,"it");
        // The object returned for each class key is cast to that class; a different type throws
        // ClassCastException here.
        Object repository=receiver.c(s.a(DependentManagerRepository.class),null,null);
        Object dispatcherProvider=receiver.c(s.a(DispatcherProvider.class),null,null);
        return new AddDependentViewModel((DependentManagerRepository) repository,(DispatcherProvider)dispatcherProvider);

    }
}
