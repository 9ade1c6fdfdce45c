/*
 * Koin definition function that builds a ToggleFlag with no dependencies, ignoring both invoke
 * arguments. It is registered as a single-kind definition, so everything that injects a ToggleFlag
 * shares one instance.
 */
package app.valvaTra.triage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.pharmacy.retail.ToggleFlag;

public final class PharmacyFormStateFactory extends Lambda<ToggleFlag> implements Function2<Scope, DefinitionParameters, ToggleFlag> {
    public static final PharmacyFormStateFactory INSTANCE = new PharmacyFormStateFactory();

    public PharmacyFormStateFactory() {
        super(2);
    }

    @Override
    public ToggleFlag invoke(Scope o, DefinitionParameters o1) {
        return new ToggleFlag();
    }
}
