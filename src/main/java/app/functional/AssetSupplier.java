/*
 * Implements Supplier by capturing a semaphore, a source, session metadata, a repository asset and
 * a Y handler at construction. Each get() passes all five to Y.a and returns that call's result.
 * Nothing is cached, so every get() repeats the call.
 */
package app.functional;

import com.microsoft.clarity.g.Y;
import com.microsoft.clarity.models.SessionMetadata;
import com.microsoft.clarity.models.repositories.RepositoryAsset;
import com.microsoft.clarity.n.f_2;

import java.util.concurrent.Semaphore;
import java.util.function.Supplier;

public final class AssetSupplier implements Supplier {
	public final Semaphore semaphore;
	public final com.microsoft.clarity.n.b_2 source;
	public final SessionMetadata metadata;
	public final RepositoryAsset asset;
	public final Y handler;

	public AssetSupplier(Semaphore semaphore, f_2 source, SessionMetadata metadata, RepositoryAsset asset, Y handler) {
		this.semaphore = semaphore;
		// The constructor takes an f_2, but the field is typed as b_2, so f_2 must be assignable
		// to b_2.
		this.source = source;
		this.metadata = metadata;
		this.asset = asset;
		this.handler = handler;
	}

	@Override
	public final Object get() {
		return Y.a(semaphore, source, metadata, asset, handler);
	}
}
