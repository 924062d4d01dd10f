/*
 * Runs one pass that fetches a Bundle for the caller's package through a service, reads a long
 * timestamp (scaled by 1000) and a URI string from it, and turns the string into a parameter
 * Bundle through extractCampaignParams. When the service is enabled, the pass stores the timestamp
 * in preferences and logs an event that carries those parameters. The constructor captures an
 * AppServiceConnection, a zzbz value and a ServiceConnection. run() then reaches the BundleFetcher
 * through the AppServiceConnection and drives every step through that fetcher's service. Each
 * bundle key and log message is built where it is used by one of the static decodeLookupKey
 * helpers, and the ServiceConnection, when non-null, is unbound at the end of the pass.
 */
package app.strings;

import android.content.ServiceConnection;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import app.wakelock2.ConnectionTracker;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzqn;

/**
 * Carries the three inputs of one processing pass as final fields, so an instance can be handed to
 * anything that accepts a Runnable and does its work only when run() is called.
 */
public final class ServiceConnectionTask
  implements Runnable
{
  /**
   * Passed unchanged as the second argument of fetchBundle; no other code in this class reads it.
   */
  public final zzbz serviceInfo;
  /**
   * May be null; run() unbinds it only when non-null, and only after all processing.
   */
  public final ServiceConnection connection;
  /**
   * Supplies the BundleFetcher through its owner field. Through the static getPackageName, it also
   * supplies the package name that is used both for the fetch and for the logged event.
   */
  public final AppServiceConnection owner;
  
  /**
   * Only stores the references and checks nothing. A null owner therefore fails at run()'s first
   * dereference, not here.
   */
  public ServiceConnectionTask(AppServiceConnection owner, zzbz serviceInfo, ServiceConnection connection){
    this.serviceInfo = serviceInfo;
    this.connection = connection;
    this.owner = owner;
  }
  
  
  /**
   * Executes the whole pass synchronously: fetch, flush, validate, derive parameters, record and
   * log, then unbind. A failed check logs one message and falls through to the unbind instead of
   * returning, so every path that completes normally releases the connection.
   */
  @Override
  public final void run(){
    
	    // The local owner shadows the field. It is the BundleFetcher reached through the
	    // AppServiceConnection and is used for every service call below.
	    BundleFetcher owner = this.owner.owner;
	    // The static accessor takes the AppServiceConnection, not the BundleFetcher. The same
	    // packageName later tags the logged event, so the fetch and the event refer to the same
	    // package.
	    String packageName = AppServiceConnection.getPackageName(this.owner);
	    zzbz serviceInfo = this.serviceInfo;
	    ServiceConnection connection = this.connection;
	    // Null means nothing was fetched. The flush and dispatch below still run in that case, and
	    // processing then skips straight to the unbind.
	    BaseBundle loadedBundle = owner.fetchBundle(packageName, serviceInfo);
	    // The dispatcher flush and dispatchPending run before the bundle is inspected and whatever
	    // its result. This keeps them ahead of every log call and the event logging that follow.
	    owner.service.getDispatcher().flush();
	    owner.service.dispatchPending();
	    // Leaving this block still releases the connection below
	    process:
	    if (loadedBundle != null) {
	      // A missing key and a stored zero both yield 0L because of the default. The value is
	      // multiplied by 1000 in long arithmetic, so a stored 1500 becomes 1500000. Values above
	      // Long.MAX_VALUE / 1000 wrap without error, and a negative stored value stays negative
	      // and passes the zero test below.
	      long timestampMilliseconds = loadedBundle.getLong(new String(decodeLookupKey10(0x7A3C787D)).intern(), 0L) * 1000L;
	      // Only exactly zero is rejected; it is logged at error level and ends processing for
	      // this pass.
	      if (timestampMilliseconds == 0L) {
	        owner.service.getLog().getErrorLogger().log(new String(decodeLookupKey22(0x6281EF51)).intern());
	      } else {
	        // BaseBundle.getString returns null when the key is absent or holds a non-String
	        // value, and both cases land in the null check below.
	        String uriString = loadedBundle.getString(new String(decodeLookupKey13(0x5B25AB45)).intern());
	        // Null and empty are treated alike; whitespace-only text passes and goes on to
	        // Uri.parse.
	        if ((uriString == null) || (uriString.isEmpty())) {
	          owner.service.getLog().getWarnLogger().log(new String(decodeLookupKey7(0x67D02A44)).intern());
	        } else {
	          // Logs uriString unmodified and before any parsing, so values rejected later still
	          // appear in the info log.
	          owner.service.getLog().getInfoLogger().logWithValue(new String(decodeLookupKey8(0x2D6CEA82)).intern(), uriString);
	          
	          // The && short-circuits, so getConfig().isEnabled is consulted only when zzqn.zza()
	          // returns true. This one result both shapes the extraction and picks which timestamp
	          // branch runs below.
	          boolean featureEnabled = ((zzqn.zza()) && (owner.service.getConfig().isEnabled(FeatureFlags.disabledFlagSixteen)));
	          // A one-character string from decodeLookupKey5 is prepended before Uri.parse.
	          // Uri.parse does not validate its input, so malformed text still yields a Uri, and
	          // rejection can only show up as a null result from extractCampaignParams.
	          Bundle uriParams = owner.service.getSettings().extractCampaignParams(Uri.parse(new String(decodeLookupKey5(0x35779710)).intern() + uriString), featureEnabled);
	          // Null ends processing with a warning; a non-null but empty Bundle continues.
	          if (uriParams == null) {
	            owner.service.getLog().getWarnLogger().log(new String(decodeLookupKey9(0x558408B3)).intern());
	          } else {
	            // The key under which either branch stores its derived time in uriParams.
	            String timestampKey = new String(decodeLookupKey21(0x03AED34F)).intern();
	            // With the flag, an extra time is added only if uriParams holds at least one of
	            // two keys. A missing, zero or negative value is skipped silently, and processing
	            // continues in every case.
	            if (featureEnabled) {
	              if ((uriParams.containsKey(new String(decodeLookupKey20(0x1377EFB4)).intern())) || (uriParams.containsKey(new String(decodeLookupKey4(0x03937066)).intern()))) {
	                // Read with default 0 and scaled by 1000 like the main timestamp. The key
	                // differs from the unflagged branch's: decodeLookupKey17 here,
	                // decodeLookupKey2 there.
	                long extraTimestampMilliseconds = loadedBundle.getLong(new String(decodeLookupKey17(0x4DE1C34E)).intern(), 0L) * 1000L;
	                if (extraTimestampMilliseconds > 0L) {
	                  // Bundle.putLong replaces any value uriParams already held under
	                  // timestampKey.
	                  uriParams.putLong(timestampKey, extraTimestampMilliseconds);
	                }
	              }
	            } 
	            else
	            {
	            	  // Without the flag, whether an extra time is needed depends on this string
	            	  // parameter rather than on key presence.
	            	  String paramValue = uriParams.getString(new String(decodeLookupKey15(0x3833C46A)).intern());
	            	  // The extra time is required only when paramValue is present and matches
	            	  // neither of two values, compared ignoring case. A null paramValue or a
	            	  // match skips the block, and the pass continues.
	            	  if (paramValue != null && !(new String(decodeLookupKey6(0x0A936EBB)).intern()).equalsIgnoreCase(paramValue) && !(
	            			   new String(decodeLookupKey12(0x43802D8F)).intern()).equalsIgnoreCase(paramValue)) {
	            		    long extraTimestampMilliseconds = loadedBundle.getLong(new String(decodeLookupKey2(0x0BF4CC1D)).intern(), 0L) * 1000L;
	            		    // Unlike the flagged branch, a zero here aborts. The code warns, then
	            		    // break process jumps past the recording and event logging straight to
	            		    // the unbind. Negative values are stored.
	            		    if (extraTimestampMilliseconds == 0L)
	            		    {
	            		      owner.service.getLog().getWarnLogger().log(new String(decodeLookupKey18(0x0374128E)).intern());
	            		      break process;
	            		    }
	            		    uriParams.putLong(timestampKey, extraTimestampMilliseconds);
	            		  }
	            }
	            // Equality with the last stored time only logs. Nothing returns here, so a
	            // repeated value is stored again and the event is still logged below.
	            if (timestampMilliseconds == owner.service.getPrefs().lastCampaignTime.getValue()) {
	              owner.service.getLog().getInfoLogger().log(new String(decodeLookupKey14(0x608271B1)).intern());
	            }
	            // When the service reports disabled, nothing is persisted or logged as an event,
	            // even though all the parsing above has already run.
	            if (owner.service.isEnabled()) {
	              // Stored before the event is logged, so the next pass's equality check sees this
	              // value even if logEventOrigin throws.
	              owner.service.getPrefs().lastCampaignTime.setValue(timestampMilliseconds);
	              // Logs the same decodeLookupKey1 value that the next line adds to the
	              // parameters.
	              owner.service.getLog().getInfoLogger().logWithValue(new String(decodeLookupKey3(0x00AA1830)).intern(), new String(decodeLookupKey1(0x13F8E8A8)).intern());
	              // intern() makes both decodeLookupKey1 calls yield one pooled String instance,
	              // though each call still builds a new array.
	              uriParams.putString(new String(decodeLookupKey19(0x42BE66D6)).intern(), new String(decodeLookupKey1(0x13F8E8A8)).intern());
	              // The final hand-off passes four things: an origin and an event name from
	              // decodeLookupKey11 and decodeLookupKey16, the enriched uriParams, and the
	              // package the bundle was fetched for.
	              owner.service.getAppContext().logEventOrigin(new String(decodeLookupKey11(0x4640D087)).intern(), new String(decodeLookupKey16(0x00DAE0AB)).intern(), uriParams, packageName);
	            }
	          } 
	        } 
	      } 
	    }
	   
	    // Reached after every branch above, including break process and a null bundle.
	    if (connection != null) {
	      // Unbinds through the ConnectionTracker singleton, using the service's Context.
	      ConnectionTracker.getInstance().unbind(owner.service.getContext(), connection);
	    }
	  }
	  



/**
 * Builds the 15-character value used twice in run(): as the logged detail and as a stored
 * parameter. Slot 1 comes from the argument, and the cast to char keeps only the low 16 bits, so
 * only 0xe8cd of 0xffffe8cd matters. Each later slot is an XOR of a slot filled earlier, so
 * changing the argument by XOR d changes every character by XOR d.
 */
static private char[] decodeLookupKey1(int i) {
    char[] cArr = new char[15];
    cArr[1] = (char)(i ^ 0xffffe8cd);
    cArr[14] = (char)(cArr[1] ^ 0x57);
    cArr[10] = (char)(cArr[1] ^ 0x35);
    cArr[4] = (char)(cArr[14] ^ 0x40);
    // XOR with 0 copies slot 4 into slot 0 unchanged.
    cArr[0] = (char)(cArr[4] ^ 0);
    cArr[6] = (char)(cArr[10] ^ 0x35);
    cArr[3] = (char)(cArr[4] ^ 0x17);
    cArr[5] = (char)(cArr[3] ^ 0x17);
    cArr[8] = (char)(cArr[4] ^ 0x52);
    cArr[9] = (char)(cArr[10] ^ 0x11);
    cArr[2] = (char)(cArr[6] ^ 3);
    cArr[12] = (char)(cArr[5] ^ 0x52);
    cArr[7] = (char)(cArr[5] ^ 0);
    cArr[13] = (char)(cArr[5] ^ 4);
    cArr[11] = (char)(cArr[7] ^ 0x3b);
    return cArr;
}
/**
 * Returns a new 32-character array on each call, seeded at slot 26. run() uses it as the bundle
 * key for the extra time in the unflagged branch. new String copies the array and intern() pools
 * the result, so repeated passes share one String while the array is rebuilt each time.
 */
static private char[] decodeLookupKey2(int i) {
    char[] cArr = new char[32];
    cArr[26] = (char)(i ^ 0xffffcc78);
    cArr[5] = (char)(cArr[26] ^ 0x17);
    cArr[30] = (char)(cArr[26] ^ 1);
    cArr[1] = (char)(cArr[30] ^ 1);
    cArr[15] = (char)(cArr[1] ^ 0x11);
    cArr[12] = (char)(cArr[30] ^ 7);
    cArr[2] = (char)(cArr[30] ^ 2);
    cArr[6] = (char)(cArr[26] ^ 0);
    cArr[16] = (char)(cArr[26] ^ 0xc);
    cArr[4] = (char)(cArr[26] ^ 0x17);
    cArr[28] = (char)(cArr[12] ^ 0xc);
    cArr[3] = (char)(cArr[26] ^ 0);
    cArr[14] = (char)(cArr[15] ^ 0x2b);
    cArr[19] = (char)(cArr[3] ^ 0x16);
    cArr[9] = (char)(cArr[30] ^ 7);
    cArr[23] = (char)(cArr[30] ^ 0x14);
    cArr[20] = (char)(cArr[28] ^ 0x1b);
    cArr[8] = (char)(cArr[1] ^ 0x3a);
    cArr[29] = (char)(cArr[2] ^ 8);
    cArr[25] = (char)(cArr[4] ^ 1);
    cArr[24] = (char)(cArr[6] ^ 0x3a);
    cArr[27] = (char)(cArr[23] ^ 0x13);
    cArr[11] = (char)(cArr[27] ^ 0xa);
    cArr[13] = (char)(cArr[6] ^ 0xe);
    cArr[22] = (char)(cArr[8] ^ 0x32);
    cArr[17] = (char)(cArr[27] ^ 0xe);
    cArr[0] = (char)(cArr[26] ^ 0x17);
    cArr[10] = (char)(cArr[12] ^ 0xf);
    cArr[18] = (char)(cArr[24] ^ 0x3a);
    cArr[31] = (char)(cArr[0] ^ 1);
    cArr[21] = (char)(cArr[20] ^ 0x15);
    cArr[7] = (char)(cArr[6] ^ 0x17);
    return cArr;
}
/**
 * Seeded at slot 16, 52 characters long; the result labels the info message written when the
 * service is enabled.
 */
static private char[] decodeLookupKey3(int i) {
    char[] cArr = new char[52];
    cArr[16] = (char)(i ^ 0x1862);
    cArr[35] = (char)(cArr[16] ^ 0x20);
    cArr[10] = (char)(cArr[35] ^ 1);
    cArr[17] = (char)(cArr[10] ^ 0x16);
    cArr[37] = (char)(cArr[10] ^ 0x1e);
    cArr[47] = (char)(cArr[16] ^ 0x25);
    cArr[49] = (char)(cArr[47] ^ 3);
    cArr[7] = (char)(cArr[37] ^ 0x4d);
    cArr[24] = (char)(cArr[47] ^ 0x57);
    cArr[25] = (char)(cArr[7] ^ 0x43);
    cArr[2] = (char)(cArr[7] ^ 0x47);
    cArr[26] = (char)(cArr[10] ^ 0x12);
    cArr[39] = (char)(cArr[26] ^ 6);
    cArr[11] = (char)(cArr[2] ^ 0x13);
    cArr[21] = (char)(cArr[39] ^ 0x15);
    cArr[28] = (char)(cArr[17] ^ 0x15);
    cArr[23] = (char)(cArr[24] ^ 0x52);
    cArr[46] = (char)(cArr[2] ^ 0x47);
    cArr[6] = (char)(cArr[21] ^ 0x15);
    cArr[42] = (char)(cArr[24] ^ 0x43);
    cArr[33] = (char)(cArr[46] ^ 0);
    cArr[36] = (char)(cArr[49] ^ 0x1b);
    cArr[43] = (char)(cArr[42] ^ 0xc);
    cArr[30] = (char)(cArr[35] ^ 0x1b);
    cArr[32] = (char)(cArr[7] ^ 0x4e);
    cArr[41] = (char)(cArr[47] ^ 4);
    cArr[1] = (char)(cArr[10] ^ 0x1c);
    cArr[22] = (char)(cArr[39] ^ 2);
    cArr[15] = (char)(cArr[11] ^ 0x54);
    cArr[34] = (char)(cArr[43] ^ 9);
    cArr[40] = (char)(cArr[6] ^ 0xa);
    cArr[14] = (char)(cArr[25] ^ 0xf);
    cArr[0] = (char)(cArr[11] ^ 0x38);
    cArr[9] = (char)(cArr[40] ^ 3);
    cArr[44] = (char)(cArr[28] ^ 2);
    cArr[8] = (char)(cArr[49] ^ 0x3d);
    cArr[13] = (char)(cArr[10] ^ 0x1f);
    cArr[3] = (char)(cArr[22] ^ 2);
    cArr[38] = (char)(cArr[6] ^ 0x47);
    cArr[27] = (char)(cArr[24] ^ 0x4d);
    cArr[48] = (char)(cArr[23] ^ 0x1b);
    cArr[29] = (char)(cArr[25] ^ 2);
    cArr[45] = (char)(cArr[36] ^ 0xa);
    cArr[51] = (char)(cArr[10] ^ 0x53);
    cArr[31] = (char)(cArr[32] ^ 9);
    cArr[4] = (char)(cArr[40] ^ 4);
    cArr[18] = (char)(cArr[49] ^ 0x12);
    cArr[20] = (char)(cArr[17] ^ 0x17);
    cArr[12] = (char)(cArr[29] ^ 0);
    cArr[5] = (char)(cArr[49] ^ 0x1a);
    cArr[19] = (char)(cArr[13] ^ 9);
    cArr[50] = (char)(cArr[5] ^ 6);
    return cArr;
}
/**
 * Six characters from slot 1; the second of the two keys whose presence in uriParams lets the
 * flagged branch read the extra time.
 */
static private char[] decodeLookupKey4(int i) {
    char[] cArr = new char[6];
    cArr[1] = (char)(i ^ 0x7004);
    cArr[5] = (char)(cArr[1] ^ 6);
    cArr[2] = (char)(cArr[1] ^ 0x10);
    cArr[3] = (char)(cArr[2] ^ 0x13);
    cArr[0] = (char)(cArr[1] ^ 5);
    cArr[4] = (char)(cArr[5] ^ 0xd);
    return cArr;
}
/**
 * Single character: the whole result is the low 16 bits of i XOR 0x972f, because the char cast
 * drops the high bits of both operands. For example, (char)(0x00010005 ^ 0xffff0003) keeps only
 * 0x0006. The result is the prefix prepended to uriString before Uri.parse.
 */
static private char[] decodeLookupKey5(int i) {
    char[] cArr = new char[1];
    cArr[0] = (char)(i ^ 0xffff972f);
    return cArr;
}
/**
 * Nine characters seeded at slot 2; one of the two values that, matched ignoring case, exempt
 * paramValue from the extra-time requirement.
 */
static private char[] decodeLookupKey6(int i) {
    char[] cArr = new char[9];
    cArr[2] = (char)(i ^ 0x6ed4);
    cArr[8] = (char)(cArr[2] ^ 0x46);
    cArr[6] = (char)(cArr[2] ^ 0xa);
    cArr[3] = (char)(cArr[6] ^ 0x11);
    cArr[7] = (char)(cArr[2] ^ 0x1b);
    cArr[5] = (char)(cArr[2] ^ 0x1c);
    cArr[0] = (char)(cArr[5] ^ 0x5b);
    cArr[1] = (char)(cArr[0] ^ 0x46);
    cArr[4] = (char)(cArr[0] ^ 8);
    return cArr;
}
/**
 * Forty-eight characters from slot 21; the warning text for a null or empty URI string.
 */
static private char[] decodeLookupKey7(int i) {
    char[] cArr = new char[48];
    cArr[21] = (char)(i ^ 0x2a2a);
    cArr[28] = (char)(cArr[21] ^ 2);
    cArr[44] = (char)(cArr[21] ^ 1);
    cArr[36] = (char)(cArr[28] ^ 0x1e);
    cArr[9] = (char)(cArr[28] ^ 9);
    cArr[38] = (char)(cArr[28] ^ 0x1e);
    cArr[25] = (char)(cArr[38] ^ 1);
    cArr[19] = (char)(cArr[21] ^ 0x4e);
    cArr[16] = (char)(cArr[36] ^ 0x1c);
    cArr[22] = (char)(cArr[36] ^ 0x52);
    cArr[43] = (char)(cArr[28] ^ 0x1c);
    cArr[24] = (char)(cArr[25] ^ 0x1d);
    cArr[37] = (char)(cArr[44] ^ 0xa);
    cArr[35] = (char)(cArr[25] ^ 1);
    cArr[18] = (char)(cArr[16] ^ 0xa);
    cArr[5] = (char)(cArr[36] ^ 0x14);
    cArr[2] = (char)(cArr[36] ^ 0x52);
    cArr[6] = (char)(cArr[2] ^ 0x45);
    cArr[42] = (char)(cArr[9] ^ 0x16);
    cArr[26] = (char)(cArr[44] ^ 0x1b);
    cArr[7] = (char)(cArr[16] ^ 0x1c);
    cArr[46] = (char)(cArr[38] ^ 1);
    cArr[23] = (char)(cArr[7] ^ 0x3b);
    cArr[29] = (char)(cArr[2] ^ 0x4c);
    cArr[34] = (char)(cArr[9] ^ 0);
    cArr[3] = (char)(cArr[36] ^ 0);
    cArr[11] = (char)(cArr[9] ^ 0x45);
    cArr[31] = (char)(cArr[7] ^ 0x20);
    cArr[27] = (char)(cArr[46] ^ 0x12);
    cArr[15] = (char)(cArr[35] ^ 0x1b);
    cArr[12] = (char)(cArr[6] ^ 1);
    cArr[40] = (char)(cArr[27] ^ 0x13);
    cArr[20] = (char)(cArr[5] ^ 0xf);
    cArr[17] = (char)(cArr[3] ^ 0x17);
    cArr[33] = (char)(cArr[36] ^ 0x14);
    cArr[41] = (char)(cArr[18] ^ 1);
    cArr[39] = (char)(cArr[7] ^ 0x52);
    cArr[30] = (char)(cArr[7] ^ 0x52);
    cArr[4] = (char)(cArr[28] ^ 9);
    cArr[32] = (char)(cArr[17] ^ 0);
    cArr[45] = (char)(cArr[33] ^ 8);
    cArr[8] = (char)(cArr[2] ^ 0x52);
    cArr[1] = (char)(cArr[7] ^ 0x1d);
    cArr[14] = (char)(cArr[32] ^ 3);
    cArr[0] = (char)(cArr[14] ^ 0x28);
    cArr[13] = (char)(cArr[4] ^ 0);
    cArr[10] = (char)(cArr[30] ^ 0x52);
    cArr[47] = (char)(cArr[35] ^ 0x17);
    return cArr;
}
/**
 * Seeded at slot 24, 26 characters long; the info label logged with uriString before parsing.
 */
static private char[] decodeLookupKey8(int i) {
    char[] cArr = new char[26];
    cArr[24] = (char)(i ^ 0xffffeaee);
    cArr[8] = (char)(cArr[24] ^ 9);
    cArr[2] = (char)(cArr[24] ^ 0x1f);
    cArr[0] = (char)(cArr[2] ^ 0x3a);
    cArr[23] = (char)(cArr[8] ^ 0x10);
    cArr[14] = (char)(cArr[8] ^ 0x17);
    cArr[13] = (char)(cArr[24] ^ 9);
    cArr[9] = (char)(cArr[2] ^ 0x15);
    cArr[21] = (char)(cArr[8] ^ 0);
    cArr[1] = (char)(cArr[0] ^ 0x27);
    cArr[10] = (char)(cArr[21] ^ 0);
    cArr[17] = (char)(cArr[13] ^ 0x35);
    cArr[6] = (char)(cArr[23] ^ 0x19);
    cArr[19] = (char)(cArr[17] ^ 0x70);
    cArr[20] = (char)(cArr[17] ^ 0x22);
    cArr[15] = (char)(cArr[20] ^ 0x52);
    cArr[4] = (char)(cArr[14] ^ 0x13);
    cArr[7] = (char)(cArr[17] ^ 2);
    cArr[25] = (char)(cArr[19] ^ 0x54);
    cArr[11] = (char)(cArr[10] ^ 0x17);
    cArr[5] = (char)(cArr[6] ^ 0);
    cArr[18] = (char)(cArr[24] ^ 0x25);
    cArr[3] = (char)(cArr[15] ^ 0x54);
    cArr[22] = (char)(cArr[3] ^ 7);
    cArr[16] = (char)(cArr[19] ^ 0x61);
    cArr[12] = (char)(cArr[17] ^ 0x22);
    return cArr;
}
/**
 * Fifty-three characters from slot 17; the warning used when extractCampaignParams returns null.
 * Its constant 0x8c0 has no high bits set, unlike several others, which makes no difference
 * because only the low 16 bits survive the cast.
 */
static private char[] decodeLookupKey9(int i) {
    char[] cArr = new char[53];
    cArr[17] = (char)(i ^ 0x8c0);
    cArr[1] = (char)(cArr[17] ^ 0x1c);
    cArr[16] = (char)(cArr[1] ^ 2);
    cArr[22] = (char)(cArr[17] ^ 0x1a);
    cArr[18] = (char)(cArr[1] ^ 0x4f);
    cArr[50] = (char)(cArr[1] ^ 0x1a);
    cArr[44] = (char)(cArr[17] ^ 0x16);
    cArr[13] = (char)(cArr[1] ^ 0xe);
    cArr[12] = (char)(cArr[1] ^ 0x1f);
    cArr[7] = (char)(cArr[18] ^ 0x41);
    cArr[40] = (char)(cArr[13] ^ 7);
    cArr[3] = (char)(cArr[1] ^ 0xc);
    cArr[29] = (char)(cArr[3] ^ 0x43);
    cArr[37] = (char)(cArr[29] ^ 0);
    cArr[27] = (char)(cArr[50] ^ 0x1c);
    cArr[36] = (char)(cArr[1] ^ 3);
    cArr[41] = (char)(cArr[36] ^ 9);
    cArr[35] = (char)(cArr[40] ^ 0xa);
    cArr[4] = (char)(cArr[27] ^ 8);
    cArr[33] = (char)(cArr[22] ^ 0x1d);
    cArr[9] = (char)(cArr[13] ^ 6);
    cArr[20] = (char)(cArr[16] ^ 8);
    cArr[25] = (char)(cArr[3] ^ 7);
    cArr[49] = (char)(cArr[25] ^ 0x17);
    cArr[2] = (char)(cArr[1] ^ 0x4f);
    cArr[11] = (char)(cArr[37] ^ 0);
    cArr[6] = (char)(cArr[40] ^ 0x16);
    cArr[15] = (char)(cArr[49] ^ 0x12);
    cArr[28] = (char)(cArr[41] ^ 0xb);
    cArr[26] = (char)(cArr[12] ^ 0x50);
    cArr[43] = (char)(cArr[44] ^ 0x17);
    cArr[32] = (char)(cArr[25] ^ 0x17);
    cArr[24] = (char)(cArr[9] ^ 2);
    cArr[14] = (char)(cArr[29] ^ 0x52);
    cArr[51] = (char)(cArr[13] ^ 0xd);
    cArr[34] = (char)(cArr[25] ^ 5);
    cArr[8] = (char)(cArr[7] ^ 8);
    cArr[23] = (char)(cArr[41] ^ 0xb);
    cArr[47] = (char)(cArr[36] ^ 0x1e);
    cArr[10] = (char)(cArr[36] ^ 2);
    cArr[19] = (char)(cArr[41] ^ 1);
    cArr[45] = (char)(cArr[18] ^ 0x52);
    cArr[38] = (char)(cArr[20] ^ 0x37);
    cArr[21] = (char)(cArr[43] ^ 0x14);
    cArr[48] = (char)(cArr[24] ^ 0);
    cArr[46] = (char)(cArr[27] ^ 0x49);
    cArr[42] = (char)(cArr[21] ^ 0x14);
    cArr[0] = (char)(cArr[14] ^ 0x3c);
    cArr[31] = (char)(cArr[45] ^ 0x1c);
    cArr[52] = (char)(cArr[18] ^ 0x54);
    cArr[30] = (char)(cArr[23] ^ 0x27);
    cArr[39] = (char)(cArr[3] ^ 6);
    cArr[5] = (char)(cArr[10] ^ 3);
    return cArr;
}
/**
 * Thirty-one characters seeded at slot 5; the key of the main timestamp read at the start of
 * processing. If this key is absent from the bundle, every pass stops at the zero check.
 */
static private char[] decodeLookupKey10(int i) {
    char[] cArr = new char[31];
    cArr[5] = (char)(i ^ 0x7811);
    // XOR with 0 makes slot 6 an exact copy of the seeded slot 5.
    cArr[6] = (char)(cArr[5] ^ 0);
    cArr[4] = (char)(cArr[6] ^ 0xd);
    cArr[9] = (char)(cArr[5] ^ 9);
    cArr[2] = (char)(cArr[9] ^ 0x16);
    cArr[24] = (char)(cArr[4] ^ 0x12);
    cArr[19] = (char)(cArr[4] ^ 0x15);
    cArr[20] = (char)(cArr[24] ^ 0x12);
    cArr[8] = (char)(cArr[2] ^ 0x11);
    cArr[14] = (char)(cArr[6] ^ 0x18);
    cArr[23] = (char)(cArr[20] ^ 0x3e);
    cArr[27] = (char)(cArr[19] ^ 0x1b);
    cArr[21] = (char)(cArr[23] ^ 0x32);
    cArr[0] = (char)(cArr[2] ^ 0x1a);
    cArr[15] = (char)(cArr[4] ^ 8);
    cArr[25] = (char)(cArr[8] ^ 7);
    cArr[17] = (char)(cArr[9] ^ 0);
    cArr[12] = (char)(cArr[27] ^ 1);
    cArr[10] = (char)(cArr[4] ^ 6);
    cArr[29] = (char)(cArr[19] ^ 0x10);
    cArr[22] = (char)(cArr[17] ^ 0x15);
    cArr[28] = (char)(cArr[9] ^ 0xb);
    cArr[1] = (char)(cArr[21] ^ 3);
    cArr[3] = (char)(cArr[5] ^ 0x18);
    cArr[11] = (char)(cArr[27] ^ 6);
    cArr[16] = (char)(cArr[19] ^ 0x19);
    cArr[26] = (char)(cArr[8] ^ 1);
    cArr[18] = (char)(cArr[4] ^ 0x12);
    cArr[13] = (char)(cArr[21] ^ 0x32);
    cArr[7] = (char)(cArr[28] ^ 0x31);
    cArr[30] = (char)(cArr[17] ^ 0x16);
    return cArr;
}
/**
 * Four characters from slot 1; the first argument to logEventOrigin.
 */
static private char[] decodeLookupKey11(int i) {
    char[] cArr = new char[4];
    cArr[1] = (char)(i ^ 0xffffd0f2);
    cArr[0] = (char)(cArr[1] ^ 0x14);
    cArr[2] = (char)(cArr[0] ^ 0x15);
    cArr[3] = (char)(cArr[1] ^ 0x1a);
    return cArr;
}
/**
 * Seven characters seeded at slot 6, the last index; the second value that exempts paramValue.
 */
static private char[] decodeLookupKey12(int i) {
    char[] cArr = new char[7];
    cArr[6] = (char)(i ^ 0x2dec);
    cArr[0] = (char)(cArr[6] ^ 0xc);
    cArr[1] = (char)(cArr[6] ^ 0x11);
    cArr[4] = (char)(cArr[1] ^ 0x1c);
    cArr[2] = (char)(cArr[4] ^ 9);
    cArr[3] = (char)(cArr[1] ^ 0x13);
    cArr[5] = (char)(cArr[4] ^ 7);
    return cArr;
}
/**
 * Sixteen characters from slot 4; the bundle key of the URI string.
 */
static private char[] decodeLookupKey13(int i) {
    char[] cArr = new char[16];
    cArr[4] = (char)(i ^ 0xffffab24);
    cArr[14] = (char)(cArr[4] ^ 4);
    cArr[9] = (char)(cArr[4] ^ 4);
    cArr[6] = (char)(cArr[9] ^ 9);
    cArr[1] = (char)(cArr[9] ^ 0xb);
    cArr[2] = (char)(cArr[1] ^ 0x1d);
    cArr[13] = (char)(cArr[9] ^ 0x17);
    cArr[5] = (char)(cArr[9] ^ 9);
    cArr[8] = (char)(cArr[1] ^ 0x1c);
    cArr[12] = (char)(cArr[1] ^ 0x1c);
    cArr[15] = (char)(cArr[2] ^ 1);
    cArr[10] = (char)(cArr[8] ^ 0x14);
    cArr[11] = (char)(cArr[10] ^ 3);
    cArr[0] = (char)(cArr[15] ^ 0x1b);
    cArr[3] = (char)(cArr[14] ^ 0x11);
    cArr[7] = (char)(cArr[13] ^ 0x2d);
    return cArr;
}
/**
 * The largest helper, 84 characters seeded at slot 33; the info message for a timestamp equal to
 * the stored last time.
 */
static private char[] decodeLookupKey14(int i) {
    char[] cArr = new char[84];
    cArr[33] = (char)(i ^ 0x7191);
    cArr[26] = (char)(cArr[33] ^ 0x41);
    cArr[82] = (char)(cArr[26] ^ 5);
    cArr[9] = (char)(cArr[33] ^ 0x4e);
    cArr[5] = (char)(cArr[26] ^ 0xf);
    cArr[40] = (char)(cArr[33] ^ 0x4f);
    cArr[54] = (char)(cArr[5] ^ 0x4e);
    cArr[23] = (char)(cArr[9] ^ 0x1c);
    cArr[30] = (char)(cArr[5] ^ 7);
    cArr[59] = (char)(cArr[82] ^ 0xc);
    cArr[10] = (char)(cArr[23] ^ 1);
    cArr[19] = (char)(cArr[26] ^ 4);
    cArr[69] = (char)(cArr[9] ^ 0xa);
    cArr[17] = (char)(cArr[23] ^ 0x17);
    cArr[16] = (char)(cArr[17] ^ 0x37);
    cArr[8] = (char)(cArr[69] ^ 0x2d);
    cArr[57] = (char)(cArr[69] ^ 0x1d);
    cArr[36] = (char)(cArr[10] ^ 0x1c);
    cArr[15] = (char)(cArr[17] ^ 0x45);
    cArr[13] = (char)(cArr[59] ^ 4);
    cArr[11] = (char)(cArr[9] ^ 0x1a);
    cArr[73] = (char)(cArr[40] ^ 0xa);
    cArr[48] = (char)(cArr[5] ^ 7);
    cArr[42] = (char)(cArr[23] ^ 7);
    cArr[70] = (char)(cArr[82] ^ 0x1d);
    cArr[51] = (char)(cArr[54] ^ 0);
    cArr[28] = (char)(cArr[51] ^ 0x50);
    cArr[76] = (char)(cArr[19] ^ 0x45);
    cArr[47] = (char)(cArr[69] ^ 0xc);
    cArr[39] = (char)(cArr[70] ^ 0x14);
    cArr[74] = (char)(cArr[40] ^ 0xa);
    cArr[72] = (char)(cArr[47] ^ 0xa);
    cArr[68] = (char)(cArr[74] ^ 4);
    cArr[79] = (char)(cArr[17] ^ 2);
    cArr[77] = (char)(cArr[68] ^ 0xd);
    cArr[61] = (char)(cArr[9] ^ 0x18);
    cArr[52] = (char)(cArr[61] ^ 0x1f);
    cArr[45] = (char)(cArr[70] ^ 0x59);
    cArr[20] = (char)(cArr[77] ^ 0x1e);
    cArr[44] = (char)(cArr[51] ^ 0x45);
    cArr[43] = (char)(cArr[51] ^ 0x4c);
    cArr[38] = (char)(cArr[33] ^ 0);
    cArr[35] = (char)(cArr[43] ^ 0x1e);
    cArr[62] = (char)(cArr[19] ^ 0);
    cArr[67] = (char)(cArr[74] ^ 0);
    cArr[0] = (char)(cArr[54] ^ 0x6c);
    cArr[58] = (char)(cArr[59] ^ 0x48);
    cArr[46] = (char)(cArr[59] ^ 0x1f);
    cArr[83] = (char)(cArr[69] ^ 0x4a);
    cArr[56] = (char)(cArr[77] ^ 0xd);
    cArr[53] = (char)(cArr[38] ^ 0x54);
    cArr[12] = (char)(cArr[74] ^ 4);
    cArr[7] = (char)(cArr[82] ^ 0x44);
    cArr[81] = (char)(cArr[9] ^ 0xb);
    cArr[21] = (char)(cArr[16] ^ 0x20);
    cArr[55] = (char)(cArr[38] ^ 0x4d);
    cArr[64] = (char)(cArr[73] ^ 4);
    cArr[71] = (char)(cArr[54] ^ 0);
    cArr[25] = (char)(cArr[13] ^ 0xf);
    cArr[22] = (char)(cArr[16] ^ 0x37);
    cArr[65] = (char)(cArr[42] ^ 0x19);
    cArr[31] = (char)(cArr[67] ^ 2);
    cArr[14] = (char)(cArr[61] ^ 0x1a);
    cArr[63] = (char)(cArr[55] ^ 0x4d);
    cArr[6] = (char)(cArr[0] ^ 0x2b);
    cArr[50] = (char)(cArr[55] ^ 8);
    cArr[66] = (char)(cArr[65] ^ 0x1e);
    cArr[78] = (char)(cArr[40] ^ 0);
    cArr[80] = (char)(cArr[30] ^ 0xe);
    cArr[4] = (char)(cArr[17] ^ 0xc);
    cArr[41] = (char)(cArr[17] ^ 1);
    cArr[49] = (char)(cArr[17] ^ 9);
    cArr[29] = (char)(cArr[54] ^ 0x41);
    cArr[34] = (char)(cArr[25] ^ 5);
    cArr[24] = (char)(cArr[0] ^ 0x6c);
    cArr[32] = (char)(cArr[31] ^ 9);
    cArr[3] = (char)(cArr[35] ^ 0x15);
    cArr[60] = (char)(cArr[59] ^ 9);
    cArr[2] = (char)(cArr[62] ^ 2);
    cArr[27] = (char)(cArr[48] ^ 4);
    cArr[75] = (char)(cArr[21] ^ 0x1c);
    cArr[1] = (char)(cArr[49] ^ 3);
    cArr[37] = (char)(cArr[48] ^ 4);
    cArr[18] = (char)(cArr[64] ^ 7);
    return cArr;
}
/**
 * Six characters from slot 5; the uriParams key whose string value decides whether the unflagged
 * branch needs an extra time.
 */
static private char[] decodeLookupKey15(int i) {
    char[] cArr = new char[6];
    cArr[5] = (char)(i ^ 0xffffc407);
    cArr[2] = (char)(cArr[5] ^ 9);
    // Slot 0 is an exact copy of the seeded slot 5, because XOR with 0 changes nothing.
    cArr[0] = (char)(cArr[5] ^ 0);
    cArr[4] = (char)(cArr[5] ^ 0x18);
    cArr[3] = (char)(cArr[2] ^ 0xd);
    cArr[1] = (char)(cArr[3] ^ 0xc);
    return cArr;
}
/**
 * Four characters seeded at slot 3; the second argument to logEventOrigin, paired with
 * decodeLookupKey11.
 */
static private char[] decodeLookupKey16(int i) {
    char[] cArr = new char[4];
    cArr[3] = (char)(i ^ 0xffffe0db);
    cArr[2] = (char)(cArr[3] ^ 0x1d);
    cArr[1] = (char)(cArr[2] ^ 0xe);
    cArr[0] = (char)(cArr[3] ^ 0x2f);
    return cArr;
}
/**
 * Thirty-nine characters from slot 1; the bundle key of the extra time in the flagged branch.
 */
static private char[] decodeLookupKey17(int i) {
    char[] cArr = new char[39];
    cArr[1] = (char)(i ^ 0xffffc32b);
    cArr[15] = (char)(cArr[1] ^ 0x11);
    cArr[9] = (char)(cArr[15] ^ 0x17);
    cArr[16] = (char)(cArr[15] ^ 0x1d);
    cArr[11] = (char)(cArr[9] ^ 0xa);
    cArr[21] = (char)(cArr[1] ^ 4);
    cArr[35] = (char)(cArr[1] ^ 0xa);
    cArr[14] = (char)(cArr[15] ^ 0x2b);
    cArr[2] = (char)(cArr[9] ^ 5);
    cArr[22] = (char)(cArr[1] ^ 8);
    cArr[36] = (char)(cArr[14] ^ 0x31);
    cArr[20] = (char)(cArr[11] ^ 0x1d);
    cArr[24] = (char)(cArr[21] ^ 0x3e);
    cArr[10] = (char)(cArr[14] ^ 0x33);
    cArr[7] = (char)(cArr[21] ^ 0x13);
    cArr[4] = (char)(cArr[10] ^ 0x1e);
    cArr[6] = (char)(cArr[11] ^ 0xc);
    cArr[12] = (char)(cArr[10] ^ 0xf);
    cArr[32] = (char)(cArr[4] ^ 1);
    cArr[17] = (char)(cArr[6] ^ 8);
    cArr[13] = (char)(cArr[9] ^ 8);
    cArr[19] = (char)(cArr[10] ^ 0x1f);
    cArr[27] = (char)(cArr[10] ^ 0x1e);
    cArr[8] = (char)(cArr[22] ^ 0x32);
    cArr[38] = (char)(cArr[1] ^ 0x16);
    cArr[29] = (char)(cArr[20] ^ 0x11);
    cArr[25] = (char)(cArr[24] ^ 0x2c);
    cArr[5] = (char)(cArr[4] ^ 0);
    cArr[33] = (char)(cArr[7] ^ 0x17);
    cArr[23] = (char)(cArr[38] ^ 3);
    cArr[31] = (char)(cArr[14] ^ 0);
    cArr[28] = (char)(cArr[1] ^ 0x13);
    cArr[0] = (char)(cArr[8] ^ 0x2d);
    cArr[34] = (char)(cArr[11] ^ 0xa);
    cArr[30] = (char)(cArr[28] ^ 4);
    cArr[26] = (char)(cArr[19] ^ 0x16);
    cArr[37] = (char)(cArr[28] ^ 0x12);
    cArr[3] = (char)(cArr[21] ^ 4);
    cArr[18] = (char)(cArr[37] ^ 1);
    return cArr;
}
/**
 * Fifty-nine characters seeded at slot 8; the warning logged just before break process when the
 * unflagged extra time is zero.
 */
static private char[] decodeLookupKey18(int i) {
    char[] cArr = new char[59];
    cArr[8] = (char)(i ^ 0x12dc);
    cArr[0] = (char)(cArr[8] ^ 0x1b);
    cArr[44] = (char)(cArr[0] ^ 0x2f);
    cArr[23] = (char)(cArr[0] ^ 0x3a);
    cArr[17] = (char)(cArr[44] ^ 0xf);
    cArr[43] = (char)(cArr[17] ^ 0x49);
    cArr[54] = (char)(cArr[43] ^ 0x50);
    cArr[47] = (char)(cArr[8] ^ 0x72);
    cArr[46] = (char)(cArr[44] ^ 0x14);
    cArr[22] = (char)(cArr[46] ^ 1);
    cArr[14] = (char)(cArr[17] ^ 0xc);
    cArr[55] = (char)(cArr[43] ^ 0x41);
    cArr[32] = (char)(cArr[46] ^ 0x19);
    cArr[48] = (char)(cArr[17] ^ 8);
    cArr[41] = (char)(cArr[54] ^ 0x1d);
    cArr[2] = (char)(cArr[44] ^ 0x15);
    cArr[49] = (char)(cArr[46] ^ 0x16);
    cArr[28] = (char)(cArr[54] ^ 0x13);
    cArr[53] = (char)(cArr[17] ^ 4);
    cArr[56] = (char)(cArr[32] ^ 2);
    cArr[21] = (char)(cArr[2] ^ 0x1a);
    cArr[30] = (char)(cArr[54] ^ 0x19);
    cArr[11] = (char)(cArr[47] ^ 0x45);
    cArr[31] = (char)(cArr[8] ^ 0x31);
    cArr[15] = (char)(cArr[46] ^ 0);
    cArr[50] = (char)(cArr[11] ^ 0x45);
    cArr[38] = (char)(cArr[47] ^ 0x53);
    cArr[26] = (char)(cArr[30] ^ 0xe);
    cArr[3] = (char)(cArr[2] ^ 7);
    cArr[34] = (char)(cArr[32] ^ 0x1f);
    cArr[18] = (char)(cArr[22] ^ 0);
    cArr[1] = (char)(cArr[31] ^ 0xd);
    cArr[58] = (char)(cArr[30] ^ 7);
    cArr[35] = (char)(cArr[41] ^ 4);
    cArr[24] = (char)(cArr[47] ^ 0x49);
    cArr[10] = (char)(cArr[58] ^ 8);
    cArr[37] = (char)(cArr[22] ^ 0x16);
    cArr[9] = (char)(cArr[55] ^ 4);
    cArr[6] = (char)(cArr[8] ^ 0x3e);
    cArr[57] = (char)(cArr[2] ^ 0x14);
    cArr[13] = (char)(cArr[8] ^ 0x20);
    cArr[42] = (char)(cArr[8] ^ 0x22);
    cArr[5] = (char)(cArr[13] ^ 0x1e);
    cArr[40] = (char)(cArr[34] ^ 0x15);
    cArr[45] = (char)(cArr[40] ^ 0xe);
    cArr[33] = (char)(cArr[38] ^ 0x53);
    cArr[51] = (char)(cArr[44] ^ 5);
    cArr[29] = (char)(cArr[1] ^ 2);
    cArr[36] = (char)(cArr[44] ^ 0xb);
    cArr[27] = (char)(cArr[11] ^ 0x45);
    cArr[20] = (char)(cArr[58] ^ 3);
    cArr[25] = (char)(cArr[22] ^ 0x1d);
    cArr[19] = (char)(cArr[17] ^ 0x49);
    cArr[12] = (char)(cArr[40] ^ 0x13);
    cArr[7] = (char)(cArr[1] ^ 0x4e);
    cArr[4] = (char)(cArr[45] ^ 0xe);
    cArr[16] = (char)(cArr[53] ^ 0x4d);
    cArr[52] = (char)(cArr[7] ^ 0x41);
    cArr[39] = (char)(cArr[29] ^ 0x18);
    return cArr;
}
/**
 * Four characters from slot 2; the uriParams key under which the decodeLookupKey1 value is stored.
 */
static private char[] decodeLookupKey19(int i) {
    char[] cArr = new char[4];
    cArr[2] = (char)(i ^ 0x66bf);
    cArr[1] = (char)(cArr[2] ^ 0xa);
    cArr[0] = (char)(cArr[2] ^ 0x36);
    cArr[3] = (char)(cArr[0] ^ 0x2c);
    return cArr;
}
/**
 * Five characters from slot 1; the first of the two keys tested in the flagged branch. It is
 * checked before decodeLookupKey4, and the || skips that second lookup when this one matches.
 */
static private char[] decodeLookupKey20(int i) {
    char[] cArr = new char[5];
    cArr[1] = (char)(i ^ 0xffffefd7);
    cArr[3] = (char)(cArr[1] ^ 0xa);
    cArr[2] = (char)(cArr[1] ^ 0xf);
    cArr[0] = (char)(cArr[3] ^ 0xe);
    cArr[4] = (char)(cArr[3] ^ 0xd);
    return cArr;
}
/**
 * Fifteen characters seeded at slot 13; the shared timestampKey, so both branches write the
 * derived time to the same uriParams entry.
 */
static private char[] decodeLookupKey21(int i) {
    char[] cArr = new char[15];
    cArr[13] = (char)(i ^ 0xffffd322);
    cArr[14] = (char)(cArr[13] ^ 0x1d);
    cArr[3] = (char)(cArr[13] ^ 0xe);
    cArr[5] = (char)(cArr[13] ^ 0x32);
    cArr[12] = (char)(cArr[3] ^ 2);
    cArr[6] = (char)(cArr[13] ^ 0x19);
    cArr[11] = (char)(cArr[13] ^ 0x19);
    cArr[8] = (char)(cArr[12] ^ 0xc);
    cArr[10] = (char)(cArr[14] ^ 3);
    cArr[0] = (char)(cArr[11] ^ 0x17);
    cArr[4] = (char)(cArr[6] ^ 0x1f);
    cArr[9] = (char)(cArr[10] ^ 0x16);
    cArr[1] = (char)(cArr[11] ^ 0x18);
    cArr[7] = (char)(cArr[14] ^ 0x19);
    cArr[2] = (char)(cArr[6] ^ 0x1d);
    return cArr;
}
/**
 * Sixty-two characters from slot 52; the message for a zero main timestamp, the only error-level
 * log in run().
 */
static private char[] decodeLookupKey22(int i) {
    char[] cArr = new char[62];
    cArr[52] = (char)(i ^ 0xffffef71);
    cArr[9] = (char)(cArr[52] ^ 0x45);
    cArr[0] = (char)(cArr[52] ^ 0x73);
    cArr[21] = (char)(cArr[52] ^ 0x49);
    cArr[56] = (char)(cArr[0] ^ 0x36);
    cArr[28] = (char)(cArr[9] ^ 0x2c);
    cArr[41] = (char)(cArr[52] ^ 0x52);
    cArr[5] = (char)(cArr[21] ^ 0xa);
    cArr[46] = (char)(cArr[52] ^ 0x4e);
    cArr[27] = (char)(cArr[28] ^ 0x69);
    cArr[38] = (char)(cArr[9] ^ 3);
    cArr[50] = (char)(cArr[5] ^ 0xf);
    cArr[25] = (char)(cArr[27] ^ 0x4e);
    cArr[47] = (char)(cArr[27] ^ 0x53);
    cArr[24] = (char)(cArr[46] ^ 7);
    cArr[54] = (char)(cArr[24] ^ 0);
    cArr[33] = (char)(cArr[46] ^ 2);
    cArr[40] = (char)(cArr[33] ^ 0x1e);
    cArr[1] = (char)(cArr[28] ^ 0x2c);
    cArr[60] = (char)(cArr[27] ^ 0x4d);
    cArr[44] = (char)(cArr[54] ^ 0x49);
    cArr[55] = (char)(cArr[46] ^ 3);
    cArr[31] = (char)(cArr[0] ^ 0x27);
    cArr[19] = (char)(cArr[1] ^ 0x45);
    cArr[16] = (char)(cArr[0] ^ 0x73);
    cArr[6] = (char)(cArr[47] ^ 0x16);
    cArr[61] = (char)(cArr[52] ^ 0x50);
    cArr[58] = (char)(cArr[19] ^ 0x54);
    cArr[37] = (char)(cArr[40] ^ 0x17);
    cArr[13] = (char)(cArr[19] ^ 0x4e);
    cArr[34] = (char)(cArr[5] ^ 0xf);
    cArr[18] = (char)(cArr[16] ^ 0x53);
    cArr[36] = (char)(cArr[6] ^ 0x37);
    cArr[3] = (char)(cArr[19] ^ 0x56);
    cArr[42] = (char)(cArr[55] ^ 8);
    cArr[43] = (char)(cArr[37] ^ 0x17);
    cArr[48] = (char)(cArr[46] ^ 0x1a);
    cArr[57] = (char)(cArr[50] ^ 0x1f);
    cArr[20] = (char)(cArr[55] ^ 0);
    cArr[22] = (char)(cArr[48] ^ 7);
    cArr[59] = (char)(cArr[46] ^ 0xf);
    cArr[26] = (char)(cArr[43] ^ 0x15);
    cArr[30] = (char)(cArr[1] ^ 0x16);
    cArr[4] = (char)(cArr[61] ^ 0x19);
    cArr[29] = (char)(cArr[59] ^ 0xf);
    cArr[53] = (char)(cArr[48] ^ 0);
    cArr[39] = (char)(cArr[16] ^ 0x45);
    cArr[2] = (char)(cArr[13] ^ 0x1c);
    cArr[11] = (char)(cArr[19] ^ 0x50);
    cArr[17] = (char)(cArr[4] ^ 0);
    cArr[8] = (char)(cArr[56] ^ 0x17);
    cArr[49] = (char)(cArr[58] ^ 0x15);
    cArr[32] = (char)(cArr[47] ^ 0x12);
    cArr[45] = (char)(cArr[60] ^ 4);
    cArr[12] = (char)(cArr[4] ^ 6);
    cArr[51] = (char)(cArr[5] ^ 0xf);
    cArr[35] = (char)(cArr[22] ^ 0x53);
    cArr[7] = (char)(cArr[9] ^ 0x45);
    cArr[23] = (char)(cArr[60] ^ 0x1e);
    cArr[10] = (char)(cArr[55] ^ 0x1e);
    cArr[15] = (char)(cArr[31] ^ 0x11);
    cArr[14] = (char)(cArr[54] ^ 0x1a);
    return cArr;
}

}
