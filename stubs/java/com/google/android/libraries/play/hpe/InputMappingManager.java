// Stand-in for the input-mapping service of Google Play Games on PC and its client
// (InputMappingManager): the service keeps the registered provider, listener and input context,
// reads the game's input map from the provider when it is registered, and when the player remaps
// an action (remap) it reads the map again, sets the new keys on that action and sends the map to
// the registered listener.
package com.google.android.libraries.play.hpe;

import android.content.Context;

import com.google.android.libraries.play.games.internal.f3_2;
import com.google.android.libraries.play.games.internal.g4_2;
import com.google.android.libraries.play.games.internal.kj;
import com.google.android.libraries.play.games.internal.lo;
import com.google.android.libraries.play.games.internal.mi;
import com.google.android.libraries.play.games.internal.or;
import com.google.android.libraries.play.games.internal.rt;
import com.google.android.libraries.play.games.internal.su;
import com.google.android.libraries.play.games.internal.wj;

public final class InputMappingManager {

    /** The game's side: gives the input map as bytes. */
    public interface MappingProvider {
        byte[] getInputMap();
    }

    /** The game's side: told of a remapped input map, as bytes. */
    public interface RemappingListener {
        void onInputMapRemapped(byte[] map);
    }

    // The service's state: one for the device, whichever client set it.
    private static MappingProvider provider;
    private static RemappingListener listener;
    private static byte[] inputMap;
    private static byte[] inputContext;

    public InputMappingManager(Context context) {
    }

    public void setMappingProvider(MappingProvider mappingProvider) {
        provider = mappingProvider;
        inputMap = mappingProvider == null ? null : mappingProvider.getInputMap();
    }

    public void setRemappingListener(RemappingListener remappingListener) {
        listener = remappingListener;
    }

    public void setInputContext(byte[] context) {
        inputContext = context;
    }

    /** The input map the service last read from the provider (null before one registered). */
    public static byte[] inputMap() {
        return inputMap;
    }

    /** The input context last set (null before one was set). */
    public static byte[] inputContext() {
        return inputContext;
    }

    /** The player remaps the action with this id to these key codes. */
    public static void remap(long actionId, int... keyCodes) throws wj {
        g4_2 map = g4_2.I(provider.getInputMap());
        f3_2 remapped = g4_2.J();
        for (su group : map.E()) {
            rt groupBuilder = su.H().n(group.E()).p(group.G()).q(group.O());
            for (kj item : group.F()) {
                mi itemBuilder = kj.J().n(item.E()).o(item.G().F()).p(item.F()).q(item.G()).r(item.R());
                if (item.G().F() == actionId) {
                    lo keys = or.G();
                    for (int keyCode : keyCodes) {
                        keys.n(keyCode);
                    }
                    itemBuilder.s(keys.zzv());
                } else if (item.H()) {
                    itemBuilder.s(item.I());
                }
                groupBuilder.o(itemBuilder.zzv());
            }
            remapped.n(groupBuilder.zzv());
        }
        for (or reserved : map.G()) {
            remapped.q(reserved);
        }
        inputMap = remapped.o(map.F()).p(map.Q()).r(map.H()).zzv().c();
        if (listener != null) {
            listener.onInputMapRemapped(inputMap);
        }
    }

    /** Forgets the registered provider, listener, map and context. */
    public static void reset() {
        provider = null;
        listener = null;
        inputMap = null;
        inputContext = null;
    }
}
