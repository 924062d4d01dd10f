package app.meta;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Simple container for a name and the annotations attached to it.
 */
public final class NamedAnnotations {
  public final String name;

  /**
   * A map containing the annotations indexed by the {@link Annotation#annotationType()} return value.
   */
  public final Map<Class, Annotation> annotations;

  /**
   * Create a new builder.
   *
   * @param name
   *     the name.
   * @return the builder.
   */
  public static Builder builder(String name) {
    return new Builder(name);
  }

  /**
   * Create a new annotation collection with no annotations.
   *
   * @param name
   *     the name.
   * @return the annotation collection.
   */
  public static NamedAnnotations create(String name) {
    return new NamedAnnotations(name, Collections.<Class, Annotation>emptyMap());
  }

  /**
   * Stores the map as given, without copying. Only builder() and create() guarantee an
   * unmodifiable map; a map passed here directly stays shared with the caller.
   */
  public NamedAnnotations(String name, Map<Class, Annotation> annotations) {
    this.name = name;
    this.annotations = annotations;
  }

  /**
   * Gets the name associated with this set of annotations.
   *
   * @return the name associated with this set of annotations.
   */
  public String getName() {
    return name;
  }

  /**
   * <p>
   * Get an annotation.
   * </p>
   *
   * @param type
   *     the annotation type to get.
   * @param <T>
   *     the type of annotation.
   * @return the annotation or {@code null} if it does not exist.
   */
  public <T extends Annotation> T getAnnotation(Class<T> type) {
    // Returns null when no entry exists for the type. Class.cast passes null through.
    return type.cast(annotations.get(type));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof NamedAnnotations))
      return false;

    NamedAnnotations that = (NamedAnnotations) o;

    // name must be non-null, because equals and hashCode dereference it and the constructor does
    // not check it.
    if (!name.equals(that.name))
      return false;
    if (!annotations.equals(that.annotations))
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    // Combines the same two fields that equals compares, so equal instances get equal hash codes.
    result = 31 * result + annotations.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Builds a fixed text piece one char at a time. Most entries are XORed from an entry set
    // earlier, so the assignment order must stay as written.
    char[] firstChars = new char[21];
    firstChars[7] = (char) (0x4537 ^ 0x4544);
    firstChars[17] = (char) (firstChars[7] ^ 0x12);
    firstChars[3] = (char) (firstChars[17] ^ 0xd);
    firstChars[0] = (char) (firstChars[7] ^ 0x35);
    firstChars[16] = (char) (firstChars[17] ^ 0xf);
    firstChars[2] = (char) (firstChars[16] ^ 0xb);
    firstChars[1] = (char) (firstChars[2] ^ 0xc);
    firstChars[10] = (char) (firstChars[2] ^ 0xc);
    firstChars[14] = (char) (firstChars[2] ^ 0x17);
    firstChars[13] = (char) (firstChars[10] ^ 6);
    firstChars[8] = (char) (firstChars[2] ^ 6);
    firstChars[5] = (char) (firstChars[10] ^ 0x2d);
    firstChars[9] = (char) (firstChars[7] ^ 1);
    firstChars[6] = (char) (firstChars[1] ^ 0xc);
    firstChars[20] = (char) (firstChars[0] ^ 0x7b);
    firstChars[15] = (char) (firstChars[2] ^ 0x1e);
    firstChars[4] = (char) (firstChars[3] ^ 8);
    firstChars[11] = (char) (firstChars[10] ^ 0x19);
    firstChars[19] = (char) (firstChars[8] ^ 6);
    firstChars[12] = (char) (firstChars[5] ^ 0x30);
    firstChars[18] = (char) (firstChars[20] ^ 0x50);
    // Second fixed piece, built the same way. Every entry depends on one assigned before it.
    char[] secondChars = new char[13];
    secondChars[10] = (char) (0xffffa440 ^ 0xffffa425);
    secondChars[2] = (char) (secondChars[10] ^ 0x15);
    secondChars[3] = (char) (secondChars[10] ^ 0x17);
    secondChars[9] = (char) (secondChars[3] ^ 0x1b);
    secondChars[12] = (char) (secondChars[9] ^ 0x54);
    secondChars[11] = (char) (secondChars[3] ^ 1);
    secondChars[4] = (char) (secondChars[12] ^ 0x52);
    secondChars[1] = (char) (secondChars[9] ^ 0x49);
    secondChars[7] = (char) (secondChars[1] ^ 0x52);
    secondChars[8] = (char) (secondChars[12] ^ 0x49);
    secondChars[6] = (char) (secondChars[9] ^ 0xc);
    secondChars[5] = (char) (secondChars[8] ^ 4);
    secondChars[0] = (char) (secondChars[7] ^ 0x5e);
    char[] lastChars = {(char) (0x1a74 ^ 0x1a09)};
    // The result is the first piece, then the name, then the second piece, then the annotation
    // values in map iteration order, then the single final char.
    return new String(firstChars).intern() +
        name +
        new String(secondChars).intern() +
        String.valueOf(annotations.values()) +
        new String(lastChars).intern();
  }

  /**
   * A Builder for a NamedAnnotations
   */
  public static final class Builder {

    /** Annotations by type. */
    public Map<Class, Annotation> annotations = null;

    /**
     * The name.
     */
    public final String name;

    public Builder(String name) {
      this.name = name;
    }

    /**
     * Build a NamedAnnotations instance.
     *
     * @return a new NamedAnnotations instance.
     */
    public NamedAnnotations build() {
      // Copies the builder's map, so later addAnnotation calls never change an instance already
      // built. A builder with no annotations yields the shared empty map.
      return new NamedAnnotations(name,
          annotations == null ? Collections.<Class, Annotation>emptyMap()
              : Collections.unmodifiableMap(new HashMap<Class, Annotation>(annotations)));
    }

    /**
     * Add an annotation to the set.
     *
     * @param annotation
     *     the annotation instance.
     * @return the builder.
     */
    public Builder addAnnotation(Annotation annotation) {
      // The map is created lazily. build() treats null as "no annotations added".
      if (annotations == null) {
        annotations = new HashMap<Class, Annotation>();
      }

      // Keyed by annotationType(), so a second annotation of the same type replaces the first. A
      // null argument throws here.
      annotations.put(annotation.annotationType(), annotation);

      return this;
    }
  }
}
