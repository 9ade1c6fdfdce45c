package app.login;

import android.content.SharedPreferences;

import app.valvaTra.AppExtensionsKt;
import app.login.recover.RecoverLoginRepository;
import app.login.recover.RecoverLoginViewModel;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers five definitions: three with kind Factory, two of them marked as view models, and two
 * with kind Single.
 */
public final class LoginModuleDefinition extends Lambda implements l<g.b.b.k.a, l0.k> {
    public static final LoginModuleDefinition INSTANCE = new LoginModuleDefinition();

    public LoginModuleDefinition() {
        super(1);
    }

    @Override // l0.q.b.l
    public Object d(Object receiver) {
        g.b.b.k.a moduleBuilder = (g.b.b.k.a) receiver;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        LoginViewModelDefinition loginViewModelDefinition = LoginViewModelDefinition.INSTANCE;
        g.b.b.g.a beanDefinition = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class));
        beanDefinition.c(loginViewModelDefinition);
        beanDefinition.d(g.b.b.g.b.Factory);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, beanDefinition);
        // For each view-model entry, setIsViewModel runs after G and marks the definition that was
        // just added.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        AuthenticationUseCaseDefinition authenticationUseCaseDefinition = AuthenticationUseCaseDefinition.INSTANCE;
        g.b.b.g.a beanDefinition2 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(RecoverLoginViewModel.class));
        beanDefinition2.c(authenticationUseCaseDefinition);
        beanDefinition2.d(g.b.b.g.b.Factory);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, beanDefinition2);
        AppExtensionsKt.setIsViewModel(beanDefinition2);
        // RecoverLoginRepository has kind Factory but is not marked as a view model.
        AuthenticationDataSourceDefinition authenticationDataSourceDefinition = AuthenticationDataSourceDefinition.INSTANCE;
        g.b.b.g.a beanDefinition3 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(RecoverLoginRepository.class));
        beanDefinition3.c(authenticationDataSourceDefinition);
        beanDefinition3.d(g.b.b.g.b.Factory);
        h0.d.a.a.a.G(false, false, 1, moduleBuilder, beanDefinition3);
        SharedPreferencesDefinition sharedPreferencesDefinition = SharedPreferencesDefinition.INSTANCE;
        // Single entries are added through moduleBuilder.a with an explicit g.b.b.g.c(false,
        // false) instead of G.
        g.b.b.g.b definitionKind = g.b.b.g.b.Single;
        g.b.b.g.a beanDefinition4 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(SharedPreferences.class));
        beanDefinition4.c(sharedPreferencesDefinition);
        beanDefinition4.d(definitionKind);
        moduleBuilder.a(beanDefinition4, new g.b.b.g.c(false, false));
        LoadingStateDefinition loadingStateDefinition = LoadingStateDefinition.INSTANCE;
        g.b.b.g.a beanDefinition5 = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(LoadingState.class));
        beanDefinition5.c(loadingStateDefinition);
        // definitionKind is reused, so LoadingState gets the same kind as SharedPreferences.
        beanDefinition5.d(definitionKind);
        moduleBuilder.a(beanDefinition5, new g.b.b.g.c(false, false));
        return l0.k.a;
    }
}
