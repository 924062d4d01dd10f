// Stand-in for Play Core's app-update service manager type, which the service connector only
// keeps.
package com.google.android.play.core.appupdate;

public interface q_2 {
}
