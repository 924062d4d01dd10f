/*
 * Fetches a legal-basis localization per language and keeps the latest result for synchronous
 * reads.
 */
package app.legal

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import me.RemoteFetcher

class LegalBasisLocalizationLoader(
	private val dataSource: RemoteFetcher
) : LegalBasisProvider {
	/**
	 * Null before any localize call has completed.
	 */
	private var localization: LegalBasisLocalization? = null

	override suspend fun localize(language: String) {
		localization = dataSource.fetch(language)
	}

	override fun getLegalBasis(): LegalBasisLocalization? {
		return localization
	}
}
