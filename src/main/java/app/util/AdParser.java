package app.util;

/**
 * The common type of the function interfaces in app.markers; it declares no members.
 */
public interface AdParser {}
