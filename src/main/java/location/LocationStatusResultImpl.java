package location;

public abstract class LocationStatusResultImpl extends com.google.android.gms.common.api.internal.d_2 {

	/**
	 * Constructor, including the api and a reference to the client making the call
	 * 
	 * @param apiClient the client making the call
	 */
	public  LocationStatusResultImpl(com.google.android.gms.common.api.f_2 apiClient) {
		// This binds to AppSettings2.API, not to LocationApi.API as LocationResultImpl does.
		super(AppSettings2.API, apiClient);
	}
	
	/**
	 * The cast throws ClassCastException for any argument that is not an l_2.
	 */
	@Override
	public final void setResult(Object s) {
	    super.setResult((com.google.android.gms.common.api.l_2)s);
	  }
}
