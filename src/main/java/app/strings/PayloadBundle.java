/*
 * Immutable grouping of a byte array with two strings; the array reference is stored as given,
 * without copying.
 */
package app.strings;

public final class PayloadBundle {
    public final byte[] data;
    public final String tag;
    public final String name;

   public PayloadBundle(byte[] data, String tag, String name) {
      this.data = data;
      this.tag = tag;
      this.name = name;
   }
}
