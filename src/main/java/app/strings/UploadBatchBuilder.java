/*
 * Builds one compressed upload batch for a single event of one app. buildUploadBatch first checks
 * a per-app flag, the event name and the stored app record. Inside one store transaction it then
 * fills a bundle builder from the app record, consent settings, device info, user properties,
 * event parameters and per-event stats, and saves the updated app and stats. Only after the
 * transaction ends is the batch serialized and compressed. Every private char[] helper builds a
 * fixed string from an int seed and is called only from buildUploadBatch. throwDecodedError builds
 * its own message and always throws.
 */
package app.strings;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzgn;
import com.google.android.gms.internal.measurement.zzlc;
import com.google.android.gms.internal.measurement.zzqn;
import com.google.android.gms.internal.measurement.zzrq;
import com.google.android.gms.measurement.internal.zzbh;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Its collaborators (store, config, getLog, utils, stringTable, evaluator, idProvider, deviceInfo,
 * getClock and the runtime field) are not declared here and are reached through
 * SingleInitComponent.
 */
public final class UploadBatchBuilder extends SingleInitComponent {
    /**
     * The decoder goes straight to the base constructor; this class keeps no state of its own, so
     * each call to buildUploadBatch works only from its arguments and the store.
     */
    public UploadBatchBuilder(StringDecoder decoder) {
        super(decoder);
    }

    // Always throws; callers log the message and give up on the batch.
    private static String throwDecodedError(String id, String timestamp) {
        // Builds a 39-char array by XOR chains that start from cArr[38], which depends only on two
        // literal constants. The message is therefore identical on every call, and the method ends
        // by throwing it rather than returning.
        char[] cArr = new char[39];
        cArr[38] = (char) (0xffffec5e ^ 0xffffec70);
        cArr[3] = (char) (cArr[38] ^ 0x5d);
        cArr[28] = (char) (cArr[3] ^ 0x1c);
        cArr[2] = (char) (cArr[38] ^ 0x47);
        cArr[10] = (char) (cArr[28] ^ 2);
        cArr[15] = (char) (cArr[28] ^ 0x1b);
        cArr[1] = (char) (cArr[38] ^ 0x46);
        cArr[18] = (char) (cArr[38] ^ 0x40);
        cArr[16] = (char) (cArr[38] ^ 0x47);
        cArr[9] = (char) (cArr[15] ^ 0x11);
        cArr[34] = (char) (cArr[28] ^ 0x1a);
        cArr[8] = (char) (cArr[10] ^ 1);
        cArr[6] = (char) (cArr[10] ^ 0);
        cArr[7] = (char) (cArr[1] ^ 0x18);
        cArr[25] = (char) (cArr[7] ^ 0x14);
        cArr[27] = (char) (cArr[38] ^ 0x40);
        cArr[11] = (char) (cArr[18] ^ 0xb);
        cArr[13] = (char) (cArr[38] ^ 0x5a);
        cArr[35] = (char) (cArr[38] ^ 0x5d);
        cArr[20] = (char) (cArr[6] ^ 0x1e);
        cArr[14] = (char) (cArr[11] ^ 4);
        cArr[36] = (char) (cArr[13] ^ 0x11);
        cArr[21] = (char) (cArr[20] ^ 0x1b);
        cArr[24] = (char) (cArr[27] ^ 2);
        cArr[31] = (char) (cArr[2] ^ 0xb);
        cArr[33] = (char) (cArr[16] ^ 0x49);
        cArr[19] = (char) (cArr[35] ^ 0x53);
        cArr[0] = (char) (cArr[28] ^ 0x3b);
        cArr[12] = (char) (cArr[9] ^ 0xb);
        cArr[32] = (char) (cArr[2] ^ 0xc);
        cArr[17] = (char) (cArr[38] ^ 0x41);
        cArr[30] = (char) (cArr[33] ^ 0);
        cArr[22] = (char) (cArr[20] ^ 0x1c);
        cArr[4] = (char) (cArr[36] ^ 0x45);
        cArr[23] = (char) (cArr[33] ^ 0x55);
        cArr[29] = (char) (cArr[32] ^ 0x11);
        cArr[26] = (char) (cArr[7] ^ 0x50);
        cArr[5] = (char) (cArr[16] ^ 0);
        cArr[37] = (char) (cArr[10] ^ 9);
        // The chars are copied into a new String and interned before they become the exception
        // message read by the callers' catch blocks.
        String message = new String(cArr).intern();
        throw new SecurityException(message);
    }

    /**
     * Reports false to the base class's initialization hook and does no setup work of its own.
     */
    @Override
    public final boolean onInitialize() {
        return false;
    }

