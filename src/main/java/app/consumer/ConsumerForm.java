/*
 * Adds no members to Named, so it only serves as a distinct type.
 */
package app.consumer;

import app.model.Named;

public interface ConsumerForm extends Named {
}
