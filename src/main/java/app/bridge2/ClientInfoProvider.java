/*
 * Builds an hh message describing this app for the l7_2 interface: a ug client record with an
 * optional version code and name, a fixed string and the package name. That record is wrapped in a
 * qg value under the qg.zza extension. Version data comes from PackageHelper, using the stored
 * Context.
 */
package app.bridge2;

import android.content.Context;

import com.google.android.libraries.play.games.internal.gh;
import com.google.android.libraries.play.games.internal.hh;
import com.google.android.libraries.play.games.internal.ij;
import com.google.android.libraries.play.games.internal.l7_2;
import com.google.android.libraries.play.games.internal.pg;
import com.google.android.libraries.play.games.internal.qg;
import com.google.android.libraries.play.games.internal.tg;
import com.google.android.libraries.play.games.internal.ug;

public final class ClientInfoProvider implements l7_2 {
    public final PackageHelper versionSource;
  public final Context ctx;

  public ClientInfoProvider(Context ctx, PackageHelper packageHelper) {
    this.versionSource = packageHelper;
    this.ctx = ctx;
  }
  @Override
  public final hh zza() {
    tg clientInfo = ug.E();
    Integer versionCode = this.versionSource.getVersionCode(this.ctx);
    // Null version data is skipped, leaving that field unset.
    if (versionCode != null) {
      clientInfo.p(versionCode);
    }
    String versionName = this.versionSource.getVersionName(this.ctx);
    if (versionName != null) {
      clientInfo.o(versionName);
    }
    // The int arithmetic stays within range, and decodeChars uses only the low 16 bits of the
    // result.
    char[] arr = decodeChars(108813050 - -1913711560 - 27);
    clientInfo.q(new String(arr).intern());
    clientInfo.n(this.ctx.getPackageName());
    gh networkBuilder = hh.G();
    ij ext = qg.zza;
    pg wrapperBuilder = qg.E();
    wrapperBuilder.n(clientInfo);
    // The extension key comes from qg.zza, and the value is the qg built around clientInfo.
    networkBuilder.o(ext, (qg)wrapperBuilder.zzv());
    return (hh) networkBuilder.zzv();
  }
  /**
   * Each character is restored[3] XORed with a fixed constant, so delta alone fixes the result;
   * restored[1] XORs 0 and always equals restored[3].
   */
  private char[] decodeChars(int delta) {
    char[] restored = new char[10];
    restored[3] = (char) (0x4689 ^ delta);
    restored[1] = (char) (restored[3] ^ 0);
    restored[0] = (char) (restored[3] ^ 0x1f);
    restored[9] = (char) (restored[1] ^ 0x4f);
    restored[5] = (char) (restored[3] ^ 3);
    restored[6] = (char) (restored[3] ^ 0x4c);
    restored[4] = (char) (restored[0] ^ 1);
    restored[7] = (char) (restored[5] ^ 0x48);
    restored[2] = (char) (restored[4] ^ 1);
    restored[8] = (char) (restored[6] ^ 0x16);
    return restored;
  }
}
