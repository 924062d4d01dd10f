/*
 * Captures a GameData's values into final fields so they no longer depend on a live holder. It
 * also supplies the static equality, hash and toString logic that BufferedGame uses. The
 * constructor calls each getter once, wraps the Game in a GameEntity and freezes each category.
 * Because both classes route equals and hashCode through gameEquals and hashGame, games are
 * compared by name, description, hi-res image, total count and categories. The icon URL and the
 * Game object are left out of both.
 */
package app.data3;

import android.net.Uri;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.GameEntity;

import java.util.ArrayList;

public final class FrozenGame implements GameData {
    public final String name, description, iconImageUrl;
    public final Uri hiResImageUri;
    public final int totalCount;
    public final Game game;
    /**
     * Frozen category objects in source order. They are copied on every getCategories call, so
     * callers cannot change this list.
     */
    public final ArrayList categories;

    public FrozenGame(GameData gameData) {
        name = gameData.getName();
        description = gameData.getDescription();
        hiResImageUri = gameData.getHiResImageUri();
        iconImageUrl = gameData.getIconImageUrl();
        totalCount = gameData.getTotalCount();
        Game gameRef = gameData.getGame();
        // A null Game stays null instead of being wrapped.
        game = gameRef == null ? null : new GameEntity(gameRef);
        ArrayList categories = gameData.getCategories();
        int categoriesSize = categories.size();
        this.categories = new ArrayList<>(categoriesSize);
        for (int i = 0; i < categoriesSize; i++) {
            // Each element must be a CategoryData, or the cast throws ClassCastException. The
            // frozen result, not the live element, is stored.
            this.categories.add(((CategoryData) categories.get(i)).freeze());
        }
    }

    public static int hashGame(GameData gameData) {
        // Uses the same five values as gameEquals, so equal objects get equal hashes. totalCount
        // is boxed to Integer for the varargs call.
        return Objects.hashCode(gameData.getName(), gameData.getDescription(), gameData.getHiResImageUri(), gameData.getTotalCount(), gameData.getCategories());
    }

