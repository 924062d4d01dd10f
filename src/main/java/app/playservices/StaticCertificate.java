/*
 * Keeps the full signature bytes as given, while the inherited hash covers only their first 25
 * bytes.
 */
package app.playservices;

import java.util.Arrays;

public final class StaticCertificate
		extends CertificateWrapper
{
	public final byte[] certificateBytes;

	public StaticCertificate(final byte[] signatureBytes)
	{
		// copyOfRange pads with zeros when the input is shorter than 25 bytes, so the length check
		// passes for any non-null array.
		super(Arrays.copyOfRange(signatureBytes, 0, 25));
		// Stored without copying, so later writes by the caller change getCertificateBytes but not
		// the hash.
		certificateBytes = signatureBytes;
	}

	@Override
	public final byte[] getCertificateBytes()
	{
		return certificateBytes;
	}
}
