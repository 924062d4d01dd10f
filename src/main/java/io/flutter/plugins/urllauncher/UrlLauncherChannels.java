/*
 * Connects a Flutter binary messenger to a Messages.UrlLauncherApi implementation by registering
 * five BasicMessageChannel handlers, one for each API call. Each handler unpacks a positional
 * argument list, calls the matching API method and replies with a one-element list holding the
 * result, or with the list from Messages.wrapError when the call throws. Every channel name is
 * built at registration time: an integer constant goes into one of the private unscramble helpers,
 * whose char array becomes a String. All five channels share the one codec from messageCodec, and
 * passing a null api clears the handlers again.
 */
package io.flutter.plugins.urllauncher;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.ArrayList;
import java.util.Map;

/**
 * Only static members are shown, so the class is used through setUp and messageCodec without
 * creating an instance.
 */
public abstract class UrlLauncherChannels {
  /**
   * Returns the shared UrlLauncherApiCodec singleton, so every channel below encodes and decodes
   * with the same codec; the sender on the other side of each channel must use a matching codec or
   * the argument casts in the handlers will fail.
   */
  public static MessageCodec messageCodec() {
    return Messages.UrlLauncherApiCodec.INSTANCE;
  }

  /** Sets up an instance of `UrlLauncherApi` to handle messages through the `binaryMessenger`. */
  public static void setUp(BinaryMessenger binaryMessenger, Messages.UrlLauncherApi api) {
    {
      // The channel name comes from the char array that unscrambleFifth builds. The seed is a
      // constant int expression, 2108385757 - 1245073180 + 26 = 863312603, which stays within int
      // range. new String copies the whole array, so the name has 67 characters, and intern
      // returns the pooled canonical instance of that text.
      BasicMessageChannel channel =
          new BasicMessageChannel<>(
              binaryMessenger, new String(unscrambleFifth(2108385757 - 1245073180 + 26)).intern(), messageCodec());
      // A non-null api installs a handler; a null api takes the else branch and removes any
      // earlier handler, so calling setUp again with null detaches the API from all five channels.
      if (api != null) {
        channel.setMessageHandler(
            (message, reply) -> {
              ArrayList<Object> wrapped = new ArrayList<>();
              // The message is expected to be a list of positional arguments. These casts run
              // before the try block, so a message of the wrong shape throws out of the handler
              // instead of producing an error reply.
              ArrayList args = (ArrayList) message;
              String urlArg = (String) args.get(0);
              try {
                // wrapped is still empty here, so add(0, ...) puts the result in the only slot,
                // and the reply is a one-element list.
                wrapped.add(0, api.canLaunchUrl(urlArg));
              } catch (Throwable exception) {
                // Catching Throwable replaces the success list with whatever Messages.wrapError
                // builds from the exception, so a failing API call still gets exactly one reply.
                wrapped = Messages.wrapError(exception);
              }
              // The reply is sent exactly once on both the success path and the exception path.
              reply.reply(wrapped);
            });
      } else {
        // Clearing the handler stops this channel from dispatching to the API that an earlier
        // setUp call installed.
        channel.setMessageHandler(null);
      }
    }
    {
      // Built the same way as the channel above, but with unscrambleFourth and the seed 304328309
      // + 723234882 - 67 = 1027563124, which gives a 64-character name.
      BasicMessageChannel channel =
          new BasicMessageChannel<>(
              binaryMessenger, new String(unscrambleFourth(304328309 - -723234882 - 67)).intern(), messageCodec());
      if (api != null) {
        channel.setMessageHandler(
            (message, reply) -> {
              ArrayList<Object> wrapped = new ArrayList<>();
              ArrayList args = (ArrayList) message;
              String urlArg = (String) args.get(0);
              // The second positional argument is cast unchecked to a map of String to String, so
              // a map that holds other value types is only detected later, when launchUrl reads
              // it.
              Map<String, String> headersArg = (Map<String, String>) args.get(1);
              try {
                wrapped.add(0, api.launchUrl(urlArg, headersArg));
              } catch (Throwable exception) {
                wrapped = Messages.wrapError(exception);
              }
              reply.reply(wrapped);
            });
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      // The name comes from unscrambleFirst with the seed 1313486956 - 1047546546 - 90 =
      // 265940320, which gives a 67-character name.
      BasicMessageChannel channel =
          new BasicMessageChannel<>(
              binaryMessenger, new String(unscrambleFirst(1313486956 - 1047546546 - 90)).intern(), messageCodec());
      if (api != null) {
        channel.setMessageHandler(
            (message, reply) -> {
              ArrayList<Object> wrapped = new ArrayList<>();
              ArrayList args = (ArrayList) message;
              String urlArg = (String) args.get(0);
              Boolean allowCustomTabArg = (Boolean) args.get(1);
              // Positions 2 and 3 must already be decoded as the Messages option types, which
              // depends on the shared codec producing those objects.
              Messages.WebViewOptions webViewOptionsArg = (Messages.WebViewOptions) args.get(2);
              Messages.BrowserOptions browserOptionsArg = (Messages.BrowserOptions) args.get(3);
              try {
                // All four decoded arguments go to openUrlInApp in the same order as the incoming
                // list.
                wrapped.add(
                    0, api.openUrlInApp(urlArg, allowCustomTabArg, webViewOptionsArg, browserOptionsArg));
              } catch (Throwable exception) {
                wrapped = Messages.wrapError(exception);
              }
              reply.reply(wrapped);
            });
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      // Uses unscrambleSecond, so this channel name has 73 characters. The seed is an XOR of two
      // hex constants minus 82, which is also evaluated at compile time.
      BasicMessageChannel channel =
          new BasicMessageChannel<>(
              binaryMessenger, new String(unscrambleSecond((0x2d52853d ^ 0x7454bfaa) - 82)).intern(), messageCodec());
      if (api != null) {
        channel.setMessageHandler(
            (message, reply) -> {
              // This call takes no arguments, so the incoming message is never read.
              ArrayList<Object> wrapped = new ArrayList<>();
              try {
                wrapped.add(0, api.supportsCustomTabs());
              } catch (Throwable exception) {
                wrapped = Messages.wrapError(exception);
              }
              reply.reply(wrapped);
            });
      } else {
        channel.setMessageHandler(null);
      }
    }
    {
      // The name comes from unscrambleThird with the seed 2090688763 - 1187761801 - 99 =
      // 902926863, which gives a 67-character name.
      BasicMessageChannel channel =
          new BasicMessageChannel<>(
              binaryMessenger, new String(unscrambleThird(2090688763 - 1187761801 - 99)).intern(), messageCodec());
      if (api != null) {
        channel.setMessageHandler(
            (message, reply) -> {
              ArrayList<Object> wrapped = new ArrayList<>();
              try {
                api.closeWebView();
                // closeWebView returns nothing, so a null is stored at index 0 so that success
                // still arrives as a one-element list, which keeps it apart from the error list
                // built by wrapError.
                wrapped.add(0, null);
              } catch (Throwable exception) {
                wrapped = Messages.wrapError(exception);
              }
              reply.reply(wrapped);
            });
      } else {
        channel.setMessageHandler(null);
      }
    }
  }
  /** Rebuilds an obfuscated channel name from the given seed. */
  private static char[] unscrambleFirst(int param) {
    // The array length fixes the length of the resulting name, and setUp passes the whole array to
    // new String. An index that no line assigns keeps the default char value zero.
    char[] $ = new char[67];
    // The cast to char keeps only the low 16 bits, so the upper half of the mask 0xffffed21 and of
    // the seed has no effect on this first character.
    $[64] = (char) (param ^ 0xffffed21);
    // From here on, each entry is the XOR of an entry assigned on an earlier line with a small
    // constant. The lines therefore depend on their order: moving one above the line that sets its
    // source would make it read zero and change the name.
    $[61] = (char) ($[64] ^ 0x2d);
    $[37] = (char) ($[61] ^ 0x05);
    $[66] = (char) ($[37] ^ 0x19);
    $[19] = (char) ($[37] ^ 0x1c);
    $[45] = (char) ($[19] ^ 0x00);
    $[48] = (char) ($[45] ^ 0x1d);
    $[22] = (char) ($[37] ^ 0x36);
    $[43] = (char) ($[48] ^ 0x24);
    $[62] = (char) ($[64] ^ 0x08);
    $[51] = (char) ($[61] ^ 0x2d);
    $[31] = (char) ($[62] ^ 0x16);
    $[18] = (char) ($[43] ^ 0x62);
    $[36] = (char) ($[64] ^ 0x2e);
    $[40] = (char) ($[48] ^ 0x3d);
    $[52] = (char) ($[61] ^ 0x1c);
    $[58] = (char) ($[51] ^ 0x2f);
    $[23] = (char) ($[31] ^ 0x33);
    $[41] = (char) ($[36] ^ 0x1d);
    $[49] = (char) ($[36] ^ 0x0a);
    $[42] = (char) ($[23] ^ 0x00);
    $[15] = (char) ($[61] ^ 0x09);
    $[7] = (char) ($[37] ^ 0x1d);
    $[56] = (char) ($[48] ^ 0x18);
    $[65] = (char) ($[51] ^ 0x31);
    $[57] = (char) ($[45] ^ 0x10);
    $[30] = (char) ($[56] ^ 0x02);
    $[38] = (char) ($[37] ^ 0x0d);
    $[21] = (char) ($[61] ^ 0x00);
    $[16] = (char) ($[36] ^ 0x00);
    $[2] = (char) ($[52] ^ 0x06);
    $[4] = (char) ($[15] ^ 0x03);
    $[26] = (char) ($[36] ^ 0x01);
    $[55] = (char) ($[52] ^ 0x1f);
    $[50] = (char) ($[38] ^ 0x16);
    $[20] = (char) ($[62] ^ 0x3b);
    $[39] = (char) ($[41] ^ 0x5c);
    $[29] = (char) ($[40] ^ 0x30);
    $[0] = (char) ($[51] ^ 0x25);
    $[27] = (char) ($[42] ^ 0x0f);
    $[33] = (char) ($[27] ^ 0x0d);
    $[1] = (char) ($[33] ^ 0x0b);
    $[14] = (char) ($[62] ^ 0x2e);
    $[6] = (char) ($[58] ^ 0x1b);
    $[10] = (char) ($[27] ^ 0x11);
    $[8] = (char) ($[16] ^ 0x1b);
    $[11] = (char) ($[16] ^ 0x41);
    $[24] = (char) ($[38] ^ 0x05);
    $[17] = (char) ($[31] ^ 0x31);
    $[44] = (char) ($[26] ^ 0x0f);
    $[34] = (char) ($[64] ^ 0x25);
    $[54] = (char) ($[37] ^ 0x47);
    $[5] = (char) ($[18] ^ 0x42);
    $[25] = (char) ($[42] ^ 0x19);
    $[60] = (char) ($[10] ^ 0x00);
    $[3] = (char) ($[27] ^ 0x4d);
    $[32] = (char) ($[0] ^ 0x05);
    $[53] = (char) ($[52] ^ 0x19);
    $[28] = (char) ($[18] ^ 0x46);
    $[59] = (char) ($[51] ^ 0x14);
    $[47] = (char) ($[36] ^ 0x0c);
    $[35] = (char) ($[43] ^ 0x3e);
    $[9] = (char) ($[48] ^ 0x0d);
    $[63] = (char) ($[2] ^ 0x18);
    $[46] = (char) ($[4] ^ 0x08);
    $[12] = (char) ($[62] ^ 0x39);
    $[13] = (char) ($[53] ^ 0x00);
    // The array is returned unchanged, and setUp turns it into the channel name for openUrlInApp.
    return $;
  }
  private static char[] unscrambleSecond(int param) {
    // This array is the longest of the five helpers, at 73 characters, and its result names the
    // supportsCustomTabs channel.
    char[] $ = new char[73];
// The mask fits in 16 bits, so the low 16 bits of the seed alone decide this starting character.
$[15] = (char) (param ^ 0x00003a20);
$[59] = (char) ($[15] ^ 0x0a);
$[68] = (char) ($[15] ^ 0x08);
$[0] = (char) ($[15] ^ 0x01);
$[72] = (char) ($[68] ^ 0x1e);
$[28] = (char) ($[0] ^ 0x0c);
$[2] = (char) ($[72] ^ 0x05);
$[54] = (char) ($[72] ^ 0x5d);
$[10] = (char) ($[54] ^ 0x5c);
$[22] = (char) ($[0] ^ 0x3b);
$[13] = (char) ($[0] ^ 0x0d);
$[71] = (char) ($[15] ^ 0x07);
$[30] = (char) ($[0] ^ 0x16);
$[29] = (char) ($[0] ^ 0x01);
$[32] = (char) ($[30] ^ 0x13);
$[46] = (char) ($[2] ^ 0x18);
$[51] = (char) ($[13] ^ 0x28);
$[25] = (char) ($[59] ^ 0x1a);
$[52] = (char) ($[2] ^ 0x06);
$[55] = (char) ($[71] ^ 0x11);
$[60] = (char) ($[55] ^ 0x01);
$[18] = (char) ($[54] ^ 0x00);
$[66] = (char) ($[54] ^ 0x5a);
$[4] = (char) ($[29] ^ 0x03);
$[24] = (char) ($[10] ^ 0x13);
$[58] = (char) ($[15] ^ 0x15);
$[50] = (char) ($[51] ^ 0x33);
$[5] = (char) ($[25] ^ 0x19);
$[26] = (char) ($[46] ^ 0x00);
$[9] = (char) ($[10] ^ 0x17);
$[70] = (char) ($[9] ^ 0x04);
$[14] = (char) ($[51] ^ 0x26);
$[37] = (char) ($[24] ^ 0x08);
$[20] = (char) ($[32] ^ 0x13);
$[7] = (char) ($[2] ^ 0x02);
$[45] = (char) ($[9] ^ 0x10);
$[6] = (char) ($[22] ^ 0x2a);
$[27] = (char) ($[25] ^ 0x16);
$[12] = (char) ($[72] ^ 0x03);
$[56] = (char) ($[68] ^ 0x18);
$[21] = (char) ($[22] ^ 0x33);
$[48] = (char) ($[29] ^ 0x0d);
$[35] = (char) ($[6] ^ 0x07);
$[62] = (char) ($[58] ^ 0x03);
$[11] = (char) ($[71] ^ 0x4c);
$[47] = (char) ($[59] ^ 0x0c);
$[36] = (char) ($[58] ^ 0x1f);
$[19] = (char) ($[50] ^ 0x07);
$[61] = (char) ($[68] ^ 0x19);
$[49] = (char) ($[30] ^ 0x17);
$[42] = (char) ($[26] ^ 0x02);
$[53] = (char) ($[24] ^ 0x08);
$[23] = (char) ($[70] ^ 0x0d);
$[38] = (char) ($[22] ^ 0x3b);
$[16] = (char) ($[72] ^ 0x1c);
$[67] = (char) ($[19] ^ 0x1a);
$[39] = (char) ($[28] ^ 0x46);
$[57] = (char) ($[56] ^ 0x05);
$[33] = (char) ($[28] ^ 0x06);
$[43] = (char) ($[2] ^ 0x3a);
$[44] = (char) ($[7] ^ 0x15);
$[63] = (char) ($[24] ^ 0x22);
$[34] = (char) ($[42] ^ 0x08);
$[41] = (char) ($[66] ^ 0x06);
$[8] = (char) ($[42] ^ 0x18);
$[17] = (char) ($[57] ^ 0x1e);
$[3] = (char) ($[56] ^ 0x5b);
$[1] = (char) ($[3] ^ 0x4b);
$[65] = (char) ($[53] ^ 0x1a);
$[64] = (char) ($[25] ^ 0x00);
$[69] = (char) ($[45] ^ 0x21);
$[31] = (char) ($[26] ^ 0x31);
$[40] = (char) ($[29] ^ 0x30);
    return $;
  }
  private static char[] unscrambleThird(int param) {
    // This helper's array holds 67 characters, and its result names the closeWebView channel.
    char[] $ = new char[67];
// As in unscrambleFirst, the high half of the mask 0xffff9267 is dropped by the char cast.
$[48] = (char) (param ^ 0xffff9267);
// The lines after this one follow the same chained XOR scheme, so their order has to be kept.
$[61] = (char) ($[48] ^ 0x0d);
$[11] = (char) ($[61] ^ 0x4b);
$[8] = (char) ($[11] ^ 0x5a);
$[19] = (char) ($[11] ^ 0x5b);
$[5] = (char) ($[61] ^ 0x09);
$[4] = (char) ($[8] ^ 0x12);
$[0] = (char) ($[4] ^ 0x02);
$[50] = (char) ($[8] ^ 0x06);
$[20] = (char) ($[48] ^ 0x1a);
$[33] = (char) ($[19] ^ 0x1b);
$[47] = (char) ($[19] ^ 0x16);
$[30] = (char) ($[47] ^ 0x11);
$[60] = (char) ($[47] ^ 0x34);
$[55] = (char) ($[60] ^ 0x34);
$[37] = (char) ($[33] ^ 0x07);
$[56] = (char) ($[37] ^ 0x05);
$[29] = (char) ($[47] ^ 0x06);
$[54] = (char) ($[61] ^ 0x4b);
$[39] = (char) ($[0] ^ 0x4a);
$[10] = (char) ($[8] ^ 0x06);
$[49] = (char) ($[48] ^ 0x0d);
$[16] = (char) ($[48] ^ 0x07);
$[2] = (char) ($[50] ^ 0x04);
$[59] = (char) ($[61] ^ 0x00);
$[43] = (char) ($[33] ^ 0x22);
$[18] = (char) ($[2] ^ 0x58);
$[63] = (char) ($[43] ^ 0x1a);
$[9] = (char) ($[63] ^ 0x33);
$[38] = (char) ($[60] ^ 0x33);
$[23] = (char) ($[60] ^ 0x3b);
$[28] = (char) ($[50] ^ 0x1a);
$[24] = (char) ($[38] ^ 0x05);
$[65] = (char) ($[9] ^ 0x00);
$[41] = (char) ($[61] ^ 0x17);
$[1] = (char) ($[33] ^ 0x0b);
$[17] = (char) ($[20] ^ 0x1c);
$[64] = (char) ($[61] ^ 0x0c);
$[3] = (char) ($[10] ^ 0x5c);
$[32] = (char) ($[30] ^ 0x13);
$[62] = (char) ($[43] ^ 0x2e);
$[42] = (char) ($[5] ^ 0x00);
$[25] = (char) ($[56] ^ 0x19);
$[35] = (char) ($[43] ^ 0x3e);
$[15] = (char) ($[35] ^ 0x17);
$[12] = (char) ($[29] ^ 0x15);
$[34] = (char) ($[24] ^ 0x05);
$[52] = (char) ($[23] ^ 0x1c);
$[53] = (char) ($[8] ^ 0x1d);
$[57] = (char) ($[60] ^ 0x38);
$[26] = (char) ($[25] ^ 0x1b);
$[51] = (char) ($[39] ^ 0x6f);
$[27] = (char) ($[42] ^ 0x0f);
$[45] = (char) ($[53] ^ 0x1c);
$[31] = (char) ($[50] ^ 0x2d);
$[44] = (char) ($[45] ^ 0x14);
$[22] = (char) ($[53] ^ 0x36);
$[46] = (char) ($[43] ^ 0x22);
$[21] = (char) ($[64] ^ 0x05);
$[7] = (char) ($[32] ^ 0x15);
$[36] = (char) ($[0] ^ 0x0b);
$[40] = (char) ($[56] ^ 0x39);
$[6] = (char) ($[10] ^ 0x07);
$[66] = (char) ($[41] ^ 0x05);
$[14] = (char) ($[38] ^ 0x03);
$[58] = (char) ($[63] ^ 0x25);
$[13] = (char) ($[58] ^ 0x1a);
    return $;
  }
  private static char[] unscrambleFourth(int param) {
    // This helper's array holds 64 characters, and its result names the launchUrl channel.
    char[] $ = new char[64];
// This line seeds the chain at index 36. Later lines derive from it or from entries set before
// them.
$[36] = (char) (param ^ 0x00005e1b);
$[44] = (char) ($[36] ^ 0x0e);
$[54] = (char) ($[36] ^ 0x41);
$[17] = (char) ($[44] ^ 0x0f);
$[51] = (char) ($[36] ^ 0x2e);
$[2] = (char) ($[17] ^ 0x18);
$[24] = (char) ($[17] ^ 0x0f);
$[8] = (char) ($[36] ^ 0x1b);
$[43] = (char) ($[54] ^ 0x62);
$[52] = (char) ($[44] ^ 0x11);
$[23] = (char) ($[17] ^ 0x02);
$[32] = (char) ($[23] ^ 0x0d);
$[10] = (char) ($[51] ^ 0x33);
$[26] = (char) ($[43] ^ 0x22);
$[55] = (char) ($[52] ^ 0x1c);
$[16] = (char) ($[51] ^ 0x2e);
$[50] = (char) ($[54] ^ 0x5c);
$[33] = (char) ($[24] ^ 0x0f);
$[27] = (char) ($[32] ^ 0x02);
$[60] = (char) ($[54] ^ 0x46);
$[3] = (char) ($[16] ^ 0x41);
$[31] = (char) ($[60] ^ 0x37);
$[30] = (char) ($[43] ^ 0x3e);
$[21] = (char) ($[50] ^ 0x1e);
$[15] = (char) ($[60] ^ 0x0d);
$[63] = (char) ($[32] ^ 0x0d);
$[56] = (char) ($[17] ^ 0x0f);
$[9] = (char) ($[32] ^ 0x04);
$[46] = (char) ($[43] ^ 0x22);
$[22] = (char) ($[56] ^ 0x3e);
$[4] = (char) ($[50] ^ 0x14);
$[11] = (char) ($[26] ^ 0x40);
$[42] = (char) ($[52] ^ 0x1c);
$[38] = (char) ($[8] ^ 0x10);
$[12] = (char) ($[36] ^ 0x1f);
$[29] = (char) ($[3] ^ 0x4b);
$[58] = (char) ($[56] ^ 0x0f);
$[0] = (char) ($[26] ^ 0x0a);
$[19] = (char) ($[22] ^ 0x2a);
$[13] = (char) ($[36] ^ 0x06);
$[14] = (char) ($[0] ^ 0x03);
$[7] = (char) ($[9] ^ 0x11);
$[35] = (char) ($[15] ^ 0x17);
$[39] = (char) ($[31] ^ 0x71);
$[25] = (char) ($[8] ^ 0x01);
$[59] = (char) ($[16] ^ 0x0c);
$[40] = (char) ($[52] ^ 0x25);
$[6] = (char) ($[4] ^ 0x13);
$[5] = (char) ($[9] ^ 0x09);
$[61] = (char) ($[50] ^ 0x27);
$[45] = (char) ($[0] ^ 0x11);
$[53] = (char) ($[61] ^ 0x3c);
$[48] = (char) ($[36] ^ 0x07);
$[57] = (char) ($[50] ^ 0x07);
$[18] = (char) ($[10] ^ 0x5c);
$[37] = (char) ($[9] ^ 0x0c);
$[62] = (char) ($[16] ^ 0x1d);
$[28] = (char) ($[29] ^ 0x0d);
$[49] = (char) ($[31] ^ 0x3a);
$[34] = (char) ($[5] ^ 0x08);
$[41] = (char) ($[35] ^ 0x00);
$[1] = (char) ($[5] ^ 0x09);
$[20] = (char) ($[13] ^ 0x1b);
$[47] = (char) ($[34] ^ 0x07);
    return $;
  }
  private static char[] unscrambleFifth(int param) {
    // This helper's array holds 67 characters, and its result names the canLaunchUrl channel.
    char[] $ = new char[67];
// This line seeds the chain at index 48, and the following lines XOR earlier entries with
// constants to fill the rest of the array.
$[48] = (char) (param ^ 0x00001ab3);
$[66] = (char) ($[48] ^ 0x04);
$[38] = (char) ($[48] ^ 0x0c);
$[42] = (char) ($[48] ^ 0x04);
$[33] = (char) ($[66] ^ 0x02);
$[0] = (char) ($[38] ^ 0x00);
$[9] = (char) ($[38] ^ 0x01);
$[34] = (char) ($[42] ^ 0x08);
$[28] = (char) ($[66] ^ 0x04);
$[35] = (char) ($[0] ^ 0x16);
$[17] = (char) ($[38] ^ 0x0a);
$[52] = (char) ($[35] ^ 0x02);
$[45] = (char) ($[0] ^ 0x11);
$[47] = (char) ($[33] ^ 0x0d);
$[26] = (char) ($[33] ^ 0x00);
$[18] = (char) ($[48] ^ 0x46);
$[65] = (char) ($[66] ^ 0x1e);
$[59] = (char) ($[34] ^ 0x05);
$[31] = (char) ($[52] ^ 0x2f);
$[13] = (char) ($[26] ^ 0x07);
$[64] = (char) ($[52] ^ 0x25);
$[22] = (char) ($[35] ^ 0x2d);
$[8] = (char) ($[33] ^ 0x1a);
$[7] = (char) ($[65] ^ 0x06);
$[1] = (char) ($[35] ^ 0x17);
$[6] = (char) ($[65] ^ 0x07);
$[14] = (char) ($[0] ^ 0x03);
$[57] = (char) ($[42] ^ 0x02);
$[3] = (char) ($[31] ^ 0x71);
$[11] = (char) ($[66] ^ 0x42);
$[10] = (char) ($[59] ^ 0x13);
$[15] = (char) ($[45] ^ 0x10);
$[30] = (char) ($[9] ^ 0x17);
$[54] = (char) ($[59] ^ 0x4f);
$[2] = (char) ($[59] ^ 0x17);
$[56] = (char) ($[35] ^ 0x13);
$[49] = (char) ($[6] ^ 0x10);
$[29] = (char) ($[66] ^ 0x09);
$[5] = (char) ($[30] ^ 0x1e);
$[36] = (char) ($[42] ^ 0x03);
$[12] = (char) ($[28] ^ 0x18);
$[37] = (char) ($[18] ^ 0x47);
$[27] = (char) ($[13] ^ 0x0a);
$[58] = (char) ($[28] ^ 0x24);
$[53] = (char) ($[10] ^ 0x1b);
$[19] = (char) ($[17] ^ 0x1b);
$[21] = (char) ($[29] ^ 0x09);
$[4] = (char) ($[65] ^ 0x14);
$[24] = (char) ($[11] ^ 0x4f);
$[40] = (char) ($[17] ^ 0x3b);
$[32] = (char) ($[33] ^ 0x0f);
$[50] = (char) ($[17] ^ 0x1c);
$[60] = (char) ($[22] ^ 0x2a);
$[39] = (char) ($[11] ^ 0x00);
$[63] = (char) ($[30] ^ 0x1a);
$[20] = (char) ($[17] ^ 0x1c);
$[46] = (char) ($[8] ^ 0x1a);
$[44] = (char) ($[3] ^ 0x4f);
$[43] = (char) ($[42] ^ 0x20);
$[23] = (char) ($[18] ^ 0x42);
$[41] = (char) ($[26] ^ 0x1c);
$[61] = (char) ($[22] ^ 0x31);
$[62] = (char) ($[46] ^ 0x0d);
$[55] = (char) ($[42] ^ 0x0f);
$[51] = (char) ($[5] ^ 0x2d);
$[25] = (char) ($[49] ^ 0x10);
$[16] = (char) ($[40] ^ 0x3a);
    // The finished array goes back to setUp, which wraps it in a String and interns it.
    return $;
  }
}
