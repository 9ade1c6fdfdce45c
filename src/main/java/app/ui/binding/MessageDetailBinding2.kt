/*
 * Data binding for the message detail layout: it maps the inflated views once, then copies the
 * MessageDetailModel's body, subject, sender name and last-name initial into them.
 * setMessageDetail and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits under the binding's lock before reading the model and
 * writing the views. Bit 1 marks a new model and bit 2 a full invalidation. Views change only when
 * one of these is set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.melvirio.android.ascn.onlinecare.R
import org.melvirio.virtualcare.messages.messagedetail.MessageDetailModel

/**
 * The private constructor takes the slot array filled by mapBindings and hands typed views from it
 * to the superclass. Slots 6 to 9 come from sViewsWithIds, and slot 0 is the root scroll
 * container.
 */
class MessageDetailBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View,
                                               bindings: Array<Any?>) : MessageDetailBinding(bindingComponent, view, 0
        , bindings[9] as RecyclerView
        , bindings[5] as AppCompatTextView
        , bindings[4] as AppCompatTextView
        , bindings[8] as View
        , bindings[7] as View
        , bindings[2] as ConstraintLayout
        , bindings[3] as AppCompatTextView
        , bindings[1] as AppCompatTextView
        , bindings[6] as AppCompatTextView
) {
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val scrollContainer: NestedScrollView

    /**
     * 10 is the array size, one past the highest slot index 9.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds)) {
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 2 replaces any pending bits. That is enough, because executeBindings tests
            // bits 1 and 2 together.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true;
        when (variableId) {
            // binding id of the MessageDetailModel variable
            21 -> {
                setMessageDetail(variable as MessageDetailModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, fieldValue: Any?, fieldId: Int): Boolean {
        // Always false. The superclass was given 0 local fields, so no observed field can trigger
        // a rebind.
        return false
    }

    override fun setMessageDetail(messageDetail: MessageDetailModel?) {
        // The model is stored before the dirty bit is set, so a rebind caused by that bit reads
        // the new value.
        this.mMessageDetail = messageDetail
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    public override fun executeBindings() {
        var messageBodyVisibility: Int
        var longMessageBody: CharSequence? = null
        var subject: String?
        var senderNameText: String?
        var initialsText: String? = null
        var dirtyFlags: Long
        // Clearing under the lock means a setMessageDetail during binding sets a fresh bit and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val messageDetail: MessageDetailModel? = mMessageDetail
        messageBodyVisibility = 0
        // Mask 3 covers bit 1 (new model) and bit 2 (invalidateAll).
        val dirtyFlagsSubset: Long = dirtyFlags and 3
        if (dirtyFlagsSubset != 0L) {
            var isSenderInitialsVisible = false
            if (messageDetail != null) {
                longMessageBody = messageDetail.messageDetail.getBodySpanned()
                // Initials show only for a non-system message whose sender full name is non-empty.
                isSenderInitialsVisible = !messageDetail.messageDetail.getSender().getFullName().isEmpty() && !messageDetail.messageDetail.isSystemNotification
                // Takes the first character of the last name, uppercased in the default locale. An
                // empty last name or a system notification yields null; a last name starting with
                // k gives K.
                val senderLastNameInitials: String? = if (messageDetail.messageDetail.isSystemNotification) null else messageDetail.messageDetail.getSender().getLastName().firstOrNull()?.toString()
                        ?.uppercase(Locale.getDefault())
                subject = messageDetail.messageDetail.getSubject()
                senderNameText = messageDetail.messageDetail.getSender().getFullName()
                initialsText = senderLastNameInitials
            } else {
                subject = null
                senderNameText = null
            }
            if (dirtyFlagsSubset != 0L) {
                dirtyFlags = dirtyFlags or (if (isSenderInitialsVisible) 8L else 4L)
            }
            // Despite its name, this value sets initialsContainer's visibility, not the body's.
            messageBodyVisibility = if (isSenderInitialsVisible) View.VISIBLE else View.GONE
        } else {
            subject = null
            senderNameText = null
        }
        // With a null model all five writes still run, clearing every text and hiding the initials
        // container.
        if ((dirtyFlags and 3L) != 0L) {
            TextViewBindingAdapter.setText(bodyText, longMessageBody)
            TextViewBindingAdapter.setText(this.senderNameText, senderNameText)
            initialsContainer.setVisibility(messageBodyVisibility)
            TextViewBindingAdapter.setText(this.initialsText, initialsText)
            TextViewBindingAdapter.setText(this.subjectText, subject)
        }
    }

    companion object {
        /**
         * Maps ids of views without bound expressions to their slots in the mapBindings array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.timeStamp, 6)
            sViewsWithIds.put(R.id.senderDividerTop, 7)
            sViewsWithIds.put(R.id.senderDividerBottom, 8)
            sViewsWithIds.put(R.id.attachmentsRecyclerview, 9)
        }
    }

    init {
        // Tags on the bound views are cleared once the views are mapped. The binding itself is
        // then stored on the root under R.id.dataBinding.
        bodyText.setTag(null)
        scrollContainer = bindings[0] as NestedScrollView
        scrollContainer.setTag(null)
        senderNameText.setTag(null)
        initialsContainer.setTag(null)
        initialsText.setTag(null)
        subjectText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Runs last, after scrollContainer is assigned, so the first rebind can write every bound
        // view.
        invalidateAll()
    }
}
