package app.allergy;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import e0.a.e0_2;

import g0.o.c0;

import java.util.List;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.virtualcare.valvaTra.allergies.AllergiesFragment;

/**
 * Fetches the allergy list for the visit's consumer into the fragment's adapter, or shows the
 * error in a snackbar.
 */
@l0.n.k.a.e(c = "org.melvirio.virtualcare.valvaTra.allergies.AllergiesFragment$loadConditions$1", f = "AllergiesFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadConditionsCoroutine extends l0.n.k.a.h implements p<e0_2,l0.n.d<? super l0.k>,Object> {
  public final AllergiesFragment fragment;

  public LoadConditionsCoroutine(AllergiesFragment fragment,l0.n.d completion) {
    super(2, completion);
    this.fragment=fragment;
  }

  // Each call builds a new instance, and only the constructor sets fragment, so g and b must pass
  // it on.
  @Override
  public final l0.n.d<l0.k> g(Object obj,l0.n.d<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    return (l0.n.d<l0.k>)(l0.n.d)new LoadConditionsCoroutine(fragment, completion);
  }

  @Override
  public final Object b(Object obj,Object obj2) {
    l0.n.d completion = (l0.n.d)obj2;
    Intrinsics.checkNotNullParameter(completion, "completion");
    LoadConditionsCoroutine allergiesLoaderCoroutine = new LoadConditionsCoroutine(fragment,completion);
    l0.k unit = l0.k.a;
    allergiesLoaderCoroutine.k(unit);
    return unit;
  }

  @Override
  public final Object k(Object obj) {
    j0.c.s.a.Z(obj);
    // The app service is disabled here and re-enabled in the observer on both outcomes.
    AppExtensionsKt.setLoading(fragment, false, 1);
    AllergiesFragment.getAppService(fragment).setEnabled(false);
    AllergiesViewModel allergiesViewModel = AllergiesFragment.getStepperViewModel(fragment);
    l0.n.f scope = allergiesViewModel.scope;
    AllergiesRepository allergiesRepository = allergiesViewModel.allergiesRepository;
    h0.b.a.f.v.f consumer = allergiesViewModel.valvaTraRepository.getConsumer();
    // The observer is not removed here. It lives as long as the view lifecycle owner allows.
    g0.h.b.f.B(scope, 0L, new LoadAllergiesCoroutine(allergiesRepository, consumer, null), 2).observe(fragment.getViewLifecycleOwner(), new c0() {
      @Override
      public void d(Object obj) {
        l0.f result = (l0.f)obj;
        AppExtensionsKt.dismissLoadingDialog(fragment);
        AllergiesFragment.getAppService(fragment).setEnabled(true);
        Object value = result.a_4;
        Throwable error = l0.f.a(value);
        if (error == null) {
          List list = (List)value;
          fragment.adapter.b(list);
          // Every row is redrawn once the new list has been handed to the adapter.
          fragment.adapter.notifyDataSetChanged();
        }
        else {
          // requireActivity() throws when the fragment has no activity at this point.
          g0.l.b.d activity = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
          ViewDataBinding binding = fragment.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          View root = binding.e_3;
          Intrinsics.checkNotNullExpressionValue(root, "binding.root");
          ErrorSnackbars.showThrowableSnackbarDefaults(activity, root, error, 0, 4);
        }
      }
    });

    return l0.k.a;
  }
}
