/*
 * Shows a set number of email-entry rows for adding guests and records what is typed in each row,
 * keyed by row position, in a SparseArray that callers read through getEnteredEmails. Binding
 * attaches a text watcher and a focus listener to each row. Losing focus validates the row, and
 * once a row shows an error, each edit revalidates it.
 */
package com.taldavo.sdk.internal.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.taldavo.sdk.internal.util.ValidationUtils;
import com.taldavo.sdk.internal.viewholder.ViewWrapperHolder;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.melvirio.android.ascn.onlinecare.R;

public class AddGuestsAdapter
    extends RecyclerView.Adapter<ViewWrapperHolder<TextInputLayout>> {

    /**
     * Addresses already in the list. Null is allowed and means only the other rows are checked for
     * duplicates.
     */
    private ArrayList<String> guestEmails;
    private SparseArray<String> enteredEmails;
    private int guestCount;

    @Override
    public void onBindViewHolder(ViewWrapperHolder<TextInputLayout> holder, int position) {
        TextInputLayout textInputLayout = holder.getView();
        EditText editText = textInputLayout.getEditText();

        String email = enteredEmails.get(position);
        // Recycled views are rebound to other positions, so the last watcher is kept in the
        // EditText's tag. Removing it before setText stops the old watcher from saving this row's
        // text under its old position.
        Object oldWatcher = editText.getTag();
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // setText runs before the new watcher is attached, so restoring saved text neither stores
        // it again nor triggers validation.
        editText.setText(email == null ? "" : email);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredEmails.put(position, s.toString());
                // Revalidates while typing only when an error is already shown, so the error
                // clears once the text becomes valid, and a half-typed address is not flagged.
                if (!TextUtils.isEmpty(textInputLayout.getError())) {
                    validateEmail(s.toString(), position, textInputLayout);
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                validateEmail(((EditText) v).getText().toString(), position, textInputLayout);
            }
        });
    }

    /**
     * Empty input counts as valid and clears the error. The format is checked before duplicates,
     * so an invalid address only shows the format message.
     */
    public void validateEmail(String emailAddress, int position, TextInputLayout textInputLayout) {
        if (!TextUtils.isEmpty(emailAddress)) {
            Context context = textInputLayout.getContext();
            if (!ValidationUtils.isValidEmail(emailAddress)) {
                textInputLayout.setError(context.getString(R.string.awsdk_validation_email_invalid));
                return;
            }

            if (isDuplicate(emailAddress, position)) {
                textInputLayout.setError(context.getString(R.string.awsdk_validation_email_duplicate));
                return;
            }
        }
        textInputLayout.setError("");
    }

    public boolean isDuplicate(String emailAddress, int position) {
        for (int i=0; i<enteredEmails.size(); i++) {
            if (enteredEmails.keyAt(i) != position) {
                String entered = enteredEmails.valueAt(i);
                if (emailAddress.equals(entered)) {
                    return true;
                }
            }
        }

        return guestEmails != null && guestEmails.contains(emailAddress);
    }

    @Override
    public int getItemCount() {
        return guestCount;
    }

    /**
     * guestCount sets the row count, which nothing here changes later, and also the SparseArray's
     * initial capacity.
     */
    public AddGuestsAdapter(ArrayList<String> guestEmails, int guestCount) {
        this.guestEmails = guestEmails;
        this.guestCount = guestCount;
        this.enteredEmails = new SparseArray<>(guestCount);
    }

    @Override
    public ViewWrapperHolder<TextInputLayout> onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextInputLayout rowView = (TextInputLayout) inflater.inflate(R.layout.awsdk_recycler_view_add_guests_row, parent, false);
        return new ViewWrapperHolder<>(rowView);
    }

    public SparseArray<String> getEnteredEmails() {
        return enteredEmails;
    }
}
