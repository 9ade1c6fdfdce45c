package app.providers;

/**
 * Maintains the user's specialty selection: either a chosen provider or an on-demand specialty.
 */
public abstract class SpecialtyState {
    public SpecialtyState() {}

    /**
     * Variant holding a chosen provider; the other variant holds an on-demand specialty instead.
     */
    public static final class ProviderChoice extends SpecialtyState {
        public final h0.b.a.f.d0.d provider;

        public ProviderChoice(h0.b.a.f.d0.d provider) {
            super();
            this.provider = provider;
        }
    }

    /**
     * Variant holding an on-demand specialty rather than a provider.
     */
    public static final class OnDemandChoice extends SpecialtyState {
        public final h0.b.a.f.c0.b onDemandSpecialty;

        public OnDemandChoice(h0.b.a.f.c0.b onDemandSpecialty) {
            super();
            this.onDemandSpecialty = onDemandSpecialty;
        }
    }
}
