// Stand-in for Play services Drive's SortOrder parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.query;

import java.util.List;

public class SortOrder {
    public final List fields;
    public final boolean ascending;

    public SortOrder(List fields, boolean ascending) {
        this.fields = fields;
        this.ascending = ascending;
    }
}
