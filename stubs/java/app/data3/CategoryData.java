// Stand-in for Play Games' game category type (games v2 is not served): a category freezes into
// its own copy.
package app.data3;

import games.data.Freezable;

public interface CategoryData extends Freezable {
}
