/*
 * One-shot LiveData observer that receives the privacy-policy result requested by the consent
 * click listener and reports it through that listener's fragment. It first undoes the loading
 * state the listener set up. On success it renders the returned HTML in a WebView inside an alert
 * dialog, and on failure it shows an error snackbar on the fragment's root view. It removes itself
 * after the first emission, so each request needs a fresh observer.
 */
package app.valvaTra.triage;

import app.util.KotlinResults;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.melvirio.virtualcare.valvaTra.triage.TriageFragment;

import app.valvaTra.AppExtensionsKt;
import app.care.listeners.ErrorSnackbars;
import app.care.listeners.NoOpDialogListener;

import kotlin.Result;

public final class PrivacyPolicyObserver implements Observer {
    public final LiveData data;
    public final TriageConsentClickListener consentListener;

    public PrivacyPolicyObserver(LiveData liveData, TriageConsentClickListener triageConsentClickListener) {
        this.data = liveData;
        this.consentListener = triageConsentClickListener;
    }

    @Override
    public void onChanged(Object obj) {
        Object value = KotlinResults.unbox(obj);
        AppExtensionsKt.dismissLoadingDialog(this.consentListener.fragment);
        this.consentListener.fragment.getLoadingController().setEnabled(true);
        // A Result.Failure carries the exception; any other value is cast to String and treated as
        // the policy HTML.
        Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
        if (error == null) {
            // show the policy HTML in a web view inside a dialog
            String str = (String) value;
            WebView webView = new WebView(this.consentListener.fragment.requireContext());
            WebSettings settings = webView.getSettings();
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            settings.setDisplayZoomControls(false);
            settings.setDefaultFontSize(30);
            settings.setTextSize(WebSettings.TextSize.LARGEST);
            // The policy is passed as page data rather than a URL, with UTF-8 declared in both the
            // MIME type and the encoding argument.
            webView.loadData(str, "text/html;charset=UTF-8", "UTF-8");
            AlertDialog.Builder builder = new AlertDialog.Builder(this.consentListener.fragment.requireContext());
            builder.setView(webView);
            NoOpDialogListener noOpDialogListener = NoOpDialogListener.instance;
            builder.setPositiveButton("Ok", noOpDialogListener);
            builder.show();
        } else {
            FragmentActivity requireActivity = this.consentListener.fragment.requireActivity();
            View view = TriageFragment.getBinding(this.consentListener.fragment).mRoot;
            ErrorSnackbars.showErrorMessageSnackBar(requireActivity, view, error, 0);
        }
        this.data.removeObserver(this);
    }
}