    public static String gameToString(GameData gameData) {
        // Each label is built from XOR-chained character codes before its add. Fields are appended
        // in a fixed order: name, description, hi-res image, icon URL, total count, categories.
        Objects.ToStringHelper helper = Objects.toStringHelper(gameData);
        String name = gameData.getName();
        char[] chars = new char[13];
        chars[7] = (char) (0xffff96ac ^ 0xffff96c3);
        chars[3] = (char) (chars[7] ^ 0xb);
        chars[8] = (char) (chars[7] ^ 0xe);
        chars[5] = (char) (chars[7] ^ 0x1d);
        chars[6] = (char) (chars[5] ^ 0x10);
        chars[4] = (char) (chars[7] ^ 0xa);
        chars[2] = (char) (chars[5] ^ 0x13);
        chars[12] = (char) (chars[7] ^ 0xb);
        chars[10] = (char) (chars[4] ^ 1);
        chars[1] = (char) (chars[8] ^ 4);
        chars[9] = (char) (chars[8] ^ 0x13);
        chars[11] = (char) (chars[4] ^ 0x2c);
        chars[0] = (char) (chars[2] ^ 0x2d);
        helper = helper.add(new String(chars).intern(), name);

        char[] chars2 = new char[11];
        chars2[5] = (char) (0xffffcef2 ^ 0xffffce93);
        chars2[6] = (char) (chars2[5] ^ 0x18);
        chars2[7] = (char) (chars2[6] ^ 0x37);
        chars2[9] = (char) (chars2[6] ^ 0x14);
        chars2[2] = (char) (chars2[5] ^ 0x12);
        chars2[1] = (char) (chars2[5] ^ 8);
        chars2[3] = (char) (chars2[7] ^ 0x3e);
        chars2[8] = (char) (chars2[9] ^ 0xc);
        chars2[10] = (char) (chars2[5] ^ 4);
        chars2[0] = (char) (chars2[8] ^ 0x25);
        chars2[4] = (char) (chars2[0] ^ 0x28);
        helper = helper.add(new String(chars2).intern(), gameData.getDescription());

        char[] chars3 = new char[12];
        chars3[0] = (char) (0x16b5 ^ 0x16fc);
        chars3[7] = (char) (chars3[0] ^ 0x2e);
        chars3[9] = (char) (chars3[0] ^ 0x1c);
        chars3[8] = (char) (chars3[7] ^ 2);
        chars3[5] = (char) (chars3[8] ^ 8);
        chars3[11] = (char) (chars3[5] ^ 4);
        chars3[4] = (char) (chars3[9] ^ 0x1c);
        chars3[2] = (char) (chars3[4] ^ 0x26);
        chars3[10] = (char) (chars3[0] ^ 0x3b);
        chars3[6] = (char) (chars3[7] ^ 6);
        chars3[1] = (char) (chars3[7] ^ 4);
        chars3[3] = (char) (chars3[0] ^ 0x27);
        helper = helper.add(new String(chars3).intern(), gameData.getHiResImageUri());

        char[] chars4 = new char[12];
        chars4[5] = (char) (0xffffee8d ^ 0xffffeee0);
        chars4[8] = (char) (chars4[5] ^ 8);
        chars4[9] = (char) (chars4[5] ^ 0x38);
        chars4[7] = (char) (chars4[8] ^ 2);
        chars4[4] = (char) (chars4[9] ^ 0x1c);
        chars4[10] = (char) (chars4[4] ^ 0x3b);
        chars4[2] = (char) (chars4[10] ^ 0x1d);
        chars4[1] = (char) (chars4[2] ^ 0xc);
        chars4[11] = (char) (chars4[2] ^ 3);
        chars4[3] = (char) (chars4[4] ^ 0x27);
        chars4[6] = (char) (chars4[1] ^ 2);
        chars4[0] = (char) (chars4[1] ^ 0x2a);
        helper = helper.add(new String(chars4).intern(), gameData.getIconImageUrl());

        char[] chars5 = new char[10];
        chars5[0] = (char) (0x582b ^ 0x5878);
        chars5[5] = (char) (chars5[0] ^ 0x1c);
        chars5[2] = (char) (chars5[5] ^ 0x20);
        chars5[9] = (char) (chars5[0] ^ 0x21);
        chars5[8] = (char) (chars5[9] ^ 0x17);
        chars5[1] = (char) (chars5[8] ^ 6);
        chars5[6] = (char) (chars5[8] ^ 0x17);
        chars5[3] = (char) (chars5[2] ^ 0x1d);
        chars5[7] = (char) (chars5[5] ^ 0x2b);
        chars5[4] = (char) (chars5[8] ^ 0);
        helper = helper.add(new String(chars5).intern(), gameData.getTotalCount());

        char[] chars6 = new char[8];
        chars6[5] = (char) (0x2431 ^ 0x245f);
        chars6[2] = (char) (chars6[5] ^ 0x1c);
        chars6[0] = (char) (chars6[2] ^ 0x24);
        chars6[6] = (char) (chars6[0] ^ 0x22);
        chars6[3] = (char) (chars6[2] ^ 0x1b);
        chars6[7] = (char) (chars6[3] ^ 0x1a);
        chars6[1] = (char) (chars6[0] ^ 0x37);
        chars6[4] = (char) (chars6[0] ^ 0x37);
        helper = helper.add(new String(chars6).intern(), gameData.getCategories());
        return helper.toString();
    }

    public static boolean gameEquals(GameData gameData, Object o) {
        // Returns false for null and for any object that is not GameData, before the identity
        // shortcut is tried.
        if (!(o instanceof GameData)) {
            return false;
        }
        // The same reference is equal without calling any getter.
        if (gameData == o) {
            return true;
        }
        GameData otherGameData = (GameData) o;
        // Objects.equal treats two nulls as equal, and the int counts are boxed and compared by
        // value. Evaluation stops at the first field that differs.
        return Objects.equal(otherGameData.getName(), gameData.getName()) && Objects.equal(otherGameData.getDescription(), gameData.getDescription()) && Objects.equal(otherGameData.getHiResImageUri(), gameData.getHiResImageUri()) && Objects.equal(otherGameData.getTotalCount(), gameData.getTotalCount()) && Objects.equal(otherGameData.getCategories(), gameData.getCategories());
    }

    @Override
    public final ArrayList getCategories() {
        // Returns a fresh copy, so adding or removing entries on it leaves the snapshot unchanged.
        return new ArrayList(categories);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Uri getHiResImageUri() {
        return hiResImageUri;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final boolean equals(Object object) {
        return gameEquals(this, object);
    }

    @Override
    public final Object freeze() {
        // Already a snapshot, so freezing again returns the same object.
        return this;
    }

    @Override
    public String getIconImageUrl() {
        return iconImageUrl;
    }

    @Override
    public final int hashCode() {
        return hashGame(this);
    }

    @Override
    public final int getTotalCount() {
        return totalCount;
    }

    @Override
    public final String toString() {
        return gameToString(this);
    }

    @Override
    public final Game getGame() {
        throw null;
    }
}
