package com.taldavo.sdk.internal.ui.invite;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavo.sdk.internal.ui.adapter.AddGuestsAdapter;
import com.taldavo.sdk.internal.ui.adapter.InvitedGuestsAdapter;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.melvirio.android.ascn.onlinecare.R;

/**
 * Full-screen dialog for entering guest emails. The host context must implement
 * InviteGuestDialogListener, otherwise onAttach throws.
 */
public class InviteGuestDialog extends DialogFragment {
    public static final String TAG = InviteGuestDialog.class.getName();

    private static final String HIGH_CONTRAST_MODE_KEY = "highContrastModeKey";
    private static final String MAX_GUESTS_DATA_KEY = "maxGuestsDataKey";
    private static final String INVITE_GUESTS_EMAIL_LIST_KEY = "inviteGuestsEmailListKey";

    private boolean highContrastMode;
    /**
     * This default only applies if no arguments are set. newInstance always overrides it.
     */
    private int maxGuests = 4;
    private int remainingGuests;
    private RecyclerView guestsRecyclerView;
    private ArrayList<String> inviteGuestsEmailList;
    private InviteGuestDialogListener listener;

    public InviteGuestDialog() {
        //required
    }

    /**
     * guestsStringList must not be null, because onCreateView reads its size.
     */
    public static InviteGuestDialog newInstance(final boolean highContrastMode, final int maxGuests, final ArrayList<String> guestsStringList) {
        final InviteGuestDialog dialog = new InviteGuestDialog();
        final Bundle args = new Bundle();
        args.putBoolean(HIGH_CONTRAST_MODE_KEY, highContrastMode);
        args.putInt(MAX_GUESTS_DATA_KEY, maxGuests);
        args.putStringArrayList(INVITE_GUESTS_EMAIL_LIST_KEY, guestsStringList);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Parses & validates email address.
     *
     * Returns {@code null} if validation fails.
     *
     * @return {@link ArrayList<String>}.
     **/
    private ArrayList<String> collectEnteredGuests() {
        // The empty fallback makes validation pass and yields an empty list, so sendInvites
        // returns without notifying the listener.
        SparseArray<String> mapEnteredEmails = new SparseArray<>();
        AddGuestsAdapter addGuestsAdapter = (AddGuestsAdapter) guestsRecyclerView.getAdapter();

        if (addGuestsAdapter != null) {
            mapEnteredEmails = addGuestsAdapter.getEnteredEmails();
        }

        // null means at least one field failed validation. An empty list means nothing was
        // entered.
        if (validateInputs(mapEnteredEmails)) {
            return filterNonEmpty(mapEnteredEmails);
        }

        return null;
    }

    /**
     * Filter out the empty added emails, if their are some.
     *
     * @param inputEmailMap raw input email from the add guest recycler view.
     * @return {@link ArrayList<String>} containing all guests' valid email.
     **/
    private ArrayList<String> filterNonEmpty(SparseArray<String> inputEmailMap) {
        // Entries are returned in key order. Every value must be non-null, since isEmpty() is
        // called on each one. Example: {0:"a@x", 1:"", 2:"b@y"} gives ["a@x", "b@y"].
        if (inputEmailMap == null) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < inputEmailMap.size(); i++) {
            String email = inputEmailMap.valueAt(i);
            if (!email.isEmpty()) {
                result.add(email);
            }
        }
        return result;
    }

    private void onCloseClicked(final View v) {
        dismiss();
    }

    private void populateInvitedGuests(View view, ArrayList<String> guestListData) {
        if (guestListData != null && !guestListData.isEmpty()) {
            // Reaching the limit removes every way to add more guests. Example: maxGuests 4 and 4
            // already invited.
            if (guestListData.size() >= maxGuests) {
                /* Hiding send invite button, add guest recycler view & guest invite header
                   so user cannot add any more guests. */
                final Button sendInvite = view.findViewById(R.id.btn_send_invite);
                final RecyclerView addGuestListRecyclerView = view.findViewById(R.id.recyclerView_add_guests);
                final TextView addGuestsHeader = view.findViewById(R.id.awsdk_invite_guest_header);

                addGuestsHeader.setVisibility(View.GONE);
                addGuestListRecyclerView.setVisibility(View.GONE);
                sendInvite.setVisibility(View.GONE);


                /* Updating & displaying footer to inform the user of max guest limit. */
                final TextView addGuestListFooter = view.findViewById(R.id.awsdk_invite_guest_footer);
                // This overwrites the limit text that onCreateView put in the footer.
                String maxGuestMessage = getString(R.string.awsdk_invite_guest_list_max_number_of_guests_invited);
                addGuestListFooter.setText(maxGuestMessage);
                addGuestListFooter.setVisibility(View.VISIBLE);

            }
            /* Updating & displaying the "INVITED GUESTS" header + the current invited guest list. */
            final TextView invitedGuestHeader = view.findViewById(R.id.tv_invited_guests_hint);
            invitedGuestHeader.setVisibility(View.VISIBLE);
            final RecyclerView invitedGuestListRecyclerView = view.findViewById(R.id.recyclerView_invited_guests);
            invitedGuestListRecyclerView.setVisibility(View.VISIBLE);
            setupRecyclerView(invitedGuestListRecyclerView, new InvitedGuestsAdapter(guestListData));
        }
    }

