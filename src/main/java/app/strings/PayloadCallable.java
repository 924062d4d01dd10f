/*
 * Callable that, when invoked, builds a ParamLookup for the stored AppInfoStore and name. It
 * returns that lookup inside a zzm, paired with a fixed name string produced by decodeChars.
 * Nothing is cached: each call creates a new lookup and a new zzm.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzm;

import java.util.concurrent.Callable;

public final class PayloadCallable
  implements Callable
{
  public AppInfoStore source;
  public String name;
  
  public PayloadCallable(AppInfoStore paramAppInfoStore, String paramString)
  {
    this.source = paramAppInfoStore;
    this.name = paramString;
  }
  
  @Override
  public final Object call()
  {
    AppInfoStore localAppInfoStore = this.source;
    String str = this.name;
    // The lookup is created per call, so it reflects the source and name fields as they are when
    // call runs.
    ParamLookup localParamLookup = new ParamLookup(localAppInfoStore, str);
    // The constant selects the text decodeChars produces, and that text becomes the zzm's name
    // argument.
    char[] arrayOfChar = decodeChars(306085543 - -1577753268 - 103);
    str = new String(arrayOfChar).intern();
    zzm localZzm = new zzm(str, localParamLookup);
    return localZzm;
  }
  
  /**
   * Builds a 21-character array through chained XORs starting from index. Each character is
   * derived from the one computed before it, so changing index changes the whole string.
   */
  private char[] decodeChars(int index)
  {
    char[] arrayOfChar = new char[21];
    arrayOfChar[4] = ((char)(0x1886 ^ index));
    arrayOfChar[12] = ((char)(arrayOfChar[4] ^ 0x1D));
    arrayOfChar[5] = ((char)(arrayOfChar[4] ^ 0x1C));
    arrayOfChar[15] = ((char)(arrayOfChar[4] ^ 0x31));
    arrayOfChar[18] = ((char)(arrayOfChar[5] ^ 0x8));
    arrayOfChar[16] = ((char)(arrayOfChar[5] ^ 0x1));
    arrayOfChar[8] = ((char)(arrayOfChar[15] ^ 0x6D));
    arrayOfChar[7] = ((char)(arrayOfChar[5] ^ 0x2));
    arrayOfChar[3] = ((char)(arrayOfChar[5] ^ 0xB));
    arrayOfChar[20] = ((char)(arrayOfChar[5] ^ 0x9));
    arrayOfChar[1] = ((char)(arrayOfChar[7] ^ 0x2));
    arrayOfChar[13] = ((char)(arrayOfChar[4] ^ 0x6));
    arrayOfChar[17] = ((char)(arrayOfChar[20] ^ 0x9));
    arrayOfChar[6] = ((char)(arrayOfChar[8] ^ 0x4F));
    arrayOfChar[2] = ((char)(arrayOfChar[18] ^ 0x12));
    arrayOfChar[9] = ((char)(arrayOfChar[1] ^ 0x1C));
    arrayOfChar[14] = ((char)(arrayOfChar[1] ^ 0xB));
    arrayOfChar[10] = ((char)(arrayOfChar[3] ^ 0x0));
    arrayOfChar[11] = ((char)(arrayOfChar[15] ^ 0x2E));
    arrayOfChar[0] = ((char)(arrayOfChar[11] ^ 0x4));
    arrayOfChar[19] = ((char)(arrayOfChar[5] ^ 0x7));
    return arrayOfChar;
  }
}
