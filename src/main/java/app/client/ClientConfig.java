/*
 * Client configuration type that adds no members of its own beyond UserSettings.
 */
package app.client;

import app.session2.UserSettings;

public interface ClientConfig extends UserSettings {

}
