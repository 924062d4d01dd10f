/*
 * Holds one consent status per ConsentSettings.ConsentType and converts the whole set to and from
 * a compact string. The string is one leading marker character followed by one status code per
 * type, in enum declaration order. fromString parses that form and toString writes it. A type with
 * no entry reads as ConsentStatus2.UNSET in both getConsent and toString. setConsentFromCode lets
 * callers store a status from a numeric source code instead of a ConsentStatus2 value.
 */
package app.strings;

import java.util.EnumMap;

public final class ConsentSettings2
{
  /**
   * Raw EnumMap whose values are ConsentStatus2. An EnumMap iterates in enum declaration order,
   * which is the order fromString reads and toString writes.
   */
  public final EnumMap settings = new EnumMap(ConsentSettings.ConsentType.class);
  
  public ConsentSettings2() {}
  
  public ConsentSettings2(EnumMap paramEnumMap)
  {
    // putAll copies the entries, so adding to or removing from the caller's map afterwards does
    // not change this instance.
    this.settings.putAll(paramEnumMap);
  }
  
  /**
   * Anything other than a string starting with '1' and longer than the number of types
   * yields empty settings.
   */
  public static ConsentSettings2 fromString(String paramString)
  {
    EnumMap localEnumMap = new EnumMap(ConsentSettings.ConsentType.class);
    // One character is the marker, so the length must exceed the type count. With two types, a
    // length-3 string passes and a length-2 string does not. Characters past the last type's code
    // are ignored.
    if (paramString.length() > ConsentSettings.ConsentType.values().length)
    {
      int i = 0;
      if (paramString.charAt(0) == '1')
      {
        ConsentSettings.ConsentType[] arrayOfConsentType = ConsentSettings.ConsentType.values();
        int j = arrayOfConsentType.length;
        // The first character is a version marker; statuses start at index 1.
        int k = 1;
        while (i < j)
        {
          // Type i is read from character i + 1. How each character maps to a status is up to
          // ConsentStatus2.fromCode.
          localEnumMap.put(arrayOfConsentType[i], ConsentStatus2.fromCode(paramString.charAt(k)));
          i += 1;
          k += 1;
        }
        return new ConsentSettings2(localEnumMap);
      }
    }
    return new ConsentSettings2();
  }
  
  public final ConsentStatus2 getConsent(ConsentSettings.ConsentType paramConsentType)
  {
    // A missing key falls back to UNSET, so callers never receive null for a type.
    ConsentStatus2 localConsentStatus2 = (ConsentStatus2)this.settings.get(paramConsentType);
    if (localConsentStatus2 == null) {
      localConsentStatus2 = ConsentStatus2.UNSET;
    }
    return localConsentStatus2;
  }
  
  public final void setConsentFromCode(ConsentSettings.ConsentType paramConsentType, int paramInt)
  {
    ConsentStatus2 localConsentStatus2 = ConsentStatus2.UNSET;
    // Mapping: -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST, 30 gives
    // INITIALIZATION. Any other code stores UNSET and overwrites an existing entry rather than
    // leaving it alone.
    if (paramInt != -30)
    {
      if (paramInt != -20)
      {
        if (paramInt != -10)
        {
          if (paramInt != 0)
          {
            if (paramInt == 30) {
              localConsentStatus2 = ConsentStatus2.INITIALIZATION;
            }
          }
          else {
            localConsentStatus2 = ConsentStatus2.API;
          }
        }
        else {
          localConsentStatus2 = ConsentStatus2.MANIFEST;
        }
      }
      else {
        localConsentStatus2 = ConsentStatus2.API;
      }
    }
    else {
      localConsentStatus2 = ConsentStatus2.TCF;
    }
    this.settings.put(paramConsentType, localConsentStatus2);
  }
  
  public final void setConsent(ConsentSettings.ConsentType paramConsentType, ConsentStatus2 paramConsentStatus2)
  {
    this.settings.put(paramConsentType, paramConsentStatus2);
  }
  
  @Override
  public final String toString()
  {
    // The output starts with a one-character marker, so its length is the type count plus one.
    // That satisfies the length check in fromString.
    char[] arrayOfChar = new char[1];
    arrayOfChar[0] = ((char)(0xFFFFC785 ^ 0xFFFFC7B4));
    String localString = new String(arrayOfChar).intern();
    StringBuilder localStringBuilder = new StringBuilder(localString);
    ConsentSettings.ConsentType[] arrayOfConsentType = ConsentSettings.ConsentType.values();
    int j = arrayOfConsentType.length;
    int i = 0;
    while (i < j)
    {
      ConsentSettings.ConsentType localConsentType = arrayOfConsentType[i];
      ConsentStatus2 localConsentStatus2 = (ConsentStatus2)this.settings.get(localConsentType);
      if (localConsentStatus2 == null) {
        localConsentStatus2 = ConsentStatus2.UNSET;
      }
      // Types are written in values() order with UNSET for gaps, which matches the index-by-index
      // layout that fromString reads back.
      localStringBuilder.append(ConsentStatus2.toCode(localConsentStatus2));
      i += 1;
    }
    return localStringBuilder.toString();
  }
}
