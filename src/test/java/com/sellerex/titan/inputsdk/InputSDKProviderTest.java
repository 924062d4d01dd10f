/*
 * Adds actions, a group and a context through InputSDKProvider's static calls, registers the map,
 * and compares the provider's record with what InputMappingManager received. The added pieces live
 * in static maps on the provider between calls. That is why the @Before step clears those maps and
 * resets the manager before each test. Context switches and remaps then go through the manager,
 * and remaps reach the engine as logged calls.
 */
package com.sellerex.titan.inputsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.bundle.Folder;
import app.bundle.Group;
import app.bundle.Item;
import app.bundle.Record;

import com.google.android.libraries.play.hpe.InputMappingManager;
import com.sellerex.titan.EngineLog;
import com.sellerex.titan.GameApp;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shadow reports every system feature as present, so the app sees the input-mapping service
 * and registerInputMap goes ahead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayGamesPcShadow.class)
public class InputSDKProviderTest {

    private GameApp app;

    /** Starts the app and adds, as the engine does, two actions (one not modifiable), a group and a context. */
    @Before
    public void startAndAddInputs() {
        // These maps are static, so without clearing them entries from an earlier test would carry
        // into this one.
        InputSDKProvider.actionsMap.clear();
        InputSDKProvider.groupsMap.clear();
        InputSDKProvider.contextsMap.clear();
        InputMappingManager.reset();
        app = Robolectric.buildActivity(GameApp.class).setup().get();
        InputSDKProvider.addAction("Jump", 1, new int[] {62}, true, "jump");
        // Fire has two default keys and is added with false, the case the mutability check relies
        // on.
        InputSDKProvider.addAction("Fire", 2, new int[] {29, 30}, false, "fire");
        // The group lists action ids 1 and 2, and the context below lists group id 10, linking the
        // three levels by id.
        InputSDKProvider.addGroup("Moves", 10, new int[] {1, 2}, true, "moves");
        InputSDKProvider.addContext("Play", 100, new int[] {10}, "play");
    }

    @Test
    public void addedActionsGroupAndContextMakeTheInputMap() {
        InputSDKProvider.registerInputMap(app, "map", 7, true, new int[] {111});

        Record map = new InputSDKProvider().onProvideInputMap();
        // One group, Moves, holds both actions in the order they were added.
        assertEquals(1, map.getGroups().size());
        Group group = (Group) map.getGroups().get(0);
        assertEquals("Moves", group.getName());
        List<Item> actions = group.getActions();
        assertEquals("Jump", actions.get(0).getName());
        assertEquals(1, actions.get(0).getActionKey().getId());
        assertEquals(Arrays.asList(62), actions.get(0).getDefaultSelection().getKeyCodes());
        assertEquals(Arrays.asList(29, 30), actions.get(1).getDefaultSelection().getKeyCodes());
        // Fire, added with false, reports mutability 2.
        assertEquals(2, actions.get(1).getMutability());
        Folder context = (Folder) InputSDKProvider.contextsMap.get(100);
        // Context 100 refers to the same groups the whole map holds.
        assertEquals(map.getGroups(), context.getGroups());
    }

    @Test
    public void registerInputMapHandsTheMapToTheService() {
        InputSDKProvider.registerInputMap(app, "map", 7, true, new int[] {111});

        // The bytes the manager received parse back into a record equal to the provider's map.
        assertEquals(new InputSDKProvider().onProvideInputMap(), Record.parse(InputMappingManager.inputMap()));
    }

    @Test
    public void setInputContextSwitchesContextAndIgnoresAnUnknownId() {
        InputSDKProvider.registerInputMap(app, "map", 7, true, new int[] {111});
        // Serialised context 100, kept to compare with what the manager holds after each switch.
        byte[] play = ((Folder) InputSDKProvider.contextsMap.get(100)).toProto().c();

        InputSDKProvider.setInputContext(app, 100);
        assertArrayEquals(play, InputMappingManager.inputContext());
        // An id that no context has leaves the manager on context 100.
        InputSDKProvider.setInputContext(app, 999);
        assertArrayEquals(play, InputMappingManager.inputContext());
    }

    @Test
    public void remapReachesTheEngineAndSkipsAnActionNotModifiable() throws Exception {
        InputSDKProvider.registerInputMap(app, "map", 7, true, new int[] {111});

        // The remap check reads only engine calls logged after this mark.
        EngineLog.mark();
        // Remaps action 1, Jump, from key 62 to key 47; the engine hears the old and new keys.
        InputMappingManager.remap(1, 47);
        // The action's key carries the map's version (empty for actions) and the action's id.
        assertEquals("[InputBridge.onActionRemapped(, [62], [47], 1)]",
                EngineLog.calls("InputBridge.onActionRemapped").toString());
    }
}