    /**
     * Must be called on the worker thread with a non-null event and a non-empty appId. It returns
     * a zero-length array when the flag is off, the app record is missing, isOptedOut() is false,
     * or an id call throws. It returns null when the event name matches neither accepted name or
     * when compression fails. Otherwise it returns the compressed batch.
     */
    public final byte[] buildUploadBatch(zzbh event, String appId) {
        // The key is built once up front because it is written twice into the event bundle, at the
        // marker put and again inside the trusted-app branch.
        String markerKey = new String(markerParamKey(-92 - 1523990505 ^ 0xf0c6fec2)).intern();
        assertOnWorkerThread();
        this.runtime.throwIllegalState();
        // These argument checks throw before any store or config access, so a bad argument leaves
        // no transaction open.
        Preconditions.checkNotNull(event);
        Preconditions.checkNotEmpty(appId);
        // This check runs before the transaction begins, so returning here needs no cleanup. The
        // zero-length array is returned instead of null.
        if (!config().isEnabledFor(appId, StringTables2.enabledFlagThree)) {
            ScopedLogger logger = getLog().verbose();
            logger.logOne(new String(featureDisabledMessage((0x37fd437d ^ 0x53caa121) - 46)).intern(), appId);
            return new byte[0];
        }
        // The constant is on the left of each equals, so a null event.a matches neither name and
        // takes this branch instead of throwing. Any other name is logged together with the appId
        // and yields null.
        if (!new String(primaryEventName(48 - 2111922817 ^ 0xce8aae4b)).intern().equals(event.a) && !new String(secondaryEventName(261434177 - -1869854040 - 87)).intern().equals(event.a)) {
            ScopedLogger logger = getLog().verbose();
            logger.logTwo(new String(unexpectedEventMessage(1294048957 + 145730850 + 124)).intern(), appId, event.a);
            return null;
        }
        // The batch builder is created outside the transaction. It stays empty on every early
        // return inside the try and is serialized only after the finally block.
        zzgn.zzj.zza batchBuilder = zzgn.zzj.zzb();
        // Paired with endTransaction in the finally block. setTransactionSuccessful is called only
        // as the last step of the success path, so every early return or exception in between ends
        // the transaction unmarked.
        store().beginTransaction();
        try {
            AppRecord app = store().getApp(appId);
            // Returning from inside the try still runs the finally block, so the transaction is
            // ended on this path too.
            if (app == null) {
                ScopedLogger logger = getLog().verbose();
                logger.logOne(new String(missingAppMessage((0x7614f45a ^ 0x33f05ab) + 121)).intern(), appId);
                return new byte[0];
            } else if (!app.isOptedOut()) {
                ScopedLogger logger = getLog().verbose();
                logger.logOne(new String(notOptedOutMessage((0x20512e3f ^ 0x77808327) + 80)).intern(), appId);
                return new byte[0];
            } else {
                // The new bundle builder gets 1 and the seeded tag string before any app field is
                // copied in. All later setters chain onto this same builder.
                zzgn.zzk.zza bundleBuilder = zzgn.zzk.zzw().zzh(1).zzp(new String(bundleTagValue(2111422352 - 177272313 - 29)).intern());
                // Each string field from the record is copied only when it is non-empty, so null
                // and "" both leave the builder field unset.
                if (!TextUtils.isEmpty(app.getAppId())) {
                    bundleBuilder.zzb(app.getAppId());
                }
                if (!TextUtils.isEmpty(app.getOsVersion())) {
                    bundleBuilder.zzd((String) Preconditions.checkNotNull(app.getOsVersion()));
                }
                if (!TextUtils.isEmpty(app.getDeviceModel())) {
                    bundleBuilder.zze((String) Preconditions.checkNotNull(app.getDeviceModel()));
                }
                // The value equal to Integer.MIN_VALUE is never written. Any other long is
                // narrowed by the int cast, which keeps only its low 32 bits when it lies outside
                // the int range.
                if (app.getPayloadSize() != -2147483648L) {
                    bundleBuilder.zze((int) app.getPayloadSize());
                }
                bundleBuilder.zzf(app.getCreationTime()).zzd(app.getIngestTime());
                String adId = app.getAdId();
                String country = app.getCountry();
                // The ad id wins when present. The country is used only when the ad id is empty,
                // and neither is set when both are empty.
                if (!TextUtils.isEmpty(adId)) {
                    bundleBuilder.zzm(adId);
                } else if (!TextUtils.isEmpty(country)) {
                    bundleBuilder.zza(country);
                }
                bundleBuilder.zzj(app.getMinTimestamp());
                // The consent settings are looked up once by appId. They gate the ad-id pair, the
                // instance-id step and the serialized consent value written just below.
                ConsentSettings consent = ConfigSource.getConsent(appId);
                bundleBuilder.zzc(app.getUpdateTime());
                if (this.runtime.isFirstRun() && config().isFlagged(bundleBuilder.zzt()) && consent.allowsAdId() && !TextUtils.isEmpty(null)) {
                    bundleBuilder.zzj((String) null);
                }
                bundleBuilder.zzg(consent.serialize());
                // The id pair is fetched only when consent allows the ad id and the record is
                // enabled. The inner check then also requires a non-null pair with a non-empty
                // first element.
                if (consent.allowsAdId() && app.isEnabled()) {
                    Pair pair = idProvider().getIdPair(app.getAppId(), consent);
                    if (app.isEnabled() && pair != null && !TextUtils.isEmpty((CharSequence) pair.first)) {
                        try {
                            // throwDecodedError throws before zzq receives a value, so whenever
                            // this branch is reached, control moves to the catch below. The batch
                            // then ends with a zero-length array inside the still unmarked
                            // transaction.
                            bundleBuilder.zzq(throwDecodedError((String) pair.first, Long.toString(event.d)));
                            Object second = pair.second;
                            if (second != null) {
                                bundleBuilder.zzc(((Boolean) second).booleanValue());
                            }
                        } catch (SecurityException e) {
                            // Only the exception message is logged here, not the pair or the
                            // appId.
                            ScopedLogger logger = getLog().verbose();
                            logger.logOne(new String(idErrorMessage(1980497686 - 1816235555 - 7)).intern(), e.getMessage());
                            return new byte[0];
                        }
                    }
                }
                // ensureInitialized is called before each group of device-info reads. The model
                // and release strings come straight from the platform Build fields, and the API
                // level is narrowed to int.
                deviceInfo().ensureInitialized();
                zzgn.zzk.zza modelBuilder = bundleBuilder.zzi(Build.MODEL);
                deviceInfo().ensureInitialized();
                modelBuilder.zzo(Build.VERSION.RELEASE).zzj((int) deviceInfo().getApiLevel()).zzs(deviceInfo().getLanguageTag());
                try {
                    // A null instance id skips the call entirely, so no exception and no early
                    // return happen in that case.
                    if (consent.allowsInstanceId() && app.getAppInstanceId() != null) {
                        bundleBuilder.zzc(throwDecodedError((String) Preconditions.checkNotNull(app.getAppInstanceId()), Long.toString(event.d)));
                    }
                } catch (SecurityException e) {
                    // This catch is reached only from the instance-id call above. It logs the
                    // message and abandons the batch without marking the transaction successful.
                    ScopedLogger logger = getLog().verbose();
                    logger.logOne(new String(instanceIdErrorMessage(2093471156 - 1789597820 + 20)).intern(), e.getMessage());
                    return new byte[0];
                }
                if (!TextUtils.isEmpty(app.getAppVersion())) {
                    bundleBuilder.zzl((String) Preconditions.checkNotNull(app.getAppVersion()));
                }
                String recordAppId = app.getAppId();
                // The list returned by the store must be mutable, because the fallback branch
                // below appends to it. It is also the same list later turned into property protos.
                List<ConditionalUserProperty> properties = store().getUserProperties(recordAppId);
                Iterator<ConditionalUserProperty> it = properties.iterator();
                ConditionalUserProperty property;
                // A linear search for the first property whose key equals the seeded name. If the
                // iterator runs out, property is reset to null, so a missing key and a trailing
                // non-matching entry are handled the same way.
                while (true) {
                    if (!it.hasNext()) {
                        property = null;
                        break;
                    }
                    property = it.next();
                    if (new String(trackedPropertyName((0x608ca36c ^ 0x394f1b59) - 87)).intern().equals(property.key)) {
                        break;
                    }
                }
                // When the tracked property is missing or has a null value, a new one is built
                // from two seeded strings, the current clock time and 0L. It is appended to the
                // list and saved at once. If a match with a null value already exists, the list
                // ends up holding both entries.
                if (property == null || property.value == null) {
                    String origin = new String(fallbackPropertyOrigin((0x45cb9729 ^ 0x57725410) - 111)).intern();
                    String name = new String(fallbackPropertyName((0x358d64c5 ^ 0x3e9b369c) - 107)).intern();
                    long currentTimeMillis = getClock().currentTimeMillis();
                    ConditionalUserProperty newProperty = new ConditionalUserProperty(recordAppId, origin, name, currentTimeMillis, 0L);
                    properties.add(newProperty);
                    store().saveUserProperty(newProperty);
                }
                // The array is sized after the possible append, so a fallback property is
                // included. For example, three stored properties plus one appended give four
                // protos, in list order.
                zzgn.zzo[] propertyProtos = new zzgn.zzo[properties.size()];
                for (int i = 0; i < properties.size(); i++) {
                    zzgn.zzo.zza propertyBuilder = zzgn.zzo.zze().zza(properties.get(i).key).zzb(properties.get(i).creationTime);
                    // Each value is converted by utils().setPropertyValue instead of a direct
                    // setter, so the conversion rules live in that helper.
                    utils().setPropertyValue(propertyBuilder, properties.get(i).value);
                    propertyProtos[i] = (zzgn.zzo) (zzlc) propertyBuilder.zzai();
                }
                bundleBuilder.zze(Arrays.asList(propertyProtos));
                utils().fillBundle(bundleBuilder);
                ConfigSource.addAppInfo(app, bundleBuilder);
                // The extra app info is written only when both the static check and the config
                // flag pass, and always after the general app info.
                if (zzqn.zza() && config().isEnabled(StringTables2.disabledFlagSixteen)) {
                    ConfigSource.addExtraInfo(app, bundleBuilder);
                }
                EventRecord eventRecord = EventRecord.ofEvent(event);
                // Default parameters for the app are merged into the event's bundle first. The
                // trim by the per-app limit runs afterwards, so it also sees the merged defaults.
                stringTable().addMissingParams(eventRecord.params, store().getDefaultParams(appId));
                stringTable().trimExcessParams(eventRecord, config().getParamLimit(appId));
                // The bundle is the record's own params object, not a copy. The puts below change
                // the parameters that are later read through LoggedEvent.
                Bundle bundle = eventRecord.params;
                bundle.putLong(new String(uploadFlagKey(1510893851 - 480359727 + 19)).intern(), 1L);
                ScopedLogger logger = getLog().verbose();
                logger.logPlain(new String(uploadLogMessage(1370909987 - -272495622 - 119)).intern());
                // The marker key built at the top of the method is set to 1 here. The trusted
                // branch below writes the same key again through the string table.
                bundle.putLong(markerKey, 1L);
                bundle.putString(new String(sourceParamKey((0x1cf3b45f ^ 0x1a4536fc) + 102)).intern(), event.c);
                // The trusted check uses the value already set on the bundle builder and the
                // record's ad-client id. A pass adds a second flag and rewrites the marker.
                if (stringTable().isTrustedAppId(bundleBuilder.zzt(), app.getAdClientId())) {
                    StringTable2 table = stringTable();
                    table.putValue(bundle, new String(trustedParamKey((0x70f4ea72 ^ 0x7692cb2) - 43)).intern(), 1L);
                    stringTable().putValue(bundle, markerKey, 1L);
                }
                // With no stored stats, previousTimestamp is 0 and new stats are created with zero
                // counters and event.d. With stored stats whose lastTimestamp is 1000 and event.d
                // of 5000, previousTimestamp becomes 1000 and the stats are updated by
                // withTimeoutTime(5000).
                EventStats stats = store().getEventStats(appId, event.a);
                EventStats updatedStats;
                long previousTimestamp;
                if (stats == null) {
                    previousTimestamp = 0L;
                    updatedStats = new EventStats(appId, event.a, 0L, 0L, event.d, 0L, null, null, null, null);
                } else {
                    previousTimestamp = stats.lastTimestamp;
                    updatedStats = stats.withTimeoutTime(event.d);
                }
                // The stats are saved before the event proto exists, inside the same transaction,
                // so they persist only if the transaction is marked successful.
                store().saveEventStats(updatedStats);
                // The logged event carries event.c as its origin and the previous timestamp found
                // above. Its timestamp, name and previous timestamp are copied into the event
                // builder.
                LoggedEvent loggedEvent = new LoggedEvent(this.runtime, event.c, appId, event.a, event.d, previousTimestamp, bundle);
                zzgn.zzf.zza eventBuilder = zzgn.zzf.zze().zzb(loggedEvent.timestamp).zza(loggedEvent.name).zza(loggedEvent.previousTimestamp);
                Iterator<String> paramNames = loggedEvent.params.iterator();
                // Each parameter becomes a named proto. A parameter whose value is null gets no
                // value and is never added to the event, so null entries drop out silently.
                while (paramNames.hasNext()) {
                    String paramName = paramNames.next();
                    zzgn.zzh.zza paramBuilder = zzgn.zzh.zze().zza(paramName);
                    Object paramValue = loggedEvent.params.getValue(paramName);
                    if (paramValue != null) {
                        utils().setParamValue(paramBuilder, paramValue);
                        eventBuilder.zza(paramBuilder);
                    }
                }
                // The event and one stats entry are added together. The entry takes its count from
                // the updated stats, not from the stored ones.
                bundleBuilder.zza(eventBuilder).zza(zzgn.zzl.zza().zza(zzgn.zzg.zza().zza(updatedStats.count).zza(event.a)));
                // The evaluator gets the record's app id, an empty list, the events built so far,
                // and the event builder's zzc value passed twice.
                bundleBuilder.zza(evaluator().evaluate(app.getAppId(), Collections.emptyList(), bundleBuilder.zzab(), Long.valueOf(eventBuilder.zzc()), Long.valueOf(eventBuilder.zzc())));
                // When the event builder reports zzg, both bundle fields receive the same zzc
                // value.
                if (eventBuilder.zzg()) {
                    bundleBuilder.zzi(eventBuilder.zzc()).zze(eventBuilder.zzc());
                }
                // Zero means unset for both times. For example, a windowStart of 0 with a
                // firstSeenTime of 700 sets both fields to 700, and both being 0 sets neither.
                long firstSeenTime = app.getFirstSeenTime();
                if (firstSeenTime != 0L) {
                    bundleBuilder.zzg(firstSeenTime);
                }
                long windowStart = app.getWindowStart();
                if (windowStart != 0L) {
                    bundleBuilder.zzh(windowStart);
                } else if (firstSeenTime != 0L) {
                    bundleBuilder.zzh(firstSeenTime);
                }
                String linkedId = app.getLinkedId();
                // The linked id is added only when the static check, the per-app flag and a
                // non-null value all hold.
                if (zzrq.zza() && config().isEnabledFor(appId, StringTables2.disabledFlagEight) && linkedId != null) {
                    bundleBuilder.zzr(linkedId);
                }
                // The counter is incremented before it is read, so a record whose count was 4
                // writes 5. The count is then narrowed to int, and the current clock time is
                // stamped on the bundle.
                app.incrementWindowCount();
                bundleBuilder.zzf((int) app.getWindowCount()).zzl(102001L).zzk(getClock().currentTimeMillis()).zzd(true);
                // Finalizing runs before the bundle is added to the batch. The two values read
                // back afterwards are stored on the record, so the saved app matches what was
                // placed in the batch.
                ConfigSource.finalizeBundle(bundleBuilder.zzt(), bundleBuilder);
                batchBuilder.zza(bundleBuilder);
                app.setLastBundleStart(bundleBuilder.zzf());
                app.setLastBundleEnd(bundleBuilder.zze());
                store().saveApp(app, false, false);
                // This is the only success mark, and nothing can return between it and the finally
                // block.
                store().setTransactionSuccessful();
            }
        } finally {
            store().endTransaction();
        }
        try {
            // Serialization and compression run after the transaction has ended. If compression
            // throws IOException, the stats and app changes saved above stay committed even though
            // null is returned.
            return utils().compress(((zzgn.zzj) (zzlc) batchBuilder.zzai()).zzca());
        } catch (IOException e) {
            ScopedLogger logger = getLog().error();
            // The appId is passed through Logger.toSensitive before logging, and the exception is
            // logged with it.
            logger.logTwo(new String(serializationErrorMessage(-31 - 511605077 ^ 0xda374f9f)).intern(), Logger.toSensitive(appId), e);
            return null;
        }
    }

