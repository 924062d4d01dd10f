/*
 * Adapts a GvlApi to the Resolver contract, turning its fetch-then-read calls into Result values.
 * Each method first asks the api to fetch and then reads the value the api exposes afterwards,
 * wrapping it in success. Any exception from either step, including a null read, becomes a failure
 * carrying a BaseException with the original exception as its cause. The repository keeps no state
 * beyond the api, so every call fetches again.
 */
package app.resolve2

import app.error.BaseException
import app.vendorlist.GvlApi
import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.VendorList

/**
 * The api is a public val, so callers can reach the same instance whose fetched state these
 * methods read back.
 */
class VendorListRepository(val api: GvlApi) : Resolver {

    /**
     * Returns success only when fetchVendorList completes and vendorList() then yields a non-null
     * value. The read must follow the fetch, because the result is taken from the api after the
     * call rather than from the fetch's return value.
     */
    override suspend fun resolve(): Result<VendorList> {
        return try {
            api.fetchVendorList()
            // The !! turns a null vendorList into a NullPointerException, which the catch below
            // turns into a failure the same way as any other error from the fetch.
            Result.success(api.vendorList!!)
        } catch (e: Exception) {
            // Assembles the failure message in a 49-char array by chained XOR, with each slot
            // derived from a constant or from a slot already filled, so reordering these lines
            // changes the text. The caught exception is kept as the cause.
            val cs = CharArray(49)
            cs[17] = (0x26ae xor 0x26c1).toChar()
            cs[35] = (cs[17].code xor 0x4f).toChar()
            cs[46] = (cs[17].code xor 0x1b).toChar()
            cs[15] = (cs[46].code xor 3).toChar()
            cs[29] = (cs[35].code xor 0x54).toChar()
            cs[7] = (cs[17].code xor 1).toChar()
            cs[0] = (cs[29].code xor 0x27).toChar()
            cs[26] = (cs[29].code xor 0x54).toChar()
            cs[42] = (cs[35].code xor 0x66).toChar()
            cs[39] = (cs[26].code xor 0).toChar()
            cs[11] = (cs[35].code xor 0x45).toChar()
            cs[34] = (cs[0].code xor 0x34).toChar()
            cs[6] = (cs[42].code xor 0x2f).toChar()
            cs[9] = (cs[42].code xor 0x66).toChar()
            cs[1] = (cs[9].code xor 0x4f).toChar()
            cs[23] = (cs[39].code xor 0x49).toChar()
            cs[8] = (cs[34].code xor 0).toChar()
            cs[18] = (cs[46].code xor 0x1a).toChar()
            cs[10] = (cs[15].code xor 0).toChar()
            cs[37] = (cs[34].code xor 0xf).toChar()
            cs[5] = (cs[34].code xor 0xf).toChar()
            cs[44] = (cs[39].code xor 0x44).toChar()
            cs[16] = (cs[44].code xor 0x16).toChar()
            cs[48] = (cs[46].code xor 0x5a).toChar()
            cs[20] = (cs[1].code xor 0x4f).toChar()
            cs[30] = (cs[26].code xor 0x43).toChar()
            cs[47] = (cs[44].code xor 5).toChar()
            cs[3] = (cs[37].code xor 0xd).toChar()
            cs[28] = (cs[3].code xor 0).toChar()
            cs[14] = (cs[18].code xor 0x4e).toChar()
            cs[21] = (cs[15].code xor 0).toChar()
            cs[4] = (cs[17].code xor 0x1b).toChar()
            cs[45] = (cs[29].code xor 0x15).toChar()
            cs[24] = (cs[47].code xor 0xd).toChar()
            cs[19] = (cs[6].code xor 0xe).toChar()
            cs[27] = (cs[47].code xor 7).toChar()
            cs[43] = (cs[27].code xor 0x46).toChar()
            cs[33] = (cs[27].code xor 8).toChar()
            cs[38] = (cs[14].code xor 0x45).toChar()
            cs[36] = (cs[46].code xor 0).toChar()
            cs[31] = (cs[14].code xor 0x48).toChar()
            cs[12] = (cs[29].code xor 0x1a).toChar()
            cs[2] = (cs[23].code xor 4).toChar()
            cs[13] = (cs[30].code xor 0x17).toChar()
            cs[25] = (cs[9].code xor 0x45).toChar()
            cs[22] = (cs[35].code xor 0x48).toChar()
            cs[40] = (cs[19].code xor 0x33).toChar()
            cs[41] = (cs[24].code xor 0x2f).toChar()
            cs[32] = (cs[15].code xor 0x1e).toChar()
            // Returns instead of rethrowing, so callers get a Result rather than an exception
            // whenever an Exception occurs in either step.
            Result.failure(BaseException(String(cs).intern(), e))
        }
    }

