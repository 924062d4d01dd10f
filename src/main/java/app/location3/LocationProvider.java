/*
 * Declares a location source offering a current value, a fallback value and a setter.
 */
package app.location3;

import com.usercentrics.sdk.v2.location.data.LocationData;
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation;

public interface LocationProvider {
    LocationData getFallbackLocation();

    LocationData getLocation();

    void setLocation(UsercentricsLocation usercentricsLocation);
}
