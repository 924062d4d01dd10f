/*
 * Sends a consent-save request: save builds an endpoint URL, a JSON body and a header map, then
 * hands all three, with the caller's callbacks, to the HTTP client. The body comes from
 * buildSaveDto, which copies fields out of SaveConsentsData and a lazily built ResourceKey
 * context, maps each service entry to a ConsentStatusDto and embeds an optional consent string
 * object as a nested JSON string. encodeDto then serializes the finished DTO with the shared
 * DbProvider format. Headers carry a value from UuidGenerator.newUuid() made on each call, and
 * SaveCallback turns the client's string callback into the caller's no-argument success callback.
 */
package consent2

import com.usercentrics.sdk.v2.consent.data.ConsentStatusDto
import com.usercentrics.sdk.v2.consent.data.ConsentStringObjectDto
import com.usercentrics.sdk.v2.consent.data.DataTransferObjectService
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import com.usercentrics.sdk.v2.consent.data.SaveConsentsDto
import app.net.client.LabelSet
import app.consent.info.BaseInfoProvider
import app.consent.info.ResourceKey
import app.serial2.ConfigParser
import app.serial2.DbProvider
import mapping.mapConsentStringInput
import app.network2.HttpClient
import app.digest.UuidGenerator

/**
 * Implements ConsentSaveApi. api carries the request, settings supplies the URL prefix, and
 * services builds the context whose path, name, group and host go into every request body.
 */
