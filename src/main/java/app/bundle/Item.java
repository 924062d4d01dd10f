package app.bundle;

import com.google.android.libraries.play.games.internal.r9_2;

/**
 * A single item: its name, key id (held as the timestamp), mutability flag (held as the position),
 * selection, optional alternate selection, and key.
 */
public abstract class Item {

  public abstract String getName();

  public abstract long getTimestamp();

  public abstract Key getKey();

  public abstract Selection getSelection();

  public abstract r9_2 getOptionalSelection();

  public abstract int getPosition();

  /** 1 when the action may be remapped, 2 when not: the value held as the position. */
  public int getMutability() {
    return this.getPosition();
  }

  public Selection getDefaultSelection() {
    return this.getSelection();
  }

  /** The remapped keys where the service set them, else the default ones. */
  public Selection getRemappedSelection() {
    return this.getSelectionOrDefault();
  }

  /** The action's name and id. */
  public Key getActionKey() {
    return this.getKey();
  }

  /** Returns the {@link #getOptionalSelection()} value if present, else {@link #getSelection()}. */
  public Selection getSelectionOrDefault() {
    return this.getOptionalSelection().a()
        ? (Selection) this.getOptionalSelection().b()
        : this.getSelection();
  }

  public static Item create(
      String name, long keyId, Selection selection, int mutability) {
    // emptyChars ignores its argument and always returns a zero-length array, so the key name is
    // always an empty string.
    char[] chars = emptyChars(0 + 24099315 + 1585910820 + 16);
    Key key = Key.create(new String(chars).intern(), keyId);
    r9_2 empty = r9_2.c();
    return new Event(name, keyId, selection, key, mutability, empty);
  }

  /**
   * The item's timestamp is taken from the key's id, so the two always agree.
   */
  public static Item createWithKey(String name, Selection selection, Key key, int mutability) {
    return new Event(name, key.getId(), selection, key, mutability, r9_2.c());
  }

  private static char[] emptyChars(int length) {
    return new char[0];
  }
}
