/*
 * Holds what the provider recorded for a visit: free-text notes, sets of diagnoses, procedures and
 * prescriptions, and lists of follow-up items, all read from JSON. The collection getters hand
 * back the stored collections cast to wider element types without copying, and getNotesSpanned
 * turns the notes into styled text with Android's HTML parser.
 */
package com.taldavo.sdk.internal.entity.visit;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;

import app.visit.DescribedItem;
import app.visit.VisitPlaceholder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

public class ProviderEntriesImpl extends AbsSDKEntity implements VisitPlaceholder {

    public static final AbsParcelableEntity.ParcelableEntityCreator<ProviderEntriesImpl> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(ProviderEntriesImpl.class);

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("diagnoses")
    private Set<VisitDiagnosisImpl> diagnoses;

    @Expose
    @SerializedName("procedures")
    private Set<VisitProcedureImpl> procedures;

    @Expose
    @SerializedName("prescriptions")
    private Set<VisitRxImpl> prescriptions;

    @Expose
    @SerializedName("followUpAgendaItems")
    private List<AgendaItemFollowUpImpl> followUpAgendaItems;

    @Expose
    @SerializedName("postVisitFollowUpItems")
    private List<PostVisitFollowUpItemImpl> postVisitFollowUpItems;

    public List<Object> getAgendaItemFollowUps() {
        return (List<Object>) (List) followUpAgendaItems;
    }

    public Set<Object> getDiagnoses() {
        return (Set<Object>) (Set) diagnoses;
    }

    public String getNotes() {
        return notes;
    }

    public Spanned getNotesSpanned() {
        // Null or empty notes give null rather than an empty Spanned, so callers must check for
        // null; whitespace-only notes pass this test and reach the parser as an empty string.
        if (TextUtils.isEmpty(notes)) {
            return null;
        }
        // Trimming keeps leading and trailing whitespace out of the parsed text, so "
        // <b>Rest</b>\n" is parsed as <b>Rest</b>.
        String note = notes.trim();
        return Html.fromHtml(note);
    }

    public List<DescribedItem> getPostVisitFollowUpItems() {
        return (List<DescribedItem>) (List) postVisitFollowUpItems;
    }

    public Set<Object> getPrescriptions() {
        return (Set<Object>) (Set) prescriptions;
    }

    public Set<Object> getProcedures() {
        return (Set<Object>) (Set) procedures;
    }

}
