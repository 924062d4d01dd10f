/*
 * Builds one input map from static registries and hands it to the bridge handler. Actions must be
 * added first, then groups that list action ids, then contexts that list group ids, because each
 * add looks its ids up at that moment. registerInputMap packs every group added so far into a
 * Record and attaches a new provider and remapping listener. Every provider instance returns the
 * same static record.
 */
package com.sellerex.titan.inputsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import app.bridge2.BridgeFactory;
import app.bridge2.InputMapHandler;
import app.bridge2.InputMapProvider;

import app.bundle.Flags;
import app.bundle.Folder;
import app.bundle.Group;
import app.bundle.Item;
import app.bundle.Key;
import app.bundle.Record;
import app.bundle.Selection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InputSDKProvider implements InputMapProvider {
    /**
     * Raw map keyed by the boxed action id; addGroup reads it.
     */
    public static Map actionsMap = new HashMap();
    /**
     * Insertion order fixes the order of groups in the Record that registerInputMap builds.
     */
    public static LinkedHashMap<Integer, Group> groupsMap =  new LinkedHashMap();
    public static Map contextsMap = new HashMap();
    public static Record inputMap = null;

    public static List toIntegerList(int[] array) {
        List result = new ArrayList();
        for (int i : array) {
            result.add(i);
        }
        return result;
    }

    public static void addAction(String actionName, int actionId, int[] defaultKeyCode, boolean isModifiable, String name) {
        // The default key codes are boxed into a list before they are wrapped in a Selection.
        Item action = Item.create(actionName, actionId, Selection.create(toIntegerList(defaultKeyCode), Collections.emptyList()), booleanToFlag(isModifiable));
        actionsMap.put(actionId, action);
    }

    public static void addContext(String contextName, int contextId, int[] groupsId, String name) {
        List groups = new ArrayList();
        for (int groupId : groupsId) {
            // An id with no group yet gives HashMap.get's null, and that null goes into the list.
            groups.add(groupsMap.get(groupId));
        }
        Folder context = Folder.create(contextName, Key.create(name, contextId), groups);
        contextsMap.put(contextId, context);
    }

    public static void addGroup(String name, int groupId, int[] actionsId, boolean isModifiable, String groupName) {
        List actions = new ArrayList();
        for (int actionId : actionsId) {
            // As in addContext, an action id not yet added puts null in the list.
            actions.add(actionsMap.get(actionId));
        }
        Group group = Group.create(name, actions, groupId, booleanToFlag(isModifiable));
        // Groups are keyed by id, so a repeated id replaces the earlier group but keeps its
        // original position.
        groupsMap.put(groupId, group);
    }

    /**
     * true maps to 1 and false to 2; the remapping listener skips any entry flagged 2.
     */
    public static int booleanToFlag(boolean isModifiable) {
        return isModifiable ? 1 : 2;
    }

    public static void registerInputMap(Context context, String name, long flags, boolean isModifiable, int[] conflictingKeys) {
        // The group values are copied into a new list, so groups added after this call appear only
        // if it runs again.
        inputMap = Record.create(new ArrayList<>(groupsMap.values()),
                Flags.create(true, false), Key.create(name, flags), booleanToFlag(isModifiable), Collections.singletonList(Selection.create(toIntegerList(conflictingKeys), Collections.emptyList())));
        InputMapHandler inputMapHandler = BridgeFactory.createHandler(context);
        inputMapHandler.setInputMapListener(new InputSDKRemappingListener());
        inputMapHandler.setInputMapProvider(new InputSDKProvider());
    }

    public static void setInputContext(Context context, int contextId) {
        InputMapHandler inputMapHandler = BridgeFactory.createHandler(context);
        // An unknown context id gives null, and the handler is then left unchanged.
        Folder inputConfig = (Folder) contextsMap.get(contextId);
        if (inputConfig != null) {
            inputMapHandler.setInputConfig(inputConfig);
        }
    }

    @Override
    @NonNull
    public Record onProvideInputMap() {
        // Returns the record built by the latest registerInputMap call.
        return inputMap;
    }
}
