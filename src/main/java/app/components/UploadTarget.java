/*
 * Immutable pairing of a destination URL, an r_2 encoder and a backend name, fixed at
 * construction.
 */
package app.components;

import H2.r_2;

import java.net.URL;

public final class UploadTarget {
	public final String backendName;
	public final r_2 encoder;
	public final URL url;

	public UploadTarget(URL url, r_2 encoder, String backendName) {
		this.url = url;
		this.encoder = encoder;
		this.backendName = backendName;
	}
}
