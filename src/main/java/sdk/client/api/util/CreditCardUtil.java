package sdk.client.api.util;

import android.text.TextUtils;

import app.payment2.CardType;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Resolves the {@link CardType} of a card number from the card types the SDK was initialized with.
 */
public class CreditCardUtil {

    private final List<CardType> cardTypes;

    /**
     * @param cardTypes the known card types, each with the pattern its numbers match
     */
    public CreditCardUtil(List<CardType> cardTypes) {
        this.cardTypes = cardTypes;
    }

    /**
     * Gets the card type whose pattern matches the number.
     *
     * @param number the card number; surrounding spaces are ignored
     * @return the first card type in list order whose regex matches the whole number, or null when
     * the number is empty or no type matches. Types with an empty regex never match.
     */
    public CardType getCardType(String number) {
        if (TextUtils.isEmpty(number) || cardTypes == null) {
            return null;
        }
        final String trimmed = number.trim();
        for (final CardType cardType : cardTypes) {
            final String regex = cardType.getRegex();
            if (!TextUtils.isEmpty(regex) && Pattern.compile(regex).matcher(trimmed).matches()) {
                return cardType;
            }
        }
        return null;
    }
}
