// Stand-in for Play Core's InstallState (its app-update library is not used here), with the
// accessors under the names the code's subclass gives them.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract long a();

    public abstract int b();

    public abstract int c();

    public abstract String d();

    public abstract long e();
}