    // Each of the following rebuilds an obfuscated string from its seed.
    private char[] uploadLogMessage(int seed) {
        // Builds the 36-char text logged just before the source parameter is stored. Only cArr[4]
        // comes from the seed; every other char is an earlier char XORed with a fixed mask, so all
        // 36 chars change together when the seed changes.
        char[] cArr = new char[36];
        cArr[4] = (char) (0x60db ^ seed);
        cArr[14] = (char) (cArr[4] ^ 0x49);
        cArr[24] = (char) (cArr[14] ^ 0x41);
        cArr[21] = (char) (cArr[4] ^ 0x1a);
        cArr[33] = (char) (cArr[4] ^ 0);
        cArr[28] = (char) (cArr[14] ^ 0x45);
        cArr[31] = (char) (cArr[33] ^ 0x44);
        cArr[10] = (char) (cArr[33] ^ 0x44);
        cArr[6] = (char) (cArr[10] ^ 0x4a);
        cArr[16] = (char) (cArr[28] ^ 0x10);
        cArr[35] = (char) (cArr[33] ^ 0xc);
        cArr[29] = (char) (cArr[24] ^ 0);
        cArr[25] = (char) (cArr[4] ^ 0x1a);
        cArr[12] = (char) (cArr[21] ^ 3);
        cArr[8] = (char) (cArr[12] ^ 0x19);
        cArr[9] = (char) (cArr[24] ^ 0xf);
        cArr[15] = (char) (cArr[29] ^ 0x11);
        cArr[11] = (char) (cArr[15] ^ 0x11);
        cArr[3] = (char) (cArr[15] ^ 0x1b);
        cArr[5] = (char) (cArr[6] ^ 9);
        cArr[30] = (char) (cArr[12] ^ 0x1c);
        cArr[1] = (char) (cArr[5] ^ 0xf);
        cArr[13] = (char) (cArr[1] ^ 0x11);
        cArr[0] = (char) (cArr[13] ^ 0x3d);
        cArr[26] = (char) (cArr[8] ^ 0x49);
        cArr[18] = (char) (cArr[12] ^ 0x13);
        cArr[27] = (char) (cArr[26] ^ 0x52);
        cArr[22] = (char) (cArr[1] ^ 4);
        cArr[23] = (char) (cArr[25] ^ 0x53);
        cArr[20] = (char) (cArr[28] ^ 4);
        cArr[32] = (char) (cArr[20] ^ 0x15);
        cArr[17] = (char) (cArr[26] ^ 0x52);
        cArr[34] = (char) (cArr[21] ^ 0x1e);
        cArr[2] = (char) (cArr[14] ^ 0x52);
        cArr[19] = (char) (cArr[20] ^ 9);
        cArr[7] = (char) (cArr[3] ^ 0x4b);
        return cArr;
    }

