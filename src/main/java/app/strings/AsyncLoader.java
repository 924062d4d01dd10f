/*
 * Caches values by string key in a least-recently-used cache of the given size, filling each
 * missing entry through AppInfoStore.load with the owning store.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;

import androidx.collection.LruCache;

public final class AsyncLoader extends LruCache {
  public final AppInfoStore owner;

  public AsyncLoader(AppInfoStore owner, int size) {
    super(size);
    this.owner = owner;
  }

  @Override
  public final Object create(Object key) {
    String name = (String)key;
    // Rejects an empty key before any load is attempted.
    Preconditions.checkNotEmpty(name);
    return AppInfoStore.load(this.owner, name);
  }
}
