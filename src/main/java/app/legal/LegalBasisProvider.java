package app.legal;

import app.async.Continuation2;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;

/**
 * Supplies legal-basis localization; localize takes a language and a continuation.
 */
public interface LegalBasisProvider {
  LegalBasisLocalization getLegalBasis();

  Object localize(String language, Continuation2 cont);
}
