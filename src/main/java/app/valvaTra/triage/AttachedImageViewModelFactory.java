package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import g.b.b.o.a;

import app.valvaTra.ValvaTraRepository;
import app.triage.attachments.AttachImageRepository;
import app.triage.attachments.AttachedImageViewModel;
import app.state.DispatcherProvider;

/**
 * Builds AttachedImageViewModel from the scope. It is registered as a factory, so every request
 * gets a new instance sharing the single AttachImageRepository.
 */
public final class AttachedImageViewModelFactory extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, AttachedImageViewModel> {
    public static final AttachedImageViewModelFactory INSTANCE = new AttachedImageViewModelFactory();

    public AttachedImageViewModelFactory() {
        super(2);
    }

    @Override
    public Object b(Object o1, Object o2) {
        a scope = (a) o1;
        return new AttachedImageViewModel((ValvaTraRepository) scope.c(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null),
                (AttachImageRepository) scope.c(Reflection.getOrCreateKotlinClass(AttachImageRepository.class), null, null),
                (DispatcherProvider) scope.c(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
    }
}
