/*
 * Extends nothing and declares nothing, so it works purely as a type tag.
 */
package app.consumer;

public interface ConsumerMarker {
}
