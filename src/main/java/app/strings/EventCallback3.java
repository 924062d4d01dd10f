/*
 * Callback with two methods: deliver() takes a zzgn.zzk message, and accept() returns a boolean
 * for a long value and a zzgn.zzf item.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzgn;

public interface EventCallback3 {
  public void deliver(zzgn.zzk message);

  public boolean accept(long value, zzgn.zzf item);
}
