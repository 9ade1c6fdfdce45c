/*
 * Fills a Koin module with the guest waiting-room definitions. GuestRepositoryDefinition fills a
 * named scope with the repository, and GuestViewModelDefinition backs a factory definition for the
 * waiting-room view model.
 */
package app.guest.waitingroom;

import app.valvaTra.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

public final class GuestModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {
	public static final GuestModuleConfig INSTANCE = new GuestModuleConfig();

	@Override
	public Unit invoke(Module module) {
		// GuestViewModelDefinition opens the scope with this same string, so the two names must
		// stay identical or the repository lookup finds no definition.
		final StringQualifier scopeQualifier = new StringQualifier("GuestWaitingRoomScope");
		module.scope(scopeQualifier, GuestRepositoryDefinition.INSTANCE);
		GuestViewModelDefinition version =
				GuestViewModelDefinition.INSTANCE;
		// Factory kind gives a fresh view model on every request rather than one shared instance.
		Kind id = Kind.Factory;
		// No name and no scope qualifier, so this definition sits at module root and can be
		// resolved from any scope.
		BeanDefinition definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GuestWaitingRoomViewModel.class));
		definition.setDefinition(version);
		definition.setKind(id);
		module.declareDefinition(definition, new Options(false, false));
		AppExtensionsKt.setIsViewModel(definition);
		return Unit.INSTANCE;
	}

	public GuestModuleConfig() {
		// Arity 1 matches invoke's single Module parameter.
		super(1);
	}
}
