package app.consent.ui;

import com.usercentrics.sdk.ui.PredefinedUIResponse;

import app.consent14.ConsentLayer;

import java.util.List;

/**
 * Each action returns a PredefinedUIResponse; the three consent decisions also take the layer the choice was made on.
 */
public interface ConsentUiActions {

	public PredefinedUIResponse close();

	public PredefinedUIResponse acceptAll(ConsentLayer layer);

	public PredefinedUIResponse denyAll(ConsentLayer layer);

	public PredefinedUIResponse saveSelection(
		ConsentLayer layer,
		List settings);

}
