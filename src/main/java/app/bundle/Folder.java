/*
 * Abstract named folder. toProto converts each group through Group.toProto in list order and adds
 * it to the builder, then sets the name and the key's own proto. Folder.create returns an Article
 * built from the name, key and groups.
 */
package app.bundle;

import com.google.android.libraries.play.games.internal.d1_2;
import com.google.android.libraries.play.games.internal.il;
import com.google.android.libraries.play.games.internal.im;
import com.google.android.libraries.play.games.internal.su;

import java.util.List;

/** A folder containing a list of groups and a key. */
public abstract class Folder {

  public abstract String getName();

  public abstract List getGroups();

  public abstract Key getKey();

  public static Folder create(String name, Key key, List groups) {
    return new Article(name, key, groups);
  }

  public final im toProto() {
    il builder = im.E();
    for (Group group : (List<Group>) this.getGroups()) {
      su groupProto = group.toProto();
      builder.p(groupProto);
    }
    builder.n(this.getName());
    Key key = this.getKey();
    d1_2 keyProto = key.toProto();
    builder.o(keyProto);
    return (im) builder.zzv();
  }
}
