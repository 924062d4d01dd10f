/*
 * Checks request strings and resolves Settings2 values into ItemList results.
 */
package app.resolve;

import app.text.ItemList;
import app.text.Settings2;

public interface RequestResolver {

    boolean isValid(String itemRequest);

    ItemList resolve(Settings2 itemRequest);
}
