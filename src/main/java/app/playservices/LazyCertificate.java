/*
 * Defers building the certificate bytes until first requested and holds them only weakly, so after
 * garbage collection they are recomputed.
 */
package app.playservices;

import java.lang.ref.WeakReference;

public abstract class LazyCertificate
		extends CertificateWrapper
{
	/**
	 * A shared empty reference keeps cachedBytes non-null, and its get() returns null, which
	 * forces the first computation.
	 */
	public static final WeakReference EMPTY_REF =
			new WeakReference<>(null);
	public WeakReference cachedBytes;

	public LazyCertificate(final byte[] bytes)
	{
		super(bytes);
		cachedBytes = EMPTY_REF;
	}

	public abstract byte[] computeBytes();

	@Override
	public final byte[] getCertificateBytes()
	{
		// Locking on this serialises the check and the store, so a caller waiting on the lock
		// finds the cache already filled.
		synchronized(this) {
			byte[] bytes = (byte[]) cachedBytes.get();
			if(bytes == null) {
				bytes = computeBytes();
				// If computeBytes returns null, the cache stays empty and the next call computes
				// again.
				cachedBytes = new WeakReference(bytes);
			}
			return bytes;
		}
	}
}
