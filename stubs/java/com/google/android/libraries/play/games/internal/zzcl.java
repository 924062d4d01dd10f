// Stand-in for the Play Games library's renamed network status of an event: the status and the client info.
package com.google.android.libraries.play.games.internal;

public final class zzcl {
    public final ns status;
    public final hh client;

    public zzcl(ns status, hh client) {
        this.status = status;
        this.client = client;
    }
}
