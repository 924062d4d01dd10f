/*
 * Builds, once when the class loads, the scopes, two Api descriptors and one prebuilt instance of
 * each games API interface, all in static final fields. Field initializers and the static block
 * run in textual order, so CLIENT_KEY and both builders already exist when the block creates the
 * Api objects. Each scope or API name is rebuilt from a char array. One constant expression sets a
 * seed entry, and every other entry is the XOR of an entry set before it with a small constant.
 * The strings are interned and then wrapped in Scope or Api objects.
 */
package app.strings3;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.games_v2.zzd;
import com.google.android.gms.internal.games_v2.zzf;
import com.google.android.gms.internal.games_v2.zzg;
import com.google.android.gms.internal.games_v2.zzh;
import com.google.android.gms.internal.games_v2.zzi;
import com.google.android.gms.internal.games_v2.zzj;
import com.google.android.gms.internal.games_v2.zzk;
import com.google.android.gms.internal.games_v2.zzl;
import games.achievement.EventsApi;
import leaderboard.LeaderboardsApi;
import app.data3.PlayersApi;
import quest.QuestsApi;
import snapshot.SnapshotsApi;
import video.VideosApi;

/**
 * Only static members are declared, and the class is abstract, so no instance is ever created from
 * it directly.
 */
public abstract class GamesConstants {

    /**
     * One key object is passed to both GAMES_API and PLAYER_API below, so the two descriptors
     * share the same client key.
     */
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    /**
     * These two builders must stay above the static block: the block reads them, and a static
     * field declared after the block would still be null when the block runs.
     */
    public static final Api.AbstractClientBuilder CLIENT_BUILDER = new GamesApiClientBuilder();
    public static final Api.AbstractClientBuilder PLAYER_BUILDER = new PlayerApiClientBuilder();
    /**
     * These blank finals get no value at their declaration; the compiler requires the static block
     * to assign each one exactly once.
     */
    public static final Scope SCOPE_PRIMARY;
    public static final Scope SCOPE_SECONDARY;
    public static final Scope SCOPE_TERTIARY;
    public static final Api GAMES_API;
    public static final Scope SCOPE_ADDITIONAL;
    public static final Api PLAYER_API;

    /**
     * The typed API fields below are filled in at the end of the static block, after the scopes
     * and Api descriptors.
     */
    public static final ConsentState ACHIEVEMENTS;

    public static final EventsApi EVENTS;

    public static final LeaderboardsApi LEADERBOARDS;

    public static final PlayersApi PLAYERS;

    public static final DeviceProperties PROFILES;

    public static final QuestsApi QUESTS;

    public static final SnapshotsApi SNAPSHOTS;

    public static final VideosApi VIDEOS;

