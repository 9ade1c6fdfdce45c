/*
 * Turns a layout resource id and the root view inflated from it into the matching androidx
 * ViewDataBinding subclass. The static LAYOUT_IDS table first converts each known resource id into
 * a dense internal index from 1 to 110. getDataBinder then splits that index into blocks of 50: it
 * resolves indices 1 to 100 in two nested switches and hands 101 to 110 to createRecyclerBinding.
 * For every index, the root view's tag must equal one exact string, such as
 * "layout/fragment_inbox_0", or an IllegalArgumentException is thrown, so the tag as well as the
 * id picks the class that is built. The table is filled once when the class is initialised and is
 * only read after that. collectDependencies returns two further mappers, and the View[] overload
 * builds no binding: it only returns null or throws.
 */
package org.melvirio.virtualcare;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AboutScreenBinding;
import app.ui.binding.AcceptedInsuranceBinding;
import app.ui.binding.AccountSettingsBinding;
import app.ui.binding.AddCardBindingImpl;
import app.ui.binding.AddChildBinding;
import app.ui.binding.AnswerBinding;
import app.ui.binding.ValraToBinding;
import app.ui.binding.AddressFormBinding;
import app.ui.binding.AgreementBinding;
import app.ui.binding.AllergiesBindingImpl;
import app.ui.binding.AnimatedDescriptionBinding;
import app.ui.binding.AppointmentCardBinding;
import app.ui.binding.AppointmentCardBindingImpl;
import app.ui.binding.AppointmentDetailBinding;
import app.ui.binding.AppointmentDetailBinding2;
import app.ui.binding.AppointmentItemBinding3;
import app.ui.binding.AppointmentPatientBinding;
import app.ui.binding.AppointmentsBinding;
import app.ui.binding.AttachmentBinding;
import app.ui.binding.DismissSheetBindingImpl;
import app.ui.binding.ChatMessageBinding;
import app.ui.binding.CheckItemBinding;
import app.ui.binding.CheckableRowImplBinding;
import app.ui.binding.ConstraintBinding;
import app.ui.binding.EmailOrPhoneBinding;
import app.ui.binding.CustomerSupportBinding;
import app.ui.binding.CvvBindingImpl;
import app.ui.binding.DeleteMedicationBindingImpl;
import app.ui.binding.MeldeVoBinding;
import app.ui.binding.DependentInfoBinding;
import app.ui.binding.DependentListBinding;
import app.ui.binding.DependentInfoBinding2;
import app.ui.binding.EmailAddressBinding;
import app.ui.binding.EmailEditBinding;
import app.ui.binding.EnterEmailBinding;
import app.ui.binding.EmailFaxBinding;
import app.ui.binding.EmailSentSheetBindingImpl;
import app.ui.binding.ProviderContactBinding;
import app.ui.binding.HeaderDetailBinding;
import app.ui.binding.ImagePickerBinding;
import app.ui.binding.ImagePreviewBinding2;
import app.ui.binding.ImagePreviewBindingImpl;
import app.ui.binding.InboxBinding;
import app.ui.binding.InsuranceCardBinding;
import app.ui.binding.InsuranceCoverageBinding;
import app.ui.binding.InsuranceStepBindingImpl;
import app.ui.binding.IntakeToolbarBinding;
import app.ui.binding.LabelBinding;
import app.ui.binding.LeaveVisitBinding;
import app.ui.binding.LinkProfileTabsBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.LoginFormBinding2;
import app.ui.binding.MailOrderPharmacyBindingImpl;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.MainContentBindingImpl;
import app.ui.binding.MapBottomSheetBinding;
import app.ui.binding.MapLocationBindingImpl;
import app.ui.binding.MedicalConditionsBinding;
import app.ui.binding.MedicationSearchBinding;
import app.ui.binding.MedicationsBinding;
import app.ui.binding.MessageDetailBinding2;
import app.ui.binding.MessageItemBinding;
import app.ui.binding.OpenSourceLicensesBinding;
import app.ui.binding.PasswordChangeBinding;
import app.ui.binding.PaymentBinding;
import app.ui.binding.PaymentMethodBinding2;
import app.ui.binding.PermissionDialogBindingImpl;
import app.ui.binding.PermissionRequestBindingImpl;
import app.ui.binding.PersonalInfoBinding;
import app.ui.binding.PersonalInfoBinding2;
import app.ui.binding.PharmacyChooserImplBinding;
import app.ui.binding.PharmacyItemBinding;
import app.ui.binding.PharmacyListBinding;
import app.ui.binding.PlainLayoutBindingImpl;
import app.ui.binding.PracticeCardBinding2;
import app.ui.binding.PracticeCardBindingImpl;
import app.ui.binding.PracticesListBinding;
import app.ui.binding.ReminderBindingImpl;
import app.ui.binding.ProviderAvailabilityBinding;
import app.ui.binding.ProviderCardBinding;
import app.ui.binding.ProviderCardBindingImpl;
import app.ui.binding.ProviderDetailBinding;
import app.ui.binding.ProviderItemBinding;
import app.ui.binding.ProviderRatingBindingImpl;
import app.ui.binding.ProvidersBinding;
import app.ui.binding.QuestionFieldBinding;
import app.ui.binding.RegistrationFormBinding2;
import app.ui.binding.RelativeLayoutTextBinding;
import app.ui.binding.ResetPasswordBinding;
import app.ui.binding.SecondaryToolbarBinding;
import app.ui.binding.SelectedItemBinding;
import app.ui.binding.ServiceKeyBindingImpl;
import app.ui.binding.SettingsLinkBinding;
import app.ui.binding.ShareDependentBindingImpl;
import app.ui.binding.ShippingAddressBinding;
import app.ui.binding.SingleButtonBindingImpl;
import app.ui.binding.SingleRecyclerBindingImpl;
import app.ui.binding.SpeedpassSheetBinding;
import app.ui.binding.StartVisitBinding;
import app.ui.binding.SubscriberInfoBinding;
import app.ui.binding.SubscriberInfoBindingImpl;
import app.ui.binding.TextImageItemBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.ToolbarBinding2;
import app.ui.binding.ToolbarBinding4;
import app.ui.binding.ProviderDetailBindingImpl;
import app.ui.binding.VideoCallbackBinding;
import app.ui.binding.ViewModelLayoutBinding;
import app.ui.binding.VisitIntakeBindingImpl;
import app.ui.binding.ProviderVisitRatingBinding;
import app.ui.binding.VitalSignsBinding;
import app.ui.binding.WelcomeScreenBinding;

