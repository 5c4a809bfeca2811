/*
 * Represents a request carrying a text body and its media type for RequestExecutor. The address
 * goes to the superclass.
 */
package app.drama;

import androidx.compose.foundation.lazy.layout.y0;

import http.MediaType;
import http.MediaTypes;

public final class TextRequest extends y0 {
	public static final MediaType TEXT_PLAIN = MediaTypes.parse("text/plain;charset=utf-8");
	public final String content;
	public MediaType mediaType;

	public TextRequest(String url, String content, MediaType mediaType) {
		super(url);
		this.content = content;
		this.mediaType = mediaType;
		// The fields are assigned before the check, but the throw still aborts construction, so no
		// TextRequest exists with null content.
		if (content == null) {
			throw new IllegalArgumentException("the content can not be null !");
		} else if (mediaType == null) {
			// A null media type becomes "text/plain;charset=utf-8" rather than failing.
			this.mediaType = TEXT_PLAIN;
		}
	}
}