    static {
        char[] chars = new char[37];
        // Only this seed comes from constants; each entry below is derived from it directly or
        // through a chain, so changing the seed changes the whole string.
        chars[2] = (char) (0x73cf ^ 0x73bb);
        chars[14] = (char) (chars[2] ^ 0x1b);
        chars[12] = (char) (chars[14] ^ 8);
        chars[23] = (char) (chars[2] ^ 0x17);
        chars[35] = (char) (chars[14] ^ 0xa);
        chars[3] = (char) (chars[2] ^ 4);
        chars[0] = (char) (chars[14] ^ 7);
        chars[18] = (char) (chars[35] ^ 4);
        chars[26] = (char) (chars[18] ^ 0x4e);
        chars[13] = (char) (chars[0] ^ 7);
        chars[10] = (char) (chars[23] ^ 0x14);
        chars[29] = (char) (chars[0] ^ 0x1c);
        chars[17] = (char) (chars[0] ^ 0xd);
        chars[20] = (char) (chars[3] ^ 0x19);
        chars[16] = (char) (chars[17] ^ 9);
        chars[33] = (char) (chars[10] ^ 0x16);
        chars[6] = (char) (chars[2] ^ 0x5b);
        chars[25] = (char) (chars[33] ^ 0xc);
        chars[32] = (char) (chars[26] ^ 0x48);
        chars[21] = (char) (chars[6] ^ 0x5c);
        chars[30] = (char) (chars[2] ^ 0x1c);
        chars[27] = (char) (chars[3] ^ 0x11);
        chars[15] = (char) (chars[35] ^ 2);
        chars[9] = (char) (chars[16] ^ 0x1b);
        chars[8] = (char) (chars[26] ^ 0x58);
        chars[7] = (char) (chars[27] ^ 0x4e);
        chars[19] = (char) (chars[7] ^ 0x5f);
        chars[5] = (char) (chars[23] ^ 0x59);
        chars[36] = (char) (chars[6] ^ 0x5c);
        // XOR with 0 leaves a value unchanged, so index 1 is just a copy of index 2.
        chars[1] = (char) (chars[2] ^ 0);
        chars[11] = (char) (chars[7] ^ 1);
        chars[34] = (char) (chars[9] ^ 0x1a);
        chars[28] = (char) (chars[26] ^ 0x5a);
        chars[22] = (char) (chars[17] ^ 0x4b);
        chars[31] = (char) (chars[27] ^ 0x4e);
        chars[4] = (char) (chars[32] ^ 0x14);
        chars[24] = (char) (chars[8] ^ 0x18);
        // Intern returns the pooled canonical instance, so every equal string interned elsewhere
        // is the same object as the one given to the Scope.
        String primaryScopeName = new String(chars).intern();
        SCOPE_PRIMARY = new Scope(primaryScopeName);

        // The same scheme is used with 42 entries: one seed at index 29, and every other index
        // derived by XOR from another entry.
        char[] chars1 = new char[42];
        chars1[29] = (char) (0x1197 ^ 0x11e3);
        chars1[17] = (char) (chars1[29] ^ 0x11);
        chars1[9] = (char) (chars1[29] ^ 3);
        chars1[3] = (char) (chars1[17] ^ 0x15);
        chars1[39] = (char) (chars1[3] ^ 0x19);
        chars1[27] = (char) (chars1[3] ^ 0x11);
        chars1[21] = (char) (chars1[29] ^ 7);
        chars1[26] = (char) (chars1[21] ^ 0x5c);
        chars1[16] = (char) (chars1[17] ^ 9);
        chars1[10] = (char) (chars1[39] ^ 0x1e);
        chars1[33] = (char) (chars1[16] ^ 0xd);
        chars1[32] = (char) (chars1[3] ^ 0x17);
        chars1[2] = (char) (chars1[39] ^ 0x1d);
        chars1[0] = (char) (chars1[32] ^ 0xf);
        // XOR with 0 makes index 40 an exact copy of index 2.
        chars1[40] = (char) (chars1[2] ^ 0);
        chars1[28] = (char) (chars1[39] ^ 0x1c);
        chars1[24] = (char) (chars1[10] ^ 0x18);
        chars1[31] = (char) (chars1[3] ^ 0x5f);
        chars1[11] = (char) (chars1[26] ^ 1);
        chars1[37] = (char) (chars1[16] ^ 0x33);
        chars1[8] = (char) (chars1[37] ^ 0x28);
        chars1[1] = (char) (chars1[11] ^ 0x5a);
        chars1[19] = (char) (chars1[32] ^ 0x17);
        chars1[7] = (char) (chars1[29] ^ 0x5b);
        chars1[30] = (char) (chars1[7] ^ 0x47);
        chars1[4] = (char) (chars1[0] ^ 0x1b);
        chars1[23] = (char) (chars1[19] ^ 0x13);
        chars1[14] = (char) (chars1[10] ^ 0x18);
        chars1[34] = (char) (chars1[27] ^ 0xc);
        chars1[15] = (char) (chars1[16] ^ 0xb);
        chars1[13] = (char) (chars1[4] ^ 0x1c);
        chars1[20] = (char) (chars1[24] ^ 6);
        chars1[35] = (char) (chars1[16] ^ 9);
        chars1[18] = (char) (chars1[19] ^ 0x11);
        chars1[12] = (char) (chars1[13] ^ 8);
        chars1[41] = (char) (chars1[10] ^ 0x12);
        chars1[22] = (char) (chars1[26] ^ 1);
        chars1[6] = (char) (chars1[16] ^ 0x43);
        chars1[5] = (char) (chars1[26] ^ 0x15);
        chars1[38] = (char) (chars1[14] ^ 3);
        chars1[25] = (char) (chars1[41] ^ 8);
        chars1[36] = (char) (chars1[8] ^ 4);
        String secondaryScopeName = new String(chars1).intern();
        SCOPE_SECONDARY = new Scope(secondaryScopeName);

        char[] chars2 = new char[45];
        // Both operands share the high bits 0xffff, so the XOR clears them, and the char cast
        // keeps only the low 16 bits of the int result.
        chars2[32] = (char) (0xffff910d ^ 0xffff9169);
        chars2[28] = (char) (chars2[32] ^ 0x11);
        chars2[1] = (char) (chars2[32] ^ 0x10);
        chars2[35] = (char) (chars2[32] ^ 0x12);
        chars2[26] = (char) (chars2[1] ^ 0x5b);
        chars2[18] = (char) (chars2[28] ^ 0x14);
        chars2[33] = (char) (chars2[1] ^ 6);
        chars2[12] = (char) (chars2[18] ^ 6);
        chars2[3] = (char) (chars2[33] ^ 2);
        chars2[39] = (char) (chars2[12] ^ 0x17);
        chars2[25] = (char) (chars2[35] ^ 0x1b);
        chars2[27] = (char) (chars2[18] ^ 0);
        chars2[29] = (char) (chars2[39] ^ 4);
        chars2[19] = (char) (chars2[29] ^ 4);
        chars2[30] = (char) (chars2[12] ^ 0xf);
        chars2[2] = (char) (chars2[32] ^ 0x10);
        chars2[20] = (char) (chars2[1] ^ 0x1d);
        chars2[4] = (char) (chars2[29] ^ 7);
        chars2[34] = (char) (chars2[30] ^ 1);
        chars2[11] = (char) (chars2[32] ^ 0x4a);
        chars2[10] = (char) (chars2[35] ^ 1);
        chars2[38] = (char) (chars2[34] ^ 8);
        chars2[43] = (char) (chars2[4] ^ 7);
        chars2[37] = (char) (chars2[4] ^ 0x5d);
        chars2[16] = (char) (chars2[26] ^ 0x43);
        chars2[22] = (char) (chars2[30] ^ 0x46);
        chars2[36] = (char) (chars2[38] ^ 4);
        chars2[44] = (char) (chars2[27] ^ 0);
        chars2[7] = (char) (chars2[10] ^ 0x58);
        chars2[5] = (char) (chars2[4] ^ 0x49);
        chars2[8] = (char) (chars2[26] ^ 0x58);
        chars2[13] = (char) (chars2[20] ^ 6);
        chars2[14] = (char) (chars2[26] ^ 0x40);
        chars2[31] = (char) (chars2[35] ^ 0x59);
        chars2[6] = (char) (chars2[5] ^ 0x15);
        chars2[40] = (char) (chars2[29] ^ 4);
        chars2[42] = (char) (chars2[16] ^ 0xd);
        chars2[0] = (char) (chars2[3] ^ 0x18);
        chars2[21] = (char) (chars2[18] ^ 0x12);
        chars2[24] = (char) (chars2[44] ^ 0xe);
        chars2[9] = (char) (chars2[43] ^ 3);
        chars2[15] = (char) (chars2[33] ^ 0x15);
        chars2[41] = (char) (chars2[9] ^ 0x13);
        chars2[23] = (char) (chars2[25] ^ 0xe);
        chars2[17] = (char) (chars2[41] ^ 1);
        String tertiaryScopeName = new String(chars2).intern();
        SCOPE_TERTIARY = new Scope(tertiaryScopeName);

        char[] chars3 = new char[9];
        // The sum 1106214427 + 343929959 + 83 = 1450144469 stays below Integer.MAX_VALUE, so it
        // does not overflow before the XOR and the char cast.
        chars3[5] = (char) (0x72fb ^ (1106214427 + 343929959 + 83));
        chars3[8] = (char) (chars3[5] ^ 0x67);
        chars3[7] = (char) (chars3[5] ^ 0x7e);
        chars3[2] = (char) (chars3[7] ^ 0x3d);
        chars3[1] = (char) (chars3[5] ^ 0x4f);
        chars3[0] = (char) (chars3[5] ^ 0x69);
        chars3[4] = (char) (chars3[5] ^ 0x5d);
        chars3[3] = (char) (chars3[0] ^ 0x22);
        chars3[6] = (char) (chars3[8] ^ 8);
        String name = new String(chars3).intern();
        // The name, CLIENT_BUILDER and the shared CLIENT_KEY are fixed together here. Because the
        // field is final, every reader of GAMES_API sees this one object.
        GAMES_API = new Api(name, CLIENT_BUILDER, CLIENT_KEY);

        char[] chars4 = new char[48];
        chars4[15] = (char) (0xfffffeb6 ^ 0xfffffed1);
        chars4[37] = (char) (chars4[15] ^ 0x49);
        chars4[28] = (char) (chars4[15] ^ 0x12);
        chars4[42] = (char) (chars4[37] ^ 0x5a);
        chars4[20] = (char) (chars4[15] ^ 0xe);
        chars4[25] = (char) (chars4[42] ^ 0x19);
        chars4[30] = (char) (chars4[15] ^ 0xf);
        chars4[17] = (char) (chars4[37] ^ 0x4b);
        chars4[22] = (char) (chars4[37] ^ 0);
        chars4[23] = (char) (chars4[42] ^ 0x17);
        chars4[35] = (char) (chars4[20] ^ 0xc);
        chars4[7] = (char) (chars4[30] ^ 0x47);
        chars4[43] = (char) (chars4[42] ^ 4);
        chars4[31] = (char) (chars4[15] ^ 0x48);
        chars4[24] = (char) (chars4[30] ^ 7);
        chars4[14] = (char) (chars4[23] ^ 0xc);
        chars4[26] = (char) (chars4[23] ^ 0x4c);
        chars4[29] = (char) (chars4[37] ^ 0x5a);
        chars4[34] = (char) (chars4[35] ^ 8);
        chars4[40] = (char) (chars4[23] ^ 0x11);
        chars4[1] = (char) (chars4[26] ^ 0x5b);
        chars4[44] = (char) (chars4[1] ^ 0x15);
        chars4[36] = (char) (chars4[28] ^ 6);
        chars4[11] = (char) (chars4[42] ^ 0x5a);
        chars4[4] = (char) (chars4[43] ^ 3);
        chars4[16] = (char) (chars4[43] ^ 0x1c);
        chars4[13] = (char) (chars4[11] ^ 0x41);
        chars4[33] = (char) (chars4[42] ^ 0x15);
        chars4[39] = (char) (chars4[20] ^ 0);
        chars4[9] = (char) (chars4[13] ^ 0x18);
        chars4[10] = (char) (chars4[9] ^ 0);
        chars4[0] = (char) (chars4[34] ^ 5);
        chars4[38] = (char) (chars4[39] ^ 0xf);
        chars4[3] = (char) (chars4[9] ^ 7);
        chars4[19] = (char) (chars4[30] ^ 0x18);
        chars4[18] = (char) (chars4[26] ^ 0x4e);
        chars4[47] = (char) (chars4[16] ^ 0x15);
        chars4[46] = (char) (chars4[31] ^ 0x5b);
        chars4[8] = (char) (chars4[35] ^ 0x12);
        chars4[27] = (char) (chars4[43] ^ 0x11);
        chars4[21] = (char) (chars4[33] ^ 0x12);
        chars4[32] = (char) (chars4[24] ^ 8);
        chars4[41] = (char) (chars4[28] ^ 6);
        chars4[12] = (char) (chars4[3] ^ 0x17);
        chars4[5] = (char) (chars4[8] ^ 0x4d);
        chars4[2] = (char) (chars4[30] ^ 0x1c);
        chars4[6] = (char) (chars4[27] ^ 0x4e);
        chars4[45] = (char) (chars4[42] ^ 6);
        String additionalScopeName = new String(chars4).intern();
        SCOPE_ADDITIONAL = new Scope(additionalScopeName);

        char[] chars5 = new char[12];
        // 680408507 + 547847679 - 127 = 1228256059 fits in an int. It is XORed with a negative
        // int, and the char cast drops the high bits.
        chars5[11] = (char) (0xffffb36b ^ (680408507 + 547847679 - 127));
        chars5[4] = (char) (chars5[11] ^ 0x23);
        chars5[6] = (char) (chars5[11] ^ 0x11);
        chars5[10] = (char) (chars5[6] ^ 0x70);
        chars5[3] = (char) (chars5[4] ^ 0x16);
        chars5[2] = (char) (chars5[4] ^ 0x1e);
        chars5[0] = (char) (chars5[3] ^ 0x22);
        chars5[9] = (char) (chars5[0] ^ 0x18);
        chars5[7] = (char) (chars5[9] ^ 0xf);
        chars5[8] = (char) (chars5[11] ^ 0x19);
        chars5[1] = (char) (chars5[4] ^ 0x12);
        chars5[5] = (char) (chars5[1] ^ 0x4f);
        String playerApiName = new String(chars5).intern();
        // PLAYER_API uses its own builder but the same CLIENT_KEY as GAMES_API.
        PLAYER_API = new Api(playerApiName, PLAYER_BUILDER, CLIENT_KEY);

        // Each API implementation is created once here and stored in a final field, so all callers
        // share the same instance.
        ACHIEVEMENTS = new zzg();
        EVENTS = new zzd();
        LEADERBOARDS = new zzf();
        PLAYERS = new zzh();
        PROFILES = new zzi();
        QUESTS = new zzj();
        SNAPSHOTS = new zzk();
        VIDEOS = new zzl();
    }
}
