/*
 * Holds the views of the third-party licenses layout for its subclass and fragment. The
 * constructor receives every text view, alphabetically by parameter name, but stores only some
 * description and link views. Titles, the thirdParty views, descriptionText, glideText and the
 * additionalIp and amplitude descriptions are taken and then dropped. Fields are matched to views
 * by the assignments in the constructor, not by name, so those assignments are the only record of
 * which view a field holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the third-party licenses screen. Thirty-eight text views arrive in the listed order.
 * Kept are the six license texts the binding fills (named as the subclass uses them) and the nine
 * links the fragment listens to, numbered in the order they arrive.
 */
public abstract class OpenSourceLicensesBaseBinding extends ViewDataBinding {
    /**
     * Holds cardIoDesc; the six text fields take, in order, the cardIo, koin, libPhoneNumber,
     * lottie, mockito and okHttp descriptions.
     */
    public final AppCompatTextView androidXTextView;
    public final AppCompatTextView androidXUiTextView;
    public final AppCompatTextView appCompatTextView;
    public final AppCompatTextView appCompatTextView2;
    public final AppCompatTextView rxLifecycleTextView;
    public final AppCompatTextView rxTextView;
    /**
     * The nine links run amplitude, cardIo, glide, koin, libPhoneNumber, lottie, mockito, okHttp,
     * webRtc, the alphabetical order of their parameters.
     */
    public final AppCompatTextView firstLicenseLink;
    public final AppCompatTextView secondLicenseLink;
    public final AppCompatTextView thirdLicenseLink;
    public final AppCompatTextView fourthLicenseLink;
    public final AppCompatTextView fifthLicenseLink;
    public final AppCompatTextView sixthLicenseLink;
    public final AppCompatTextView seventhLicenseLink;
    public final AppCompatTextView eighthLicenseLink;
    public final AppCompatTextView ninthLicenseLink;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the view parameters all share one type,
     * so swapping two arguments in the subclass would bind the wrong view without any compile
     * error.
     */
    public OpenSourceLicensesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView additionalIpDesc
        , AppCompatTextView additionalIpTitle
        , AppCompatTextView amplitudeDesc
        , AppCompatTextView amplitudeLink
        , AppCompatTextView amplitudeTitle
        , AppCompatTextView cardIoDesc
        , AppCompatTextView cardIoLink
        , AppCompatTextView cardIoTitle
        , AppCompatTextView descriptionText
        , AppCompatTextView glideLink
        , AppCompatTextView glideText
        , AppCompatTextView glideTitle
        , AppCompatTextView koinDesc
        , AppCompatTextView koinLink
        , AppCompatTextView koinTitle
        , AppCompatTextView libPhoneNumberDesc
        , AppCompatTextView libPhoneNumberLink
        , AppCompatTextView libPhoneNumberTitle
        , AppCompatTextView lottieDesc
        , AppCompatTextView lottieLink
        , AppCompatTextView lottieTitle
        , AppCompatTextView mockitoDesc
        , AppCompatTextView mockitoLink
        , AppCompatTextView mockitoTitle
        , AppCompatTextView okHttpDesc
        , AppCompatTextView okHttpLink
        , AppCompatTextView okHttpTitle
        , AppCompatTextView thirdPartyDesc1
        , AppCompatTextView thirdPartyDesc2
        , AppCompatTextView thirdPartyDesc3
        , AppCompatTextView thirdPartyDesc4
        , AppCompatTextView thirdPartyTitle1
        , AppCompatTextView thirdPartyTitle2
        , AppCompatTextView thirdPartyTitle3
        , AppCompatTextView thirdPartyTitle4
        , AppCompatTextView webRtcDesc
        , AppCompatTextView webRtcLink
        , AppCompatTextView webRtcTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // No description is kept for additionalIp, amplitude, glide or webRtc, so the subclass
        // cannot fill those texts through this base.
        this.androidXTextView = cardIoDesc;
        this.androidXUiTextView = koinDesc;
        this.appCompatTextView = libPhoneNumberDesc;
        this.appCompatTextView2 = lottieDesc;
        this.rxLifecycleTextView = mockitoDesc;
        this.rxTextView = okHttpDesc;
        // amplitudeLink is kept even though the amplitude description is not.
        this.firstLicenseLink = amplitudeLink;
        this.secondLicenseLink = cardIoLink;
        this.thirdLicenseLink = glideLink;
        this.fourthLicenseLink = koinLink;
        this.fifthLicenseLink = libPhoneNumberLink;
        this.sixthLicenseLink = lottieLink;
        this.seventhLicenseLink = mockitoLink;
        this.eighthLicenseLink = okHttpLink;
        this.ninthLicenseLink = webRtcLink;
    }
}
