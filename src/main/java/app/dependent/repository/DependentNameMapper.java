/*
 * Function that maps a consumer member to the value of its getFullName, returned as a
 * CharSequence; it keeps no state, so the single INSTANCE can be shared by all callers.
 */
package app.dependent.repository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a member to its full name
 */
public final class DependentNameMapper extends Lambda<CharSequence> implements Function1<app.consumer.ConsumerMember, CharSequence> {
    public static final DependentNameMapper INSTANCE = new DependentNameMapper();

    public DependentNameMapper() {
        super(1);
    }

    @Override
    public CharSequence invoke(app.consumer.ConsumerMember member) {
        String fullName = member.getFullName();
        return fullName;
    }
}
