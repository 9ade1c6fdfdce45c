/*
 * Koin build lambda for the repository. It resolves SdkBridge and ValvaTraRepository from the
 * given scope, with no qualifier or parameters, and passes them to the constructor. Definition
 * parameters are ignored, and because the module declares the repository a single, the built
 * instance is kept and reused.
 */
package app.dependent.repository;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * @see DependentModule
 */
public final class DependentRepositoryFactory extends Lambda<DependentManagerRepository> implements Function2<Scope, DefinitionParameters, DependentManagerRepository> {
    public static final DependentRepositoryFactory INSTANCE = new DependentRepositoryFactory();

    public DependentRepositoryFactory() {
        super(2);
    }

    @Override
    public DependentManagerRepository invoke(Scope scope, DefinitionParameters parameters) {
        return new DependentManagerRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null),
                (ValvaTraRepository) scope.get(Reflection.getOrCreateKotlinClass(ValvaTraRepository.class), null, null));
    }
}
