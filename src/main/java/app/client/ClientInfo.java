/*
 * Read-only accessors for a client's version number, label and region.
 */
package app.client;

public interface ClientInfo {
	Integer getVersion();
	String getLabel();
	String getRegion();
}
