package app.login.recover;

import app.state.DispatcherProvider;

import g0.o.k0_2;

public final class RecoverLoginViewModel extends k0_2 {
    public final RecoverLoginRepository recoverLoginRepository;
    public l0.n.f coroutineContext;

    public RecoverLoginViewModel(RecoverLoginRepository recoverLoginRepository, DispatcherProvider dispatcherProvider) {
        super();
        this.recoverLoginRepository = recoverLoginRepository;
        // Combines the context from A(this) with the provider's main dispatcher for blocks
        // launched from the submit listeners.
        coroutineContext = g0.h.b.f.A(this).r().plus(dispatcherProvider.getMain());
    }
}
