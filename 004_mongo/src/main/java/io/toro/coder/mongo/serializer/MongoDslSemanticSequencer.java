/*
 * Turns MongoDsl model objects back into token sequences that fit the grammar during Xtext
 * serialization. The sequence method reads the object's EClass and, when it belongs to the
 * MongoDsl package, dispatches by classifier ID to a per-type method. Most per-type methods hand
 * the object to the inherited generic sequencer. Element, NumberLiteral, RegexLiteral and
 * StringLiteral instead feed their features directly through a SequenceFeeder, using rule calls
 * from the injected grammar access. Those four first report each required feature that the
 * transient-value service marks as transient, then write the values anyway.
 */
package io.toro.coder.mongo.serializer;

import com.google.inject.Inject;

import io.toro.coder.mongo.mongoDsl.Array;
import io.toro.coder.mongo.mongoDsl.BooleanLiteral;
import io.toro.coder.mongo.mongoDsl.BsonDataType;
import io.toro.coder.mongo.mongoDsl.Element;
import io.toro.coder.mongo.mongoDsl.Field;
import io.toro.coder.mongo.mongoDsl.MongoDslPackage;
import io.toro.coder.mongo.mongoDsl.NullLiteral;
import io.toro.coder.mongo.mongoDsl.NumberLiteral;
import io.toro.coder.mongo.mongoDsl.Parameter;
import io.toro.coder.mongo.mongoDsl.RegexLiteral;
import io.toro.coder.mongo.mongoDsl.StringLiteral;
import io.toro.coder.mongo.mongoDsl.UndefinedLiteral;
import io.toro.coder.mongo.services.MongoDslGrammarAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.serializer.ISerializationContext;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.AbstractDelegatingSemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService;

@SuppressWarnings("all")
public class MongoDslSemanticSequencer extends AbstractDelegatingSemanticSequencer {

	/**
	 * Supplies the rule-call elements that the hand-fed methods pass to SequenceFeeder.accept, so
	 * each value is written through the grammar rule it was parsed by.
	 */
	@Inject
	private MongoDslGrammarAccess grammarAccess;
	
