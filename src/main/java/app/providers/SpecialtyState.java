/*
 * Holds one specialty choice. ProviderChoice carries a picked provider's details, and
 * OnDemandChoice carries an on-demand category. The base class has no state, so callers tell the
 * two apart only by subtype.
 */
package app.providers;

/**
 * Maintains the user's specialty selection: either a chosen provider or an on-demand specialty.
 */
public abstract class SpecialtyState {
    public SpecialtyState() {}

    public static final class ProviderChoice extends SpecialtyState {
        public final app.model.provider.ProviderDetails provider;

        public ProviderChoice(app.model.provider.ProviderDetails provider) {
            super();
            this.provider = provider;
        }
    }

    public static final class OnDemandChoice extends SpecialtyState {
        public final app.model.scheduling.CategoryItem onDemandSpecialty;

        public OnDemandChoice(app.model.scheduling.CategoryItem onDemandSpecialty) {
            super();
            this.onDemandSpecialty = onDemandSpecialty;
        }
    }
}
