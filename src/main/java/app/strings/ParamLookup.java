package app.strings;

import com.google.android.gms.internal.measurement.zzo;

import java.util.Map;

/** Looks up a value in the map stored under the given key. */
public final class ParamLookup implements zzo {
  public final String key;

  /**
   * Creates a lookup for the map stored under the given key.
   *
   * @param appId the key of the map
   */
  public ParamLookup(AppInfoStore owner, String appId) {
    this.key = appId;
    this.owner = owner;
  }

  public final AppInfoStore owner;

  @Override
  public final String zza(String param) {
    // Returns null when no map is stored under key, when the map lacks param, or when param maps
    // to null.
    Map map = (Map) AppInfoStore.getValues(owner).get(key);
    if (map != null && map.containsKey(param)) {
      return (String) map.get(param);
    }
    return null;
  }
}
