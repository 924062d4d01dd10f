/*
 * Mutable record of a timestamp, a zzgn.zzj payload, an origin string and a parameter map, each
 * exposed through a getter. The map is kept by reference, so later changes by the caller show
 * through getParams.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzgn;

import java.util.Map;

public final class UploadRecord {
   public long timestamp;
   public zzgn.zzj payload;
   public String origin;
   public Map params;

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final zzgn.zzj getPayload() {
      return this.payload;
   }

   public final String getOrigin() {
      return this.origin;
   }

   public final Map getParams() {
      return this.params;
   }

   public UploadRecord(long timestamp, zzgn.zzj payload, String origin, Map params, RecordSource source) {
      this.timestamp = timestamp;
      this.payload = payload;
      this.origin = origin;
      this.params = params;
   }
}
