package app.api.model.enrollment;

import android.os.Parcelable;

import java.util.List;

/**
 * Password constraints that are used to validate the password entered by the user.
 */
public interface PasswordPolicy extends Parcelable {

    /**
     * Gets the minimum password length.
     *
     * @return the min password length
     */
    int getMinPasswordLength();

    /**
     * Gets the maximum password length.
     *
     * @return the max password length
     */
    int getMaxPasswordLength();

    /**
     * Gets the message for a password that requires a number.
     *
     * @return the message
     */
    String getPasswordRequiresNumbersMessage();

    /**
     * Gets the message for a password that requires a letter.
     *
     * @return the message
     */
    String getPasswordRequiresLettersMessage();

    /**
     * Validates a password.
     *
     * @param password the password
     * @return the password validation issues
     */
    List<String> validatePassword(String password);
}