    /**
     * Follows the same fetch-then-read pattern as resolve, but for the declarations identified by
     * name. The name is passed unchanged to fetchDeclarations, and the value is read back through
     * declarations().
     */
    override suspend fun resolveNamed(name: String): Result<Declarations> {
        return try {
            api.fetchDeclarations(name)
            // A null from declarations() after the fetch throws here and is reported as a failure,
            // so a success result never carries null.
            Result.success(api.declarations!!)
        } catch (e: Exception) {
            // Builds this method's own 49-char failure message the same way, from a different
            // starting constant and XOR chain. It then wraps the message together with the caught
            // exception as the cause.
            val cs = CharArray(49)
            cs[32] = (0xffffb99a xor 0xffffb9f3).toInt().toChar()
            cs[18] = (cs[32].code xor 7).toChar()
            cs[9] = (cs[32].code xor 0x49).toChar()
            cs[4] = (cs[9].code xor 0x54).toChar()
            cs[6] = (cs[18].code xor 7).toChar()
            cs[25] = (cs[4].code xor 0x11).toChar()
            cs[43] = (cs[9].code xor 0).toChar()
            cs[45] = (cs[32].code xor 8).toChar()
            cs[22] = (cs[43].code xor 0x48).toChar()
            cs[0] = (cs[32].code xor 0x3a).toChar()
            cs[35] = (cs[22].code xor 0x48).toChar()
            cs[41] = (cs[22].code xor 0x2b).toChar()
            cs[20] = (cs[9].code xor 0).toChar()
            cs[21] = (cs[18].code xor 0x19).toChar()
            cs[24] = (cs[43].code xor 0x4c).toChar()
            cs[34] = (cs[20].code xor 0x47).toChar()
            cs[2] = (cs[21].code xor 0x1a).toChar()
            cs[46] = (cs[35].code xor 0x54).toChar()
            cs[13] = (cs[45].code xor 0x15).toChar()
            cs[42] = (cs[0].code xor 0x15).toChar()
            cs[27] = (cs[4].code xor 0x12).toChar()
            cs[5] = (cs[41].code xor 0x2b).toChar()
            cs[7] = (cs[43].code xor 0x4e).toChar()
            cs[17] = (cs[27].code xor 9).toChar()
            cs[3] = (cs[7].code xor 0xb).toChar()
            cs[11] = (cs[27].code xor 3).toChar()
            cs[31] = (cs[4].code xor 0x1c).toChar()
            cs[30] = (cs[25].code xor 6).toChar()
            cs[1] = (cs[30].code xor 0xc).toChar()
            cs[38] = (cs[46].code xor 0x11).toChar()
            cs[48] = (cs[20].code xor 0xe).toChar()
            cs[8] = (cs[25].code xor 2).toChar()
            cs[12] = (cs[9].code xor 0x4e).toChar()
            cs[33] = (cs[42].code xor 0x28).toChar()
            cs[44] = (cs[41].code xor 0x27).toChar()
            cs[19] = (cs[18].code xor 9).toChar()
            cs[15] = (cs[24].code xor 0x1b).toChar()
            cs[40] = (cs[45].code xor 0x35).toChar()
            cs[16] = (cs[40].code xor 0x26).toChar()
            cs[14] = (cs[3].code xor 0x45).toChar()
            cs[28] = (cs[7].code xor 0xb).toChar()
            cs[39] = (cs[41].code xor 0x63).toChar()
            cs[10] = (cs[3].code xor 0x12).toChar()
            cs[36] = (cs[24].code xor 0x18).toChar()
            cs[37] = (cs[6].code xor 1).toChar()
            cs[47] = (cs[24].code xor 0xd).toChar()
            cs[23] = (cs[14].code xor 0x49).toChar()
            cs[26] = (cs[22].code xor 0x48).toChar()
            cs[29] = (cs[11].code xor 0x11).toChar()
            Result.failure(BaseException(String(cs).intern(), e))
        }
    }

}
