// Stand-in for Play Core's service-connector option that the connector takes and does not keep.
package app.broadcast;

public interface LogConfig {
}
