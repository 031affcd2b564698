/*
 * Decides whether text content is a Gloop MongoDB service for the Eclipse content-type framework.
 * The stream overload runs the inherited text check, rewinds the stream and hands it to the reader
 * overload. That overload returns VALID at once if the description already holds the marker set to
 * true. Otherwise it reads at most two lines and accepts only when the second contains "mongodb",
 * then records the marker.
 */
package io.toro.coder.gloop.mongodb.core.contenttype;

import com.google.common.base.Objects;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.eclipse.core.internal.content.TextContentDescriber;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.content.IContentDescription;

public class GloopMongoDbServiceContentDescriber extends TextContentDescriber {

	/**
	 * content description property marking content as a Gloop MongoDB
	 * service
	 */
	public static final QualifiedName GLOOP_MONGODB_CONTENT_TYPE = new QualifiedName("io.toro.coder.gloop.mongodb.core", "gloopMongoDbContentType");

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.content.IContentDescriber#describe(java.io. Reader,
	 * org.eclipse.core.runtime.content.IContentDescription)
	 */
	@Override
	public int describe(Reader contents, IContentDescription description) throws IOException {
		// The inherited result is ignored.
		super.describe(contents, description);
		if (description != null) {
			if (description.getProperty(GLOOP_MONGODB_CONTENT_TYPE) != null) {
				// Only Boolean true matches; any other stored value falls through to reading the
				// content.
				if(Objects.equal(description.getProperty(GLOOP_MONGODB_CONTENT_TYPE),true)) {
					return VALID;
				}
			}
		}

		String line;
		BufferedReader buffReader = new BufferedReader(contents);
		// check the first line
		line = buffReader.readLine();
		// Empty content is rejected.
		if (line == null) {
			return INVALID;
		}
		else {
			// check the second line
			line = buffReader.readLine();
			if (line != null) {
				// Case-sensitive: "type: mongodb" matches, "MongoDB" does not.
				if (line.contains("mongodb")) {
					if(description != null) {
						description.setProperty(GLOOP_MONGODB_CONTENT_TYPE, true);
					}
					return VALID;
				}
			}
		}
		return INVALID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.content.ITextContentDescriber#describe(java.io
	 * .InputStream, org.eclipse.core.runtime.content.IContentDescription)
	 */
	@Override
	public int describe(InputStream contents, IContentDescription description) throws IOException {
		super.describe(contents, description);
		// Rewinds what super.describe consumed; InputStream.reset throws IOException if the stream
		// lacks mark support.
		contents.reset();
		return describe(new InputStreamReader(contents), description);
	}

}
