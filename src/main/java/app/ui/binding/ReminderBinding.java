/*
 * Holds the reminder check box and the nullable Boolean that drives its checked state. The message
 * icon and the header text reach the constructor but are not kept. setReminderChecked is abstract,
 * so the subclass stores the value and schedules the rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final CheckBox reminderCheckBox;
    public Boolean mReminderChecked;

    public ReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox reminderCheckBox, AppCompatImageView icMessages,
            AppCompatTextView textReminderHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reminderCheckBox = reminderCheckBox;
    }

    public abstract void setReminderChecked(Boolean reminderChecked);
}
