// Stand-in for Play Games' callbacks base (the default IGamesCallbacks implementation; games v2 is
// not served): each callback does nothing until a subclass overrides it.
package com.google.android.gms.games.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;

public class zza {
    public void A(DataHolder holder) {
    }

    public void C(DataHolder holder) {
    }

    public void C0(DataHolder holder, String conflictId, Contents contents, Contents conflictingContents, Contents resolutionContents) {
    }

    public void E0(DataHolder holder) {
    }

    public void K(DataHolder holder, Contents contents) {
    }

    public void T(DataHolder holder) {
    }

    public void U(int statusCode, String message) {
    }

    public void X(DataHolder holder, DataHolder second) {
    }

    public void c0(Status status, String result) {
    }

    public void h0(DataHolder holder) {
    }

    public void i0(DataHolder holder) {
    }

    public void m(DataHolder holder) {
    }

    public void n0(DataHolder holder) {
    }

    public void o0(DataHolder holder) {
    }

    public void t(DataHolder holder) {
    }

    public void v(int statusCode, String data) {
    }

    public void zzm() {
    }
}
