/*
 * Pairs a fixed invite limit, set once in the constructor, with a set of participant strings that
 * setParticipants replaces with a copy.
 */
package com.taldavo.sdk.internal.console.model;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ParticipantSet {

    private Set<String> participants = new HashSet<>();

    private int count;

    public ParticipantSet(int maxInvites) {
        count = maxInvites;
    }

    public Set<String> getParticipants() {
        return participants;
    }

    public void setParticipants(Collection<String> participants) {
        // Copying into a new HashSet drops duplicates, so [a, a, b] is stored as two entries; a
        // null collection makes the HashSet constructor throw.
        this.participants = new HashSet<>(participants);
    }

    public int getCount() {
        return count;
    }
}
