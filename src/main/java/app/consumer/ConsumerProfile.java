/*
 * Parcelable personal profile with setter and getter pairs for first, middle and last name, middle
 * initial, date of birth, gender and gender identity key.
 */
package app.consumer;

import android.os.Parcelable;

import app.model.CalendarDate;

public interface ConsumerProfile extends Parcelable {
    void setFirstName(String name);

    String getFirstName();

    void setMiddleName(String name);

    String getMiddleName();

    void setMiddleInitial(String middleInitial);

    String getMiddleInitial();

    void setLastName(String lastName);

    String getLastName();

    void setDob(CalendarDate dob);

    CalendarDate getDob();

    String getGender();

    void setGender(String gender);

    void setGenderIdentityKey(String genderIdentityKey);

    String getGenderIdentityKey();

    /**
     * The result depends on the string the caller passes in, and the rule is left entirely to the
     * implementing class.
     */
    boolean isEditable(String personalInfoInsuranceEditable);
}
