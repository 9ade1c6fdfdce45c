package app.adddependent.ui;

import android.view.View;

import androidx.navigation.NavController;

import app.disclaimer.ToggleFlag;
import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;

import g0.o.c0;

import kotlin.jvm.internal.Intrinsics;

import org.melvirio.android.ascn.onlinecare.R;
import org.melvirio.virtualcare.adddependent.createprofile.CreateProfileFragment;

public final class EditDependentObserver<T> implements c0 {
    public final CreateProfileFragment fragment;

    public EditDependentObserver(CreateProfileFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void d(Object t) {
        l0.f it=(l0.f)t;
        AppExtensionsKt.dismissLoadingDialog(this.fragment);
        ((ToggleFlag) this.fragment.service.getValue()).setEnabled(true);
        Object value=it.a_4;
        Throwable throwable = l0.f.a(value);
        if (throwable==null){
            h0.b.a.f.v.f response=(h0.b.a.f.v.f) value;
            NavController controller = g0.h.b.f.r(fragment);
            g0.s.n destination=controller.c();
            // controller.h() runs only while the destination is editDependentFragment, so a late
            // result leaves other screens alone.
            if(destination!=null && destination.c==R.id.editDependentFragment){
                controller.h();
            }
        }else{
            g0.l.b.d activity=fragment.getActivity();
            if(activity!=null){
                View root= CreateProfileFragment.getBinding(fragment).e_3;
                Intrinsics.checkNotNullExpressionValue(root,"binding.root");
                ErrorSnackbars.showThrowableSnackbar(activity,root,throwable,0,4);
            }
        }
    }
}
