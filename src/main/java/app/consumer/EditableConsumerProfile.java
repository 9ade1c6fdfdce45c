/*
 * Adds nothing to ConsumerProfile and only names a separate profile type.
 */
package app.consumer;

public interface EditableConsumerProfile extends ConsumerProfile {
}