    /**
     * Setting up & populating recycler views.
     *
     * @param recyclerView  recycler view to be populated.
     * @param rvAdapter     the adapter to be set in recycler view.
     **/
    private void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter rvAdapter) {
        // Fixed size lets the list skip re-measuring when its contents change.
        recyclerView.setHasFixedSize(true);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rvAdapter);
    }

    /**
     * Passes the emails entered in the recycler view to the listener if validation is successful.
     **/
    private void sendInvites() {
        final ArrayList<String> guestsList = collectEnteredGuests();

        if (guestsList == null || guestsList.isEmpty()) { //user did not enter any guests or validation failed
            return;
        }

        listener.onInviteGuests(this, guestsList);
    }

    private void onSendClicked(final View v) {
        sendInvites();
    }


    /**
     * Validates every entered email and focuses the first field with an error.
     * @param emailsMap  email addresses that user entered.
     * @return true if all inputs are either valid emails or empty.
     */
    private boolean validateInputs(SparseArray<String> emailsMap) {

        // boolean flag - Tracks whether focus was already requested on a wrong/empty email field
        boolean allPassed = true;

        ArrayList<String> invalidEmailIndexes = new ArrayList<>();

        final RecyclerView.LayoutManager layoutManager = guestsRecyclerView.getLayoutManager();
        AddGuestsAdapter addGuestsAdapter = (AddGuestsAdapter) guestsRecyclerView.getAdapter();

        // Without a layout manager, nothing is checked and every input passes.
        if (layoutManager != null) {
            // Keys are looked up as 0..size-1 and matched to the child at the same position, so
            // the map keys must line up with adapter positions.
            for (int i = 0; i < emailsMap.size(); i++) {
                String email = emailsMap.get(i);
                TextInputLayout emailLayoutField = (TextInputLayout) layoutManager.findViewByPosition(i);
                addGuestsAdapter.validateEmail(email, i, emailLayoutField);

                // A field fails when validateEmail leaves a non-empty error on it. Every field is
                // still validated so each one shows its error, but only the first failure takes
                // focus.
                if (!TextUtils.isEmpty(emailLayoutField.getError())) {
                    if(allPassed) {
                        emailLayoutField.requestFocus();
                    }
                    allPassed =false;
                }
            }
        }

        return allPassed; // if all inputs are valid emails.
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            listener = (InviteGuestDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                                             + " must implement InviteGuestDialogListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style. onStart also stretches the window to match the parent.
        setStyle(STYLE_NORMAL, R.style.AwsdkFullScreenDialog);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(
                R.layout.awsdk_dialog_invite_guest_list,
                container,
                false);

        /* Adding Toolbar to view. */
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.awsdk_ic_close_black_24dp);
        toolbar.setNavigationContentDescription(R.string.awsdk_visit_invite_guest_navigation_close_wcag);
        toolbar.setNavigationOnClickListener(this::onCloseClicked);
        toolbar.setTitle(R.string.awsdk_invite_guest_dialog_header);

        /* Fetching high contrast mode status & max guest invite limit. */
        final Bundle arguments = getArguments();
        if (arguments != null) {
            highContrastMode = arguments.getBoolean(HIGH_CONTRAST_MODE_KEY);
            maxGuests = arguments.getInt(MAX_GUESTS_DATA_KEY);
            inviteGuestsEmailList = arguments.getStringArrayList(INVITE_GUESTS_EMAIL_LIST_KEY);
        }

        /* Populating guest list limit description footer. */
        final TextView addGuestListFooter = view.findViewById(R.id.awsdk_invite_guest_footer);
        // maxGuests serves as both the plural quantity and the format argument. For example, 4
        // picks the "other" form and shows 4.
        addGuestListFooter.setText(getResources().getQuantityString(R.plurals.awsdk_invite_guest_footer, maxGuests, maxGuests));

        /* Setting up  empty guest emails recycler view. */
        guestsRecyclerView = view.findViewById(R.id.recyclerView_add_guests);
        // Example: max 4 with 1 already invited leaves 3 slots. The result is 0 or negative once
        // the limit is reached, and populateInvitedGuests then hides the add list.
        remainingGuests = maxGuests - inviteGuestsEmailList.size();
        setupRecyclerView(guestsRecyclerView, new AddGuestsAdapter(inviteGuestsEmailList, remainingGuests));

        /* Adding send invites button. */
        final Button sendButton = view.findViewById(R.id.btn_send_invite);
        sendButton.setOnClickListener(this::onSendClicked);
        if (highContrastMode) {
            sendButton.setBackgroundTintList(ColorStateList
                                                 .valueOf(ContextCompat
                                                              .getColor(getContext(),
                                                                      R.color.awsdk_video_visit_high_contrast_dialog_button)));
        }

        // Must come after the footer and add list are set up, because at the limit it hides them
        // and replaces the footer text.
        populateInvitedGuests(view, inviteGuestsEmailList);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is available by onStart. Sizing it here overrides the default
            // wrap-content dialog size.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public interface InviteGuestDialogListener {
        /**
         * Invoked from the dialog fragment to notify the caller that guests should be invited
         *
         * @param dialog see {@link androidx.fragment.app.DialogFragment}.
         */
        void onInviteGuests(DialogFragment dialog, final ArrayList<String> guests);

    }
}
