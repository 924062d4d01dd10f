package app.consent.ui;

import com.usercentrics.sdk.ui.PredefinedUIResponse;

import text.TextStore;

import java.util.List;

/**
 * Each action returns a PredefinedUIResponse; the three consent decisions also take a TextStore.
 */
public interface ConsentUiActions {

	public PredefinedUIResponse close();

	public PredefinedUIResponse acceptAll(TextStore textStore);

	public PredefinedUIResponse denyAll(TextStore textStore);

	public PredefinedUIResponse saveSelection(
		TextStore textStore,
		List settings);

}
