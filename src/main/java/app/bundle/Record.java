/*
 * Abstract snapshot of groups, selections, flags, a revision and a key. create returns an
 * AutoRecord, and parse hands the bytes to AdMetadata.parseSnapshot. toProto adds every group,
 * then every selection, in list order. It then packs the two flags into a nested message and
 * finally sets the revision and the key proto.
 */
package app.bundle;

import com.google.android.libraries.play.games.internal.d1_2;
import com.google.android.libraries.play.games.internal.f3_2;
import com.google.android.libraries.play.games.internal.g4_2;
import com.google.android.libraries.play.games.internal.or;
import com.google.android.libraries.play.games.internal.q5_2;
import com.google.android.libraries.play.games.internal.r5_2;
import com.google.android.libraries.play.games.internal.su;

import java.util.List;

/**
 * Snapshot record.
 */
public abstract class Record {

  public abstract List getGroups();

  public abstract Key getKey();

  public abstract int getRevision();

  public abstract Flags getFlags();

  public abstract List getSelections();

  /** 1 when the map may be remapped, 2 when not: the value held as the revision. */
  public int getMutability() {
    return this.getRevision();
  }

  public static Record create(
      List groups, Flags flags, Key key, int revision, List selections) {
    // The parameters are reordered to fit the AutoRecord constructor, which throws
    // NullPointerException when groups, flags, selections or key is null.
    return new AutoRecord(groups, flags, revision, selections, key);
  }

  public final g4_2 toProto() {
    f3_2 builder = g4_2.J();
    for (Group group : (List<Group>) this.getGroups()) {
      su groupProto = group.toProto();
      builder.n(groupProto);
    }
    for (Selection selection : (List<Selection>) this.getSelections()) {
      or selectionProto = selection.toProto();
      builder.q(selectionProto);
    }
    Flags flags = this.getFlags();
    // The flags get their own builder, which is finished with zzv and only then passed to the
    // outer builder.
    q5_2 flagsBuilder = r5_2.G();
    flagsBuilder.n(flags.getActive());
    flagsBuilder.o(flags.getVisible());
    r5_2 flagsProto = (r5_2) flagsBuilder.zzv();
    builder.o(flagsProto);
    builder.p(this.getRevision());
    Key key = this.getKey();
    d1_2 keyProto = key.toProto();
    builder.r(keyProto);
    return (g4_2) builder.zzv();
  }

  public static Record parse(byte[] bytes) {
    return AdMetadata.parseSnapshot(bytes);
  }
}
