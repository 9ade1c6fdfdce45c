package com.taldavo.sdk.internal.entity.enrollment;

import android.text.TextUtils;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

import app.api.model.enrollment.PasswordPolicy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implementation of {@link app.api.model.enrollment.PasswordPolicy}.
 */
public class PasswordRulesImpl extends AbsParcelableEntity
        implements PasswordPolicy {

    /**
     * Rules are set only at construction and have no setters. The special-character set is derived
     * once there.
     */
    public static final AbsParcelableEntity.ParcelableEntityCreator<PasswordRulesImpl> CREATOR =
            new AbsParcelableEntity.ParcelableEntityCreator<PasswordRulesImpl>(PasswordRulesImpl.class);

    private int maxPasswordLength;
    private int minPasswordLength;
    private int minimumNumberOfSpecialCharactersInPassword;
    private boolean passwordMustContainLetters;
    private boolean passwordMustContainNumbers;
    private String passwordRegularExpression;
    private String passwordContainsInvalidCharactersMessage;
    private String passwordRequiresLettersMessage;
    private String passwordRequiresNumbersMessage;
    private String passwordRequiresSpecialCharactersMessage;
    private String passwordTooLongMessage;
    private String passwordTooShortMessage;
    private String specialCharactersAllowedInPassword;
    private Set<String> specialCharactersSet;

//------------------------------------------------------------------------------------------------
// Instance methods
//------------------------------------------------------------------------------------------------

    /**
     * Create a password rules entity from the given data.
     *
     * @param maxPasswordLength                        Maximum password length.
     * @param minPasswordLength                        Minimum password length.
     * @param minimumNumberOfSpecialCharactersInPassword Minimum number of special characters in a
     *                                                 password.
     * @param passwordMustContainLetters               True if password must contain letters.
     * @param passwordMustContainNumbers               True if password must contain numbers.
     * @param specialCharactersAllowedInPassword       Allowable special characters.
     * @param passwordRegularExpression                password rules regular expression.
     * @param passwordContainsInvalidCharactersMessage Error message for passwords containing
     *                                                 invalid characters.
     * @param passwordRequiresLettersMessage           Error message for passwords missing letters.
     * @param passwordRequiresNumbersMessage           Error message for passwords missing numbers.
     * @param passwordRequiresSpecialCharactersMessage Error message for passwords missing special characters.
     * @param passwordTooLongMessage                   Error message for passwords that are too long.
     * @param passwordTooShortMessage                  Error message for passwords that are too short.
     */
    public PasswordRulesImpl(int maxPasswordLength, int minPasswordLength,
                             int minimumNumberOfSpecialCharactersInPassword,
                             boolean passwordMustContainLetters,
                             boolean passwordMustContainNumbers,
                             String specialCharactersAllowedInPassword,
                             String passwordRegularExpression,
                             String passwordContainsInvalidCharactersMessage,
                             String passwordRequiresLettersMessage,
                             String passwordRequiresNumbersMessage,
                             String passwordRequiresSpecialCharactersMessage,
                             String passwordTooLongMessage,
                             String passwordTooShortMessage
                                    ) {
        super();
        this.maxPasswordLength = maxPasswordLength;
        this.minPasswordLength = minPasswordLength;
        this.minimumNumberOfSpecialCharactersInPassword = minimumNumberOfSpecialCharactersInPassword;
        this.passwordMustContainLetters = passwordMustContainLetters;
        this.passwordMustContainNumbers = passwordMustContainNumbers;
        this.specialCharactersAllowedInPassword = specialCharactersAllowedInPassword;
        this.passwordRegularExpression = passwordRegularExpression;
        this.passwordContainsInvalidCharactersMessage = passwordContainsInvalidCharactersMessage;
        this.passwordRequiresLettersMessage = passwordRequiresLettersMessage;
        this.passwordRequiresNumbersMessage = passwordRequiresNumbersMessage;
        this.passwordRequiresSpecialCharactersMessage = passwordRequiresSpecialCharactersMessage;
        this.passwordTooLongMessage = passwordTooLongMessage;
        this.passwordTooShortMessage = passwordTooShortMessage;
        // specialCharactersAllowedInPassword must be non-null and comma-separated, one character
        // per entry, or split throws NullPointerException. For example, "!,@,#" gives
        // {"!","@","#"}. An empty string gives {""}, which no single character ever matches.
        // Entries longer than one character are never matched by countSpecialChars.
        this.specialCharactersSet = new HashSet<String>(Arrays.asList(specialCharactersAllowedInPassword.split(",")));
    }

    /**
     * Given a password, count the number of special characters it contains.
     *
     * @param password The password.
     * @return An integer count
     */
    public int countSpecialChars(String password) {
        int count = 0;
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(specialCharactersAllowedInPassword)) {
            for (int index = 0; index < password.length(); index++) {
                // Each character is taken as a one-character String so it can be compared against
                // the String set built in the constructor.
                String c = password.substring(index, index + 1);
                if (specialCharactersSet.contains(c)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaxPasswordLength() {
        return maxPasswordLength;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMinPasswordLength() {
        return minPasswordLength;
    }

    public int getMinimumNumberOfSpecialCharactersInPassword() {
        return minimumNumberOfSpecialCharactersInPassword;
    }

    public String getPasswordContainsInvalidCharactersMessage() {

        return passwordContainsInvalidCharactersMessage;
    }

    public String getPasswordRegularExpression() {
        return passwordRegularExpression;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPasswordRequiresLettersMessage() {
        return passwordRequiresLettersMessage;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPasswordRequiresNumbersMessage() {
        return passwordRequiresNumbersMessage;
    }

    public String getPasswordRequiresSpecialCharactersMessage() {
        return passwordRequiresSpecialCharactersMessage;
    }

    public String getPasswordTooLongMessage() {
        return passwordTooLongMessage;
    }

    public String getPasswordTooShortMessage() {

        return passwordTooShortMessage;
    }

    public String getSpecialCharactersAllowedInPassword() {
        return specialCharactersAllowedInPassword;
    }

    public boolean isPasswordMustContainLetters() {
        return passwordMustContainLetters;
    }

    public boolean isPasswordMustContainNumbers() {
        return passwordMustContainNumbers;
    }

    /**
     * Validate the given password and return all errors.
     *
     * @param password the given password
     * @return a List of error messages
     */
    @Override
    public List<String> validatePassword(String password) {
        List<String> errorList = new ArrayList<String>(validatePasswordContents(password));
        final String invalidLengthMessage = validatePasswordLength(password);
        // An empty or null password already has the too-short message first in the content list.
        if (!TextUtils.isEmpty(invalidLengthMessage) && !TextUtils.isEmpty(password)) {
            // Inserting at index 0 keeps the length message ahead of the content messages.
            errorList.add(0, invalidLengthMessage);
        }
        return errorList;
    }

    /**
     * Validate the contents of the given password and return all errors.
     *
     * @param password the given password
     * @return a List of error messages
     */
    public ArrayList<String> validatePasswordContents(String password) {
        ArrayList<String> errorList = new ArrayList<String>();
        // An empty or null password is reported here as too short, independent of
        // validatePasswordLength.
        if (TextUtils.isEmpty(password)) {
            errorList.add(passwordTooShortMessage);
        }
        // An empty password always adds the letters message, even when letters are not required.
        // Only ASCII letters A-Z and a-z count, so "é" alone does not satisfy the rule.
        if (TextUtils.isEmpty(password) || (passwordMustContainLetters && !password.matches(".*[A-Za-z].*"))) {
            errorList.add(passwordRequiresLettersMessage);
        }
        // An empty password always adds the numbers message, even when digits are not required.
        // Only ASCII 0-9 count.
        if (TextUtils.isEmpty(password) || (passwordMustContainNumbers && !password.matches(".*[0-9].*"))) {
            errorList.add(passwordRequiresNumbersMessage);
        }
        final String invalidSpecialCharsMessage = validateSpecialCharsInPassword(password);
        if (!TextUtils.isEmpty(invalidSpecialCharsMessage)) {
            errorList.add(invalidSpecialCharsMessage);
        }
        return errorList;
    }

    /**
     * Validate the length of the given password.
     *
     * @param password Password to validate.
     * @return An error message if the password length is invalid, else null.
     */
    public String validatePasswordLength(String password) {
        if (TextUtils.isEmpty(password) || password.length() < minPasswordLength) {
            return passwordTooShortMessage;
        }
        if (password.length() > maxPasswordLength) {
            return passwordTooLongMessage;
        }
        return null;
    }

    /**
     * Validate the special characters of the given password.
     *
     * @param password Password to validate.
     * @return An error message if the password does not have enough special characters, else null.
     */
    public String validateSpecialCharsInPassword(String password) {
        if (countSpecialChars(password) < minimumNumberOfSpecialCharactersInPassword) {
            return passwordRequiresSpecialCharactersMessage;
        }
        return null;
    }
}
