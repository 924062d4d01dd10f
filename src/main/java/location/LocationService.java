package location;

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation;

/**
 * The user's location as the consent SDK resolved it.
 */
public interface LocationService {
    UsercentricsLocation getLocation();
}
