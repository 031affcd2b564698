/*
 * Checks the formatter's array layout by formatting parsed documents and comparing the rendered
 * text exactly, tabs and line breaks included. format parses the text with no options and builds
 * region access over the resource's node model. It passes that to a formatter request and renders
 * the formatter's replacements back to a string.
 */
package io.toro.coder.mongo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.xtext.formatting2.FormatterRequest;
import org.eclipse.xtext.formatting2.IFormatter2;
import org.eclipse.xtext.formatting2.regionaccess.ITextRegionAccess;
import org.eclipse.xtext.formatting2.regionaccess.TextRegionAccessBuilder;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.util.ExceptionAcceptor;
import org.junit.jupiter.api.Test;

/** The formatter's layout of arrays, as MongoDslFormatter describes it. */
class MongoDslFormatterTest {

	private static String format(String document) {
		XtextResource resource = MongoDslDocuments.parse(null, document, null);
		FormatterRequest request = MongoDslDocuments.INJECTOR.getInstance(FormatterRequest.class);
		ITextRegionAccess regions = MongoDslDocuments.INJECTOR.getInstance(TextRegionAccessBuilder.class)
				.forNodeModel(resource).create();
		// THROWING lets a formatter exception propagate and fail the test.
		request.setTextRegionAccess(regions).setExceptionHandler(ExceptionAcceptor.THROWING);
		return regions.getRewriter().renderToString(MongoDslDocuments.INJECTOR.getInstance(IFormatter2.class).format(request));
	}

	@Test
	void scalarsStayOnOneLineAndWrapAfterTenValues() {
		assertEquals("{\n\ta: [ 1, 2, 3 ],\n\tb: []\n}", format("{a:[1,2,3],b:[]}"));
		// Twelve scalars break after the tenth value, and the remainder is indented by one tab.
		assertEquals("[ 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,\n\t11, 12 ]", format("[1,2,3,4,5,6,7,8,9,10,11,12]"));
	}

	@Test
	void nestedDocumentsAndArraysOpenTheArray() {
		// An array holding a document or another array puts each element on its own line, while an
		// inner scalar array such as [ 2 ] stays inline.
		assertEquals("[\n\t{\n\t\ta: 1\n\t}\n]", format("[{a:1}]"));
		assertEquals("[\n\t[ 1 ],\n\t{\n\t\ta: [ 2 ]\n\t}\n]", format("[[1],{a:[2]}]"));
	}
}
