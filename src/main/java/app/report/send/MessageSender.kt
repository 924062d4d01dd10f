/*
 * Reports a consent decision by flattening it and its identifiers into a single string, which it
 * hands to the HttpClient. buildMessage joins six values with fixed separators built from
 * character codes. These are the LabelSet's saveLabel, the settings id, the decision name, the
 * configured tag, the language and the controller id. report sends that string with an empty
 * second argument and null third one, so only the message varies between calls.
 */
package app.report.send

import app.consent4.BridgeRequest
import app.net.client.LabelSet
import app.network2.HttpClient

class MessageSender(
    val client: LabelSet,
    val reporter: HttpClient,
    val tag: String,
) : ConsentEventReporter {
    /**
     * Field order is fixed: saveLabel, settingsId, decision name, tag, language, controllerId. A
     * null language contributes an empty string, so the separators on either side of it end up
     * adjacent.
     */
    fun buildMessage(
        consentDecision: BridgeRequest,
        settingsId: String,
        language: String?,
        controllerId: String
    ): String {
        // The separators between the values are assembled from XOR-encoded character codes.
        val afterLabel = CharArray(13)
        afterLabel[0] = (0xffffccef xor 0xffffccc0).toInt().toChar()
        afterLabel[2] = (afterLabel[0].code xor 0x4c).toChar()
        afterLabel[4] = (afterLabel[2].code xor 0x5c).toChar()
        afterLabel[9] = (afterLabel[2].code xor 0x10).toChar()
        afterLabel[5] = (afterLabel[2].code xor 0x15).toChar()
        afterLabel[1] = (afterLabel[5].code xor 3).toChar()
        afterLabel[3] = (afterLabel[1].code xor 1).toChar()
        afterLabel[6] = (afterLabel[4].code xor 2).toChar()
        afterLabel[8] = (afterLabel[3].code xor 0x52).toChar()
        afterLabel[12] = (afterLabel[5].code xor 0x4b).toChar()
        afterLabel[11] = (afterLabel[6].code xor 0x59).toChar()
        afterLabel[10] = (afterLabel[6].code xor 0x54).toChar()
        afterLabel[7] = (afterLabel[4].code xor 0xe).toChar()

        // As with the first separator, every slot here is assigned exactly once. Later slots are
        // derived from ones already set, so reordering these lines would change the resulting
        // text.
        val afterSettingsId = CharArray(3)
        afterSettingsId[0] = (0x755a xor 0x757c).toChar()
        afterSettingsId[2] = (afterSettingsId[0].code xor 0x1b).toChar()
        afterSettingsId[1] = (afterSettingsId[0].code xor 0x52).toChar()

        val afterDecision = CharArray(3)
        afterDecision[2] = (0xffffed7f xor 0xffffed42).toInt().toChar()
        afterDecision[0] = (afterDecision[2].code xor 0x1b).toChar()
        afterDecision[1] = (afterDecision[2].code xor 0x4f).toChar()

        // The five separators are 13, 3, 3, 5 and 4 characters long, and each goes between two
        // specific fields, so none can be swapped for another.
        val afterTag = CharArray(5)
        afterTag[3] = (0xffff8d06 xor 0xffff8d70).toInt().toChar()
        afterTag[1] = (afterTag[3].code xor 0x17).toChar()
        afterTag[0] = (afterTag[1].code xor 0x47).toChar()
        afterTag[4] = (afterTag[3].code xor 0x4b).toChar()
        afterTag[2] = (afterTag[3].code xor 0x14).toChar()

        val afterLanguage = CharArray(4)
        afterLanguage[1] = (0x127a xor 0x1219).toChar()
        afterLanguage[0] = (afterLanguage[1].code xor 0x45).toChar()
        afterLanguage[3] = (afterLanguage[1].code xor 0x5e).toChar()
        afterLanguage[2] = (afterLanguage[0].code xor 0x44).toChar()

        // intern() returns the pooled copy of each separator; the concatenated text is identical
        // either way.
        return client.saveLabel + String(afterLabel).intern() + settingsId + String(afterSettingsId).intern() + consentDecision.name + String(afterDecision).intern() + tag + String(afterTag).intern() + (language
            ?: "") + String(afterLanguage).intern() + controllerId
    }

    override fun report(
        consentDecision: BridgeRequest,
        settingsId: String,
        language: String?,
        controllerId: String
    ) {
        val messageData = buildMessage(consentDecision, settingsId, language, controllerId)
        // An empty string is passed as the second send argument, so the consent details travel
        // only in messageData.
        val logData = ""
        reporter.send(messageData, logData, null)
    }
}
