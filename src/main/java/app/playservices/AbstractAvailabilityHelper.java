package app.playservices;

/**
 * Declares no members; all behaviour comes from InputDeviceInfo.
 */
public abstract class AbstractAvailabilityHelper extends InputDeviceInfo {
}
