package app.disclaimer;

import java.util.Comparator;

import app.consumer.GenderIdentity;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders gender identities by their display text (compareBy { it.genderText }).
 */
public final class GenderIdentityComparator<T> implements Comparator<T> {

    @Override
    public int compare(T a, T b) {
        return ComparisonsKt.compareValues(((GenderIdentity) a).getGenderText(), ((GenderIdentity) b).getGenderText());
    }
}
