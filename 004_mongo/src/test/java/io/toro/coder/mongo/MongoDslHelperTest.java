/*
 * Checks MongoDslHelper on small parsed documents. It covers how field paths are built, which
 * operators count as top or root level, which values are field paths, and how a path is looked up
 * in a collection document. Each test parses text with no options and picks fields by name through
 * the field helper.
 */
package io.toro.coder.mongo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.coder.mongo.mongoDsl.Array;
import io.toro.coder.mongo.mongoDsl.Element;
import io.toro.coder.mongo.mongoDsl.Field;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.EcoreUtil2;
import org.junit.jupiter.api.Test;

/** The helper's path rules, which the position checks and the collection document check rest on. */
class MongoDslHelperTest {

	/**
	 * Taken from the same injector that parses the documents.
	 */
	private final MongoDslHelper helper = MongoDslDocuments.INJECTOR.getInstance(MongoDslHelper.class);

	private static EObject root(String document) {
		return MongoDslDocuments.parse(null, document, null).getContents().get(0);
	}

	private static Field field(EObject root, String name) {
		// eAllOfType walks the whole tree, so a name used twice yields its first match, and a
		// missing name throws NoSuchElementException.
		return EcoreUtil2.eAllOfType(root, Field.class).stream().filter(field -> field.getName().equals(name))
				.findFirst().orElseThrow();
	}

	@Test
	void pathsSkipOperatorsAndGoThroughArrays() {
		EObject root = root("{ a: { $elemMatch: { b: 1 } }, c: [ { d: { $gt: 1 } } ] }");

		// The $elemMatch operator adds no step, so b's path is [a, b]. For $gt under the document
		// in c's array, both the operator and the array are skipped, giving [c, d].
		assertEquals(List.of("a", "b"), helper.getPath(field(root, "b")));
		assertEquals(List.of("c", "d"), helper.getPath(field(root, "$gt")));
		// d's parent field is c, across the array and its document. A top-level field such as a
		// has none, so null.
		assertEquals("c", helper.getParentField(field(root, "d")).getName());
		assertNull(helper.getParentField(field(root, "a")));
		// The siblings of c include c itself, in document order.
		assertEquals(List.of(field(root, "a"), field(root, "c")), helper.getSiblings(field(root, "c")));
	}

	@Test
	void operatorLevels() {
		EObject pipeline = root("[ { $match: { $and: [ { a: { $gt: 1 } } ] } } ]");
		EObject filter = root("{ $and: [ { a: 1 } ] }");

		// $match is top level in a pipeline but not root level. The $and nested inside it is not
		// top level, whereas $and in a plain filter is root level.
		assertTrue(helper.isTopLevelOperator(field(pipeline, "$match")));
		assertFalse(helper.isRootLevelOperator(field(pipeline, "$match")));
		assertFalse(helper.isTopLevelOperator(field(pipeline, "$and")));
		assertFalse(helper.isTopLevelOperator(field(pipeline, "$gt")));
		assertTrue(helper.isRootLevelOperator(field(filter, "$and")));
		assertFalse(helper.isTopLevelOperator(field(filter, "a")));
	}

	@Test
	void fieldPathsNeedANameAfterTheDollar() {
		// Only "$" followed by a name is a field path: "$b" is one, while a bare "$" and a number
		// are not.
		EObject root = root("{ a: '$b', c: '$', d: 1 }");

		assertTrue(helper.isFieldPath(field(root, "a")));
		assertFalse(helper.isFieldPath(field(root, "c")));
		assertFalse(helper.isFieldPath(field(root, "d")));
	}

	@Test
	void childLookupDescendsIntoTheFirstObjectOfAnArray() {
		io.toro.coder.mongo.mongoDsl.Object collection = (io.toro.coder.mongo.mongoDsl.Object) root(
				"{ a: { b: [ { c: 1 }, { e: 1 } ] }, f: [ 1 ] }");
		// first is the first document of b's array, reached through the container of field b,
		// whose second child is the array.
		io.toro.coder.mongo.mongoDsl.Object first = (io.toro.coder.mongo.mongoDsl.Object) ((Array) field(collection, "b")
				.eContainer().eContents().get(1)).getValues().get(0);

		// Lookup goes only into the first object of b's array, so c is found but e, which lives in
		// the second object, is not.
		Element c = helper.findChildElement(collection, List.of("a", "b", "c"));
		assertSame(field(collection, "c"), c.getField());
		assertNull(helper.findChildElement(collection, List.of("a", "b", "e")));
		// f holds only a scalar, so g below it is null. An unknown top-level name such as x is
		// null too.
		assertNull(helper.findChildElement(collection, List.of("f", "g")));
		assertNull(helper.findChildElement(collection, List.of("x")));
		assertSame(first, helper.findChildObject(collection, List.of("a", "b")));
		// An empty path returns the root object itself.
		assertSame(collection, helper.findChildObject(collection, List.of()));
	}
}
