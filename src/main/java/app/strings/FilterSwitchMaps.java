/*
 * Holds two lookup tables that turn the enum ordinals of two measurement filter enums into small
 * case numbers. Both tables are filled once, when the class loads.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzfn;

// Switch tables mapping filter comparison and match types to case indices.
public abstract class FilterSwitchMaps {

    /**
     * Indexed by the ordinal of the comparison enum. LESS_THAN maps to 1 and BETWEEN maps to 4,
     * and any ordinal left unset reads 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzd$zzb = new int[zzfn.zzd.zzb.values().length];
    /**
     * Assigned in the static block after the first table is filled, so it stays null until class
     * initialization finishes. EXACT, for example, maps to 5.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb;

    static {
        // Each entry sits in its own try block. A constant absent from the enum at run time then
        // throws NoSuchFieldError only for that entry, and the other entries are still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzd$zzb[zzfn.zzd.zzb.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzd$zzb[zzfn.zzd.zzb.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzd$zzb[zzfn.zzd.zzb.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzd$zzb[zzfn.zzd.zzb.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb = new int[zzfn.zzf.zzb.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfn$zzf$zzb[zzfn.zzf.zzb.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }

}
