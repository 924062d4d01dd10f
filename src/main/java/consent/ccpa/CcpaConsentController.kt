/*
 * Holds CCPA consent and GPC flags in memory for version 1, saving a timestamp through settings
 * and writing CCPAData records through store. reset zeroes the timestamp and writes an all-null
 * record; saveConsent stamps the current time; setGpc refreshes consent from getData.
 */
package consent.ccpa

import app.date.CalendarDate
import app.log2.Logger
import app.prefs.Clock
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.ccpa.b_2

class CcpaConsentController(private val settings: Clock, private val logger: Logger) :
    CcpaConsentManager {

  private var consent: Boolean? = null
  /**
   * Only reaches the store when saveConsent next writes a record; reset leaves it unchanged.
   */
  private var gpc: Boolean? = null
  private val ccpaVersion: Int = 1

  private val store =
      b_2(
          settings.buildSnapshot(),
          { message ->
            logger.error(message)
          })

  override fun reset() {
    consent = null
    settings.saveCcpaTimestamp(0)
    store.e(ccpaVersion, CCPAData(ccpaVersion, null, null, null))
  }

  override fun saveConsent(accepted: Boolean, gpcOverride: Boolean?) {
    this.consent = accepted
    settings.saveCcpaTimestamp(CalendarDate().timeMillis)
    this.store.e(ccpaVersion, CCPAData(ccpaVersion, gpcOverride, accepted, gpc))
  }

  override fun setGpc(gpc: Boolean?) {
    this.gpc = gpc
    consent = getData().a()
  }

  override fun getData(): CCPAData {
    return store.b(ccpaVersion)
  }
}
