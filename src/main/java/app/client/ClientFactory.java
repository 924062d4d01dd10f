/*
 * Factory contract that supplies client info and config, and derives a UUID from a Subscribable.
 */
package app.client;

import java.util.UUID;

import app.config4.Subscribable;

public interface ClientFactory {
	ClientInfo getInfo();
	ClientConfig getConfig();
	UUID createClientId(Subscribable sub);
}
