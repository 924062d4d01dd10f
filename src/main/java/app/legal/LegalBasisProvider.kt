/*
 * Gives the legal-basis texts, or null, and suspends while localizing them for a language.
 */
package app.legal

import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization

interface LegalBasisProvider {
  fun getLegalBasis(): LegalBasisLocalization?

  suspend fun localize(language: String)
}
