/*
 * Declares the consent UI operations, each answering with a predefined UI response; all but close
 * take the layer's text store, and saving a selection also takes named settings.
 */
package app.consent.ui;

import com.usercentrics.sdk.ui.PredefinedUIResponse;

import app.consent14.ConsentLayer;
import app.model.NamedSettings;

import java.util.List;

public interface ConsentUiActions {

	public PredefinedUIResponse close();

	public PredefinedUIResponse acceptAll(ConsentLayer textStore);

	public PredefinedUIResponse denyAll(ConsentLayer textStore);

	public PredefinedUIResponse saveSelection(
		ConsentLayer textStore,
		List<NamedSettings> settings);

}
