/*
 * Fills the login Koin module with five definitions: factories for LoginViewModel,
 * RecoverLoginViewModel and RecoverLoginRepository, and singles for SharedPreferences and
 * LoadingState. Each entry follows the same steps: create a BeanDefinition keyed by the Kotlin
 * class, attach the builder lambda, set the kind, then declare it. The two view models are then
 * marked as view models. RecoverLoginViewModel depends on RecoverLoginRepository, which is also
 * declared here, while LoginViewModel's dependencies are looked up in the scope when it is
 * resolved.
 */
package app.login;

import android.content.SharedPreferences;

import app.valvaTra.AppExtensionsKt;
import app.login.recover.RecoverLoginRepository;
import app.login.recover.RecoverLoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class LoginModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final LoginModuleDefinition INSTANCE = new LoginModuleDefinition();

    public LoginModuleDefinition() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Module receiver) {
        Module moduleBuilder = (Module) receiver;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        LoginViewModelDefinition loginViewModelDefinition = LoginViewModelDefinition.INSTANCE;
        // The two nulls leave the definition with no qualifier, so scope.get by type with a null
        // qualifier, as the definition lambdas use, finds it.
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class));
        beanDefinition.setDefinition(loginViewModelDefinition);
        // Factory makes Koin call LoginViewModelDefinition on every request, returning a new view
        // model each time.
        beanDefinition.setKind(Kind.Factory);
        // Options(false, false) means the definition is not created at start and does not override
        // an existing definition.
        moduleBuilder.declareDefinition(beanDefinition, new Options(false, false));
        // For each view-model entry, setIsViewModel runs after declareDefinition and marks the
        // definition that was just added.
        AppExtensionsKt.setIsViewModel(beanDefinition);
        AuthenticationUseCaseDefinition authenticationUseCaseDefinition = AuthenticationUseCaseDefinition.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RecoverLoginViewModel.class));
        beanDefinition2.setDefinition(authenticationUseCaseDefinition);
        beanDefinition2.setKind(Kind.Factory);
        moduleBuilder.declareDefinition(beanDefinition2, new Options(false, false));
        AppExtensionsKt.setIsViewModel(beanDefinition2);
        AuthenticationDataSourceDefinition authenticationDataSourceDefinition = AuthenticationDataSourceDefinition.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RecoverLoginRepository.class));
        beanDefinition3.setDefinition(authenticationDataSourceDefinition);
        beanDefinition3.setKind(Kind.Factory);
        // The repository is a plain factory and is not marked as a view model.
        moduleBuilder.declareDefinition(beanDefinition3, new Options(false, false));
        SharedPreferencesDefinition sharedPreferencesDefinition = SharedPreferencesDefinition.INSTANCE;
        // Single entries are added through moduleBuilder.declareDefinition with an explicit
        // new Options(false, false), like the Factory entries above.
        Kind definitionKind = Kind.Single;
        BeanDefinition beanDefinition4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SharedPreferences.class));
        beanDefinition4.setDefinition(sharedPreferencesDefinition);
        // As a Single, SharedPreferences is built once, on the first request, and then shared. The
        // same kind is reused for LoadingState below.
        beanDefinition4.setKind(definitionKind);
        moduleBuilder.declareDefinition(beanDefinition4, new Options(false, false));
        LoadingStateDefinition loadingStateDefinition = LoadingStateDefinition.INSTANCE;
        BeanDefinition beanDefinition5 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LoadingState.class));
        beanDefinition5.setDefinition(loadingStateDefinition);
        beanDefinition5.setKind(definitionKind);
        moduleBuilder.declareDefinition(beanDefinition5, new Options(false, false));
        return Unit.INSTANCE;
    }
}
