/*
 * Koin definition function that builds a PharmacyRepository around the SdkBridge it resolves from
 * the calling scope. Registered as a single-kind definition, its result is the one pharmacy
 * repository handed to the pharmacy view models and to the triage view model.
 */
package app.valvaTra.triage;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.disclaimer.SdkBridge;
import app.pharmacy.search.PharmacyRepository;

public final class PharmacyRepositoryFactory extends Lambda<PharmacyRepository> implements Function2<Scope, DefinitionParameters, PharmacyRepository> {
    public static final PharmacyRepositoryFactory INSTANCE = new PharmacyRepositoryFactory();

    public PharmacyRepositoryFactory() {
        super(2);
    }

    @Override
    public PharmacyRepository invoke(Scope o, DefinitionParameters o1) {
        Scope scope = o;
        return new PharmacyRepository((SdkBridge) scope.get(Reflection.getOrCreateKotlinClass(SdkBridge.class), null, null));
    }
}
