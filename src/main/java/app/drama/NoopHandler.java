/*
 * Acts as a response handler that discards everything. parseResponse returns null, and for each
 * kind value the success and failure paths dispatch to private methods that return at once.
 * DramaApi uses it with kind 1 for play-end logging, where the reply is not needed.
 */
package app.drama;

import callbacks.DialogUtils;

import http.HttpResponse;

public final class NoopHandler extends DialogUtils {
	/**
	 * Selects which private branch handles a callback. In the shown code, kind 0 and every other
	 * value have the same effect: nothing happens.
	 */
	public final int kind;

	public NoopHandler(int kind) {
		super();
		this.kind = kind;
	}

	private void handleError(Exception exception) {
		switch (kind) {
			case 0:
				return;
		}
	}

	private void handleResult(Object obj) {
		switch (kind) {
			case 0:
				return;
		}
	}

	@Override
	public final void onFailure(Exception exception) {
		switch (kind) {
			case 0:
				handleError(exception);
				return;
			default:
				handleFailure(exception);
				return;

		}
	}

	@Override
	public final void onSuccess(Object obj) {
		switch (kind) {
			case 0:
				handleResult(obj);
				return;
			default:
				handleSuccess(obj);
				return;

		}
	}

	@Override
	public final Object parseResponse(HttpResponse response) {
		switch (kind) {
			case 0:
				return null;
			default:
				return null;
		}
	}

	private void handleFailure(Exception exception) {
		switch (kind) {
			case 0:
				return;
		}
	}

	private void handleSuccess(Object obj) {
		switch (kind) {
			case 0:
				return;
		}
	}
}
