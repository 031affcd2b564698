/*
 * Gives parser and editor code direct handles to every rule and rule element of the MongoDsl
 * grammar. In that grammar a query is an object or an array, objects hold field:value elements,
 * and values are literals, {{...}} parameters, nested objects or arrays, or typed values with a
 * parenthesized argument list. The constructor first finds the grammar through the
 * GrammarProvider, following first used grammars until one with the MongoDsl name appears. It then
 * builds one element holder per parser rule and looks up five terminal rules by qualified name.
 * Each holder resolves its rule by name and walks the rule's contents by fixed positions when it
 * is created, so its getters only return cached objects. The grammar field must be set before any
 * holder is created, because holders read it through getGrammar() in their field initializers.
 */
package io.toro.coder.mongo.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.Grammar;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.TerminalRule;
import org.eclipse.xtext.service.AbstractElementFinder;
import org.eclipse.xtext.service.GrammarProvider;

@Singleton
public class MongoDslGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	
	/**
	 * Holds the Query rule, the outermost shape of an input: an object or an array. Both
	 * alternatives are unassigned rule calls, so Query passes on whatever Object or Array
	 * produces.
	 */
	public class QueryElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		/**
		 * Inner-class field initializers run while the holder is constructed and call the outer
		 * getGrammar(), so the outer grammar field must already be set. The qualified name must
		 * match the grammar's rule name exactly, or no rule is found.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.Query");
		/**
		 * The rule body is read as the rule's second contained object, and each further get(i)
		 * takes the i-th child in grammar order. Reordering or inserting parts of the grammar
		 * shifts these indexes, and a cast or get then fails as soon as this holder is built.
		 */
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final RuleCall cObjectParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		private final RuleCall cArrayParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		
		//Query:
		//	Object | Array;
		@Override public ParserRule getRule() { return rule; }

		//Object | Array
		public Alternatives getAlternatives() { return cAlternatives; }

		//Object
		public RuleCall getObjectParserRuleCall_0() { return cObjectParserRuleCall_0; }

		//Array
		public RuleCall getArrayParserRuleCall_1() { return cArrayParserRuleCall_1; }
	}

	
	/**
	 * Holds the Literal rule, a choice among six literal kinds; Value and the argument list of
	 * BsonDataType both reach literals through this rule.
	 */
	public class LiteralElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.Literal");
		/**
		 * Alternatives keep their grammar order, so each field's numeric suffix equals its get
		 * index, from StringLiteral at 0 to UndefinedLiteral at 5.
		 */
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final RuleCall cStringLiteralParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		private final RuleCall cBooleanLiteralParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		private final RuleCall cNumberLiteralParserRuleCall_2 = (RuleCall) cAlternatives.eContents().get(2);
		private final RuleCall cRegexLiteralParserRuleCall_3 = (RuleCall) cAlternatives.eContents().get(3);
		private final RuleCall cNullLiteralParserRuleCall_4 = (RuleCall) cAlternatives.eContents().get(4);
		private final RuleCall cUndefinedLiteralParserRuleCall_5 = (RuleCall) cAlternatives.eContents().get(5);
		
		//Literal:
		//	StringLiteral | BooleanLiteral | NumberLiteral | RegexLiteral | NullLiteral | UndefinedLiteral;
		@Override public ParserRule getRule() { return rule; }

		//StringLiteral | BooleanLiteral | NumberLiteral | RegexLiteral | NullLiteral | UndefinedLiteral
		public Alternatives getAlternatives() { return cAlternatives; }

		//StringLiteral
		public RuleCall getStringLiteralParserRuleCall_0() { return cStringLiteralParserRuleCall_0; }

		//BooleanLiteral
		public RuleCall getBooleanLiteralParserRuleCall_1() { return cBooleanLiteralParserRuleCall_1; }

		//NumberLiteral
		public RuleCall getNumberLiteralParserRuleCall_2() { return cNumberLiteralParserRuleCall_2; }

		//RegexLiteral
		public RuleCall getRegexLiteralParserRuleCall_3() { return cRegexLiteralParserRuleCall_3; }

		//NullLiteral
		public RuleCall getNullLiteralParserRuleCall_4() { return cNullLiteralParserRuleCall_4; }

		//UndefinedLiteral
		public RuleCall getUndefinedLiteralParserRuleCall_5() { return cUndefinedLiteralParserRuleCall_5; }
	}

	/**
	 * Holds the BooleanLiteral rule. Only the keyword true sets the isTrue flag; for false nothing
	 * is assigned and the flag keeps its default value.
	 */
	public class BooleanLiteralElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.BooleanLiteral");
		/**
		 * The body is a Group: the action at index 0, then the true/false alternatives at index 1.
		 */
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The action creates the BooleanLiteral object before the alternatives are read, which is
		 * why input false, which assigns no feature, still produces a node.
		 */
		private final Action cBooleanLiteralAction_0 = (Action) cGroup.eContents().get(0);
		private final Alternatives cAlternatives_1 = (Alternatives) cGroup.eContents().get(1);
		/**
		 * A ?= assignment is a boolean flag that becomes true when its keyword is consumed; that
		 * keyword is the assignment's only child, hence index 0 on the next line.
		 */
		private final Assignment cIsTrueAssignment_1_0 = (Assignment) cAlternatives_1.eContents().get(0);
		private final Keyword cIsTrueTrueKeyword_1_0_0 = (Keyword) cIsTrueAssignment_1_0.eContents().get(0);
		private final Keyword cFalseKeyword_1_1 = (Keyword) cAlternatives_1.eContents().get(1);
		
		//BooleanLiteral:
		//	{BooleanLiteral} (isTrue?='true' | 'false');
		@Override public ParserRule getRule() { return rule; }

		//{BooleanLiteral} (isTrue?='true' | 'false')
		public Group getGroup() { return cGroup; }

		//{BooleanLiteral}
		public Action getBooleanLiteralAction_0() { return cBooleanLiteralAction_0; }

		//isTrue?='true' | 'false'
		public Alternatives getAlternatives_1() { return cAlternatives_1; }

		//isTrue?='true'
		public Assignment getIsTrueAssignment_1_0() { return cIsTrueAssignment_1_0; }

		//'true'
		public Keyword getIsTrueTrueKeyword_1_0_0() { return cIsTrueTrueKeyword_1_0_0; }

		//'false'
		public Keyword getFalseKeyword_1_1() { return cFalseKeyword_1_1; }
	}

	/**
	 * Holds the NullLiteral rule. The keyword null at index 1 assigns nothing, so the action at
	 * index 0 is what creates the node.
	 */
	public class NullLiteralElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.NullLiteral");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Action cNullLiteralAction_0 = (Action) cGroup.eContents().get(0);
		private final Keyword cNullKeyword_1 = (Keyword) cGroup.eContents().get(1);
		
		//NullLiteral:
		//	{NullLiteral} 'null';
		@Override public ParserRule getRule() { return rule; }

		//{NullLiteral} 'null'
		public Group getGroup() { return cGroup; }

		//{NullLiteral}
		public Action getNullLiteralAction_0() { return cNullLiteralAction_0; }

		//'null'
		public Keyword getNullKeyword_1() { return cNullKeyword_1; }
	}

	/**
	 * Built like NullLiteral but for the keyword undefined, and it likewise relies on the action
	 * for a node because no feature is assigned.
	 */
	public class UndefinedLiteralElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.UndefinedLiteral");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Action cUndefinedLiteralAction_0 = (Action) cGroup.eContents().get(0);
		private final Keyword cUndefinedKeyword_1 = (Keyword) cGroup.eContents().get(1);
		
		//UndefinedLiteral:
		//	{UndefinedLiteral} 'undefined';
		@Override public ParserRule getRule() { return rule; }

		//{UndefinedLiteral} 'undefined'
		public Group getGroup() { return cGroup; }

		//{UndefinedLiteral}
		public Action getUndefinedLiteralAction_0() { return cUndefinedLiteralAction_0; }

		//'undefined'
		public Keyword getUndefinedKeyword_1() { return cUndefinedKeyword_1; }
	}

	/**
	 * Holds NumberLiteral, which stores one Number parse in the value feature; the optional sign,
	 * the integer part and the optional fraction are described by the Number rule further down.
	 */
	public class NumberLiteralElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.NumberLiteral");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Action cNumberLiteralAction_0 = (Action) cGroup.eContents().get(0);
		private final Assignment cValueAssignment_1 = (Assignment) cGroup.eContents().get(1);
		/**
		 * The assignment's single child is the call to Number, so value receives whatever Number
		 * yields for the matched tokens.
		 */
		private final RuleCall cValueNumberParserRuleCall_1_0 = (RuleCall) cValueAssignment_1.eContents().get(0);
		
		//NumberLiteral:
		//	{NumberLiteral} value=Number;
		@Override public ParserRule getRule() { return rule; }

		//{NumberLiteral} value=Number
		public Group getGroup() { return cGroup; }

		//{NumberLiteral}
		public Action getNumberLiteralAction_0() { return cNumberLiteralAction_0; }

		//value=Number
		public Assignment getValueAssignment_1() { return cValueAssignment_1; }

		//Number
		public RuleCall getValueNumberParserRuleCall_1_0() { return cValueNumberParserRuleCall_1_0; }
	}

	/**
	 * Holds StringLiteral: one STRING terminal stored in value. The same terminal also serves as
	 * the quoted form of a field name in Field.
	 */
	public class StringLiteralElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.StringLiteral");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Action cStringLiteralAction_0 = (Action) cGroup.eContents().get(0);
		private final Assignment cValueAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cValueSTRINGTerminalRuleCall_1_0 = (RuleCall) cValueAssignment_1.eContents().get(0);
		
		//StringLiteral:
		//	{StringLiteral} value=STRING;
		@Override public ParserRule getRule() { return rule; }

		//{StringLiteral} value=STRING
		public Group getGroup() { return cGroup; }

		//{StringLiteral}
		public Action getStringLiteralAction_0() { return cStringLiteralAction_0; }

		//value=STRING
		public Assignment getValueAssignment_1() { return cValueAssignment_1; }

		//STRING
		public RuleCall getValueSTRINGTerminalRuleCall_1_0() { return cValueSTRINGTerminalRuleCall_1_0; }
	}

	/**
	 * Holds RegexLiteral, a single REGEX terminal stored in value; how a pattern is delimited is
	 * fixed by that terminal and not by this rule.
	 */
	public class RegexLiteralElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.RegexLiteral");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Action cRegexLiteralAction_0 = (Action) cGroup.eContents().get(0);
		private final Assignment cValueAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cValueREGEXTerminalRuleCall_1_0 = (RuleCall) cValueAssignment_1.eContents().get(0);
		
		//RegexLiteral:
		//	{RegexLiteral} value=REGEX;
		@Override public ParserRule getRule() { return rule; }

		//{RegexLiteral} value=REGEX
		public Group getGroup() { return cGroup; }

		//{RegexLiteral}
		public Action getRegexLiteralAction_0() { return cRegexLiteralAction_0; }

		//value=REGEX
		public Assignment getValueAssignment_1() { return cValueAssignment_1; }

		//REGEX
		public RuleCall getValueREGEXTerminalRuleCall_1_0() { return cValueREGEXTerminalRuleCall_1_0; }
	}

	/**
	 * Holds the Object rule. The element list is optional, so an empty pair of braces is accepted,
	 * and the action makes sure an Object node exists even then. For an input with three elements,
	 * the first is added through the Element call at 2_0 and the other two through the repeated
	 * comma group 2_1, giving three entries in elements in input order.
	 */
	public class ObjectElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.Object");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Action cObjectAction_0 = (Action) cGroup.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_1 = (Keyword) cGroup.eContents().get(1);
		/**
		 * The field suffixes trace the path of indexes through nested contents: cGroup_2 is child
		 * 2 of the body, cGroup_2_1 is child 1 of that, and cElementsAssignment_2_1_1 is child 1
		 * of cGroup_2_1.
		 */
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		private final Assignment cElementsAssignment_2_0 = (Assignment) cGroup_2.eContents().get(0);
		private final RuleCall cElementsElementParserRuleCall_2_0_0 = (RuleCall) cElementsAssignment_2_0.eContents().get(0);
		private final Group cGroup_2_1 = (Group) cGroup_2.eContents().get(1);
		private final Keyword cCommaKeyword_2_1_0 = (Keyword) cGroup_2_1.eContents().get(0);
		private final Assignment cElementsAssignment_2_1_1 = (Assignment) cGroup_2_1.eContents().get(1);
		private final RuleCall cElementsElementParserRuleCall_2_1_1_0 = (RuleCall) cElementsAssignment_2_1_1.eContents().get(0);
		/**
		 * The closing brace is the body's child at index 3, because the whole optional element
		 * list sits between the braces as a single child at index 2.
		 */
		private final Keyword cRightCurlyBracketKeyword_3 = (Keyword) cGroup.eContents().get(3);
		
		//Object:
		//	{Object}
		//	'{' (elements+=Element (',' elements+=Element)*)? '}';
		@Override public ParserRule getRule() { return rule; }

		//{Object} '{' (elements+=Element (',' elements+=Element)*)? '}'
		public Group getGroup() { return cGroup; }

		//{Object}
		public Action getObjectAction_0() { return cObjectAction_0; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_1() { return cLeftCurlyBracketKeyword_1; }

		//(elements+=Element (',' elements+=Element)*)?
		public Group getGroup_2() { return cGroup_2; }

		//elements+=Element
		public Assignment getElementsAssignment_2_0() { return cElementsAssignment_2_0; }

		//Element
		public RuleCall getElementsElementParserRuleCall_2_0_0() { return cElementsElementParserRuleCall_2_0_0; }

		//(',' elements+=Element)*
		public Group getGroup_2_1() { return cGroup_2_1; }

		//','
		public Keyword getCommaKeyword_2_1_0() { return cCommaKeyword_2_1_0; }

		//elements+=Element
		public Assignment getElementsAssignment_2_1_1() { return cElementsAssignment_2_1_1; }

		//Element
		public RuleCall getElementsElementParserRuleCall_2_1_1_0() { return cElementsElementParserRuleCall_2_1_1_0; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_3() { return cRightCurlyBracketKeyword_3; }
	}

	/**
	 * Holds the Array rule, built like Object but with square brackets and Value entries instead
	 * of field:value elements. An empty array is accepted and still gets an Array node through the
	 * action. A trailing comma does not parse, because each comma must be followed by a Value.
	 */
	public class ArrayElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.Array");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Action cArrayAction_0 = (Action) cGroup.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1 = (Keyword) cGroup.eContents().get(1);
		/**
		 * The optional list is one child at index 2; its first Value is assigned at 2_0, and every
		 * later Value comes through the comma group 2_1.
		 */
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		private final Assignment cValuesAssignment_2_0 = (Assignment) cGroup_2.eContents().get(0);
		private final RuleCall cValuesValueParserRuleCall_2_0_0 = (RuleCall) cValuesAssignment_2_0.eContents().get(0);
		private final Group cGroup_2_1 = (Group) cGroup_2.eContents().get(1);
		private final Keyword cCommaKeyword_2_1_0 = (Keyword) cGroup_2_1.eContents().get(0);
		private final Assignment cValuesAssignment_2_1_1 = (Assignment) cGroup_2_1.eContents().get(1);
		private final RuleCall cValuesValueParserRuleCall_2_1_1_0 = (RuleCall) cValuesAssignment_2_1_1.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_3 = (Keyword) cGroup.eContents().get(3);
		
		//Array:
		//	{Array} '[' (values+=Value (',' values+=Value)*)? ']';
		@Override public ParserRule getRule() { return rule; }

		//{Array} '[' (values+=Value (',' values+=Value)*)? ']'
		public Group getGroup() { return cGroup; }

		//{Array}
		public Action getArrayAction_0() { return cArrayAction_0; }

		//'['
		public Keyword getLeftSquareBracketKeyword_1() { return cLeftSquareBracketKeyword_1; }

		//(values+=Value (',' values+=Value)*)?
		public Group getGroup_2() { return cGroup_2; }

		//values+=Value
		public Assignment getValuesAssignment_2_0() { return cValuesAssignment_2_0; }

		//Value
		public RuleCall getValuesValueParserRuleCall_2_0_0() { return cValuesValueParserRuleCall_2_0_0; }

		//(',' values+=Value)*
		public Group getGroup_2_1() { return cGroup_2_1; }

		//','
		public Keyword getCommaKeyword_2_1_0() { return cCommaKeyword_2_1_0; }

		//values+=Value
		public Assignment getValuesAssignment_2_1_1() { return cValuesAssignment_2_1_1; }

		//Value
		public RuleCall getValuesValueParserRuleCall_2_1_1_0() { return cValuesValueParserRuleCall_2_1_1_0; }

		//']'
		public Keyword getRightSquareBracketKeyword_3() { return cRightSquareBracketKeyword_3; }
	}

	/**
	 * Holds Element, one field:value pair inside an object. There is no action, so the node comes
	 * from the first assignment, field; the colon is a plain keyword and is not stored.
	 */
	public class ElementElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.Element");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Assignment cFieldAssignment_0 = (Assignment) cGroup.eContents().get(0);
		private final RuleCall cFieldFieldParserRuleCall_0_0 = (RuleCall) cFieldAssignment_0.eContents().get(0);
		/**
		 * The colon sits at index 1 between the two assignments, so field is always child 0 and
		 * value is always child 2.
		 */
		private final Keyword cColonKeyword_1 = (Keyword) cGroup.eContents().get(1);
		private final Assignment cValueAssignment_2 = (Assignment) cGroup.eContents().get(2);
		private final RuleCall cValueValueParserRuleCall_2_0 = (RuleCall) cValueAssignment_2.eContents().get(0);
		
		//Element:
		//	field=Field ':' value=Value;
		@Override public ParserRule getRule() { return rule; }

		//field=Field ':' value=Value
		public Group getGroup() { return cGroup; }

		//field=Field
		public Assignment getFieldAssignment_0() { return cFieldAssignment_0; }

		//Field
		public RuleCall getFieldFieldParserRuleCall_0_0() { return cFieldFieldParserRuleCall_0_0; }

		//':'
		public Keyword getColonKeyword_1() { return cColonKeyword_1; }

		//value=Value
		public Assignment getValueAssignment_2() { return cValueAssignment_2; }

		//Value
		public RuleCall getValueValueParserRuleCall_2_0() { return cValueValueParserRuleCall_2_0; }
	}

	/**
	 * Holds Field. A field name is either a quoted STRING or an UNQUOTED_STRING, and both branches
	 * assign the same name feature, so later code reads one attribute whichever form was written.
	 */
	public class FieldElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.Field");
		/**
		 * The body is the alternatives themselves, with no surrounding group, so each branch is a
		 * single assignment whose only child is the terminal call.
		 */
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment) cAlternatives.eContents().get(0);
		private final RuleCall cNameSTRINGTerminalRuleCall_0_0 = (RuleCall) cNameAssignment_0.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment) cAlternatives.eContents().get(1);
		private final RuleCall cNameUNQUOTED_STRINGTerminalRuleCall_1_0 = (RuleCall) cNameAssignment_1.eContents().get(0);
		
		//Field:
		//	name=STRING |
		//	name=UNQUOTED_STRING;
		@Override public ParserRule getRule() { return rule; }

		//name=STRING | name=UNQUOTED_STRING
		public Alternatives getAlternatives() { return cAlternatives; }

		//name=STRING
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//STRING
		public RuleCall getNameSTRINGTerminalRuleCall_0_0() { return cNameSTRINGTerminalRuleCall_0_0; }

		//name=UNQUOTED_STRING
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//UNQUOTED_STRING
		public RuleCall getNameUNQUOTED_STRINGTerminalRuleCall_1_0() { return cNameUNQUOTED_STRINGTerminalRuleCall_1_0; }
	}

	/**
	 * Holds Value, everything that can follow a colon in an object or appear in an array: a
	 * literal, a {{...}} parameter, a nested object or array, or a typed value. Array and Element
	 * both call Value, so the grammar places no limit on nesting depth.
	 */
	public class ValueElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.Value");
		private final Alternatives cAlternatives = (Alternatives) rule.eContents().get(1);
		/**
		 * The five alternatives are unassigned calls, so a Value is simply the node produced by
		 * whichever branch matches.
		 */
		private final RuleCall cLiteralParserRuleCall_0 = (RuleCall) cAlternatives.eContents().get(0);
		private final RuleCall cParameterParserRuleCall_1 = (RuleCall) cAlternatives.eContents().get(1);
		private final RuleCall cObjectParserRuleCall_2 = (RuleCall) cAlternatives.eContents().get(2);
		private final RuleCall cArrayParserRuleCall_3 = (RuleCall) cAlternatives.eContents().get(3);
		private final RuleCall cBsonDataTypeParserRuleCall_4 = (RuleCall) cAlternatives.eContents().get(4);
		
		//Value:
		//	Literal |
		//	Parameter |
		//	Object |
		//	Array |
		//	BsonDataType;
		@Override public ParserRule getRule() { return rule; }

		//Literal | Parameter | Object | Array | BsonDataType
		public Alternatives getAlternatives() { return cAlternatives; }

		//Literal
		public RuleCall getLiteralParserRuleCall_0() { return cLiteralParserRuleCall_0; }

		//Parameter
		public RuleCall getParameterParserRuleCall_1() { return cParameterParserRuleCall_1; }

		//Object
		public RuleCall getObjectParserRuleCall_2() { return cObjectParserRuleCall_2; }

		//Array
		public RuleCall getArrayParserRuleCall_3() { return cArrayParserRuleCall_3; }

		//BsonDataType
		public RuleCall getBsonDataTypeParserRuleCall_4() { return cBsonDataTypeParserRuleCall_4; }
	}

	/**
	 * Holds Parameter, a placeholder of the form {{name}} or {{name:type}}. Query does not call
	 * it, so a parameter can appear only as a Value or as an argument of a typed value. When the
	 * colon part is absent, type stays unset.
	 */
	public class ParameterElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.Parameter");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The opener is one two-character keyword, so {{ is read as a single token and not as two
		 * separate braces.
		 */
		private final Keyword cLeftCurlyBracketLeftCurlyBracketKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final Assignment cNameAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cNameUNQUOTED_STRINGTerminalRuleCall_1_0 = (RuleCall) cNameAssignment_1.eContents().get(0);
		/**
		 * The optional colon-and-type group is child 2; when it is absent, the closing }} follows
		 * the name directly.
		 */
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		private final Keyword cColonKeyword_2_0 = (Keyword) cGroup_2.eContents().get(0);
		private final Assignment cTypeAssignment_2_1 = (Assignment) cGroup_2.eContents().get(1);
		private final RuleCall cTypeUNQUOTED_STRINGTerminalRuleCall_2_1_0 = (RuleCall) cTypeAssignment_2_1.eContents().get(0);
		/**
		 * The closer is also a single two-character keyword at index 3, after the optional type
		 * group.
		 */
		private final Keyword cRightCurlyBracketRightCurlyBracketKeyword_3 = (Keyword) cGroup.eContents().get(3);
		
		//Parameter:
		//	'{{' name=UNQUOTED_STRING (':' type=UNQUOTED_STRING)? '}}';
		@Override public ParserRule getRule() { return rule; }

		//'{{' name=UNQUOTED_STRING (':' type=UNQUOTED_STRING)? '}}'
		public Group getGroup() { return cGroup; }

		//'{{'
		public Keyword getLeftCurlyBracketLeftCurlyBracketKeyword_0() { return cLeftCurlyBracketLeftCurlyBracketKeyword_0; }

		//name=UNQUOTED_STRING
		public Assignment getNameAssignment_1() { return cNameAssignment_1; }

		//UNQUOTED_STRING
		public RuleCall getNameUNQUOTED_STRINGTerminalRuleCall_1_0() { return cNameUNQUOTED_STRINGTerminalRuleCall_1_0; }

		//(':' type=UNQUOTED_STRING)?
		public Group getGroup_2() { return cGroup_2; }

		//':'
		public Keyword getColonKeyword_2_0() { return cColonKeyword_2_0; }

		//type=UNQUOTED_STRING
		public Assignment getTypeAssignment_2_1() { return cTypeAssignment_2_1; }

		//UNQUOTED_STRING
		public RuleCall getTypeUNQUOTED_STRINGTerminalRuleCall_2_1_0() { return cTypeUNQUOTED_STRINGTerminalRuleCall_2_1_0; }

		//'}}'
		public Keyword getRightCurlyBracketRightCurlyBracketKeyword_3() { return cRightCurlyBracketRightCurlyBracketKeyword_3; }
	}

	/**
	 * Holds BsonDataType, a typed value written as a name followed by a parenthesized argument
	 * list. Arguments may be literals or parameters only, not objects or arrays. For two
	 * arguments, the first is added through assignment 3_0 and the second through the repeated
	 * comma group 3_1, so parameters gets two entries. Empty parentheses give an empty list, and
	 * the action still creates the node.
	 */
	public class BsonDataTypeElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.BsonDataType");
		private final Group cGroup = (Group) rule.eContents().get(1);
		private final Action cBsonDataTypeAction_0 = (Action) cGroup.eContents().get(0);
		private final Assignment cDataTypeAssignment_1 = (Assignment) cGroup.eContents().get(1);
		private final RuleCall cDataTypeDataTypeNameParserRuleCall_1_0 = (RuleCall) cDataTypeAssignment_1.eContents().get(0);
		private final Keyword cLeftParenthesisKeyword_2 = (Keyword) cGroup.eContents().get(2);
		/**
		 * The whole argument list is optional and forms one child at index 3, between the opening
		 * parenthesis at 2 and the closing one at 4.
		 */
		private final Group cGroup_3 = (Group) cGroup.eContents().get(3);
		private final Assignment cParametersAssignment_3_0 = (Assignment) cGroup_3.eContents().get(0);
		/**
		 * Each parameters assignment wraps an Alternatives, which adds one index level: 3_0_0 is
		 * the choice, and 3_0_0_0 and 3_0_0_1 are its Literal and Parameter calls.
		 */
		private final Alternatives cParametersAlternatives_3_0_0 = (Alternatives) cParametersAssignment_3_0.eContents().get(0);
		private final RuleCall cParametersLiteralParserRuleCall_3_0_0_0 = (RuleCall) cParametersAlternatives_3_0_0.eContents().get(0);
		private final RuleCall cParametersParameterParserRuleCall_3_0_0_1 = (RuleCall) cParametersAlternatives_3_0_0.eContents().get(1);
		/**
		 * The repeated group repeats the same choice, so the suffixes at 3_1_1_0 mirror those at
		 * 3_0_0 one level deeper.
		 */
		private final Group cGroup_3_1 = (Group) cGroup_3.eContents().get(1);
		private final Keyword cCommaKeyword_3_1_0 = (Keyword) cGroup_3_1.eContents().get(0);
		private final Assignment cParametersAssignment_3_1_1 = (Assignment) cGroup_3_1.eContents().get(1);
		private final Alternatives cParametersAlternatives_3_1_1_0 = (Alternatives) cParametersAssignment_3_1_1.eContents().get(0);
		private final RuleCall cParametersLiteralParserRuleCall_3_1_1_0_0 = (RuleCall) cParametersAlternatives_3_1_1_0.eContents().get(0);
		private final RuleCall cParametersParameterParserRuleCall_3_1_1_0_1 = (RuleCall) cParametersAlternatives_3_1_1_0.eContents().get(1);
		/**
		 * The closing parenthesis is child 4, after the action, the dataType assignment, the
		 * opening parenthesis and the optional argument group.
		 */
		private final Keyword cRightParenthesisKeyword_4 = (Keyword) cGroup.eContents().get(4);
		
		//BsonDataType:
		//	{BsonDataType} dataType=DataTypeName '(' (parameters+=(
		//	Literal | Parameter) (',' parameters+=(Literal | Parameter))*)? ')';
		@Override public ParserRule getRule() { return rule; }

		//{BsonDataType} dataType=DataTypeName '(' (parameters+=(
		//	Literal | Parameter) (',' parameters+=(Literal | Parameter))*)? ')'
		public Group getGroup() { return cGroup; }

		//{BsonDataType}
		public Action getBsonDataTypeAction_0() { return cBsonDataTypeAction_0; }

		//dataType=DataTypeName
		public Assignment getDataTypeAssignment_1() { return cDataTypeAssignment_1; }

		//DataTypeName
		public RuleCall getDataTypeDataTypeNameParserRuleCall_1_0() { return cDataTypeDataTypeNameParserRuleCall_1_0; }

		//'('
		public Keyword getLeftParenthesisKeyword_2() { return cLeftParenthesisKeyword_2; }

		//(parameters+=(
		//	Literal | Parameter) (',' parameters+=(Literal | Parameter))*)?
		public Group getGroup_3() { return cGroup_3; }

		//parameters+=(
		//	Literal | Parameter)
		public Assignment getParametersAssignment_3_0() { return cParametersAssignment_3_0; }

		//Literal | Parameter
		public Alternatives getParametersAlternatives_3_0_0() { return cParametersAlternatives_3_0_0; }

		//Literal
		public RuleCall getParametersLiteralParserRuleCall_3_0_0_0() { return cParametersLiteralParserRuleCall_3_0_0_0; }

		//Parameter
		public RuleCall getParametersParameterParserRuleCall_3_0_0_1() { return cParametersParameterParserRuleCall_3_0_0_1; }

		//(',' parameters+=(Literal | Parameter))*
		public Group getGroup_3_1() { return cGroup_3_1; }

		//','
		public Keyword getCommaKeyword_3_1_0() { return cCommaKeyword_3_1_0; }

		//parameters+=(Literal | Parameter)
		public Assignment getParametersAssignment_3_1_1() { return cParametersAssignment_3_1_1; }

		//Literal | Parameter
		public Alternatives getParametersAlternatives_3_1_1_0() { return cParametersAlternatives_3_1_1_0; }

		//Literal
		public RuleCall getParametersLiteralParserRuleCall_3_1_1_0_0() { return cParametersLiteralParserRuleCall_3_1_1_0_0; }

		//Parameter
		public RuleCall getParametersParameterParserRuleCall_3_1_1_0_1() { return cParametersParameterParserRuleCall_3_1_1_0_1; }

		//')'
		public Keyword getRightParenthesisKeyword_4() { return cRightParenthesisKeyword_4; }
	}

	/**
	 * Holds DataTypeName, whose whole body is one UNQUOTED_STRING call, so there is no group or
	 * alternatives around it.
	 */
	public class DataTypeNameElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.DataTypeName");
		/**
		 * The rule's second content is the terminal call itself, which is why no getter for a
		 * group or alternatives exists in this holder.
		 */
		private final RuleCall cUNQUOTED_STRINGTerminalRuleCall = (RuleCall) rule.eContents().get(1);
		
		//DataTypeName:
		//	UNQUOTED_STRING;
		@Override public ParserRule getRule() { return rule; }

		//UNQUOTED_STRING
		public RuleCall getUNQUOTED_STRINGTerminalRuleCall() { return cUNQUOTED_STRINGTerminalRuleCall; }
	}

	/**
	 * Holds Number: an optional minus, an INT and an optional fraction, all unassigned tokens. An
	 * input with a sign and a fraction uses all three children; a plain unsigned integer uses only
	 * child 1.
	 */
	public class NumberElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.Number");
		private final Group cGroup = (Group) rule.eContents().get(1);
		/**
		 * The minus is optional, so a parse may not contain it, even though the keyword is always
		 * child 0 of the group.
		 */
		private final Keyword cHyphenMinusKeyword_0 = (Keyword) cGroup.eContents().get(0);
		private final RuleCall cINTTerminalRuleCall_1 = (RuleCall) cGroup.eContents().get(1);
		/**
		 * The fraction group is optional as a whole, but once a full stop is read a second INT
		 * must follow, so a trailing full stop alone does not form a Number.
		 */
		private final Group cGroup_2 = (Group) cGroup.eContents().get(2);
		private final Keyword cFullStopKeyword_2_0 = (Keyword) cGroup_2.eContents().get(0);
		private final RuleCall cINTTerminalRuleCall_2_1 = (RuleCall) cGroup_2.eContents().get(1);
		
		//Number:
		//	'-'? INT ('.' INT)?;
		@Override public ParserRule getRule() { return rule; }

		//'-'? INT ('.' INT)?
		public Group getGroup() { return cGroup; }

		//'-'?
		public Keyword getHyphenMinusKeyword_0() { return cHyphenMinusKeyword_0; }

		//INT
		public RuleCall getINTTerminalRuleCall_1() { return cINTTerminalRuleCall_1; }

		//('.' INT)?
		public Group getGroup_2() { return cGroup_2; }

		//'.'
		public Keyword getFullStopKeyword_2_0() { return cFullStopKeyword_2_0; }

		//INT
		public RuleCall getINTTerminalRuleCall_2_1() { return cINTTerminalRuleCall_2_1; }
	}

	
	/**
	 * One cached holder per parser rule and one TerminalRule per terminal. All are final and
	 * assigned once in the constructor, so the getters below never repeat a lookup.
	 */
	private final QueryElements pQuery;
	/**
	 * Terminal rules get no element holder; only the rule object is kept, found by qualified name
	 * in the same way as the parser rules.
	 */
	private final TerminalRule tINT;
	private final TerminalRule tREGEX;
	private final TerminalRule tUNQUOTED_STRING;
	private final TerminalRule tSTRING;
	private final TerminalRule tWS;
	private final LiteralElements pLiteral;
	private final BooleanLiteralElements pBooleanLiteral;
	private final NullLiteralElements pNullLiteral;
	private final UndefinedLiteralElements pUndefinedLiteral;
	private final NumberLiteralElements pNumberLiteral;
	private final StringLiteralElements pStringLiteral;
	private final RegexLiteralElements pRegexLiteral;
	private final ObjectElements pObject;
	private final ArrayElements pArray;
	private final ElementElements pElement;
	private final FieldElements pField;
	private final ValueElements pValue;
	private final ParameterElements pParameter;
	private final BsonDataTypeElements pBsonDataType;
	private final DataTypeNameElements pDataTypeName;
	private final NumberElements pNumber;
	
	/**
	 * The MongoDsl grammar found at construction, or null if the search fails; every holder reads
	 * it through getGrammar().
	 */
	private final Grammar grammar;

	/**
	 * Guice supplies the GrammarProvider. The grammar is assigned first because each holder
	 * resolves its rule through getGrammar() in its field initializers; creating a holder before
	 * this line would search a null grammar.
	 */
	@Inject
	public MongoDslGrammarAccess(GrammarProvider grammarProvider) {
		this.grammar = internalFindGrammar(grammarProvider);
		// Each holder looks up only its own rule and refers to no other holder, so apart from the
		// grammar coming first, the order of these creations does not matter.
		this.pQuery = new QueryElements();
		// Each name is cast to TerminalRule, so a rule of another kind under one of these names
		// would fail the cast here.
		this.tINT = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.INT");
		this.tREGEX = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.REGEX");
		this.tUNQUOTED_STRING = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.UNQUOTED_STRING");
		this.tSTRING = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.STRING");
		this.tWS = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "io.toro.coder.mongo.MongoDsl.WS");
		this.pLiteral = new LiteralElements();
		this.pBooleanLiteral = new BooleanLiteralElements();
		this.pNullLiteral = new NullLiteralElements();
		this.pUndefinedLiteral = new UndefinedLiteralElements();
		this.pNumberLiteral = new NumberLiteralElements();
		this.pStringLiteral = new StringLiteralElements();
		this.pRegexLiteral = new RegexLiteralElements();
		this.pObject = new ObjectElements();
		this.pArray = new ArrayElements();
		this.pElement = new ElementElements();
		this.pField = new FieldElements();
		this.pValue = new ValueElements();
		this.pParameter = new ParameterElements();
		this.pBsonDataType = new BsonDataTypeElements();
		this.pDataTypeName = new DataTypeNameElements();
		this.pNumber = new NumberElements();
	}
	
	// Follows the first used grammar until the MongoDsl grammar is found
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		// The provider's grammar for this instance is the starting point; if it is null, the loop
		// is skipped and null is returned.
		Grammar grammar = grammarProvider.getGrammar(this);
		// Each pass checks the name and otherwise steps to the first used grammar only. For a
		// start grammar A that uses B and then C, the search tries A, then B, then B's first used
		// grammar, and never looks at C.
		while (grammar != null) {
			if ("io.toro.coder.mongo.MongoDsl".equals(grammar.getName())) {
				return grammar;
			}
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				grammar = grammars.iterator().next();
			} else {
				// A grammar that is not MongoDsl and uses no other grammar ends the search without
				// a match.
				return null;
			}
		}
		// Reached only once grammar has become null, so the result here is null as well.
		return grammar;
	}
	
	/**
	 * Returns the grammar found at construction; the inner holders call this while they are being
	 * built.
	 */
	@Override
	public Grammar getGrammar() {
		return grammar;
	}
	
	
	//Query:
	//	Object | Array;
	public QueryElements getQueryAccess() {
		return pQuery;
	}
	
	/**
	 * Each get...Rule method returns the rule held by its holder rather than a separate field, so
	 * the rule and its element handles always come from the same lookup.
	 */
	public ParserRule getQueryRule() {
		return getQueryAccess().getRule();
	}

	/**
	 * Terminal getters return the rule cached in the constructor; since terminals have no holder,
	 * there is no matching ...Access method.
	 */
	public TerminalRule getINTRule() {
		return tINT;
	}

	public TerminalRule getREGEXRule() {
		return tREGEX;
	}

	public TerminalRule getUNQUOTED_STRINGRule() {
		return tUNQUOTED_STRING;
	}

	public TerminalRule getSTRINGRule() {
		return tSTRING;
	}

	/**
	 * No holder above calls WS, so none of the parser rules shown reaches it through a rule call.
	 */
	public TerminalRule getWSRule() {
		return tWS;
	}

	//Literal:
	//	StringLiteral | BooleanLiteral | NumberLiteral | RegexLiteral | NullLiteral | UndefinedLiteral;
	public LiteralElements getLiteralAccess() {
		return pLiteral;
	}
	
	public ParserRule getLiteralRule() {
		return getLiteralAccess().getRule();
	}

	//BooleanLiteral:
	//	{BooleanLiteral} (isTrue?='true' | 'false');
	public BooleanLiteralElements getBooleanLiteralAccess() {
		return pBooleanLiteral;
	}
	
	public ParserRule getBooleanLiteralRule() {
		return getBooleanLiteralAccess().getRule();
	}

	//NullLiteral:
	//	{NullLiteral} 'null';
	public NullLiteralElements getNullLiteralAccess() {
		return pNullLiteral;
	}
	
	public ParserRule getNullLiteralRule() {
		return getNullLiteralAccess().getRule();
	}

	//UndefinedLiteral:
	//	{UndefinedLiteral} 'undefined';
	public UndefinedLiteralElements getUndefinedLiteralAccess() {
		return pUndefinedLiteral;
	}
	
	public ParserRule getUndefinedLiteralRule() {
		return getUndefinedLiteralAccess().getRule();
	}

	//NumberLiteral:
	//	{NumberLiteral} value=Number;
	public NumberLiteralElements getNumberLiteralAccess() {
		return pNumberLiteral;
	}
	
	public ParserRule getNumberLiteralRule() {
		return getNumberLiteralAccess().getRule();
	}

	//StringLiteral:
	//	{StringLiteral} value=STRING;
	public StringLiteralElements getStringLiteralAccess() {
		return pStringLiteral;
	}
	
	public ParserRule getStringLiteralRule() {
		return getStringLiteralAccess().getRule();
	}

	//RegexLiteral:
	//	{RegexLiteral} value=REGEX;
	public RegexLiteralElements getRegexLiteralAccess() {
		return pRegexLiteral;
	}
	
	public ParserRule getRegexLiteralRule() {
		return getRegexLiteralAccess().getRule();
	}

	//Object:
	//	{Object}
	//	'{' (elements+=Element (',' elements+=Element)*)? '}';
	public ObjectElements getObjectAccess() {
		// Query and Value both call Object, so top-level and nested objects are described by this
		// same holder.
		return pObject;
	}
	
	public ParserRule getObjectRule() {
		return getObjectAccess().getRule();
	}

	//Array:
	//	{Array} '[' (values+=Value (',' values+=Value)*)? ']';
	public ArrayElements getArrayAccess() {
		return pArray;
	}
	
	public ParserRule getArrayRule() {
		return getArrayAccess().getRule();
	}

	//Element:
	//	field=Field ':' value=Value;
	public ElementElements getElementAccess() {
		return pElement;
	}
	
	public ParserRule getElementRule() {
		return getElementAccess().getRule();
	}

	//Field:
	//	name=STRING |
	//	name=UNQUOTED_STRING;
	public FieldElements getFieldAccess() {
		return pField;
	}
	
	public ParserRule getFieldRule() {
		return getFieldAccess().getRule();
	}

	//Value:
	//	Literal |
	//	Parameter |
	//	Object |
	//	Array |
	//	BsonDataType;
	public ValueElements getValueAccess() {
		// Array and Element both call Value, so this holder describes values at every nesting
		// depth.
		return pValue;
	}
	
	public ParserRule getValueRule() {
		return getValueAccess().getRule();
	}

	//Parameter:
	//	'{{' name=UNQUOTED_STRING (':' type=UNQUOTED_STRING)? '}}';
	public ParameterElements getParameterAccess() {
		// Value calls Parameter once and BsonDataType calls it in two places, so the same name and
		// type handles apply in both contexts.
		return pParameter;
	}
	
	public ParserRule getParameterRule() {
		return getParameterAccess().getRule();
	}

	//BsonDataType:
	//	{BsonDataType} dataType=DataTypeName '(' (parameters+=(
	//	Literal | Parameter) (',' parameters+=(Literal | Parameter))*)? ')';
	public BsonDataTypeElements getBsonDataTypeAccess() {
		return pBsonDataType;
	}
	
	/**
	 * Returns the rule itself; the handles for its parts, such as the parameters assignments, come
	 * from getBsonDataTypeAccess().
	 */
	public ParserRule getBsonDataTypeRule() {
		return getBsonDataTypeAccess().getRule();
	}

	//DataTypeName:
	//	UNQUOTED_STRING;
	public DataTypeNameElements getDataTypeNameAccess() {
		return pDataTypeName;
	}
	
	public ParserRule getDataTypeNameRule() {
		return getDataTypeNameAccess().getRule();
	}

	//Number:
	//	'-'? INT ('.' INT)?;
	public NumberElements getNumberAccess() {
		return pNumber;
	}
	
	/**
	 * Among the rules shown, only NumberLiteral's value assignment calls Number; this getter gives
	 * the rule itself to callers that need the rule object.
	 */
	public ParserRule getNumberRule() {
		return getNumberAccess().getRule();
	}
}