    /**
     * Builds the 37-char message logged with the appId when isOptedOut() is false. The (char) cast
     * on the first XOR keeps only the low 16 bits, so the high bits of the constant never reach
     * the text.
     */
    private char[] notOptedOutMessage(int seed) {
        char[] cArr = new char[37];
        cArr[15] = (char) (0xffffad0c ^ seed);
        cArr[3] = (char) (cArr[15] ^ 0x44);
        cArr[20] = (char) (cArr[15] ^ 8);
        cArr[33] = (char) (cArr[20] ^ 2);
        cArr[8] = (char) (cArr[33] ^ 0xc);
        cArr[31] = (char) (cArr[20] ^ 9);
        cArr[11] = (char) (cArr[31] ^ 1);
        cArr[34] = (char) (cArr[20] ^ 0xd);
        cArr[28] = (char) (cArr[3] ^ 0x4b);
        cArr[26] = (char) (cArr[33] ^ 0xf);
        cArr[10] = (char) (cArr[15] ^ 0xa);
        cArr[14] = (char) (cArr[11] ^ 0x44);
        cArr[13] = (char) (cArr[3] ^ 0x45);
        cArr[23] = (char) (cArr[14] ^ 0xe);
        cArr[36] = (char) (cArr[28] ^ 0xe);
        cArr[16] = (char) (cArr[3] ^ 0x49);
        cArr[6] = (char) (cArr[26] ^ 5);
        cArr[1] = (char) (cArr[16] ^ 6);
        cArr[24] = (char) (cArr[13] ^ 0x45);
        cArr[9] = (char) (cArr[3] ^ 0x55);
        cArr[2] = (char) (cArr[24] ^ 0x47);
        cArr[25] = (char) (cArr[14] ^ 0x50);
        cArr[4] = (char) (cArr[6] ^ 5);
        cArr[12] = (char) (cArr[10] ^ 2);
        cArr[17] = (char) (cArr[14] ^ 0x53);
        cArr[27] = (char) (cArr[1] ^ 0xc);
        cArr[32] = (char) (cArr[11] ^ 0x3b);
        cArr[18] = (char) (cArr[4] ^ 0);
        cArr[0] = (char) (cArr[17] ^ 0x3f);
        cArr[30] = (char) (cArr[25] ^ 0x17);
        cArr[19] = (char) (cArr[27] ^ 1);
        cArr[21] = (char) (cArr[3] ^ 0x45);
        cArr[5] = (char) (cArr[8] ^ 0xc);
        cArr[35] = (char) (cArr[20] ^ 1);
        cArr[29] = (char) (cArr[26] ^ 0);
        cArr[7] = (char) (cArr[9] ^ 0x55);
        cArr[22] = (char) (cArr[24] ^ 0x44);
        return cArr;
    }

