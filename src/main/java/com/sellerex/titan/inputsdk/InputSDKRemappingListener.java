/*
 * Handles remapping events by walking the changed record down through groups and actions. A
 * record, group or action flagged 2 is skipped along with everything under it. Each action that
 * remains reports its default and remapped key codes to InputBridge as int arrays, together with
 * its name and id.
 */
package com.sellerex.titan.inputsdk;

import androidx.annotation.NonNull;

import app.bridge2.InputMapListener;

import app.bundle.Group;
import app.bundle.Item;
import app.bundle.Record;

import java.util.List;

import engine.InputBridge;

public class InputSDKRemappingListener implements InputMapListener {
    @Override
    public void onInputMapChanged(@NonNull Record inputMap) {
        // 2 is the flag written for entries that are not modifiable
        if (inputMap.getMutability() != 2) {
            for (Group group : (List<Group>) inputMap.getGroups()) {
                if (group.getMutability() != 2) {
                    for (Item action : (List<Item>) group.getActions()) {
                        if (action.getMutability() != 2) {
                            // Each boxed key-code list is copied into an int array of the same
                            // size, so an empty list gives a zero-length array.
                            int[] defaultKeyCodes = new int[action.getDefaultSelection().getKeyCodes().size()];
                            int[] remappedKeyCodes = new int[action.getRemappedSelection().getKeyCodes().size()];
                            for (int i = 0; i < action.getDefaultSelection().getKeyCodes().size(); i++) {
                                defaultKeyCodes[i] = (int) action.getDefaultSelection().getKeyCodes().get(i);
                            }
                            for (int i = 0; i < action.getRemappedSelection().getKeyCodes().size(); i++) {
                                remappedKeyCodes[i] = (int) action.getRemappedSelection().getKeyCodes().get(i);
                            }
                            // This runs once for every modifiable action, even when its remapped
                            // codes match the defaults.
                            InputBridge.onActionRemapped(action.getActionKey().getName(), defaultKeyCodes, remappedKeyCodes, action.getActionKey().getId());
                        }
                    }
                }
            }
        }
    }
}
