/*
 * Checks each validator rule by validating one small document and matching the reported issue
 * lines. A document is validated with the options named by its kind and, for the collection
 * checks, a sample collection document. reports passes when any line starts with the expected
 * "SEVERITY message" prefix, so other issues may appear alongside it. Where a test compares
 * against a whole list, it also proves that nothing else is reported, for example that a valid
 * document gives no issue.
 */
package io.toro.coder.mongo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The validators' rules, one document per rule family, grouped by the validator class that holds them. */
class MongoDslValidatorsTest {

	/**
	 * Shorthand for documents checked without a collection sample.
	 */
	private static void reports(String kind, String document, String expected) {
		reports(kind, document, null, expected);
	}

	/** Asserts that an issue starts with the expected severity and message. */
	private static void reports(String kind, String document, String collection, String expected) {
		List<String> issues = MongoDslDocuments.issues(kind, document, collection);
		// The failure message shows the document and every issue it produced.
		assertTrue(issues.stream().anyMatch(issue -> issue.startsWith(expected)), document + " gives " + issues);
	}

	@Test
	void mongoDslValidator() {
		// The field a appears twice here, which triggers the duplicate warning.
		reports("filter", "{ a: 1, b: 2, a: 3 }", "WARNING Duplicate field");
		reports("filter", "{ a: { $foo: 1 } }", "WARNING Unknown operator");
		reports("filter", "{ $or: 1 }", "ERROR $or requires an array of expressions");
		reports("filter", "{ $or: [ 1 ] }", "ERROR Value should be a document");
		reports("filter", "{ $gt: 1 }", "ERROR $gt must be applied to a field");
		reports("filter", "{ a: { $where: 'x' } }", "ERROR $where can only be used at the top level of a query");
		reports("update", "{ a: { $set: { b: 1 } } }", "ERROR $set can only be used at the root of the document");
		reports("filter", "{ a: { $not: { b: 1 } } }",
				"ERROR $not requires a document with exactly one operator expression");
		reports("filter", "{ a: { $in: 1 } }", "ERROR $in requires an array value");
		reports("filter", "{ a: { $exists: 1 } }", "ERROR Invalid boolean value: $exists expects a boolean");
		reports("filter", "{ a: { $mod: [ 1 ] } }", "ERROR The array must have 2 elements");
		// The pattern /(/ leaves a group open, and the issue text carries the regex parser's own
		// reason.
		reports("filter", "{ a: /(/i }", "ERROR Invalid regular expression: Unclosed group");
		reports("filter", "{ a: { $regex: 'a', $options: 'q' } }",
				"ERROR $options requires a sibling $regex and the options i, m, x or s");
		reports("filter", "{ $text: { $language: 'en' } }", "ERROR $text requires a $search field");
		reports("filter", "{ a: { $elemMatch: { $where: 'x' } } }", "ERROR $where cannot be used inside $elemMatch");
		// A parameter placeholder is an error unless the kind includes "parameters". With that
		// flag, the same document gives no issue at all.
		reports("filter", "{ a: {{value:string}} }", "ERROR Parameter values are not allowed here");
		assertEquals(List.of(), MongoDslDocuments.issues("filter+parameters", "{ a: {{value:string}} }", null));
	}

	@Test
	void bsonDataTypeValidator() {
		reports("insert", "{ a: Foo(1) }", "ERROR Unknown BSON type");
		// NumberInt takes one argument, so two fail the parameter count.
		reports("insert", "{ a: NumberInt(1, 2) }", "ERROR Invalid number of parameters, expected: (<number int | string>)");
		reports("insert", "{ a: Timestamp(-1, 1) }", "ERROR Invalid parameter type, must be: <t uint>");
	}

	@Test
	void objectFieldValidator() {
		String collection = "{ a: 1, b: { c: [ { d: 1 } ] } }";
		// x is not under b in the collection sample, so it is reported as possibly missing.
		reports("filter", "{ a: 1, b: { x: 1 } }", collection, "WARNING Field might not exist in the collection");
		// $elemMatch adds no path step, so b.c.d resolves through the first document of c's array
		// and gives no issue.
		assertEquals(List.of(), MongoDslDocuments.issues("filter", "{ a: 1, b: { c: { $elemMatch: { d: 1 } } } }", collection));
		// A field unknown to the collection gives no issue for insert, so the existence check does
		// not apply to that kind.
		assertEquals(List.of(), MongoDslDocuments.issues("insert", "{ x: 1 }", collection));
	}

