package org.melvirio.virtualcare.messages;

/**
 * Icon colors of message senders.
 */
public enum IconColor {
    /**
     * Marks a sender without an icon color.
     */
    NO_COLOR,
    GREEN,
    BLUE,
    VIOLET
}
