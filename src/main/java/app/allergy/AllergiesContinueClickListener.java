package app.allergy;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import app.analytics.AnalyticsTracker;
import app.valvaTra.AppExtensionsKt;
import app.valvaTra.VisitStep;
import app.medicalconditions.SelectableCondition;
import app.care.listeners.ErrorSnackbars;

import e0.a.e0_2;

import g0.o.c0;
import g0.o.s;

import java.util.ArrayList;

import l0.q.b.p;
import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.valvaTra.allergies.AllergiesFragment;

/**
 * Launches a new AllergiesSubmitCoroutine on each click of the continue button.
 */
public final class AllergiesContinueClickListener implements View.OnClickListener {
  public final AllergiesFragment fragment;

  public AllergiesContinueClickListener(AllergiesFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public final void onClick(View view) {
    // Saves the allergies; on success logs how many are current and moves to the next step
    @l0.n.k.a.e(c = "org.melvirio.virtualcare.valvaTra.allergies.AllergiesFragment$configureContinueButton$1$1", f = "AllergiesFragment.kt", l = {}, m = "invokeSuspend")
    final class AllergiesSubmitCoroutine extends l0.n.k.a.h implements p<e0_2,l0.n.d<? super l0.k>,Object> {
      public AllergiesSubmitCoroutine(l0.n.d completion) {
        super(2,completion);
      }

      @Override
      public final l0.n.d<l0.k> g(Object obj, l0.n.d<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (l0.n.d<l0.k>)(l0.n.d)new AllergiesSubmitCoroutine(completion);
      }

      @Override
      public final Object b(Object obj, Object obj2) {
        l0.n.d completion = (l0.n.d)obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        AllergiesSubmitCoroutine allergiesSubmitCoroutine = new AllergiesSubmitCoroutine(completion);
        l0.k unit = l0.k.a;
        // k contains no suspending call, so b runs the whole body in this one call and returns
        // unit.
        allergiesSubmitCoroutine.k(unit);
        return unit;
      }

      @Override
      public final Object k(Object obj) {
        j0.c.s.a.Z(obj);
        // The app service stays disabled while the save runs. The observer re-enables it on both
        // outcomes.
        AppExtensionsKt.setLoading(fragment, false, 1);
        AllergiesFragment.getAppService(fragment).setEnabled(false);
        AllergiesViewModel allergiesViewModel = AllergiesFragment.getStepperViewModel(fragment);
        l0.n.f scope = allergiesViewModel.scope;
        AllergiesRepository allergiesRepository = allergiesViewModel.allergiesRepository;
        h0.b.a.f.v.f consumer = allergiesViewModel.valvaTraRepository.getConsumer();
        // This observer is tied to the view lifecycle owner and, unlike PermissionResultObserver,
        // never removes itself.
        g0.h.b.f.B(scope, 0L, new UpdateAllergiesCoroutine(allergiesRepository, consumer, null), 2)
                .observe(fragment.getViewLifecycleOwner(), new c0() {
                  @Override
                  public void d(Object obj) {
                    l0.f result = (l0.f)obj;
                    AppExtensionsKt.dismissLoadingDialog(fragment);
                    AllergiesFragment.getAppService(fragment).setEnabled(true);
                    Object value = result.a_4;
                    Throwable error = l0.f.a(value);
                    if (error == null) {
                      l0.k unit = (l0.k)value;
                      AnalyticsTracker analyticsManager = AppExtensionsKt.getAnalyticsManager(fragment);
                      // The analytics count covers only adapter entries whose isCurrent() is true.
                      // For example, 5 listed with 2 current logs total_allergies = 2.
                      Iterable currentList = fragment.adapter.a_4.f;
                      Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
                      ArrayList currentAllergies = new ArrayList();
                      for (Object element : currentList) {
                        SelectableCondition selectableCondition = (SelectableCondition)element;
                        if (selectableCondition.isCurrent()) {
                          currentAllergies.add(element);
                        }
                      }
                      int size = currentAllergies.size();
                      Bundle bundle = new Bundle();
                      bundle.putInt("total_allergies", size);
                      analyticsManager.logEvent("submit_allergies", bundle);
                      NavController controller = g0.h.b.f.r(fragment);
                      g0.s.n destination = controller.c();
                      // Navigation happens only while the allergies screen is still the current
                      // destination. A result arriving after leaving it must not navigate from
                      // another screen.
                      if (destination != null && destination.c == R.id.allergiesFragment) {
                        controller.g(AllergiesFragment.getStepperViewModel(fragment).valvaTraRepository.navigationForStep(VisitStep.MEDICAL_ALLERGIES));
                      }
                    }
                    else {
                      // requireActivity() throws when the fragment has no activity, unlike the
                      // null check in PermissionResultObserver.
                      g0.l.b.d activity = fragment.requireActivity();
                      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                      ViewDataBinding binding = fragment.binding;
                      // A null binding ends in throw null, a NullPointerException.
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
    // This instance carries a null completion. b() builds a new one with the real completion and
    // runs k() on it.
    j0.c.s.a.J(s.a(fragment), null, null, new AllergiesSubmitCoroutine(null), 3, null);
  }
}
