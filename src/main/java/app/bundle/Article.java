/*
 * A Folder whose name, key and groups are all non-null; the constructor throws
 * NullPointerException naming the first null argument. equals accepts any Folder and compares it
 * through its getters, so it can match another Folder implementation with equal fields. hashCode
 * folds the three fields' hashes with the multiplier 1000003, so equal objects give equal hashes.
 */
package app.bundle;

import java.util.List;

/** Value implementation of {@link Folder}: holds the name, the key and the groups. */
public final class Article extends Folder {

  public final String name;
  public final Key key;
  public final List groups;

  public Article(String name, Key key, List groups) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (groups == null) {
      throw new NullPointerException("Null groups");
    }
    this.groups = groups;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public List getGroups() {
    return this.groups;
  }

  @Override
  public Key getKey() {
    return this.key;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Folder) {
      Folder that = (Folder) o;
      // Groups compare with List.equals, so the same groups in another order are not equal.
      return this.name.equals(that.getName())
          && this.key.equals(that.getKey())
          && this.groups.equals(that.getGroups());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return (((this.name.hashCode() ^ 1000003) * 1000003) ^ this.key.hashCode()) * 1000003
        ^ this.groups.hashCode();
  }

  @Override
  public final String toString() {
    return "Folder{name=" + this.name + ", key=" + this.key + ", groups=" + this.groups + "}";
  }
}
