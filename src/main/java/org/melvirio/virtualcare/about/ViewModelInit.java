/*
 * Supplies the About screen's AwsdkViewModel to a Lazy. invoke looks it up through
 * AppExtensionsKt.getViewModel, using the stored owner and the view model's Kotlin class. The
 * lookup always passes no qualifier and no parameters.
 */
package org.melvirio.virtualcare.about;

import androidx.lifecycle.LifecycleOwner;

import app.about.AwsdkViewModel;
import app.valvaTra.AppExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/** Resolves the About screen's view model when first needed. */
public final class ViewModelInit extends Lambda<AwsdkViewModel> implements Function0<AwsdkViewModel> {
   public final LifecycleOwner owner;

   public ViewModelInit(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
      // super(0) declares an arity of zero arguments, which matches Function0.
      super(0);
      this.owner = owner;
   }

   @Override
   public AwsdkViewModel invoke() {
      return (AwsdkViewModel)AppExtensionsKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(AwsdkViewModel.class), (Qualifier)null, (Function0)null);
   }
}
