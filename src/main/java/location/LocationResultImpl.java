/*
 * Abstract base that binds calls to LocationApi.API and the given client. setResult narrows its
 * argument to l_2 before delegating.
 */
package location;

public abstract class LocationResultImpl extends com.google.android.gms.common.api.internal.d_2 {
	public LocationResultImpl(com.google.android.gms.common.api.f_2 googleApiClient) {
		super(LocationApi.API, googleApiClient);
	}
	
	@Override
	public final void setResult(Object s) {
		// A value that is not an l_2 throws ClassCastException here.
		super.setResult((com.google.android.gms.common.api.l_2) s);
	}
}