	@Test
	void queryOperatorValidator() {
		reports("aggregate", "[ { $match: { a: { $near: [ 1, 2 ] } } } ]",
				"ERROR $near cannot be used in an aggregation pipeline");
		// A whole list is compared here: -1 gives exactly this one issue.
		assertEquals(List.of("ERROR $bitsAllSet expects a non-negative number or bit positions"),
				MongoDslDocuments.issues("filter", "{ a: { $bitsAllSet: -1 } }", null));
		reports("filter", "{ a: { $geoWithin: { $box: [ [ 0, 0 ] ] } } }",
				"ERROR $box expects two coordinate pairs: bottom left and upper right");
		reports("filter", "{ a: { $geoIntersects: { $geometry: { coordinates: [ 1, 2 ] } } } }",
				"ERROR $geometry requires a type field");
	}

	@Test
	void updateOperatorValidator() {
		reports("aggregate", "[ { $project: { a: { $inc: 1 } } } ]", "ERROR $inc cannot be used in an aggregation pipeline");
		// Reported once: the validator runs only as a part of MongoDslValidator.
		assertEquals(List.of("ERROR $inc fields require a number"), MongoDslDocuments.issues("update", "{ $inc: { n: 'x' } }", null));
		// A NumberInt value and a plain number both count as numbers for $inc, so no issue.
		assertEquals(List.of(), MongoDslDocuments.issues("update", "{ $inc: { n: NumberInt(2), m: 1 } }", null));
		reports("update", "{ $set: { } }", "ERROR $set requires a document value with at least one field");
		reports("update", "{ $addToSet: { a: { $position: 1 } } }", "ERROR $position can only be used with $push");
		// Marked on the modifier itself, also where it has no grandparent field.
		for (String document : List.of("{ $position: 1 }", "{ $addToSet: {\n a: {\n $each: [ 1 ], $position: 0 } } }")) {
			assertEquals(document.split("\n").length, MongoDslDocuments.validate("update", document, null).stream()
					.filter(issue -> issue.getMessage().equals("$position can only be used with $push")).findFirst()
					.orElseThrow().getLineNumber());
		}
		reports("update", "{ $currentDate: { a: { $type: 'day' } } }", "ERROR $type must be \"timestamp\" or \"date\"");
		// not is none of the three allowed bit operations.
		reports("update", "{ $bit: { a: { not: NumberInt(1) } } }", "ERROR $bit expects and, or or xor");
	}

	@Test
	void aggregatePipelineValidator() {
		reports("aggregate", "[ { $group: { n: { $sum: 1 } } } ]", "ERROR $group requires an _id field");
		reports("aggregate", "[ { $lookup: { as: 'b' } } ]", "ERROR $lookup requires the field from");
		reports("aggregate", "[ { $sort: { a: 2 } } ]", "ERROR Sort order must be 1 or -1");
		// $out is rejected in a $facet both as a lone value and as the second stage of a pipeline
		// array. Only the prefix up to "[" is compared.
		reports("aggregate", "[ { $facet: { a: { $out: 'c' } } } ]", "ERROR A $facet pipeline cannot use [");
		reports("aggregate", "[ { $facet: { a: [ { $match: { } }, { $out: 'c' } ] } } ]", "ERROR A $facet pipeline cannot use [");
	}

	@Test
	void aggregatePipelineGroupsValidator() {
		// $group in a filter document is reported as lying outside a pipeline.
		reports("filter", "{ $group: { _id: 1 } }", "ERROR $group can only be used in an aggregation pipeline");
		// -1 is not a positive integer, so $limit rejects it.
		reports("aggregate", "[ { $limit: -1 } ]", "ERROR $limit requires a positive integer");
	}

	@Test
	void aggregateOperatorValidator() {
		reports("aggregate", "[ { $project: { a: { $cond: { if: 1, then: 2 } } } } ]", "ERROR $cond requires an else field");
		reports("aggregate", "[ { $project: { a: { $let: { vars: { } } } } } ]", "ERROR $let requires an in field");
		// 10000 is outside the allowed year range, which is reported as a warning rather than an
		// error.
		reports("aggregate", "[ { $project: { a: { $dateFromParts: { year: 10000 } } } } ]",
				"WARNING year should be between 0 and 9,999");
	}

	@Test
	void aggregateOperatorGroupsValidator() {
		reports("filter", "{ a: { $add: [ 1, 2 ] } }", "ERROR $add can only be used in an aggregation pipeline");
		reports("aggregate", "[ { $project: { a: { $subtract: [ 1 ] } } } ]",
				"ERROR $subtract expects an array of two expressions");
		// $stdDevPop inside $match sits outside both $group and $project.
		reports("aggregate", "[ { $match: { a: { $stdDevPop: '$b' } } } ]",
				"ERROR $stdDevPop can only be used in $group or $project");
		// $first is accepted in $group but not in $project.
		reports("aggregate", "[ { $project: { a: { $first: '$b' } } } ]",
				"ERROR Operator can only be used in $group, not in $project");
	}
}
