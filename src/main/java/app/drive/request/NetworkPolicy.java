/*
 * Read-only contract reporting roaming permission plus network-type and battery-usage preferences.
 */
package app.drive.request;

public interface NetworkPolicy {
    boolean isRoamingAllowed();
    int getNetworkTypePreference();
    int getBatteryUsagePreference();
}
