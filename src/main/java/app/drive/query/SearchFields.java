/*
 * Gives readable names to a fixed set of query field constants. Each name refers to the same
 * object as a static field of zzhs or zzif. The constants are typed as FieldDescriptor,
 * ConsentField or AppContextHolder and are assigned when the class is first initialized.
 */
package app.drive.query;

import com.google.android.gms.internal.drive.zzhs;
import com.google.android.gms.internal.drive.zzif;

import app.drive.metadata.AppContextHolder;
import app.drive.metadata.ConsentField;
import app.drive.metadata.FieldDescriptor;

public abstract class SearchFields {
    public static final FieldDescriptor titleField = zzhs.zzkr;
    public static final FieldDescriptor mimeTypeField = zzhs.zzki;
    public static final FieldDescriptor createdDateField = zzhs.zzks;

    /**
     * This is the only ConsentField constant here, and ConsentField is the field type that
     * QueryFilters.newFilter accepts.
     */
    public static final ConsentField queryKindField = zzhs.zzkn;
    public static final AppContextHolder ownerField = zzif.zzlh;
    public static final FieldDescriptor modifiedDateField = zzhs.zzkp;
    public static final AppContextHolder sizeField = zzif.zzlf;
    public static final AppContextHolder starredField = zzif.zzle;
    public static final FieldDescriptor trashedField = zzhs.zzka;
    public static final FieldDescriptor parentIdField = zzhs.zzjn;
}
