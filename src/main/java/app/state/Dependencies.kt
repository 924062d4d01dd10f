/*
 * Groups three values so they can be passed around together.
 */
package app.state

import app.model.AdTracker
import app.model.SessionConfig
import app.model.SettingsBundle

class Dependencies(val scope: SettingsBundle, val navigator: SessionConfig, val settings: AdTracker)