    /**
     * Builds the 4-char key that the property search compares against. cArr[3] is seeded and the
     * other three are derived from it, with cArr[0] taken from cArr[1] rather than directly from
     * cArr[3].
     */
    private char[] trackedPropertyName(int seed) {
        char[] cArr = new char[4];
        cArr[3] = (char) (0xffffb7bb ^ seed);
        cArr[2] = (char) (cArr[3] ^ 0x11);
        cArr[1] = (char) (cArr[3] ^ 9);
        cArr[0] = (char) (cArr[1] ^ 0x33);
        return cArr;
    }

    /**
     * Builds the 38-char message logged when the ad-id call throws. A mask of 0 copies a char
     * unchanged, as at cArr[3], cArr[9], cArr[16] and cArr[36], so several positions repeat
     * cArr[1].
     */
    private char[] idErrorMessage(int seed) {
        char[] cArr = new char[38];
        cArr[1] = (char) (0x7089 ^ seed);
        cArr[3] = (char) (cArr[1] ^ 0);
        cArr[33] = (char) (cArr[3] ^ 4);
        cArr[18] = (char) (cArr[3] ^ 0xc);
        cArr[0] = (char) (cArr[33] ^ 0x33);
        cArr[12] = (char) (cArr[18] ^ 0xc);
        cArr[6] = (char) (cArr[18] ^ 8);
        cArr[29] = (char) (cArr[1] ^ 0xa);
        cArr[11] = (char) (cArr[6] ^ 5);
        cArr[34] = (char) (cArr[6] ^ 8);
        cArr[4] = (char) (cArr[3] ^ 0x11);
        cArr[16] = (char) (cArr[1] ^ 0);
        cArr[35] = (char) (cArr[6] ^ 0xd);
        cArr[2] = (char) (cArr[18] ^ 0x1a);
        cArr[22] = (char) (cArr[34] ^ 7);
        cArr[28] = (char) (cArr[34] ^ 0);
        cArr[14] = (char) (cArr[12] ^ 0xc);
        cArr[15] = (char) (cArr[3] ^ 6);
        cArr[5] = (char) (cArr[4] ^ 0);
        cArr[20] = (char) (cArr[35] ^ 0x4c);
        cArr[13] = (char) (cArr[35] ^ 0x1a);
        cArr[31] = (char) (cArr[0] ^ 0x72);
        cArr[27] = (char) (cArr[14] ^ 0x1d);
        cArr[19] = (char) (cArr[34] ^ 0xd);
        cArr[30] = (char) (cArr[0] ^ 0x3c);
        cArr[10] = (char) (cArr[18] ^ 0x49);
        cArr[8] = (char) (cArr[27] ^ 0x18);
        cArr[21] = (char) (cArr[33] ^ 4);
        cArr[24] = (char) (cArr[33] ^ 0x13);
        cArr[26] = (char) (cArr[3] ^ 0x15);
        cArr[17] = (char) (cArr[29] ^ 0x4f);
        cArr[9] = (char) (cArr[1] ^ 0);
        cArr[23] = (char) (cArr[26] ^ 0x13);
        cArr[7] = (char) (cArr[10] ^ 0x42);
        cArr[37] = (char) (cArr[11] ^ 0);
        cArr[32] = (char) (cArr[1] ^ 3);
        cArr[25] = (char) (cArr[3] ^ 0x1c);
        cArr[36] = (char) (cArr[3] ^ 0);
        return cArr;
    }

    /**
     * Builds the 2-char key under which event.c is put into the event bundle; the second char is
     * the first XORed with one mask.
     */
    private char[] sourceParamKey(int seed) {
        char[] cArr = new char[2];
        cArr[0] = (char) (0xffff8356 ^ seed);
        cArr[1] = (char) (cArr[0] ^ 0x30);
        return cArr;
    }

    /**
     * Builds the 2-char key that receives the long 1 in the event bundle, set before the upload
     * log line is written.
     */
    private char[] uploadFlagKey(int seed) {
        char[] cArr = new char[2];
        cArr[0] = (char) (0xffffb3a0 ^ seed);
        cArr[1] = (char) (cArr[0] ^ 0x3c);
        return cArr;
    }

    /**
     * Builds the second of the two accepted event names. All five chars derive from cArr[0], and
     * the others are filled in a mixed order because cArr[1] and cArr[3] depend on cArr[4].
     */
    private char[] secondaryEventName(int seed) {
        char[] cArr = new char[5];
        cArr[0] = (char) (0xffffe01d ^ seed);
        cArr[4] = (char) (cArr[0] ^ 0x27);
        cArr[2] = (char) (cArr[0] ^ 0x3e);
        cArr[1] = (char) (cArr[4] ^ 0x11);
        cArr[3] = (char) (cArr[4] ^ 8);
        return cArr;
    }

