/*
 * Declares an abstract base with no members whose subclasses count as Api.ApiOptions.
 */
package app.parcel;

public abstract class AbstractResultCallback implements com.google.android.gms.common.api.Api.ApiOptions {
}
