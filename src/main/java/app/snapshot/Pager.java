/*
 * Exposes an item list and looks up a Page by int position.
 */
package app.snapshot;

import java.util.List;

import paging.Page;

public interface Pager {
	List getItems();
	Page pageAt(int i);
}
