package app.adddependent;

import app.guardian.request.GuardianViewModel;
import app.valvaTra.AppExtensionsKt;

import l0.q.b.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module registering the dependent view model factories.
 */
public final class DependentModule{
    /**
     * Created once when this class loads; every registration comes from ModuleDefinition.INSTANCE.
     */
    public static final g.b.b.k.a dependentModule=AppExtensionsKt.createModule(false, false,ModuleDefinition.INSTANCE, 3);

    public static final class ModuleDefinition extends Lambda implements l<g.b.b.k.a, l0.k> {
        public static final ModuleDefinition INSTANCE=new ModuleDefinition();


        public ModuleDefinition(){
            super(1);
        }

        @Override
        public l0.k d(g.b.b.k.a module) {
            Intrinsics.checkNotNullParameter(module,"$receiver");
            DependentViewModelDefinition viewModelDefinition= DependentViewModelDefinition.INSTANCE;
            // One Factory kind is shared by both beans below, so each view model is built the same
            // way.
            g.b.b.g.b kind= g.b.b.g.b.Factory;
            // Keyed only by the view model class, with no qualifier, so this class can be
            // registered once per module.
            g.b.b.g.a viewModelBean=new g.b.b.g.a<>(null,null, Reflection.getOrCreateKotlinClass(AddDependentViewModel.class));
            viewModelBean.c(viewModelDefinition);
            viewModelBean.d(kind);
            h0.d.a.a.a.G(false, false, 1, module, viewModelBean);

            // The view model flag is set on each bean after it has been added to the module.
            AppExtensionsKt.setIsViewModel(viewModelBean);

            //FormState
            FormStateDefinition formStateDefinition=FormStateDefinition.INSTANCE;

            // The second bean follows the same steps for GuardianViewModel, so one module supplies
            // both view models.
            g.b.b.g.a formStateBean = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(GuardianViewModel.class));
            formStateBean.c(formStateDefinition);
            formStateBean.d(kind);
            h0.d.a.a.a.G(false, false, 1, module, formStateBean);
            AppExtensionsKt.setIsViewModel(formStateBean);
            return l0.k.a;

        }
      }
}
