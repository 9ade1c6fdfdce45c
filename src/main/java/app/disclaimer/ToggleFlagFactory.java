package app.disclaimer;

import g.b.b.o.a;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a fresh ToggleFlag. ModuleDefinition registers it with the Single kind.
 */
public final class ToggleFlagFactory extends Lambda implements p<a, g.b.b.l.a, ToggleFlag> {
    public static final ToggleFlagFactory INSTANCE = new ToggleFlagFactory();

    public ToggleFlagFactory() {
        super(2);
    }

    @Override // l0.q.b.p
    public final ToggleFlag b(a scope, g.b.b.l.a parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ToggleFlag();
    }
}
