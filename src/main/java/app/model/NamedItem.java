/*
 * Marks a named, parcelable value as its own type without adding members.
 */
package app.model;

public interface NamedItem extends Named {}
