/*
 * Maps enum ordinals to small case numbers so that switch statements on the consent status,
 * consent type and log level enums can use fixed case labels. Each array has one slot per constant
 * of its enum; the listed constants get 1, 2, 3 or 4 and all other slots stay 0. Every store sits
 * in its own NoSuchFieldError catch, so a constant absent at run time just leaves its slot at 0
 * and the rest of the setup still runs.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzfx;
import com.google.android.gms.internal.measurement.zzs;

/** Switch tables for the consent status, consent type and log level enums. */
public abstract class PermissionMappings {
  public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zzd = new int[zzfx.zza.zzd.values().length];
  public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze;
  public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzs;

  static {
    try {
      // Example: if DENIED had ordinal 0, slot 0 would hold 1, and a switch on that array would
      // take case 1 for DENIED.
      $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zzd[zzfx.zza.zzd.DENIED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zzd[zzfx.zza.zzd.GRANTED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // Sized from values() of its enum, so every ordinal of that enum has a slot, including ones
    // not assigned below.
    $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze = new int[zzfx.zza.zze.values().length];
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze[zzfx.zza.zze.AD_STORAGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze[zzfx.zza.zze.ANALYTICS_STORAGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze[zzfx.zza.zze.AD_USER_DATA.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzfx$zza$zze[zzfx.zza.zze.AD_PERSONALIZATION.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$google$android$gms$internal$measurement$zzs = new int[zzs.values().length];
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.DEBUG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.ERROR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.WARN.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzs[zzs.VERBOSE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
