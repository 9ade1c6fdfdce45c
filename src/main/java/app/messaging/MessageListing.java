/*
 * Container fixed to plain MessageBase items; it adds no members.
 */
package app.messaging;

public interface MessageListing extends MessageContainer<MessageBase> {
}
