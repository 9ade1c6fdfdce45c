package app.guest.waitingroom;

import app.valvaTra.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GuestModuleConfig extends Lambda<Unit> implements Function1<g.b.b.k.a, Unit> {
	public static final GuestModuleConfig INSTANCE = new GuestModuleConfig();

	@Override
	public Unit invoke(g.b.b.k.a module) {
		// This is the same qualifier string GuestViewModelDefinition uses to reach the
		// repository's scope.
		final g.b.b.m.b scopeQualifier = new g.b.b.m.b("GuestWaitingRoomScope");
		module.b(scopeQualifier, GuestRepositoryDefinition.INSTANCE);
		GuestViewModelDefinition version =
				GuestViewModelDefinition.INSTANCE;
		// The view model is registered with the Factory kind, while the repository uses Scoped.
		g.b.b.g.b id = g.b.b.g.b.Factory;
		g.b.b.g.a definition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(GuestWaitingRoomViewModel.class));
		definition.c(version);
		definition.d(id);
		h0.d.a.a.a.G(false, false, 1, module, definition);
		AppExtensionsKt.markAsViewModel(definition);
		return Unit.INSTANCE;
	}

	public GuestModuleConfig() {
		super(1);
	}
}