class ConsentSaver(
    val api: HttpClient,
    val settings: LabelSet,
    val serializer: ConfigParser,
    val services: BaseInfoProvider,
) : ConsentSaveApi {

    /**
     * Built on the first getContext call and reused for every later save. Kotlin's default lazy is
     * synchronized, so concurrent first calls still run buildInfo only once.
     */
    private val consentContext : ResourceKey by lazy {
        services.buildInfo()
    }

    override fun save(
        data: SaveConsentsData,
        gdprEnabled: Boolean,
        tcfEnabled: Boolean,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The endpoint, body and headers are all built before sending. An exception thrown while
        // building them leaves save directly instead of reaching onError, which is only given to
        // api.send.
        val endpoint = buildEndpoint()
        val body = encodeDto(data, gdprEnabled, tcfEnabled)
        val headers = buildMetadata()
        // On success the response text is dropped and only onSuccess runs; onError is passed straight
        // through for failures.
        api.send(endpoint, body, headers, SaveCallback(onSuccess), onError)
    }

    /**
     * Produces the request body. The first call here also triggers the one-time context build.
     */
    fun encodeDto(data: SaveConsentsData, gdprEnabled: Boolean, tcfEnabled: Boolean): String {
        val context = getContext()
        val saveDto = buildSaveDto(data, context, gdprEnabled, tcfEnabled)
        return DbProvider.getDb().encodeToString(SaveConsentsDto.serializer(), saveDto)
    }

    // Request headers; names and values are assembled from encoded character arrays.
    fun buildMetadata() : Map<String, String>{
        // The map holds three entries. Each character is XORed from a character set earlier in the
        // same array, so these assignments must keep their order: every line reads only indices
        // already filled.
        val firstKeyChars = CharArray(6)
        // Both literals are Long values. Their XOR is small enough that toInt().toChar() keeps it
        // whole as the seed character.
        firstKeyChars[5] = (0xffffdde6 xor 0xffffdd92).toInt().toChar()
        firstKeyChars[3] = (firstKeyChars[5].code xor 0x11).toChar()
        firstKeyChars[1] = (firstKeyChars[5].code xor 0x17).toChar()
        firstKeyChars[4] = (firstKeyChars[5].code xor 4).toChar()
        firstKeyChars[0] = (firstKeyChars[1].code xor 0x22).toChar()
        firstKeyChars[2] = (firstKeyChars[4].code xor 0x13).toChar()
        val firstKey = String(firstKeyChars).intern()
        val firstValueChars = CharArray(16)
        firstValueChars[12] = (0xffffc092 xor 0xffffc0f8).toInt().toChar()
        firstValueChars[7] = (firstValueChars[12].code xor 0x1e).toChar()
        firstValueChars[3] = (firstValueChars[12].code xor 6).toChar()
        firstValueChars[1] = (firstValueChars[12].code xor 0x1a).toChar()
        firstValueChars[5] = (firstValueChars[7].code xor 0x17).toChar()
        firstValueChars[8] = (firstValueChars[3].code xor 5).toChar()
        firstValueChars[11] = (firstValueChars[7].code xor 0x5b).toChar()
        firstValueChars[10] = (firstValueChars[5].code xor 0xd).toChar()
        firstValueChars[6] = (firstValueChars[3].code xor 0xd).toChar()
        firstValueChars[14] = (firstValueChars[12].code xor 5).toChar()
        firstValueChars[2] = (firstValueChars[12].code xor 0x1a).toChar()
        firstValueChars[9] = (firstValueChars[8].code xor 6).toChar()
        firstValueChars[15] = (firstValueChars[7].code xor 0x1a).toChar()
        firstValueChars[0] = (firstValueChars[1].code xor 0x11).toChar()
        firstValueChars[4] = (firstValueChars[7].code xor 0x1d).toChar()
        firstValueChars[13] = (firstValueChars[6].code xor 0x12).toChar()
        val firstHeader = firstKey to String(firstValueChars).intern()
        // The second key is 27 characters long and uses the same chained scheme. An XOR with 0, as
        // at index 11, just copies an earlier character.
        val secondKeyChars = CharArray(27)
        secondKeyChars[9] = (0xffffcdab xor 0xffffcdc5).toInt().toChar()
        secondKeyChars[6] = (secondKeyChars[9].code xor 0x43).toChar()
        secondKeyChars[1] = (secondKeyChars[6].code xor 0x4e).toChar()
        secondKeyChars[21] = (secondKeyChars[1].code xor 0x2c).toChar()
        secondKeyChars[19] = (secondKeyChars[9].code xor 0x19).toChar()
        secondKeyChars[15] = (secondKeyChars[21].code xor 0xe).toChar()
        secondKeyChars[5] = (secondKeyChars[9].code xor 0x1d).toChar()
        secondKeyChars[26] = (secondKeyChars[5].code xor 0x1d).toChar()
        secondKeyChars[22] = (secondKeyChars[1].code xor 0x11).toChar()
        secondKeyChars[13] = (secondKeyChars[15].code xor 0x2d).toChar()
        secondKeyChars[11] = (secondKeyChars[22].code xor 0).toChar()
        secondKeyChars[20] = (secondKeyChars[1].code xor 0x4e).toChar()
        secondKeyChars[10] = (secondKeyChars[21].code xor 0x3b).toChar()
        secondKeyChars[0] = (secondKeyChars[10].code xor 0x35).toChar()
        secondKeyChars[2] = (secondKeyChars[11].code xor 0x11).toChar()
        secondKeyChars[23] = (secondKeyChars[22].code xor 0x1b).toChar()
        secondKeyChars[12] = (secondKeyChars[5].code xor 0x1c).toChar()
        secondKeyChars[3] = (secondKeyChars[2].code xor 6).toChar()
        secondKeyChars[25] = (secondKeyChars[3].code xor 0xc).toChar()
        secondKeyChars[24] = (secondKeyChars[9].code xor 9).toChar()
        secondKeyChars[14] = (secondKeyChars[25].code xor 0x44).toChar()
        secondKeyChars[18] = (secondKeyChars[3].code xor 0xa).toChar()
        secondKeyChars[4] = (secondKeyChars[26].code xor 0x1d).toChar()
        secondKeyChars[8] = (secondKeyChars[6].code xor 0x42).toChar()
        secondKeyChars[16] = (secondKeyChars[9].code xor 2).toChar()
        secondKeyChars[7] = (secondKeyChars[21].code xor 0xc).toChar()
        secondKeyChars[17] = (secondKeyChars[11].code xor 0x1e).toChar()
        val secondKey = String(secondKeyChars).intern()
        // The second header value is a single character.
        val secondValueChars = charArrayOf((0xf3c xor 0xf16).toChar())
        val secondHeader = secondKey to String(secondValueChars).intern()
        // A new value is drawn on each call, so each request carries its own value for this
        // header.
        val thirdValue = UuidGenerator.newUuid()
        val thirdKeyChars = CharArray(12)
        thirdKeyChars[0] = (0xffffeb14 xor 0xffffeb4c).toInt().toChar()
        thirdKeyChars[2] = (thirdKeyChars[0].code xor 0xa).toChar()
        thirdKeyChars[8] = (thirdKeyChars[0].code xor 0x2c).toChar()
        thirdKeyChars[10] = (thirdKeyChars[2].code xor 0x1b).toChar()
        thirdKeyChars[5] = (thirdKeyChars[0].code xor 0x2d).toChar()
        thirdKeyChars[1] = (thirdKeyChars[2].code xor 0x7f).toChar()
        thirdKeyChars[6] = (thirdKeyChars[5].code xor 0x10).toChar()
        thirdKeyChars[11] = (thirdKeyChars[1].code xor 0x69).toChar()
        thirdKeyChars[9] = (thirdKeyChars[8].code xor 0x59).toChar()
        thirdKeyChars[7] = (thirdKeyChars[2].code xor 0x21).toChar()
        thirdKeyChars[4] = (thirdKeyChars[6].code xor 0x14).toChar()
        thirdKeyChars[3] = (thirdKeyChars[8].code xor 0x11).toChar()
        // mapOf keeps insertion order. If two keys were equal, the later pair would replace the
        // earlier one.
        return mapOf(firstHeader, secondHeader, String(thirdKeyChars).intern() to thirdValue)
    }

    /**
     * The 13-character suffix is joined straight onto settings.getDescription(). This code adds no
     * separator, so the prefix must already end in whatever the join needs.
     */
    fun buildEndpoint():String{
        val start = settings.getDescription()
        val pathChars = CharArray(13)
        // Same chained XOR scheme as the headers. Every index is set before the String is built,
        // so reordering these lines would read unset characters.
        pathChars[6] = (0x45bf xor 0x45d1).toChar()
        pathChars[3] = (pathChars[6].code xor 0).toChar()
        pathChars[5] = (pathChars[3].code xor 0xb).toChar()
        pathChars[9] = (pathChars[6].code xor 0x1b).toChar()
        pathChars[8] = (pathChars[5].code xor 0x4a).toChar()
        pathChars[0] = (pathChars[8].code xor 0).toChar()
        pathChars[4] = (pathChars[0].code xor 0x5c).toChar()
        pathChars[7] = (pathChars[9].code xor 1).toChar()
        pathChars[11] = (pathChars[7].code xor 0x5b).toChar()
        pathChars[12] = (pathChars[4].code xor 0x40).toChar()
        pathChars[10] = (pathChars[9].code xor 0x14).toChar()
        pathChars[2] = (pathChars[9].code xor 0x1a).toChar()
        pathChars[1] = (pathChars[0].code xor 0x4c).toChar()
        return start + String(pathChars).intern()
    }

    fun getContext() : ResourceKey {
        return consentContext
    }

    /**
     * Passes b, a and c to the constructor in that order. Swapping them would put values into the
     * wrong DTO fields with no compile error if their types match.
     */
    fun toStatusDto(dataTransferObjectService: DataTransferObjectService): ConsentStatusDto {
        return ConsentStatusDto(
            dataTransferObjectService.b(),
            dataTransferObjectService.a(),
            dataTransferObjectService.c()
        )
    }

    fun buildSaveDto(data : SaveConsentsData, context: ResourceKey, gdprEnabled: Boolean, tcfEnabled: Boolean) : SaveConsentsDto{
        val empty = ""
        val consent   = data.b()
        // When there is no consent object, or its b() is null, an empty string is sent instead.
        val consentStr = consent?.b() ?: empty
        // conDto can come back null, which is checked on the next line. In that case the field is
        // an empty string rather than serialized JSON. When it is present, the object is encoded
        // on its own and placed in the outer DTO as a string.
        val conDto  = ConsentStringObjectDto.a(mapConsentStringInput(data.c().e()), data.b())
        val consentDto = if (conDto == null) empty else DbProvider.getDb().encodeToString(
            ConsentStringObjectDto.serializer(), conDto)
        // Four chained accessors. A null anywhere in the chain fails here only if the accessors
        // are nullable, which the shown code does not reveal.
        val isInit     = data.c().b().b().b()
        val method     = context.getPath()
        // A single object supplies the four identifier fields below. They are read in order a, c,
        // b, d, which matches their constructor positions.
        val mpDto      = data.c().d()
        val upId       = mpDto.a()
        val upSecId    = mpDto.c()
        val epid      = mpDto.b()
        val uuid      = mpDto.d()
        val srvs     = data.c().c()
        // Converts every service entry one by one. An empty list gives an empty list in the body.
        val services = srvs.map { toStatusDto(it) }
        val modDev  = context.getName()
        val ep      = context.getGroup()
        val host    = context.getHost()
        // A missing value becomes an empty string, just like consentStr.
        val ccId    = data.a() ?: empty
        // tcfEnabled is placed before gdprEnabled here, the reverse of this method's parameter order. Any
        // change to either side must keep them in the same positions.
        return SaveConsentsDto(
            isInit,
            method,
            upId,
            upSecId,
            epid,
            uuid,
            consentStr,
            consentDto,
            services,
            modDev,
            ep,
            host,
            tcfEnabled,
            gdprEnabled,
            ccId,
        )
    }
}

/**
 * Extends Function1<String, Unit> so it can be passed where the client expects a response handler.
 * The response text is ignored.
 */
private class SaveCallback(private val onComplete: () -> Unit) : Function1<String, Unit> {

    fun invokeCallback(it: String){
        onComplete()
    }

    /**
     * Forwards to invokeCallback, which runs onComplete once for each response the client
     * delivers.
     */
    override fun invoke(response: String) {
        invokeCallback(response)
    }
}