    /**
     * Builds the 45-char message logged with the appId when the per-app flag is off. Its seed is
     * the only value passed to it; no field of the class is read.
     */
    private char[] featureDisabledMessage(int seed) {
        char[] cArr = new char[45];
        cArr[26] = (char) (0xffffe25d ^ seed);
        cArr[21] = (char) (cArr[26] ^ 0x12);
        cArr[22] = (char) (cArr[26] ^ 0x17);
        cArr[14] = (char) (cArr[22] ^ 0xb);
        cArr[40] = (char) (cArr[22] ^ 1);
        cArr[29] = (char) (cArr[21] ^ 0xd);
        cArr[44] = (char) (cArr[22] ^ 1);
        cArr[7] = (char) (cArr[21] ^ 8);
        cArr[8] = (char) (cArr[29] ^ 2);
        cArr[12] = (char) (cArr[40] ^ 6);
        cArr[19] = (char) (cArr[22] ^ 8);
        cArr[27] = (char) (cArr[8] ^ 0xf);
        cArr[35] = (char) (cArr[27] ^ 0);
        cArr[13] = (char) (cArr[27] ^ 8);
        cArr[38] = (char) (cArr[22] ^ 5);
        cArr[32] = (char) (cArr[38] ^ 0x4f);
        cArr[5] = (char) (cArr[13] ^ 8);
        cArr[17] = (char) (cArr[8] ^ 0xf);
        cArr[11] = (char) (cArr[19] ^ 0x3f);
        cArr[24] = (char) (cArr[21] ^ 5);
        cArr[2] = (char) (cArr[17] ^ 0xf);
        cArr[6] = (char) (cArr[22] ^ 0x10);
        cArr[23] = (char) (cArr[44] ^ 0x45);
        cArr[16] = (char) (cArr[23] ^ 0x70);
        cArr[30] = (char) (cArr[40] ^ 0);
        cArr[41] = (char) (cArr[13] ^ 0x27);
        cArr[15] = (char) (cArr[12] ^ 0xd);
        cArr[18] = (char) (cArr[23] ^ 0x59);
        cArr[34] = (char) (cArr[19] ^ 0x1c);
        cArr[20] = (char) (cArr[38] ^ 0xe);
        cArr[37] = (char) (cArr[32] ^ 0x45);
        cArr[33] = (char) (cArr[29] ^ 0x4c);
        cArr[36] = (char) (cArr[23] ^ 0x43);
        cArr[42] = (char) (cArr[13] ^ 8);
        cArr[43] = (char) (cArr[33] ^ 0x4d);
        cArr[39] = (char) (cArr[22] ^ 3);
        cArr[1] = (char) (cArr[42] ^ 4);
        cArr[9] = (char) (cArr[16] ^ 0x37);
        cArr[3] = (char) (cArr[26] ^ 0x16);
        cArr[31] = (char) (cArr[5] ^ 5);
        cArr[4] = (char) (cArr[24] ^ 0x16);
        cArr[25] = (char) (cArr[41] ^ 0x27);
        cArr[0] = (char) (cArr[39] ^ 0x20);
        cArr[10] = (char) (cArr[27] ^ 0x41);
        cArr[28] = (char) (cArr[27] ^ 3);
        return cArr;
    }

    /**
     * Builds the 78-char message logged with both the appId and the event name. Every position is
     * assigned exactly once, from cArr[25] outward, before the array is returned.
     */
    private char[] unexpectedEventMessage(int seed) {
        char[] cArr = new char[78];
        cArr[25] = (char) (0x4c2f ^ seed);
        cArr[63] = (char) (cArr[25] ^ 0x15);
        cArr[41] = (char) (cArr[63] ^ 0x15);
        cArr[39] = (char) (cArr[25] ^ 0x1a);
        cArr[27] = (char) (cArr[63] ^ 8);
        cArr[76] = (char) (cArr[25] ^ 0x19);
        cArr[43] = (char) (cArr[39] ^ 0xf);
        cArr[68] = (char) (cArr[27] ^ 0xc);
        cArr[4] = (char) (cArr[39] ^ 0x1c);
        cArr[15] = (char) (cArr[76] ^ 0x14);
        cArr[44] = (char) (cArr[63] ^ 0x17);
        cArr[67] = (char) (cArr[25] ^ 0x54);
        cArr[75] = (char) (cArr[68] ^ 4);
        cArr[47] = (char) (cArr[67] ^ 0x4c);
        cArr[66] = (char) (cArr[15] ^ 0x55);
        cArr[36] = (char) (cArr[43] ^ 8);
        cArr[71] = (char) (cArr[4] ^ 0x1c);
        cArr[1] = (char) (cArr[36] ^ 0xc);
        cArr[30] = (char) (cArr[63] ^ 4);
        cArr[52] = (char) (cArr[67] ^ 0xe);
        cArr[61] = (char) (cArr[43] ^ 0x3e);
        cArr[69] = (char) (cArr[41] ^ 2);
        cArr[57] = (char) (cArr[66] ^ 0x47);
        cArr[65] = (char) (cArr[71] ^ 0xb);
        cArr[21] = (char) (cArr[69] ^ 0x10);
        cArr[20] = (char) (cArr[21] ^ 0x46);
        cArr[64] = (char) (cArr[25] ^ 0x19);
        cArr[13] = (char) (cArr[41] ^ 4);
        cArr[3] = (char) (cArr[69] ^ 0x13);
        cArr[77] = (char) (cArr[61] ^ 0x3a);
        cArr[73] = (char) (cArr[68] ^ 0x3a);
        cArr[45] = (char) (cArr[68] ^ 4);
        cArr[72] = (char) (cArr[39] ^ 0x1a);
        cArr[31] = (char) (cArr[52] ^ 0x58);
        cArr[17] = (char) (cArr[25] ^ 0x1b);
        cArr[37] = (char) (cArr[45] ^ 0x12);
        cArr[74] = (char) (cArr[41] ^ 0x1a);
        cArr[0] = (char) (cArr[1] ^ 0x22);
        cArr[24] = (char) (cArr[43] ^ 0x41);
        cArr[2] = (char) (cArr[43] ^ 0xf);
        cArr[7] = (char) (cArr[13] ^ 0x19);
        cArr[23] = (char) (cArr[27] ^ 0x1b);
        cArr[10] = (char) (cArr[76] ^ 0x4d);
        cArr[70] = (char) (cArr[27] ^ 0xc);
        cArr[28] = (char) (cArr[44] ^ 5);
        cArr[58] = (char) (cArr[17] ^ 0xe);
        cArr[60] = (char) (cArr[39] ^ 0xb);
        cArr[14] = (char) (cArr[3] ^ 4);
        cArr[35] = (char) (cArr[45] ^ 0x41);
        cArr[50] = (char) (cArr[65] ^ 9);
        cArr[12] = (char) (cArr[23] ^ 0x52);
        cArr[33] = (char) (cArr[15] ^ 0x17);
        cArr[54] = (char) (cArr[61] ^ 0x2f);
        cArr[55] = (char) (cArr[36] ^ 8);
        cArr[32] = (char) (cArr[52] ^ 0x4b);
        cArr[51] = (char) (cArr[67] ^ 0x45);
        cArr[53] = (char) (cArr[20] ^ 0);
        cArr[59] = (char) (cArr[57] ^ 0xc);
        cArr[56] = (char) (cArr[53] ^ 0x43);
        cArr[16] = (char) (cArr[55] ^ 0xd);
        cArr[6] = (char) (cArr[44] ^ 2);
        cArr[5] = (char) (cArr[52] ^ 0x4f);
        cArr[18] = (char) (cArr[37] ^ 0x12);
        cArr[46] = (char) (cArr[64] ^ 4);
        cArr[19] = (char) (cArr[35] ^ 0x44);
        cArr[62] = (char) (cArr[41] ^ 0x1a);
        cArr[38] = (char) (cArr[10] ^ 0);
        cArr[49] = (char) (cArr[16] ^ 0xe);
        cArr[40] = (char) (cArr[60] ^ 0xa);
        cArr[22] = (char) (cArr[75] ^ 0xe);
        cArr[8] = (char) (cArr[37] ^ 0x1d);
        cArr[11] = (char) (cArr[8] ^ 0xf);
        cArr[9] = (char) (cArr[31] ^ 0x11);
        cArr[48] = (char) (cArr[11] ^ 0);
        cArr[42] = (char) (cArr[63] ^ 0x41);
        cArr[34] = (char) (cArr[37] ^ 7);
        cArr[26] = (char) (cArr[8] ^ 6);
        cArr[29] = (char) (cArr[58] ^ 0x41);
        return cArr;
    }

