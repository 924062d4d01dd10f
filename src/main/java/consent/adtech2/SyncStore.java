package consent.adtech2;

import app.consent4.ConsentGroup;
import async.Continuation2;
import java.util.List;

/**
 * Lists are raw types, so the compiler checks no element types.
 */
public interface SyncStore {
    List listItems();

    void addItems(List items);

    Object fetchAll(List itemIds, Continuation2 continuation);

    boolean removeAll(List itemIds);

    void close();

    void clear();

    void flush();

    String getKey();

    void deleteItem(String itemId);

    ConsentGroup getState();
}