	@Override
	public void sequence(ISerializationContext context, EObject semanticObject) {
		EPackage epackage = semanticObject.eClass().getEPackage();
		context.getParserRule();
		context.getAssignedAction();
		context.getEnabledBooleanParameters();
		// Identity check against the package singleton; objects from any other package skip the
		// switch and fall through to the diagnostic below.
		if (epackage == MongoDslPackage.eINSTANCE)
			// dispatch on the classifier IDs of the MongoDsl package
			switch (semanticObject.eClass().getClassifierID()) {
			// Every case returns, so only an object whose classifier ID matches none of these
			// twelve reaches the error report after the switch.
			case 9:
				sequence_Array(context, (Array) semanticObject); 
				return; 
			case 2:
				sequence_BooleanLiteral(context, (BooleanLiteral) semanticObject); 
				return; 
			case 14:
				sequence_BsonDataType(context, (BsonDataType) semanticObject); 
				return; 
			case 10:
				sequence_Element(context, (Element) semanticObject); 
				return; 
			case 11:
				sequence_Field(context, (Field) semanticObject); 
				return; 
			case 3:
				sequence_NullLiteral(context, (NullLiteral) semanticObject); 
				return; 
			case 5:
				sequence_NumberLiteral(context, (NumberLiteral) semanticObject); 
				return; 
			case 8:
				sequence_Object(context, (io.toro.coder.mongo.mongoDsl.Object) semanticObject); 
				return; 
			case 13:
				sequence_Parameter(context, (Parameter) semanticObject); 
				return; 
			case 7:
				sequence_RegexLiteral(context, (RegexLiteral) semanticObject); 
				return; 
			case 6:
				sequence_StringLiteral(context, (StringLiteral) semanticObject); 
				return; 
			case 4:
				sequence_UndefinedLiteral(context, (UndefinedLiteral) semanticObject); 
				return; 
			}
		// With no error acceptor installed, an unsupported object is passed over silently and
		// contributes no tokens.
		if (errorAcceptor != null)
			errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * The generic sequencer works out the order of assigned features from the context's
	 * constraints, so this type needs no hand-written feeding.
	 */
	protected void sequence_Array(ISerializationContext context, Array semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_BooleanLiteral(ISerializationContext context, BooleanLiteral semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_BsonDataType(ISerializationContext context, BsonDataType semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     (field=Field value=Value)
	 */
	protected void sequence_Element(ISerializationContext context, Element semanticObject) {
		// Diagnostics are gathered only when an acceptor exists; a missing-feature report does not
		// stop the feeder below from running.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, MongoDslPackage.Literals.ELEMENT__FIELD) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, MongoDslPackage.Literals.ELEMENT__FIELD));
			if (transientValues.isValueTransient(semanticObject, MongoDslPackage.Literals.ELEMENT__VALUE) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, MongoDslPackage.Literals.ELEMENT__VALUE));
		}
		// Field must be accepted before value to match the constraint order, and finish must come
		// after the last accept.
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// Field and value are both model objects reached through parser rule calls, so the
		// serializer sequences each of them recursively in its own context.
		feeder.accept(grammarAccess.getElementAccess().getFieldFieldParserRuleCall_0_0(), semanticObject.getField());
		feeder.accept(grammarAccess.getElementAccess().getValueValueParserRuleCall_2_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	protected void sequence_Field(ISerializationContext context, Field semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_NullLiteral(ISerializationContext context, NullLiteral semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     value=Number
	 */
	protected void sequence_NumberLiteral(ISerializationContext context, NumberLiteral semanticObject) {
		// Same missing-value check as in Element, here for the single value feature.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, MongoDslPackage.Literals.NUMBER_LITERAL__VALUE) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, MongoDslPackage.Literals.NUMBER_LITERAL__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The value goes through the Number data-type rule call, so its text is produced by that
		// rule's value converter rather than by a terminal.
		feeder.accept(grammarAccess.getNumberLiteralAccess().getValueNumberParserRuleCall_1_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Takes the MongoDsl Object type by its full name, because the short name would clash with
	 * java.lang.Object.
	 */
	protected void sequence_Object(ISerializationContext context, io.toro.coder.mongo.mongoDsl.Object semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Parameter(ISerializationContext context, Parameter semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * Constraint:
	 *     value=REGEX
	 */
	protected void sequence_RegexLiteral(ISerializationContext context, RegexLiteral semanticObject) {
		// Checks that the value feature is not transient before it is fed, as the NumberLiteral
		// method does.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, MongoDslPackage.Literals.REGEX_LITERAL__VALUE) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, MongoDslPackage.Literals.REGEX_LITERAL__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The stored value is handed to the REGEX terminal rule call, whose value converter
		// produces the text that is written out.
		feeder.accept(grammarAccess.getRegexLiteralAccess().getValueREGEXTerminalRuleCall_1_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Constraint:
	 *     value=STRING
	 */
	protected void sequence_StringLiteral(ISerializationContext context, StringLiteral semanticObject) {
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, MongoDslPackage.Literals.STRING_LITERAL__VALUE) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, MongoDslPackage.Literals.STRING_LITERAL__VALUE));
		}
		SequenceFeeder feeder = createSequencerFeeder(context, semanticObject);
		// The STRING terminal's value converter turns the stored value into its written form, for
		// example adding quotes and escapes.
		feeder.accept(grammarAccess.getStringLiteralAccess().getValueSTRINGTerminalRuleCall_1_0(), semanticObject.getValue());
		feeder.finish();
	}
	
	
	/**
	 * Handed to the generic sequencer like the other literal types that have no hand-written
	 * feeding.
	 */
	protected void sequence_UndefinedLiteral(ISerializationContext context, UndefinedLiteral semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
}
