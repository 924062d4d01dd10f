package app.bundle;

import com.google.android.libraries.play.games.internal.d1_2;
import com.google.android.libraries.play.games.internal.kj;
import com.google.android.libraries.play.games.internal.mi;
import com.google.android.libraries.play.games.internal.or;
import com.google.android.libraries.play.games.internal.r9_2;
import com.google.android.libraries.play.games.internal.rt;
import com.google.android.libraries.play.games.internal.su;

import java.util.List;

/**
 * A group of {@link Item items} with a key and a mutability flag (held as the revision).
 */
public abstract class Group {

  public abstract String getName();

  public abstract List getItems();

  public abstract Key getKey();

  public abstract int getRevision();

  /** The group's actions: its items. */
  public List getActions() {
    return this.getItems();
  }

  /** 1 when the group may be remapped, 2 when not: the value held as the revision. */
  public int getMutability() {
    return this.getRevision();
  }

  public static Group createWithKey(
      String name, List items, Key key, int mutability) {
    return new ManifestValue(name, items, key, mutability);
  }

  /**
   * The key id becomes the id of a key with an empty name. The mutability flag is the one stored
   * as the revision.
   */
  public static Group create(
      String name, List items, long keyId, int mutability) {
    char[] chars = new char[0];
    Key key = Key.create(new String(chars).intern(), keyId);
    return new ManifestValue(name, items, key, mutability);
  }

  /**
   * Items are encoded in list order. The optional selection is written only when a() reports true,
   * and the main selection is always written beside it.
   */
  public final su toProto() {
    rt builder = su.H();
    for (Item item : (List<Item>) this.getItems()) {
      mi itemBuilder = kj.J();
      itemBuilder.n(item.getName());
      itemBuilder.o(item.getTimestamp());
      Selection selection = item.getSelection();
      or selectionProto = selection.toProto();
      itemBuilder.p(selectionProto);
      Key itemKey = item.getKey();
      d1_2 itemKeyProto = itemKey.toProto();
      itemBuilder.q(itemKeyProto);
      itemBuilder.r(item.getPosition());
      r9_2 optSelOpt = item.getOptionalSelection();
      if (optSelOpt.a()) {
        Selection sel = (Selection) optSelOpt.b();
        or selProto = sel.toProto();
        itemBuilder.s(selProto);
      }
      kj itemProto = (kj) itemBuilder.zzv();
      builder.o(itemProto);
    }
    builder.n(this.getName());
    Key key = this.getKey();
    d1_2 keyProto = key.toProto();
    builder.p(keyProto);
    builder.q(this.getRevision());
    // Always writes a fixed 0 here; no value from the group is used.
    builder.r(0);
    return (su) builder.zzv();
  }
}
