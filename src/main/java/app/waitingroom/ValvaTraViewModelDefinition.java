/*
 * Acts as the Koin builder that WaitingRoomModuleDefinition registers with the Single kind, so the
 * ChatRepository it returns is built once per Koin container and then shared.
 */
package app.waitingroom;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;
import app.chat.ui.ChatRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ChatRepository, not a view model, from the SdkBridge and ValvaTraRepository resolved
 * in the scope.
 */
public final class ValvaTraViewModelDefinition extends Lambda<ChatRepository> implements Function2<Scope, DefinitionParameters, ChatRepository> {
    /**
     * A shared stateless instance; the module definition refers to this same object.
     */
    public static final ValvaTraViewModelDefinition instance = new ValvaTraViewModelDefinition();

    public ValvaTraViewModelDefinition() {
        super(2);
    }

    @Override
    public ChatRepository invoke(Scope o, DefinitionParameters o1) {
        Scope scope = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // The parameters are null-checked only, and nothing is read from them.
        Intrinsics.checkNotNullParameter(it, "it");
        SdkBridge sdkBridge = (SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null);
        ValvaTraRepository valvaTraRepository = (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null);
        // Arguments are passed as null, the repository, the bridge and a trailing 1. This order
        // differs from the order in which the two beans were resolved above.
        return new ChatRepository(null, valvaTraRepository, sdkBridge, 1);
    }
}
