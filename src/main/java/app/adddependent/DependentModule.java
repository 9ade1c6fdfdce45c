/*
 * Builds the Koin module for the dependent screens. createModule receives ModuleDefinition, whose
 * invoke declares two factory definitions on the given module: one produces AddDependentViewModel
 * through DependentViewModelDefinition, and one produces GuardianViewModel through
 * FormStateDefinition. Each bean is declared and then flagged through
 * AppExtensionsKt.setIsViewModel.
 */
package app.adddependent;

import app.guardian.request.GuardianViewModel;
import app.valvaTra.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Module registering the dependent view model factories.
 */
public final class DependentModule{
    public static final Module dependentModule=AppExtensionsKt.createModule(false, false,ModuleDefinition.INSTANCE);

    public static final class ModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final ModuleDefinition INSTANCE=new ModuleDefinition();


        public ModuleDefinition(){
            super(1);
        }

        @Override
        public Unit invoke(Module module) {
            Intrinsics.checkNotNullParameter(module,"$receiver");
            DependentViewModelDefinition viewModelDefinition= DependentViewModelDefinition.INSTANCE;
            // Both beans share Kind.Factory, so each request for them yields a new instance rather
            // than a shared one.
            Kind kind= Kind.Factory;
            BeanDefinition viewModelBean=new BeanDefinition<>(null,null, Reflection.getOrCreateKotlinClass(AddDependentViewModel.class));
            viewModelBean.setDefinition(viewModelDefinition);
            viewModelBean.setKind(kind);
            module.declareDefinition(viewModelBean, new Options(false, false));

            AppExtensionsKt.setIsViewModel(viewModelBean);

            //FormState
            FormStateDefinition formStateDefinition=FormStateDefinition.INSTANCE;

            // This bean is keyed by the GuardianViewModel class but built by FormStateDefinition,
            // so resolving GuardianViewModel from this module runs that lambda.
            BeanDefinition formStateBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GuardianViewModel.class));
            formStateBean.setDefinition(formStateDefinition);
            formStateBean.setKind(kind);
            module.declareDefinition(formStateBean, new Options(false, false));
            AppExtensionsKt.setIsViewModel(formStateBean);
            // Unit.INSTANCE is returned because the block is a Kotlin Function1 whose result type
            // is Unit.
            return Unit.INSTANCE;

        }
      }
}