import app.util.Strings;

import java.util.ArrayList;
import java.util.List;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Instances hold no fields of their own, and every lookup reads the shared static LAYOUT_IDS
 * table, so any number of instances give the same answers. The methods only create new binding
 * objects on each call, so one mapper can serve repeated requests for the same layout without any
 * caching or ordering between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to internal layout indexes (1..110).
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(110);

    static {
        // SparseIntArray.get returns 0 for a key it does not hold, so index 0 is never assigned
        // here and stands for a layout this mapper does not know; both getDataBinder overloads
        // rely on that by testing for a value above 0. The initial capacity of 110 equals the
        // number of put calls in this block, so the array is sized once. The indices follow the
        // alphabetical order of the layout names, and each one must match a case label in
        // getDataBinder or createRecyclerBinding. If a layout is inserted and the later indices
        // are renumbered, every label after it must move too, or views would be checked against
        // the wrong tag and throw.
        LAYOUT_IDS.put(R.layout.activity_grant_link_child_access, 1);
        // Index 2 is built as MainContentBindingImpl in the first inner switch. The index only
        // picks the case; the actual check is the tag "layout/activity_guest_0" on the root view.
        LAYOUT_IDS.put(R.layout.activity_guest, 2);
        LAYOUT_IDS.put(R.layout.activity_login, 3);
        // Index 4, activity_main, is one of the inline cases of block 0 because (4 - 1) / 50 = 0
        // in integer division.
        LAYOUT_IDS.put(R.layout.activity_main, 4);
        LAYOUT_IDS.put(R.layout.activity_recover_login, 5);
        LAYOUT_IDS.put(R.layout.activity_registration, 6);
        LAYOUT_IDS.put(R.layout.activity_retail_pharmacy, 7);
        LAYOUT_IDS.put(R.layout.activity_welcome, 8);
        LAYOUT_IDS.put(R.layout.add_dependent_row, 9);
        LAYOUT_IDS.put(R.layout.add_email_or_fax_number_row, 10);
        // Index 11 leads to AppointmentItemBinding3, while index 70 leads to
        // AppointmentDetailBinding and index 58 to AppointmentDetailBinding2. Similar class names
        // do not imply a shared layout, so each entry here must keep its own case.
        LAYOUT_IDS.put(R.layout.appointment_detail_header, 11);
        LAYOUT_IDS.put(R.layout.appointment_row, 12);
        // base_frame (13) and fragment_transfer (68) both end in a PlainLayoutBindingImpl. The two
        // layouts are told apart only by the tag each case accepts, not by the class they produce.
        LAYOUT_IDS.put(R.layout.base_frame, 13);
        LAYOUT_IDS.put(R.layout.bottom_sheet_add_clinic, 14);
        LAYOUT_IDS.put(R.layout.bottom_sheet_add_credit_card, 15);
        // Index 16 builds AppointmentCardBinding, but index 12 builds the separate class
        // AppointmentCardBindingImpl. Moving an entry between these indices without moving its
        // case would pair the wrong class with the layout.
        LAYOUT_IDS.put(R.layout.bottom_sheet_appointment_reminder, 16);
        LAYOUT_IDS.put(R.layout.bottom_sheet_appointment_scheduled, 17);
        LAYOUT_IDS.put(R.layout.bottom_sheet_hipaa_agreement, 18);
        LAYOUT_IDS.put(R.layout.bottom_sheet_image_selector, 19);
        LAYOUT_IDS.put(R.layout.bottom_sheet_insurance_coverage, 20);
        LAYOUT_IDS.put(R.layout.bottom_sheet_pharmacy_type, 21);
        LAYOUT_IDS.put(R.layout.bottom_sheet_show_sample_insurance_card, 22);
        LAYOUT_IDS.put(R.layout.bottom_sheet_speed_pass, 23);
        // The name bottom_sheet_visit_ended_aburptly is matched exactly as spelled, both here and
        // in the tag string of case 24. Renaming the layout means changing the table key, the tag
        // literal and the message text together.
        LAYOUT_IDS.put(R.layout.bottom_sheet_visit_ended_aburptly, 24);
        LAYOUT_IDS.put(R.layout.bottom_sheet_visit_permissions_denied, 25);
        LAYOUT_IDS.put(R.layout.bottom_sheet_who_is_this_visit_for, 26);
        LAYOUT_IDS.put(R.layout.bottomsheet_match_making, 27);
        LAYOUT_IDS.put(R.layout.bottomsheet_provider_decline_and_transfer, 28);
        LAYOUT_IDS.put(R.layout.bottomsheet_retail_pharmacy_detail, 29);
        LAYOUT_IDS.put(R.layout.bottomsheet_suggested_transfer, 30);
        LAYOUT_IDS.put(R.layout.faq_row, 31);
        LAYOUT_IDS.put(R.layout.fragment_about, 32);
        LAYOUT_IDS.put(R.layout.fragment_accepted_insurance, 33);
        LAYOUT_IDS.put(R.layout.fragment_account_info, 34);
        LAYOUT_IDS.put(R.layout.fragment_account_settings, 35);
        LAYOUT_IDS.put(R.layout.fragment_add_credit_card, 36);
        LAYOUT_IDS.put(R.layout.fragment_add_dependent_tab, 37);
        LAYOUT_IDS.put(R.layout.fragment_add_service_key, 38);
        LAYOUT_IDS.put(R.layout.fragment_allergies, 39);
        LAYOUT_IDS.put(R.layout.fragment_chat, 40);
        LAYOUT_IDS.put(R.layout.fragment_choose_shipping_address, 41);
        LAYOUT_IDS.put(R.layout.fragment_create_profile, 42);
        LAYOUT_IDS.put(R.layout.fragment_dependent_info, 43);
        LAYOUT_IDS.put(R.layout.fragment_faq, 44);
        LAYOUT_IDS.put(R.layout.fragment_guest_login, 45);
        LAYOUT_IDS.put(R.layout.fragment_guest_waiting_room, 46);
        LAYOUT_IDS.put(R.layout.fragment_image_preview, 47);
        LAYOUT_IDS.put(R.layout.fragment_inbox, 48);
        LAYOUT_IDS.put(R.layout.fragment_insurance_step, 49);
        // Index 50 is the last one handled by the first block, since (50 - 1) / 50 = 0.
        LAYOUT_IDS.put(R.layout.fragment_link_profile, 50);
        // Index 51 starts the second block, since (51 - 1) / 50 = 1.
        LAYOUT_IDS.put(R.layout.fragment_mail_order_pharmacy, 51);
        LAYOUT_IDS.put(R.layout.fragment_manage_insurance, 52);
        LAYOUT_IDS.put(R.layout.fragment_medical_conditions, 53);
        LAYOUT_IDS.put(R.layout.fragment_medication_search, 54);
        LAYOUT_IDS.put(R.layout.fragment_medications, 55);
        LAYOUT_IDS.put(R.layout.fragment_message_detail, 56);
        LAYOUT_IDS.put(R.layout.fragment_network_notification, 57);
        LAYOUT_IDS.put(R.layout.fragment_past_visit_detail, 58);
        LAYOUT_IDS.put(R.layout.fragment_patient_information, 59);
        LAYOUT_IDS.put(R.layout.fragment_payment_info, 60);
        LAYOUT_IDS.put(R.layout.fragment_payment_selection, 61);
        LAYOUT_IDS.put(R.layout.fragment_permission_request, 62);
        LAYOUT_IDS.put(R.layout.fragment_practices, 63);
        LAYOUT_IDS.put(R.layout.fragment_preferences, 64);
        LAYOUT_IDS.put(R.layout.fragment_provider_detail, 65);
        LAYOUT_IDS.put(R.layout.fragment_providers, 66);
        LAYOUT_IDS.put(R.layout.fragment_third_party, 67);
        // Index 68 reuses PlainLayoutBindingImpl, the same class as index 13. The tag
        // "layout/fragment_transfer_0" is what keeps a base_frame root from passing here.
        LAYOUT_IDS.put(R.layout.fragment_transfer, 68);
        LAYOUT_IDS.put(R.layout.fragment_triage, 69);
        LAYOUT_IDS.put(R.layout.fragment_upcoming_appointment_details, 70);
        LAYOUT_IDS.put(R.layout.fragment_update_consumer_address, 71);
        LAYOUT_IDS.put(R.layout.fragment_update_consumer_email, 72);
        LAYOUT_IDS.put(R.layout.fragment_update_password, 73);
        LAYOUT_IDS.put(R.layout.fragment_update_personal_info, 74);
        LAYOUT_IDS.put(R.layout.fragment_view_insurance, 75);
        LAYOUT_IDS.put(R.layout.fragment_visit_wrap_up, 76);
        LAYOUT_IDS.put(R.layout.fragment_visits, 77);
        LAYOUT_IDS.put(R.layout.fragment_vitals, 78);
        LAYOUT_IDS.put(R.layout.fragment_waiting_room, 79);
        LAYOUT_IDS.put(R.layout.generic_empty_state_inbox_and_appts, 80);
        LAYOUT_IDS.put(R.layout.image_preview_toolbar_layout, 81);
        LAYOUT_IDS.put(R.layout.inbox_row, 82);
        LAYOUT_IDS.put(R.layout.insurance_row, 83);
        LAYOUT_IDS.put(R.layout.layout_triage_question, 84);
        LAYOUT_IDS.put(R.layout.loading_spinner_view, 85);
        // main_toolbar_layout is the only entry whose case accepts two tags. The same resource id
        // and index 86 can therefore yield either ToolbarBinding4 or SecondaryToolbarBinding,
        // depending on which resource directory was inflated.
        LAYOUT_IDS.put(R.layout.main_toolbar_layout, 86);
        LAYOUT_IDS.put(R.layout.message_detail_attachment_row, 87);
        LAYOUT_IDS.put(R.layout.page_waiting_room, 88);
        LAYOUT_IDS.put(R.layout.patient_intake_toolbar_layout, 89);
        LAYOUT_IDS.put(R.layout.provider_detail_header, 90);
        LAYOUT_IDS.put(R.layout.provider_detail_scheduling_header, 91);
        LAYOUT_IDS.put(R.layout.recyclerview_add_clinic_row, 92);
        LAYOUT_IDS.put(R.layout.recyclerview_attached_image_item, 93);
        LAYOUT_IDS.put(R.layout.recyclerview_current_medication, 94);
        LAYOUT_IDS.put(R.layout.recyclerview_dependent_row, 95);
        LAYOUT_IDS.put(R.layout.recyclerview_invite_guest_row, 96);
        LAYOUT_IDS.put(R.layout.recyclerview_mail_order_pharmacy, 97);
        LAYOUT_IDS.put(R.layout.recyclerview_medical_condition_row, 98);
        LAYOUT_IDS.put(R.layout.recyclerview_patient_row, 99);
        // Index 100 is the last one resolved inline, since (100 - 1) / 50 = 1 in integer division.
        LAYOUT_IDS.put(R.layout.recyclerview_practice_row, 100);
        // Indices from 101 up give (101 - 1) / 50 = 2. They are resolved by createRecyclerBinding
        // instead of the inline switches.
        LAYOUT_IDS.put(R.layout.recyclerview_provider_detail_item, 101);
        LAYOUT_IDS.put(R.layout.recyclerview_provider_row, 102);
        LAYOUT_IDS.put(R.layout.recyclerview_provider_timeslot_row, 103);
        LAYOUT_IDS.put(R.layout.recyclerview_recieved_chat_item, 104);
        LAYOUT_IDS.put(R.layout.recyclerview_retail_pharmacy, 105);
        LAYOUT_IDS.put(R.layout.recyclerview_sent_chat_item, 106);
        LAYOUT_IDS.put(R.layout.recyclerview_share_dependent_row, 107);
        LAYOUT_IDS.put(R.layout.retail_pharmacy_bottom_sheet, 108);
        LAYOUT_IDS.put(R.layout.share_visit_summary_row, 109);
        // 110 is the highest index, and (110 - 1) / 50 = 2 keeps it in the third block. An index
        // of 151 or more would give block 3, which has no case, so getDataBinder would return null
        // for it.
        LAYOUT_IDS.put(R.layout.toolbar_layout, 110);
    }

    /**
     * Parameter i is a layout resource id, not an internal index. The method returns null when
     * LAYOUT_IDS does not hold the id, builds the binding when the id is known and the root tag
     * matches, and throws otherwise. Example: the id of fragment_inbox maps to 48, (48 - 1) / 50 =
     * 0 selects the first block, case 48 compares the tag, and "layout/fragment_inbox_0" yields a
     * new InboxBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int i) {
        // Holds the root view's own tag object. It is read once and then compared by every case,
        // and passed on unchanged to createRecyclerBinding for block 2.
        Object tag;
        // Stays null when the id is unknown or the block has no matching label, and that null is
        // what the final return gives back.
        ViewDataBinding dataBinding = null;
        // Any id not put into the table, such as a layout of another module or one without a
        // binding, gives 0 here. It skips the whole if and returns null.
        int localizedLayoutId = LAYOUT_IDS.get(i);
        // Only indices 1 to 110 were stored, so a positive value means the layout is one this
        // mapper handles.
        if (localizedLayoutId > 0) {
            // The tag records which resource variant was inflated, e.g. "layout/" versus
            // "layout-v23/" for index 86. That is why the lookup cannot rely on the id alone.
            tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to any variant. It fails here
            // with a plain RuntimeException before any block is chosen, so the case bodies never
            // see a null tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in blocks of 50.
            switch ((localizedLayoutId - 1) / 50) {
                // Block 0 covers indices 1 to 50. A break inside one of its cases leaves only the
                // inner switch, and the return that follows it hands back the binding.
                case 0:
                    // The labels of this inner switch must cover every index that the division
                    // sends here. An index with no label would leave dataBinding null and return
                    // it.
                    switch (localizedLayoutId) {
                        // Each case runs in a fixed order: compare the tag, build the binding and
                        // break on a match, otherwise fall to the throw. The break is what keeps a
                        // successful match from running on into the exception on the following
                        // line.
                        case 1:
                            // The literal is the receiver of equals, so a tag of any type,
                            // including a non-String object, is compared without a
                            // ClassCastException and simply fails to match.
                            if ("layout/activity_grant_link_child_access_0".equals(tag)) {
                                dataBinding = new MeldeVoBinding(mapper, view);
                                break;
                            }
                            // The message passes the received tag through Strings.concat. A wrong
                            // tag, such as one from another layout's root, then shows up in the
                            // exception alongside the expected layout name.
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_grant_link_child_access is invalid. Received: ", tag));
                        case 2:
                            if ("layout/activity_guest_0".equals(tag)) {
                                dataBinding = new MainContentBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_guest is invalid. Received: ", tag));
                        // Index 3 (activity_login) is checked exactly like case 1: a mismatched
                        // tag throws rather than returning null.
                        case 3:
                            if ("layout/activity_login_0".equals(tag)) {
                                dataBinding = new LoginBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_login is invalid. Received: ", tag));
                        case 4:
                            if ("layout/activity_main_0".equals(tag)) {
                                dataBinding = new MainActivityBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_main is invalid. Received: ", tag));
                        case 5:
                            if ("layout/activity_recover_login_0".equals(tag)) {
                                dataBinding = new ResetPasswordBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_recover_login is invalid. Received: ", tag));
                        // activity_registration builds RegistrationFormBinding2. The suffix is
                        // part of the class name as written and does not select a variant; only
                        // the tag does that.
                        case 6:
                            if ("layout/activity_registration_0".equals(tag)) {
                                dataBinding = new RegistrationFormBinding2(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_registration is invalid. Received: ", tag));
                        case 7:
                            if ("layout/activity_retail_pharmacy_0".equals(tag)) {
                                dataBinding = new MapBottomSheetBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_retail_pharmacy is invalid. Received: ", tag));
                        case 8:
                            if ("layout/activity_welcome_0".equals(tag)) {
                                dataBinding = new WelcomeScreenBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for activity_welcome is invalid. Received: ", tag));
                        case 9:
                            if ("layout/add_dependent_row_0".equals(tag)) {
                                dataBinding = new AddChildBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for add_dependent_row is invalid. Received: ", tag));
                        case 10:
                            if ("layout/add_email_or_fax_number_row_0".equals(tag)) {
                                dataBinding = new EmailFaxBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for add_email_or_fax_number_row is invalid. Received: ", tag));
                        case 11:
                            if ("layout/appointment_detail_header_0".equals(tag)) {
                                dataBinding = new AppointmentItemBinding3(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for appointment_detail_header is invalid. Received: ", tag));
                        case 12:
                            if ("layout/appointment_row_0".equals(tag)) {
                                dataBinding = new AppointmentCardBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for appointment_row is invalid. Received: ", tag));
                        // The same class is built again at case 68. Keeping both cases lets either
                        // layout be inflated, and each tag check stops one layout's root from
                        // being accepted for the other.
                        case 13:
                            if ("layout/base_frame_0".equals(tag)) {
                                dataBinding = new PlainLayoutBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for base_frame is invalid. Received: ", tag));
                        case 14:
                            if ("layout/bottom_sheet_add_clinic_0".equals(tag)) {
                                dataBinding = new ValraToBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_add_clinic is invalid. Received: ", tag));
                        case 15:
                            if ("layout/bottom_sheet_add_credit_card_0".equals(tag)) {
                                dataBinding = new CvvBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_add_credit_card is invalid. Received: ", tag));
                        // This builds AppointmentCardBinding, which is distinct from the
                        // AppointmentCardBindingImpl of case 12 just above. Swapping the two would
                        // compile but bind the wrong layout.
                        case 16:
                            if ("layout/bottom_sheet_appointment_reminder_0".equals(tag)) {
                                dataBinding = new AppointmentCardBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_appointment_reminder is invalid. Received: ", tag));
                        case 17:
                            if ("layout/bottom_sheet_appointment_scheduled_0".equals(tag)) {
                                dataBinding = new EmailSentSheetBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_appointment_scheduled is invalid. Received: ", tag));
                        case 18:
                            if ("layout/bottom_sheet_hipaa_agreement_0".equals(tag)) {
                                dataBinding = new AgreementBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_hipaa_agreement is invalid. Received: ", tag));
                        case 19:
                            if ("layout/bottom_sheet_image_selector_0".equals(tag)) {
                                dataBinding = new ImagePickerBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_image_selector is invalid. Received: ", tag));
                        case 20:
                            if ("layout/bottom_sheet_insurance_coverage_0".equals(tag)) {
                                dataBinding = new InsuranceCoverageBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_insurance_coverage is invalid. Received: ", tag));
                        case 21:
                            if ("layout/bottom_sheet_pharmacy_type_0".equals(tag)) {
                                dataBinding = new PharmacyChooserImplBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_pharmacy_type is invalid. Received: ", tag));
                        case 22:
                            if ("layout/bottom_sheet_show_sample_insurance_card_0".equals(tag)) {
                                dataBinding = new InsuranceCardBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_show_sample_insurance_card is invalid. Received: ", tag));
                        case 23:
                            if ("layout/bottom_sheet_speed_pass_0".equals(tag)) {
                                dataBinding = new SpeedpassSheetBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_speed_pass is invalid. Received: ", tag));
                        // The tag literal copies the layout name's spelling, "aburptly", character
                        // for character. A corrected spelling in one place only would make every
                        // inflation of this sheet throw.
                        case 24:
                            if ("layout/bottom_sheet_visit_ended_aburptly_0".equals(tag)) {
                                dataBinding = new VideoCallbackBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_visit_ended_aburptly is invalid. Received: ", tag));
                        case 25:
                            if ("layout/bottom_sheet_visit_permissions_denied_0".equals(tag)) {
                                dataBinding = new PermissionDialogBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_visit_permissions_denied is invalid. Received: ", tag));
                        case 26:
                            if ("layout/bottom_sheet_who_is_this_visit_for_0".equals(tag)) {
                                dataBinding = new DismissSheetBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottom_sheet_who_is_this_visit_for is invalid. Received: ", tag));
                        case 27:
                            if ("layout/bottomsheet_match_making_0".equals(tag)) {
                                dataBinding = new AnimatedDescriptionBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottomsheet_match_making is invalid. Received: ", tag));
                        case 28:
                            if ("layout/bottomsheet_provider_decline_and_transfer_0".equals(tag)) {
                                dataBinding = new ProviderRatingBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottomsheet_provider_decline_and_transfer is invalid. Received: ", tag));
                        case 29:
                            if ("layout/bottomsheet_retail_pharmacy_detail_0".equals(tag)) {
                                dataBinding = new PharmacyItemBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottomsheet_retail_pharmacy_detail is invalid. Received: ", tag));
                        // This builds ProviderDetailBindingImpl, whereas case 65 builds
                        // ProviderDetailBinding. The two classes are separate, so the two layouts
                        // are not interchangeable.
                        case 30:
                            if ("layout/bottomsheet_suggested_transfer_0".equals(tag)) {
                                dataBinding = new ProviderDetailBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for bottomsheet_suggested_transfer is invalid. Received: ", tag));
                        case 31:
                            if ("layout/faq_row_0".equals(tag)) {
                                dataBinding = new AnswerBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for faq_row is invalid. Received: ", tag));
                        case 32:
                            if ("layout/fragment_about_0".equals(tag)) {
                                dataBinding = new AboutScreenBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_about is invalid. Received: ", tag));
                        case 33:
                            if ("layout/fragment_accepted_insurance_0".equals(tag)) {
                                dataBinding = new AcceptedInsuranceBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_accepted_insurance is invalid. Received: ", tag));
                        case 34:
                            if ("layout/fragment_account_info_0".equals(tag)) {
                                dataBinding = new PersonalInfoBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_account_info is invalid. Received: ", tag));
                        case 35:
                            if ("layout/fragment_account_settings_0".equals(tag)) {
                                dataBinding = new AccountSettingsBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_account_settings is invalid. Received: ", tag));
                        case 36:
                            if ("layout/fragment_add_credit_card_0".equals(tag)) {
                                dataBinding = new AddCardBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_add_credit_card is invalid. Received: ", tag));
                        case 37:
                            if ("layout/fragment_add_dependent_tab_0".equals(tag)) {
                                dataBinding = new LinkProfileTabsBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_add_dependent_tab is invalid. Received: ", tag));
                        // Like every case here, a mismatch throws IllegalArgumentException rather
                        // than falling back to another class. A tag from another layout's root
                        // therefore fails loudly instead of producing a wrong binding.
                        case 38:
                            if ("layout/fragment_add_service_key_0".equals(tag)) {
                                dataBinding = new ServiceKeyBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_add_service_key is invalid. Received: ", tag));
                        case 39:
                            if ("layout/fragment_allergies_0".equals(tag)) {
                                dataBinding = new AllergiesBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_allergies is invalid. Received: ", tag));
                        case 40:
                            if ("layout/fragment_chat_0".equals(tag)) {
                                dataBinding = new ChatMessageBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_chat is invalid. Received: ", tag));
                        case 41:
                            if ("layout/fragment_choose_shipping_address_0".equals(tag)) {
                                dataBinding = new ShippingAddressBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_choose_shipping_address is invalid. Received: ", tag));
                        case 42:
                            if ("layout/fragment_create_profile_0".equals(tag)) {
                                dataBinding = new DependentInfoBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_create_profile is invalid. Received: ", tag));
                        case 43:
                            if ("layout/fragment_dependent_info_0".equals(tag)) {
                                dataBinding = new DependentListBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_dependent_info is invalid. Received: ", tag));
                        case 44:
                            if ("layout/fragment_faq_0".equals(tag)) {
                                dataBinding = new CustomerSupportBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_faq is invalid. Received: ", tag));
                        // fragment_guest_login builds LoginFormBinding2, while activity_login at
                        // index 3 builds LoginBinding. The two login layouts have separate binding
                        // classes.
                        case 45:
                            if ("layout/fragment_guest_login_0".equals(tag)) {
                                dataBinding = new LoginFormBinding2(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_guest_login is invalid. Received: ", tag));
                        case 46:
                            if ("layout/fragment_guest_waiting_room_0".equals(tag)) {
                                dataBinding = new LeaveVisitBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_guest_waiting_room is invalid. Received: ", tag));
                        case 47:
                            if ("layout/fragment_image_preview_0".equals(tag)) {
                                dataBinding = new ImagePreviewBinding2(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_image_preview is invalid. Received: ", tag));
                        case 48:
                            if ("layout/fragment_inbox_0".equals(tag)) {
                                dataBinding = new InboxBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_inbox is invalid. Received: ", tag));
                        case 49:
                            if ("layout/fragment_insurance_step_0".equals(tag)) {
                                dataBinding = new InsuranceStepBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_insurance_step is invalid. Received: ", tag));
                        // Last label of block 0. Index 50 is reached because (50 - 1) / 50 = 0,
                        // while 51 already moves to the next block.
                        case 50:
                            if ("layout/fragment_link_profile_0".equals(tag)) {
                                dataBinding = new EnterEmailBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_link_profile is invalid. Received: ", tag));
                    }
                    // Every mismatch has already thrown before this line. So this returns either
                    // the binding from a matched case or null if the index had no label.
                    return dataBinding;
                // Block 1 covers indices 51 to 100; for example, 86 gives (86 - 1) / 50 = 1 and
                // lands here.
                case 1:
                    switch (localizedLayoutId) {
                        // First label of block 1, since (51 - 1) / 50 = 1.
                        case 51:
                            if ("layout/fragment_mail_order_pharmacy_0".equals(tag)) {
                                dataBinding = new MailOrderPharmacyBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_mail_order_pharmacy is invalid. Received: ", tag));
                        // fragment_manage_insurance builds SubscriberInfoBinding, but
                        // fragment_view_insurance at index 75 builds SubscriberInfoBindingImpl.
                        // Each layout needs its own class.
                        case 52:
                            if ("layout/fragment_manage_insurance_0".equals(tag)) {
                                dataBinding = new SubscriberInfoBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_manage_insurance is invalid. Received: ", tag));
                        case 53:
                            if ("layout/fragment_medical_conditions_0".equals(tag)) {
                                dataBinding = new MedicalConditionsBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_medical_conditions is invalid. Received: ", tag));
                        case 54:
                            if ("layout/fragment_medication_search_0".equals(tag)) {
                                dataBinding = new MedicationSearchBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_medication_search is invalid. Received: ", tag));
                        case 55:
                            if ("layout/fragment_medications_0".equals(tag)) {
                                dataBinding = new MedicationsBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_medications is invalid. Received: ", tag));
                        case 56:
                            if ("layout/fragment_message_detail_0".equals(tag)) {
                                dataBinding = new MessageDetailBinding2(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_message_detail is invalid. Received: ", tag));
                        case 57:
                            if ("layout/fragment_network_notification_0".equals(tag)) {
                                dataBinding = new SettingsLinkBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_network_notification is invalid. Received: ", tag));
                        // The past-visit layout builds AppointmentDetailBinding2, while the
                        // upcoming-appointment layout at index 70 builds AppointmentDetailBinding.
                        case 58:
                            if ("layout/fragment_past_visit_detail_0".equals(tag)) {
                                dataBinding = new AppointmentDetailBinding2(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_past_visit_detail is invalid. Received: ", tag));
                        case 59:
                            if ("layout/fragment_patient_information_0".equals(tag)) {
                                dataBinding = new AppointmentPatientBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_patient_information is invalid. Received: ", tag));
                        case 60:
                            if ("layout/fragment_payment_info_0".equals(tag)) {
                                dataBinding = new PaymentMethodBinding2(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_payment_info is invalid. Received: ", tag));
                        case 61:
                            if ("layout/fragment_payment_selection_0".equals(tag)) {
                                dataBinding = new PaymentBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_payment_selection is invalid. Received: ", tag));
                        case 62:
                            if ("layout/fragment_permission_request_0".equals(tag)) {
                                dataBinding = new PermissionRequestBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_permission_request is invalid. Received: ", tag));
                        case 63:
                            if ("layout/fragment_practices_0".equals(tag)) {
                                dataBinding = new PracticesListBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_practices is invalid. Received: ", tag));
                        case 64:
                            if ("layout/fragment_preferences_0".equals(tag)) {
                                dataBinding = new ReminderBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_preferences is invalid. Received: ", tag));
                        case 65:
                            if ("layout/fragment_provider_detail_0".equals(tag)) {
                                dataBinding = new ProviderDetailBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_provider_detail is invalid. Received: ", tag));
                        case 66:
                            if ("layout/fragment_providers_0".equals(tag)) {
                                dataBinding = new ProvidersBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_providers is invalid. Received: ", tag));
                        case 67:
                            if ("layout/fragment_third_party_0".equals(tag)) {
                                dataBinding = new OpenSourceLicensesBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_third_party is invalid. Received: ", tag));
                        // The second layout that builds PlainLayoutBindingImpl, alongside case 13.
                        // Only the tag "layout/fragment_transfer_0" is accepted here.
                        case 68:
                            if ("layout/fragment_transfer_0".equals(tag)) {
                                dataBinding = new PlainLayoutBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_transfer is invalid. Received: ", tag));
                        case 69:
                            if ("layout/fragment_triage_0".equals(tag)) {
                                dataBinding = new VisitIntakeBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_triage is invalid. Received: ", tag));
                        // Pairs with case 58, which builds the other AppointmentDetailBinding
                        // class for the past-visit layout.
                        case 70:
                            if ("layout/fragment_upcoming_appointment_details_0".equals(tag)) {
                                dataBinding = new AppointmentDetailBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_upcoming_appointment_details is invalid. Received: ", tag));
                        case 71:
                            if ("layout/fragment_update_consumer_address_0".equals(tag)) {
                                dataBinding = new AddressFormBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_update_consumer_address is invalid. Received: ", tag));
                        case 72:
                            if ("layout/fragment_update_consumer_email_0".equals(tag)) {
                                dataBinding = new EmailEditBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_update_consumer_email is invalid. Received: ", tag));
                        case 73:
                            if ("layout/fragment_update_password_0".equals(tag)) {
                                dataBinding = new PasswordChangeBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_update_password is invalid. Received: ", tag));
                        case 74:
                            if ("layout/fragment_update_personal_info_0".equals(tag)) {
                                dataBinding = new PersonalInfoBinding2(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_update_personal_info is invalid. Received: ", tag));
                        // Counterpart of case 52, with the other class of the
                        // SubscriberInfoBinding pair.
                        case 75:
                            if ("layout/fragment_view_insurance_0".equals(tag)) {
                                dataBinding = new SubscriberInfoBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_view_insurance is invalid. Received: ", tag));
                        case 76:
                            if ("layout/fragment_visit_wrap_up_0".equals(tag)) {
                                dataBinding = new ProviderVisitRatingBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_visit_wrap_up is invalid. Received: ", tag));
                        case 77:
                            if ("layout/fragment_visits_0".equals(tag)) {
                                dataBinding = new AppointmentsBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_visits is invalid. Received: ", tag));
                        case 78:
                            if ("layout/fragment_vitals_0".equals(tag)) {
                                dataBinding = new VitalSignsBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_vitals is invalid. Received: ", tag));
                        case 79:
                            if ("layout/fragment_waiting_room_0".equals(tag)) {
                                dataBinding = new ProviderContactBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for fragment_waiting_room is invalid. Received: ", tag));
                        case 80:
                            if ("layout/generic_empty_state_inbox_and_appts_0".equals(tag)) {
                                dataBinding = new StartVisitBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for generic_empty_state_inbox_and_appts is invalid. Received: ", tag));
                        case 81:
                            if ("layout/image_preview_toolbar_layout_0".equals(tag)) {
                                dataBinding = new ToolbarBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for image_preview_toolbar_layout is invalid. Received: ", tag));
                        case 82:
                            if ("layout/inbox_row_0".equals(tag)) {
                                dataBinding = new MessageItemBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for inbox_row is invalid. Received: ", tag));
                        case 83:
                            if ("layout/insurance_row_0".equals(tag)) {
                                dataBinding = new LabelBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for insurance_row is invalid. Received: ", tag));
                        case 84:
                            if ("layout/layout_triage_question_0".equals(tag)) {
                                dataBinding = new QuestionFieldBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for layout_triage_question is invalid. Received: ", tag));
                        case 85:
                            if ("layout/loading_spinner_view_0".equals(tag)) {
                                dataBinding = new LoadingBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for loading_spinner_view is invalid. Received: ", tag));
                        // main_toolbar_layout accepts two tags. The one starting "layout/" comes
                        // from the default resource directory and the one starting "layout-v23/"
                        // from the directory qualified for API level 23, so the resource the
                        // device chose at inflation decides which class is built.
                        case 86:
                            if ("layout/main_toolbar_layout_0".equals(tag)) {
                                // Default-directory variant: this builds ToolbarBinding4. The
                                // break leaves the inner switch before the else branches are
                                // considered.
                                dataBinding = new ToolbarBinding4(mapper, view);
                                break;
                            } else if ("layout-v23/main_toolbar_layout_0".equals(tag)) {
                                dataBinding = new SecondaryToolbarBinding(mapper, view);
                                break;
                            } else {
                                throw new IllegalArgumentException(Strings.concat("The tag for main_toolbar_layout is invalid. Received: ", tag));
                            }
                        case 87:
                            if ("layout/message_detail_attachment_row_0".equals(tag)) {
                                dataBinding = new AttachmentBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for message_detail_attachment_row is invalid. Received: ", tag));
                        case 88:
                            if ("layout/page_waiting_room_0".equals(tag)) {
                                dataBinding = new TextImageItemBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for page_waiting_room is invalid. Received: ", tag));
                        case 89:
                            if ("layout/patient_intake_toolbar_layout_0".equals(tag)) {
                                dataBinding = new IntakeToolbarBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for patient_intake_toolbar_layout is invalid. Received: ", tag));
                        // provider_detail_header builds ProviderCardBindingImpl, while
                        // recyclerview_mail_order_pharmacy at index 97 builds ProviderCardBinding.
                        // These are two different classes.
                        case 90:
                            if ("layout/provider_detail_header_0".equals(tag)) {
                                dataBinding = new ProviderCardBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for provider_detail_header is invalid. Received: ", tag));
                        case 91:
                            if ("layout/provider_detail_scheduling_header_0".equals(tag)) {
                                dataBinding = new ProviderAvailabilityBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for provider_detail_scheduling_header is invalid. Received: ", tag));
                        // recyclerview_add_clinic_row builds PracticeCardBindingImpl, and
                        // recyclerview_practice_row at index 100 builds PracticeCardBinding2. Each
                        // must stay paired with its own tag.
                        case 92:
                            if ("layout/recyclerview_add_clinic_row_0".equals(tag)) {
                                dataBinding = new PracticeCardBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_add_clinic_row is invalid. Received: ", tag));
                        case 93:
                            if ("layout/recyclerview_attached_image_item_0".equals(tag)) {
                                dataBinding = new ImagePreviewBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_attached_image_item is invalid. Received: ", tag));
                        case 94:
                            if ("layout/recyclerview_current_medication_0".equals(tag)) {
                                dataBinding = new DeleteMedicationBindingImpl(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_current_medication is invalid. Received: ", tag));
                        case 95:
                            if ("layout/recyclerview_dependent_row_0".equals(tag)) {
                                dataBinding = new DependentInfoBinding2(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_dependent_row is invalid. Received: ", tag));
                        case 96:
                            if ("layout/recyclerview_invite_guest_row_0".equals(tag)) {
                                dataBinding = new EmailAddressBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_invite_guest_row is invalid. Received: ", tag));
                        // The counterpart of case 90's ProviderCardBindingImpl. This index builds
                        // the class without the suffix.
                        case 97:
                            if ("layout/recyclerview_mail_order_pharmacy_0".equals(tag)) {
                                dataBinding = new ProviderCardBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_mail_order_pharmacy is invalid. Received: ", tag));
                        case 98:
                            if ("layout/recyclerview_medical_condition_row_0".equals(tag)) {
                                dataBinding = new CheckableRowImplBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_medical_condition_row is invalid. Received: ", tag));
                        case 99:
                            if ("layout/recyclerview_patient_row_0".equals(tag)) {
                                dataBinding = new CheckItemBinding(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_patient_row is invalid. Received: ", tag));
                        // Last label handled inline, since (100 - 1) / 50 = 1. The next index,
                        // 101, is sent to createRecyclerBinding.
                        case 100:
                            if ("layout/recyclerview_practice_row_0".equals(tag)) {
                                dataBinding = new PracticeCardBinding2(mapper, view);
                                break;
                            }
                            throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_practice_row is invalid. Received: ", tag));
                    }
                    // As in block 0, this returns the matched binding, or null if the index had no
                    // label, since every mismatch has already thrown.
                    return dataBinding;
                // Block 2 covers indices 101 to 110; for example, 105 gives (105 - 1) / 50 = 2.
                // The tag has already passed the null check, so createRecyclerBinding only has to
                // match it.
                case 2:
                    // createRecyclerBinding throws on a wrong tag for 101 to 110 and returns null
                    // only for an index it has no label for. An error therefore surfaces here the
                    // same way as in the inline blocks.
                    dataBinding = createRecyclerBinding(mapper, view, localizedLayoutId, tag);
                    // This break leaves the outer switch, so the result goes to the final return
                    // below instead of being returned here.
                    break;
            }
        }
        // Reached with null for an unknown layout id, or with the binding from block 2. An index
        // of 151 or more would also reach here as null, since no block 3 exists.
        return dataBinding;
    }

    /**
     * Lists the mappers of the libraries this module's layouts depend on: the androidx base
     * adapters mapper and the mapper from the com.taldavo.sdk package. Each call creates new
     * instances. The list capacity of 2 matches its two entries.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh ArrayList is returned on each call, so a caller may add to or reorder it without
        // affecting the list a later call returns.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Listed first, so a caller that walks the list in order meets the androidx base-adapters
        // mapper before the second library's mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.taldavo.sdk.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds no binding for the multi-root form; it only validates its input. It returns null when
     * views is null or empty, when layoutId is not in LAYOUT_IDS, or when the first root view
     * carries a tag. It throws only for a known layout whose first root has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // The || chain short-circuits, so views[0] is read only once views is known to be non-null
        // and non-empty. Only the first view's tag is inspected; the rest of the array is never
        // read.
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Uses the same message as the single-view overload, for the same situation of a known
        // layout inflated without a root tag.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Resolves internal indices 101 to 110, so the caller must pass the value read from
     * LAYOUT_IDS, not a resource id. Each matching case returns at once, so no break is needed. An
     * index outside 101 to 110 returns null instead of throwing; for example, 48 gives null, not
     * an InboxBinding. Because the method is public, it can be called without the null-tag check
     * in getDataBinder. A null tag then fails every equals and throws IllegalArgumentException for
     * any index in range.
     */
    public final ViewDataBinding createRecyclerBinding(DataBindingComponent mapper, View view, int internalId, Object tag) {
        switch (internalId) {
            // The first index routed here, since (101 - 1) / 50 = 2.
            case 101:
                if ("layout/recyclerview_provider_detail_item_0".equals(tag)) {
                    return new HeaderDetailBinding(mapper, view);
                }
                // A tag that does not match throws, exactly as in the inline blocks. Only an index
                // without a label falls to the default null.
                throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_provider_detail_item is invalid. Received: ", tag));
            case 102:
                if ("layout/recyclerview_provider_row_0".equals(tag)) {
                    return new ProviderItemBinding(mapper, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_provider_row is invalid. Received: ", tag));
            case 103:
                if ("layout/recyclerview_provider_timeslot_row_0".equals(tag)) {
                    return new SingleButtonBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_provider_timeslot_row is invalid. Received: ", tag));
            // The layout name spells "recieved", and the tag literal repeats it character for
            // character. Both must change together with the resource name.
            case 104:
                if ("layout/recyclerview_recieved_chat_item_0".equals(tag)) {
                    return new SelectedItemBinding(mapper, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_recieved_chat_item is invalid. Received: ", tag));
            // recyclerview_retail_pharmacy builds MapLocationBindingImpl, while
            // retail_pharmacy_bottom_sheet at index 108 builds PharmacyListBinding, and the
            // bottom-sheet detail at index 29 builds PharmacyItemBinding.
            case 105:
                if ("layout/recyclerview_retail_pharmacy_0".equals(tag)) {
                    return new MapLocationBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_retail_pharmacy is invalid. Received: ", tag));
            case 106:
                if ("layout/recyclerview_sent_chat_item_0".equals(tag)) {
                    return new RelativeLayoutTextBinding(mapper, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_sent_chat_item is invalid. Received: ", tag));
            case 107:
                if ("layout/recyclerview_share_dependent_row_0".equals(tag)) {
                    return new ShareDependentBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for recyclerview_share_dependent_row is invalid. Received: ", tag));
            // This index is paired with PharmacyListBinding. The other pharmacy layouts use other
            // classes, so the tag check is what keeps them apart.
            case 108:
                if ("layout/retail_pharmacy_bottom_sheet_0".equals(tag)) {
                    return new PharmacyListBinding(mapper, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for retail_pharmacy_bottom_sheet is invalid. Received: ", tag));
            case 109:
                if ("layout/share_visit_summary_row_0".equals(tag)) {
                    return new EmailOrPhoneBinding(mapper, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for share_visit_summary_row is invalid. Received: ", tag));
            // The highest index in LAYOUT_IDS, which reaches this method because (110 - 1) / 50 =
            // 2.
            case 110:
                if ("layout/toolbar_layout_0".equals(tag)) {
                    return new ToolbarBinding2(mapper, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for toolbar_layout is invalid. Received: ", tag));
            // getDataBinder sends only indices 101 to 150 here, and only 101 to 110 exist, so
            // through that path the default is never reached. A direct call with any other value,
            // including 1 to 100 or 0, returns null.
            default:
                return null;
        }
    }
}
