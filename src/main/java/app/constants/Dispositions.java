package app.constants;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Visit disposition values, as the server reports them in a visit's "disposition".
 */
public final class Dispositions {

    /**
     * In the waiting room, before the provider joins (the phase that VisitTiming's
     * initialPreVisitStartTime marks).
     */
    public static final String PRE_VISIT = "PreVisit";

    /**
     * Started and under way; the value ValidationUtils.VisitInProgressCheck requires.
     */
    public static final String IN_PROGRESS = "InProgress";

    /**
     * Dispositions of a visit that has already been started: starting it again only resumes
     * polling.
     */
    public static final Set<String> ACTIVE =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList(PRE_VISIT, IN_PROGRESS)));

    private Dispositions() {
    }
}
