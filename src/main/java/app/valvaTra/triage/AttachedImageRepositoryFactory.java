package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import g.b.b.o.a;

import app.disclaimer.SdkBridge;
import app.triage.attachments.AttachImageRepository;

/**
 * Builds AttachImageRepository from the SdkBridge resolved in the scope. TriageModuleDefinition
 * registers it as a single.
 */
public final class AttachedImageRepositoryFactory extends l0.q.c.k implements l0.q.b.p<a, g.b.b.l.a, AttachImageRepository> {
    public static final AttachedImageRepositoryFactory INSTANCE = new AttachedImageRepositoryFactory();

    public AttachedImageRepositoryFactory() {
        super(2);
    }

    @Override
    public Object b(Object o, Object o1) {
        a scope = (a) o;
        return new AttachImageRepository((SdkBridge) scope.c(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
