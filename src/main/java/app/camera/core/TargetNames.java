/*
 * Reads TARGET_NAME through getOrDefault, with valueIfMissing as the default, and casts the result
 * to String.
 */
package app.camera.core;

public abstract class TargetNames {

    public static String getTargetName(TargetConfig targetConfig, String valueIfMissing) {
        return (String) targetConfig.getOrDefault(TargetConfig.TARGET_NAME, valueIfMissing);
    }
}
