/*
 * Holds the in-memory chat list and publishes it through LiveData. updateFromReport merges a chat
 * history report into the list, skipping messages whose ordinal is already present, then sorts by
 * ordinal and posts the list. Observers receive the very list object this class keeps changing,
 * not a snapshot.
 */
package app.chat.ui;

import androidx.lifecycle.MutableLiveData;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatRepository {
    /**
     * List of ChatItem, sorted by ordinal after each updateFromReport; the LiveData is posted this
     * same instance.
     */
    public List chatItems;
    public final ValvaTraRepository valvaTraRepository;
    public final SdkBridge awsdkRepository;
    /**
     * Filled only through postValue, so updates may come from any thread and reach observers on
     * the main thread.
     */
    public final MutableLiveData chatItemsLiveData;

    /**
     * Costs one scan of the current list per report message. Example: list ordinals [1, 3] and
     * report ordinals [2, 3, 2] add 2, skip 3, skip the second 2 (now present) and sort to [1, 2,
     * 3].
     */
    public final void updateFromReport(app.visit.ChatHistory chatReport) {
        Intrinsics.checkNotNullParameter(chatReport, "chatReport");
        Iterable reportItems = chatReport.getChatItems();
        Intrinsics.checkNotNullExpressionValue(reportItems, "chatReport.chatItems");
        Iterator reportIterator = reportItems.iterator();

        // Adds each reported message whose ordinal is not in the list yet.
        while(true) {
            ChatItem existing;
            checkItem: {
                if(!reportIterator.hasNext()) {
                    break;
                }

                Object element = reportIterator.next();
                app.visit.ChatMessage newChat = (app.visit.ChatMessage)element;
                // Linear search of the current list, which already includes messages added earlier
                // from this same report.
                Iterator itemIterator = this.chatItems.iterator();

                while(true) {
                    if(itemIterator.hasNext()) {
                        Object candidate = itemIterator.next();
                        existing = (ChatItem)candidate;
                        // Messages are matched only by ordinal, so a report message that shares an
                        // ordinal with a listed one is not added, whatever its content.
                        if(((ChatItem)existing).chatItem.getOrdinal() != newChat.getOrdinal()) {
                            continue;
                        }
                        // Leaving checkItem with existing set skips the add below for this report
                        // message.
                        break checkItem;
                    }

                    // Reaching the end of the list without a match marks the message as new.
                    existing = null;
                    break;
                }

                if(existing == null) {
                    List chatItemList = this.chatItems;
                    Intrinsics.checkNotNullExpressionValue(newChat, "newChat");
                    chatItemList.add(new ChatItem(newChat));
                }
            }
        }

        List items = this.chatItems;
        // Lists of zero or one item are already in order.
        if(items.size() > 1) {
            Comparator comparator = (Comparator)(new ChatItemComparator());
            Intrinsics.checkNotNullParameter(items, "$this$sortWith");
            Intrinsics.checkNotNullParameter(comparator, "comparator");
            if(items.size() > 1) {
                // Collections.sort is stable, so items with equal ordinals keep their insertion
                // order.
                Collections.sort(items, (Comparator)comparator);
            }
        }

        // postValue hands the value to the main thread later; several posts before delivery reach
        // observers as the last one only.
        this.chatItemsLiveData.postValue(this.chatItems);
    }

    public ChatRepository(List list, ValvaTraRepository valvaTraRepository, SdkBridge awsdkRepository, int defaultsMask) {
        // Bit 0 of defaultsMask asks for a new empty list; otherwise the list argument is used.
        List items;
        if((defaultsMask & 1) != 0) {
            items = (List)(new ArrayList());
        } else {
            items = list;
        }

        // When bit 0 is clear, the passed list must be non-null and must support add and sort,
        // since it is used as is.
        Intrinsics.checkNotNullParameter(items, "chatItems");
        Intrinsics.checkNotNullParameter(valvaTraRepository, "valvaTraRepository");
        Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
        this.chatItems = items;
        this.valvaTraRepository = valvaTraRepository;
        this.awsdkRepository = awsdkRepository;
        this.chatItemsLiveData = new MutableLiveData();
    }
}
