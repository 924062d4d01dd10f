/*
 * Runnable that delivers one event to zzia.a(service).B under eventName. The value, origin and
 * timestamp are bundled as an EventConfig when a value is present.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzia;

public final class SendEventTask
  implements Runnable
{
  public final zzia service;
  public final String value;
  public final String eventName;
  public final String origin;
  public final long timestamp;
  
  public SendEventTask(zzia paramZzia, String paramString1, String paramString2, String paramString3, long paramLong)
  {
    this.value = paramString1;
    this.eventName = paramString2;
    this.origin = paramString3;
    this.timestamp = paramLong;
    this.service = paramZzia;
  }
  
  @Override
  public final void run()
  {
    String localValue = this.value;
    if (localValue == null)
    {
      // A null value sends a null config instead of building an EventConfig, and origin and
      // timestamp are not used.
      zzia.a(this.service).B(this.eventName, null);
      return;
    }
    EventConfig localEventConfig = new EventConfig(this.origin, localValue, this.timestamp);
    zzia.a(this.service).B(this.eventName, localEventConfig);
  }
}