    /**
     * Builds the 7-char tag given to the bundle builder right after it is created. cArr[5] and
     * cArr[6] depend on cArr[2], which is set earlier in the method.
     */
    private char[] bundleTagValue(int seed) {
        char[] cArr = new char[7];
        cArr[3] = (char) (0xffffc908 ^ seed);
        cArr[2] = (char) (cArr[3] ^ 0x16);
        cArr[5] = (char) (cArr[2] ^ 0xd);
        cArr[4] = (char) (cArr[2] ^ 0xb);
        cArr[6] = (char) (cArr[5] ^ 0xd);
        cArr[1] = (char) (cArr[3] ^ 0x1c);
        cArr[0] = (char) (cArr[3] ^ 0x13);
        return cArr;
    }

    /**
     * Builds the first of the two strings used for the fallback user property. It is seeded at
     * cArr[1], with the other three chars XORed from it.
     */
    private char[] fallbackPropertyOrigin(int seed) {
        char[] cArr = new char[4];
        cArr[1] = (char) (0xffffc2bf ^ seed);
        cArr[3] = (char) (cArr[1] ^ 0x1a);
        cArr[2] = (char) (cArr[1] ^ 1);
        cArr[0] = (char) (cArr[1] ^ 0x14);
        return cArr;
    }

    /**
     * Builds the 4-char key set to 1 when the trusted check passes. cArr[0] and cArr[3] both
     * derive from cArr[2], which is built from the seeded cArr[1].
     */
    private char[] trustedParamKey(int seed) {
        char[] cArr = new char[4];
        cArr[1] = (char) (0xffffc6f1 ^ seed);
        cArr[2] = (char) (cArr[1] ^ 6);
        cArr[3] = (char) (cArr[2] ^ 5);
        cArr[0] = (char) (cArr[2] ^ 0x3d);
        return cArr;
    }

    /**
     * Builds the 33-char message logged when the instance-id call throws. It follows the same
     * seed-then-chain scheme as the other helpers, starting at cArr[25].
     */
    private char[] instanceIdErrorMessage(int seed) {
        char[] cArr = new char[33];
        cArr[25] = (char) (0xffffbd22 ^ seed);
        cArr[6] = (char) (cArr[25] ^ 0x1d);
        cArr[26] = (char) (cArr[6] ^ 0x53);
        cArr[19] = (char) (cArr[26] ^ 0x52);
        cArr[15] = (char) (cArr[25] ^ 0x4e);
        cArr[30] = (char) (cArr[19] ^ 0x1e);
        cArr[9] = (char) (cArr[30] ^ 2);
        cArr[28] = (char) (cArr[19] ^ 0x13);
        cArr[31] = (char) (cArr[9] ^ 0xb);
        cArr[11] = (char) (cArr[26] ^ 0x45);
        cArr[7] = (char) (cArr[19] ^ 6);
        cArr[22] = (char) (cArr[7] ^ 0);
        cArr[3] = (char) (cArr[6] ^ 0x53);
        cArr[5] = (char) (cArr[30] ^ 2);
        cArr[2] = (char) (cArr[26] ^ 0x50);
        cArr[24] = (char) (cArr[15] ^ 0x4f);
        cArr[20] = (char) (cArr[24] ^ 0x16);
        cArr[12] = (char) (cArr[20] ^ 0x59);
        cArr[32] = (char) (cArr[19] ^ 0x16);
        cArr[16] = (char) (cArr[12] ^ 0x45);
        cArr[21] = (char) (cArr[25] ^ 0x1e);
        cArr[14] = (char) (cArr[7] ^ 0x10);
        cArr[29] = (char) (cArr[5] ^ 7);
        cArr[0] = (char) (cArr[24] ^ 0xe);
        cArr[1] = (char) (cArr[30] ^ 0x1c);
        cArr[18] = (char) (cArr[3] ^ 0x43);
        cArr[4] = (char) (cArr[32] ^ 0xd);
        cArr[10] = (char) (cArr[20] ^ 0x1a);
        cArr[13] = (char) (cArr[15] ^ 0x49);
        cArr[23] = (char) (cArr[2] ^ 0x19);
        cArr[27] = (char) (cArr[21] ^ 0x16);
        cArr[8] = (char) (cArr[24] ^ 0xe);
        cArr[17] = (char) (cArr[9] ^ 0);
        return cArr;
    }

    /**
     * Builds the 2-char marker key used at the top of buildUploadBatch. cArr[1] is seeded first,
     * and cArr[0] is derived from it.
     */
    private char[] markerParamKey(int seed) {
        char[] cArr = new char[2];
        cArr[1] = (char) (0x410b ^ seed);
        cArr[0] = (char) (cArr[1] ^ 0x2d);
        return cArr;
    }

