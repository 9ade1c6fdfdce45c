/*
 * Fills the waiting room Koin module in order. It declares a Single ChatRepository, then a
 * WaitingRoomScope whose contents WaitingRoomScopeDefinition supplies, then Factory view model
 * definitions for WaitingRoomViewModel and ChatViewModel. WaitingRoomViewModelDefinition resolves
 * its WaitingRoomRepository from the scope declared here, and every ChatViewModel shares the one
 * ChatRepository.
 */
package app.waitingroom;

import app.valvaTra.AppExtensionsKt;
import app.chat.ui.ChatRepository;
import app.chat.ui.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

public final class WaitingRoomModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final WaitingRoomModuleDefinition INSTANCE = new WaitingRoomModuleDefinition();

    public WaitingRoomModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module o) {
        Module module = (Module) o;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // ChatRepository uses the Single kind, with ValvaTraViewModelDefinition as its builder.
        ValvaTraViewModelDefinition valvaTraViewModelDefinition = ValvaTraViewModelDefinition.instance;
        // Single kind means Koin builds the repository on first request and returns that instance
        // for the life of the container.
        Kind definitionKind = Kind.Single;
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ChatRepository.class));
        beanDefinition.setDefinition(valvaTraViewModelDefinition);
        beanDefinition.setKind(definitionKind);
        // With override off, another ChatRepository definition in this module cannot replace this
        // one.
        module.declareDefinition(beanDefinition, new Options(false, false));
        // This scope name must match the string that WaitingRoomViewModelDefinition passes to
        // getOrCreateScope, or that lookup cannot find the WaitingRoomRepository definition.
        Intrinsics.checkParameterIsNotNull("WaitingRoomScope", "name");
        module.scope(new StringQualifier("WaitingRoomScope"), WaitingRoomScopeDefinition.INSTANCE);
        WaitingRoomViewModelDefinition waitingRoomViewModelDefinition = WaitingRoomViewModelDefinition.instance;
        // This Factory kind is reused for both view model definitions, so each request for either
        // builds a new instance.
        Kind definitionKind2 = Kind.Factory;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WaitingRoomViewModel.class));
        beanDefinition2.setDefinition(waitingRoomViewModelDefinition);
        beanDefinition2.setKind(definitionKind2);
        module.declareDefinition(beanDefinition2, new Options(false, false));
        // The view model mark is applied after declareDefinition, on the same object;
        // ChatViewModel below gets the same treatment.
        AppExtensionsKt.setIsViewModel(beanDefinition2);
        VisitSummaryViewModelDefinition visitSummaryViewModelDefinition = VisitSummaryViewModelDefinition.instance;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ChatViewModel.class));
        beanDefinition3.setDefinition(visitSummaryViewModelDefinition);
        beanDefinition3.setKind(definitionKind2);
        module.declareDefinition(beanDefinition3, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition3);
        return Unit.INSTANCE;
    }
}
