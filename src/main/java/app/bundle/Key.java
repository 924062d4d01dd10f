/*
 * Name-and-id key. create replaces a null name with an empty string before building a
 * RevisionValue, and toProto copies the name and id into a new builder.
 */
package app.bundle;

import com.google.android.libraries.play.games.internal.c0_2;
import com.google.android.libraries.play.games.internal.d1_2;

/** Key for a group or item: a name and an id. */
public abstract class Key {

  public abstract String getName();

  public abstract long getId();

  public static Key create(String name, long id) {
    if (name == null) {
      char[] chars = new char[0];
      name = new String(chars).intern();
    }
    return new RevisionValue(name, id);
  }

  public final d1_2 toProto() {
    c0_2 builder = d1_2.G();
    builder.n(this.getName());
    builder.o(this.getId());
    return (d1_2) builder.zzv();
  }
}
