/*
 * Sorts DetectedActivity values: compare casts both arguments, passes each to checkNotNull, and
 * ranks them by J1() with d() breaking ties.
 */
package location;

import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

public final class DetectedActivityComparator implements Comparator {

    // Orders by J1() descending, then by d() ascending.
    @Override
    public final int compare(Object first, Object second) {
        DetectedActivity firstActivity;
        DetectedActivity secondActivity;
        firstActivity = (DetectedActivity) first;
        secondActivity = (DetectedActivity) second;

        com.google.android.gms.common.internal.Preconditions.checkNotNull(firstActivity);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(secondActivity);
        Integer boxed = secondActivity.J1();
        Integer secondValue = boxed;
        boxed = firstActivity.J1();
        // Operands are swapped for the descending order: a first J1 of 80 and a second J1 of 30
        // give 30 compared to 80, a negative result, so first sorts earlier.
        int result = secondValue.compareTo(boxed);

        if (result == 0) {
            boxed = firstActivity.d();
            int tieBreak = boxed.compareTo(secondActivity.d());
            result = tieBreak;
        }

        return result;
    }
}
