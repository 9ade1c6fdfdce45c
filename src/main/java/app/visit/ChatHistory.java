/*
 * Holds a list of chat messages together with the last ordinal as a long.
 */
package app.visit;

import java.util.List;

public interface ChatHistory {
    List<ChatMessage> getChatItems();
    long getLastOrdinal();
}
