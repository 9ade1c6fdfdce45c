/*
 * Abstract data-binding base for a dashboard screen built from nine row containers. The
 * constructor receives every view of the layout (guidelines, dividers, icons, labels and the row
 * containers) but keeps only the nine containers. Any other view is reachable only through
 * references the caller or subclass holds itself. The kept containers are exposed as firstRow
 * through ninthRow, in the order assigned at the end of the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final ConstraintLayout firstRow;
    public final ConstraintLayout secondRow;
    public final ConstraintLayout thirdRow;
    public final ConstraintLayout fourthRow;
    public final ConstraintLayout fifthRow;
    public final ConstraintLayout sixthRow;
    public final ConstraintLayout seventhRow;
    public final ConstraintLayout eighthRow;
    public final ConstraintLayout ninthRow;

    /**
     * Parameter order is not row order, and only the ConstraintLayout parameters named
     * ...Container are stored. Adding a row means adding both a parameter and a field, and every
     * subclass call must pass its arguments in this exact order. Many arguments share a type, so a
     * swapped pair still compiles.
     */
    public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
    , Guideline guideline2
    , Guideline guideline
    , AppCompatImageView icEnterConsultation
    , View enterConsutationDividerTop
    , ConstraintLayout enterConsultationContainer
    , Guideline guideline3
    , AppCompatImageView icSubscriptions
    , AppCompatTextView policiesLabel
    , AppCompatImageView icMessageCenter
    , AppCompatTextView messageCenterLabel
    , AppCompatImageView icPersonalInfo
    , ConstraintLayout subscriptionsContainer
    , View subscriptionsDivider
    , AppCompatTextView subscriptionsLabel
    , AppCompatImageView icHealth
    , AppCompatTextView personalHealthLabel
    , AppCompatImageView icInsurance
    , ConstraintLayout messageCenterContainer
    , View messageCenterDivider
    , AppCompatTextView personalInfoLabel
    , AppCompatImageView icDocuments
    , View insuranceDivider
    , ConstraintLayout insuranceContainer
    , Guideline guideline10
    , AppCompatImageView icConsultationHistory
    , AppCompatTextView documentsLabel
    , Guideline guideline4
    , AppCompatImageView icMaintainHealth
    , AppCompatImageView icPatientGuide
    , ConstraintLayout consultationHistoryContainer
    , View consultationHistoryDivider
    , AppCompatTextView maintainHealthLabel
    , ConstraintLayout patientGuideContainer
    , Guideline guideline13
    , AppCompatImageView icWebSite
    , AppCompatTextView patientGuideLabel
    , AppCompatImageView icSubmitClaim
    , AppCompatTextView webSiteLabel
    , Guideline guideline15
    , AppCompatImageView icSettings
    , ConstraintLayout submitClaimContainer
    , View submitClaimDivider
    , AppCompatTextView submitClaimLabel
    , AppCompatImageView icRefer
    , ConstraintLayout settingsContainer
    , Guideline guideline17
    , AppCompatImageView icCreditCard
    , AppCompatTextView settingsLabel
    , AppCompatImageView icPara
    , ConstraintLayout referContainer
    , Guideline guideline18
    , AppCompatImageView icPrescription
    , View referDivider
    , AppCompatTextView referLabel
    , View prescriptionDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        // Row mapping: enterConsultationContainer is firstRow, then subscriptions, message center,
        // insurance, consultation history, patient guide, submit claim and settings, with
        // referContainer as ninthRow. Changing which container a row field holds means editing
        // this list.
        this.firstRow = enterConsultationContainer;
        this.secondRow = subscriptionsContainer;
        this.thirdRow = messageCenterContainer;
        this.fourthRow = insuranceContainer;
        this.fifthRow = consultationHistoryContainer;
        this.sixthRow = patientGuideContainer;
        this.seventhRow = submitClaimContainer;
        this.eighthRow = settingsContainer;
        this.ninthRow = referContainer;
    }
}