    /**
     * Builds the 48-char message logged at error level when compressing the batch throws
     * IOException.
     */
    private char[] serializationErrorMessage(int seed) {
        char[] cArr = new char[48];
        cArr[28] = (char) (0xffffc972 ^ seed);
        cArr[32] = (char) (cArr[28] ^ 0x12);
        cArr[3] = (char) (cArr[32] ^ 0x12);
        cArr[37] = (char) (cArr[28] ^ 0xd);
        cArr[34] = (char) (cArr[37] ^ 0x1e);
        cArr[27] = (char) (cArr[37] ^ 0x4c);
        cArr[29] = (char) (cArr[3] ^ 0xf);
        cArr[39] = (char) (cArr[32] ^ 9);
        cArr[20] = (char) (cArr[37] ^ 0x4c);
        cArr[14] = (char) (cArr[37] ^ 0);
        cArr[23] = (char) (cArr[37] ^ 2);
        cArr[9] = (char) (cArr[39] ^ 0x54);
        cArr[10] = (char) (cArr[29] ^ 0x4e);
        cArr[17] = (char) (cArr[39] ^ 0x5a);
        cArr[41] = (char) (cArr[10] ^ 0xe);
        cArr[5] = (char) (cArr[14] ^ 0);
        cArr[15] = (char) (cArr[5] ^ 9);
        cArr[47] = (char) (cArr[17] ^ 0x44);
        cArr[18] = (char) (cArr[32] ^ 7);
        cArr[8] = (char) (cArr[10] ^ 0x53);
        cArr[22] = (char) (cArr[3] ^ 0x14);
        cArr[35] = (char) (cArr[29] ^ 7);
        cArr[31] = (char) (cArr[18] ^ 0x54);
        cArr[33] = (char) (cArr[5] ^ 9);
        cArr[19] = (char) (cArr[17] ^ 0x4f);
        cArr[40] = (char) (cArr[27] ^ 0x45);
        cArr[46] = (char) (cArr[10] ^ 0x69);
        cArr[24] = (char) (cArr[3] ^ 5);
        cArr[12] = (char) (cArr[39] ^ 0x1b);
        cArr[1] = (char) (cArr[24] ^ 5);
        cArr[30] = (char) (cArr[14] ^ 8);
        cArr[38] = (char) (cArr[27] ^ 0x49);
        cArr[16] = (char) (cArr[20] ^ 0x44);
        cArr[6] = (char) (cArr[23] ^ 1);
        cArr[11] = (char) (cArr[1] ^ 0x27);
        cArr[21] = (char) (cArr[28] ^ 3);
        cArr[2] = (char) (cArr[14] ^ 0x18);
        cArr[44] = (char) (cArr[21] ^ 0x12);
        cArr[45] = (char) (cArr[47] ^ 0x14);
        cArr[42] = (char) (cArr[40] ^ 0x45);
        cArr[25] = (char) (cArr[32] ^ 0x1f);
        cArr[26] = (char) (cArr[47] ^ 1);
        cArr[36] = (char) (cArr[18] ^ 0x15);
        cArr[4] = (char) (cArr[9] ^ 0xe);
        cArr[43] = (char) (cArr[38] ^ 8);
        cArr[0] = (char) (cArr[8] ^ 0x37);
        cArr[7] = (char) (cArr[32] ^ 0);
        cArr[13] = (char) (cArr[6] ^ 6);
        return cArr;
    }

    /**
     * Builds the second string used for the fallback user property. cArr[0] is derived from
     * cArr[2], not directly from the seeded cArr[1].
     */
    private char[] fallbackPropertyName(int seed) {
        char[] cArr = new char[4];
        cArr[1] = (char) (0x5182 ^ seed);
        cArr[3] = (char) (cArr[1] ^ 9);
        cArr[2] = (char) (cArr[1] ^ 0x18);
        cArr[0] = (char) (cArr[2] ^ 0x2b);
        return cArr;
    }

    /**
     * Builds the first accepted event name. cArr[3] is seeded and each earlier char follows from a
     * later one.
     */
    private char[] primaryEventName(int seed) {
        char[] cArr = new char[4];
        cArr[3] = (char) (0x3394 ^ seed);
        cArr[2] = (char) (cArr[3] ^ 0x11);
        cArr[0] = (char) (cArr[2] ^ 0x3e);
        cArr[1] = (char) (cArr[0] ^ 0x36);
        return cArr;
    }

    /**
     * Builds the 42-char message logged with the appId when the store has no record for it. It is
     * seeded at the last position, cArr[41], and every other position is filled from there.
     */
    private char[] missingAppMessage(int seed) {
        char[] cArr = new char[42];
        cArr[41] = (char) (0xfffff20f ^ seed);
        cArr[22] = (char) (cArr[41] ^ 0xc);
        cArr[5] = (char) (cArr[41] ^ 0xb);
        cArr[25] = (char) (cArr[41] ^ 7);
        cArr[36] = (char) (cArr[41] ^ 0);
        cArr[16] = (char) (cArr[36] ^ 0xa);
        cArr[13] = (char) (cArr[25] ^ 7);
        cArr[40] = (char) (cArr[41] ^ 8);
        cArr[10] = (char) (cArr[36] ^ 0xb);
        cArr[1] = (char) (cArr[5] ^ 1);
        cArr[4] = (char) (cArr[40] ^ 0xc);
        cArr[17] = (char) (cArr[25] ^ 0x16);
        cArr[11] = (char) (cArr[25] ^ 6);
        cArr[0] = (char) (cArr[10] ^ 0x22);
        cArr[19] = (char) (cArr[17] ^ 0x15);
        cArr[15] = (char) (cArr[36] ^ 0xb);
        cArr[9] = (char) (cArr[22] ^ 0x1c);
        cArr[37] = (char) (cArr[4] ^ 0x3e);
        cArr[39] = (char) (cArr[25] ^ 3);
        cArr[33] = (char) (cArr[39] ^ 0xa);
        cArr[3] = (char) (cArr[33] ^ 0x4b);
        cArr[31] = (char) (cArr[33] ^ 0xa);
        cArr[30] = (char) (cArr[9] ^ 5);
        cArr[26] = (char) (cArr[9] ^ 0x19);
        cArr[18] = (char) (cArr[3] ^ 0);
        cArr[34] = (char) (cArr[25] ^ 3);
        cArr[29] = (char) (cArr[19] ^ 0x41);
        cArr[27] = (char) (cArr[0] ^ 0x29);
        cArr[21] = (char) (cArr[0] ^ 0x2d);
        cArr[7] = (char) (cArr[25] ^ 0x42);
        cArr[32] = (char) (cArr[16] ^ 0xc);
        cArr[28] = (char) (cArr[37] ^ 0x71);
        cArr[38] = (char) (cArr[13] ^ 0xb);
        cArr[12] = (char) (cArr[11] ^ 8);
        cArr[14] = (char) (cArr[10] ^ 0x4e);
        cArr[35] = (char) (cArr[7] ^ 0x47);
        cArr[24] = (char) (cArr[28] ^ 0x4f);
        cArr[20] = (char) (cArr[16] ^ 0x19);
        cArr[6] = (char) (cArr[39] ^ 5);
        cArr[8] = (char) (cArr[28] ^ 0x4c);
        cArr[23] = (char) (cArr[12] ^ 0);
        cArr[2] = (char) (cArr[7] ^ 0x47);
        return cArr;
    }
}
