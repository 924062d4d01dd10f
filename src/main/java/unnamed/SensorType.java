/*
 * Lists sensor kinds with integer codes and keeps a read-only reverse map from code to constant.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum SensorType {
    BATTERY(0),
    ACCELEROMETER(1),
    MAGNETIC_FIELD(2),
    GYROSCOPE(4),
    PROXIMITY(8),
    LIGHT(5),
    PRESSURE(6),
    AMBIENT_TEMPERATURE(13),
    STEP_DETECTOR(18),
    GEOMAGNETIC_ROTATION_VECTOR(20);

    public final int typeCode;
    public static final Map<Integer, SensorType> typesByCode;

    SensorType(int typeCode) {
        this.typeCode = typeCode;
    }

    static {
        // Built once during class initialization. The ten codes are all distinct, so the map holds
        // ten entries; a repeated code would let the later constant overwrite the earlier one.
        Map<Integer, SensorType> map = new HashMap<>();
        for(SensorType type : SensorType.values()) {
            map.put(type.typeCode, type);
        }
        // get returns null for a code with no constant, and any attempt to change the map throws.
        typesByCode = Collections.unmodifiableMap(map);
    }
}
