/*
 * Acts as a Koin definition function: given a scope and its parameters, each call returns a new
 * WaitingRoomRepository built from four beans looked up in that scope.
 */
package app.waitingroom;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.chat.ui.ChatRepository;
import app.providers.ProviderRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the WaitingRoomRepository. The scope must resolve SdkBridge, ValvaTraRepository,
 * ProviderRepository and ChatRepository. This is the builder registered under WaitingRoomScope.
 */
public final class SessionViewModelDefinition extends Lambda<WaitingRoomRepository> implements Function2<Scope, DefinitionParameters, WaitingRoomRepository> {
    /**
     * A shared stateless instance, so every registration refers to the same builder object.
     */
    public static final SessionViewModelDefinition instance = new SessionViewModelDefinition();

    public SessionViewModelDefinition() {
        // super(2) records the arity of the function, which matches the two parameters of invoke.
        super(2);
    }

    @Override
    public WaitingRoomRepository invoke(Scope o, DefinitionParameters o1) {
        Scope scope = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // The definition parameters are checked for null, but nothing is read from them.
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get passes no qualifier and no parameters, so the scope needs an unqualified
        // definition for each of the four types or the lookup fails. WaitingRoomScopeDefinition
        // registers this builder as Scoped, so each scope instance calls it once.
        return new WaitingRoomRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null), (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null), (ProviderRepository) scope.get(Reflection.getOrCreateKotlinClass(ProviderRepository.class), null, null), (ChatRepository) scope.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null));
    }
}
