/*
 * Parses a token stream of a JSON-like query language into an EMF model by recursive descent,
 * choosing every alternative from the single next token (input.LA(1)). A query is an object or an
 * array. Objects hold field:value elements, arrays hold values, and a value is a literal, a
 * {{name:type}} parameter, a nested object or array, or a name(args) data-type call. Each rule
 * method works the same way: enterRule, pick a branch, match tokens while recording leaf nodes,
 * and call subrules bracketed by newCompositeNode/pushFollow before the call and
 * _fsp--/afterParserOrEnumRuleCall after it. Each entryRule wrapper parses one rule and then
 * demands EOF. Every rule catches its own RecognitionException, recovers, and returns whatever
 * model object it had built, which may be null.
 */
package io.toro.coder.mongo.parser.antlr.internal;

import org.eclipse.xtext.*;
import org.eclipse.xtext.parser.*;
import org.eclipse.xtext.parser.impl.*;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.parser.antlr.AbstractInternalAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;
import org.eclipse.xtext.parser.antlr.XtextTokenStream.HiddenTokens;
import org.eclipse.xtext.parser.antlr.AntlrDatatypeRuleToken;
import io.toro.coder.mongo.services.MongoDslGrammarAccess;



import org.antlr.runtime.*;
import java.util.Stack;
import java.util.List;
import java.util.ArrayList;

@SuppressWarnings("all")
public class InternalMongoDslParser extends AbstractInternalAntlrParser {
    /**
     * Indexed by token type, so tokenNames[13] is '{' and tokenNames[16] is '['; this is why the
     * rule methods test raw numbers such as 13 and 16 against input.LA(1). The base recognizer
     * reads these names when it builds error messages.
     */
    public static final String[] tokenNames = new String[] {
        "<invalid>", "<EOR>", "<DOWN>", "<UP>", "RULE_STRING", "RULE_REGEX", "RULE_UNQUOTED_STRING", "RULE_INT", "RULE_WS", "'true'", "'false'", "'null'", "'undefined'", "'{'", "','", "'}'", "'['", "']'", "':'", "'{{'", "'}}'", "'('", "')'", "'-'", "'.'"
    };
    /**
     * Terminal token types share one numbering with the keyword types T__n, and the text of each
     * keyword is tokenNames[n]. RULE_WS (8) is matched by no rule in this class.
     */
    public static final int RULE_REGEX=5;
    public static final int RULE_STRING=4;
    public static final int RULE_UNQUOTED_STRING=6;
    public static final int T__19=19;
    public static final int T__15=15;
    public static final int T__16=16;
    public static final int T__17=17;
    public static final int T__18=18;
    public static final int T__11=11;
    public static final int T__12=12;
    public static final int T__13=13;
    public static final int T__14=14;
    /**
     * The entry rules match EOF after their main rule, so any tokens left over after a complete
     * value are reported as an error.
     */
    public static final int EOF=-1;
    public static final int T__10=10;
    public static final int T__9=9;
    public static final int RULE_WS=8;
    public static final int RULE_INT=7;
    public static final int T__22=22;
    public static final int T__23=23;
    public static final int T__24=24;
    public static final int T__20=20;
    public static final int T__21=21;


        /**
         * This constructor leaves grammarAccess null. Every rule method reads grammarAccess, so
         * parsing needs the constructor that also takes a MongoDslGrammarAccess.
         */
        public InternalMongoDslParser(TokenStream input) {
            this(input, new RecognizerSharedState());
        }
        /**
         * The RecognizerSharedState carries the follow-set stack that pushFollow pushes onto and
         * that state._fsp-- pops after each subrule call.
         */
        public InternalMongoDslParser(TokenStream input, RecognizerSharedState state) {
            super(input, state);
             
        }
        

    /**
     * The base recognizer uses these names when it reports mismatched or unexpected tokens.
     */
    public String[] getTokenNames() { return InternalMongoDslParser.tokenNames; }
    public String getGrammarFileName() { return "InternalMongoDsl.g"; }



     	/**
     	 * Source of the grammar elements that each created node and model object is tied to. It is
     	 * assigned only in the three-argument constructor.
     	 */
     	private MongoDslGrammarAccess grammarAccess;

        /**
         * The field is assigned before registerRules, and registerRules reads the grammar from
         * grammarAccess.
         */
        public InternalMongoDslParser(TokenStream input, MongoDslGrammarAccess grammarAccess) {
            this(input);
            this.grammarAccess = grammarAccess;
            registerRules(grammarAccess.getGrammar());
        }

        /**
         * Names the rule where parsing starts when no other entry rule is requested, which leads
         * to entryRuleQuery.
         */
        @Override
        protected String getFirstRuleName() {
        	return "Query";
       	}

       	@Override
       	protected MongoDslGrammarAccess getGrammarAccess() {
       		return grammarAccess;
       	}
    /**
     * Parses one complete Query followed by end of input. On a syntax error it recovers and
     * returns the partial result, or null if ruleQuery built nothing.
     */
    public final EObject entryRuleQuery() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleQuery = null;


        try {
            {
             // Opens the composite node for the whole rule before the call, so the tokens that
             // ruleQuery consumes become its children.
             newCompositeNode(grammarAccess.getQueryRule()); 
            // FOLLOW_1 is pushed so that error recovery inside the subrule knows which tokens may
            // follow. It must be popped by the _fsp-- right after the call returns.
            pushFollow(FOLLOW_1);
            iv_ruleQuery=ruleQuery();

            // Pops the follow set pushed just above. Leaving it out would let the stack grow and
            // give wrong recovery sets to later rules.
            state._fsp--;

             current =iv_ruleQuery; 
            // A Query must be the whole input. For example, "{} {}" parses the first object and
            // then fails here on the second '{'.
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                // recover resynchronizes the input, and appendSkippedTokens puts the discarded
                // tokens into the node model. Execution then falls through and returns current,
                // which may be partial or null.
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Only the first token decides: '{' (13) selects Object and '[' (16) selects Array. Any other
     * token throws NoViableAltException, which the catch below handles, and the method returns
     * null.
     */
    public final EObject ruleQuery() throws RecognitionException {
        EObject current = null;

        EObject this_Object_0 = null;

        EObject this_Array_1 = null;



        	// enterRule and leaveRule bracket the rule. leaveRule sits inside the try, so it runs
        	// only when the rule finishes without a RecognitionException.
        	enterRule();

        try {
            {
            int alt1=2;
            int LA1_0 = input.LA(1);

            if ( (LA1_0==13) ) {
                alt1=1;
            }
            else if ( (LA1_0==16) ) {
                alt1=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("", 1, 0, input);

                throw nvae;
            }
            switch (alt1) {
                case 1 :
                    {

                    			// The rule call is unassigned, so the Object produced by the
                    			// subrule becomes this rule's result directly and no wrapping
                    			// Query object is created.
                    			newCompositeNode(grammarAccess.getQueryAccess().getObjectParserRuleCall_0());
                    		
                    pushFollow(FOLLOW_2);
                    this_Object_0=ruleObject();

                    state._fsp--;


                    			current = this_Object_0;
                    			// Moves node-model building back up to the composite node opened
                    			// by newCompositeNode before the call.
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;
                case 2 :
                    {

                    			newCompositeNode(grammarAccess.getQueryAccess().getArrayParserRuleCall_1());
                    		
                    pushFollow(FOLLOW_2);
                    this_Array_1=ruleArray();

                    state._fsp--;


                    			current = this_Array_1;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single Literal and requires end of input after it.
     */
    public final EObject entryRuleLiteral() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleLiteral = null;


        try {
            {
             newCompositeNode(grammarAccess.getLiteralRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleLiteral=ruleLiteral();

            state._fsp--;

             current =iv_ruleLiteral; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Dispatches on one token to one of six literal kinds. For example, '-' (23) and RULE_INT both
     * select NumberLiteral, because a number may start with a minus sign. 'true' (9) and 'false'
     * (10) both select BooleanLiteral.
     */
    public final EObject ruleLiteral() throws RecognitionException {
        EObject current = null;

        EObject this_StringLiteral_0 = null;

        EObject this_BooleanLiteral_1 = null;

        EObject this_NumberLiteral_2 = null;

        EObject this_RegexLiteral_3 = null;

        EObject this_NullLiteral_4 = null;

        EObject this_UndefinedLiteral_5 = null;



        	enterRule();

        try {
            {
            int alt2=6;
            switch ( input.LA(1) ) {
            case RULE_STRING:
                {
                alt2=1;
                }
                break;
            case 9:
            case 10:
                {
                alt2=2;
                }
                break;
            case RULE_INT:
            case 23:
                {
                alt2=3;
                }
                break;
            case RULE_REGEX:
                {
                alt2=4;
                }
                break;
            case 11:
                {
                alt2=5;
                }
                break;
            case 12:
                {
                alt2=6;
                }
                break;
            // Tokens that cannot start a literal, such as '{' or RULE_UNQUOTED_STRING, end up
            // here. The exception goes to this rule's own catch.
            default:
                NoViableAltException nvae =
                    new NoViableAltException("", 2, 0, input);

                throw nvae;
            }

            switch (alt2) {
                case 1 :
                    {

                    			newCompositeNode(grammarAccess.getLiteralAccess().getStringLiteralParserRuleCall_0());
                    		
                    pushFollow(FOLLOW_2);
                    this_StringLiteral_0=ruleStringLiteral();

                    state._fsp--;


                    			// Each branch passes the subrule's object through unchanged, so a
                    			// Literal is always one of the six concrete literal types.
                    			current = this_StringLiteral_0;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;
                case 2 :
                    {

                    			newCompositeNode(grammarAccess.getLiteralAccess().getBooleanLiteralParserRuleCall_1());
                    		
                    pushFollow(FOLLOW_2);
                    this_BooleanLiteral_1=ruleBooleanLiteral();

                    state._fsp--;


                    			current = this_BooleanLiteral_1;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;
                case 3 :
                    {

                    			newCompositeNode(grammarAccess.getLiteralAccess().getNumberLiteralParserRuleCall_2());
                    		
                    pushFollow(FOLLOW_2);
                    this_NumberLiteral_2=ruleNumberLiteral();

                    state._fsp--;


                    			current = this_NumberLiteral_2;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;
                case 4 :
                    {

                    			newCompositeNode(grammarAccess.getLiteralAccess().getRegexLiteralParserRuleCall_3());
                    		
                    pushFollow(FOLLOW_2);
                    this_RegexLiteral_3=ruleRegexLiteral();

                    state._fsp--;


                    			current = this_RegexLiteral_3;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;
                case 5 :
                    {

                    			newCompositeNode(grammarAccess.getLiteralAccess().getNullLiteralParserRuleCall_4());
                    		
                    pushFollow(FOLLOW_2);
                    this_NullLiteral_4=ruleNullLiteral();

                    state._fsp--;


                    			current = this_NullLiteral_4;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;
                case 6 :
                    {

                    			newCompositeNode(grammarAccess.getLiteralAccess().getUndefinedLiteralParserRuleCall_5());
                    		
                    pushFollow(FOLLOW_2);
                    this_UndefinedLiteral_5=ruleUndefinedLiteral();

                    state._fsp--;


                    			current = this_UndefinedLiteral_5;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single BooleanLiteral and requires end of input after it.
     */
    public final EObject entryRuleBooleanLiteral() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleBooleanLiteral = null;


        try {
            {
             newCompositeNode(grammarAccess.getBooleanLiteralRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleBooleanLiteral=ruleBooleanLiteral();

            state._fsp--;

             current =iv_ruleBooleanLiteral; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Builds a BooleanLiteral from 'true' or 'false'. The object is created before any token is
     * matched, so it exists even when only 'false' is read.
     */
    public final EObject ruleBooleanLiteral() throws RecognitionException {
        EObject current = null;

        Token lv_isTrue_1_0=null;
        Token otherlv_2=null;


        	enterRule();

        try {
            {
            {
            {

            				// forceCreateModelElement runs the grammar action that creates the
            				// BooleanLiteral object up front, which is how the 'false' branch
            				// yields an object without assigning any feature.
            				current = forceCreateModelElement(
            					grammarAccess.getBooleanLiteralAccess().getBooleanLiteralAction_0(),
            					current);
            			

            }
            // 'true' (9) takes branch 1 and 'false' (10) takes branch 2. Any other token throws
            // here, after the object has already been created.
            int alt3=2;
            int LA3_0 = input.LA(1);

            if ( (LA3_0==9) ) {
                alt3=1;
            }
            else if ( (LA3_0==10) ) {
                alt3=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("", 3, 0, input);

                throw nvae;
            }
            switch (alt3) {
                case 1 :
                    {
                    {
                    {
                    lv_isTrue_1_0=(Token)match(input,9,FOLLOW_2); 

                    						newLeafNode(lv_isTrue_1_0, grammarAccess.getBooleanLiteralAccess().getIsTrueTrueKeyword_1_0_0());
                    					

                    						if (current==null) {
                    							current = createModelElement(grammarAccess.getBooleanLiteralRule());
                    						}
                    						// The value stored is the boolean lv_isTrue_1_0 !=
                    						// null. Since match has just returned the token, a
                    						// successful 'true' sets isTrue to true.
                    						setWithLastConsumed(current, "isTrue", lv_isTrue_1_0 != null, "true");
                    					

                    }


                    }


                    }
                    break;
                case 2 :
                    {
                    // The 'false' branch records only the keyword leaf and sets no feature, so
                    // isTrue keeps whatever value the model object has when it is left unset.
                    otherlv_2=(Token)match(input,10,FOLLOW_2); 

                    				newLeafNode(otherlv_2, grammarAccess.getBooleanLiteralAccess().getFalseKeyword_1_1());
                    			

                    }
                    break;

            }


            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single NullLiteral and requires end of input after it.
     */
    public final EObject entryRuleNullLiteral() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleNullLiteral = null;


        try {
            {
             newCompositeNode(grammarAccess.getNullLiteralRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleNullLiteral=ruleNullLiteral();

            state._fsp--;

             current =iv_ruleNullLiteral; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Creates a NullLiteral object and then requires the 'null' keyword (11). The object carries
     * no features, so its type alone stands for the value.
     */
    public final EObject ruleNullLiteral() throws RecognitionException {
        EObject current = null;

        Token otherlv_1=null;


        	enterRule();

        try {
            {
            {
            {

            				current = forceCreateModelElement(
            					grammarAccess.getNullLiteralAccess().getNullLiteralAction_0(),
            					current);
            			

            }

            // If the token is not 'null', match throws after the object was created. The catch
            // then returns that object even though the keyword was never read.
            otherlv_1=(Token)match(input,11,FOLLOW_2); 

            			newLeafNode(otherlv_1, grammarAccess.getNullLiteralAccess().getNullKeyword_1());
            		

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single UndefinedLiteral and requires end of input after it.
     */
    public final EObject entryRuleUndefinedLiteral() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleUndefinedLiteral = null;


        try {
            {
             newCompositeNode(grammarAccess.getUndefinedLiteralRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleUndefinedLiteral=ruleUndefinedLiteral();

            state._fsp--;

             current =iv_ruleUndefinedLiteral; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Works like ruleNullLiteral, but with the 'undefined' keyword (12) and an UndefinedLiteral
     * object.
     */
    public final EObject ruleUndefinedLiteral() throws RecognitionException {
        EObject current = null;

        Token otherlv_1=null;


        	enterRule();

        try {
            {
            {
            {

            				current = forceCreateModelElement(
            					grammarAccess.getUndefinedLiteralAccess().getUndefinedLiteralAction_0(),
            					current);
            			

            }

            otherlv_1=(Token)match(input,12,FOLLOW_2); 

            			newLeafNode(otherlv_1, grammarAccess.getUndefinedLiteralAccess().getUndefinedKeyword_1());
            		

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single NumberLiteral and requires end of input after it.
     */
    public final EObject entryRuleNumberLiteral() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleNumberLiteral = null;


        try {
            {
             newCompositeNode(grammarAccess.getNumberLiteralRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleNumberLiteral=ruleNumberLiteral();

            state._fsp--;

             current =iv_ruleNumberLiteral; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Wraps the text produced by the Number datatype rule into a NumberLiteral's value feature.
     * For example, the tokens '-', 7 give the text "-7".
     */
    public final EObject ruleNumberLiteral() throws RecognitionException {
        EObject current = null;

        AntlrDatatypeRuleToken lv_value_1_0 = null;



        	enterRule();

        try {
            {
            {
            {

            				current = forceCreateModelElement(
            					grammarAccess.getNumberLiteralAccess().getNumberLiteralAction_0(),
            					current);
            			

            }
            {
            {

            					newCompositeNode(grammarAccess.getNumberLiteralAccess().getValueNumberParserRuleCall_1_0());
            				
            pushFollow(FOLLOW_2);
            // ruleNumber returns an AntlrDatatypeRuleToken whose text joins every token it
            // consumed, not a model object.
            lv_value_1_0=ruleNumber();

            state._fsp--;


            					// Because the object was force-created above, this null check only
            					// matters if that creation produced nothing.
            					if (current==null) {
            						current = createModelElementForParent(grammarAccess.getNumberLiteralRule());
            					}
            					set(
            						current,
            						"value",
            						lv_value_1_0,
            						"io.toro.coder.mongo.MongoDsl.Number");
            					// The rule name passed to set chooses the value converter that
            					// turns the number text into the feature's value.
            					afterParserOrEnumRuleCall();
            				

            }


            }


            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single StringLiteral and requires end of input after it.
     */
    public final EObject entryRuleStringLiteral() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleStringLiteral = null;


        try {
            {
             newCompositeNode(grammarAccess.getStringLiteralRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleStringLiteral=ruleStringLiteral();

            state._fsp--;

             current =iv_ruleStringLiteral; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Creates a StringLiteral and fills its value from one RULE_STRING token.
     */
    public final EObject ruleStringLiteral() throws RecognitionException {
        EObject current = null;

        Token lv_value_1_0=null;


        	enterRule();

        try {
            {
            {
            {

            				current = forceCreateModelElement(
            					grammarAccess.getStringLiteralAccess().getStringLiteralAction_0(),
            					current);
            			

            }
            {
            {
            lv_value_1_0=(Token)match(input,RULE_STRING,FOLLOW_2); 

            					newLeafNode(lv_value_1_0, grammarAccess.getStringLiteralAccess().getValueSTRINGTerminalRuleCall_1_0());
            				

            					if (current==null) {
            						current = createModelElement(grammarAccess.getStringLiteralRule());
            					}
            					// The value is taken from the token just consumed, converted by
            					// the converter named by the STRING rule. Quotes or escapes are
            					// therefore handled there, not here.
            					setWithLastConsumed(
            						current,
            						"value",
            						lv_value_1_0,
            						"io.toro.coder.mongo.MongoDsl.STRING");
            				

            }


            }


            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single RegexLiteral and requires end of input after it.
     */
    public final EObject entryRuleRegexLiteral() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleRegexLiteral = null;


        try {
            {
             newCompositeNode(grammarAccess.getRegexLiteralRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleRegexLiteral=ruleRegexLiteral();

            state._fsp--;

             current =iv_ruleRegexLiteral; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Creates a RegexLiteral and fills its value from one RULE_REGEX token, converted by the REGEX
     * rule's converter.
     */
    public final EObject ruleRegexLiteral() throws RecognitionException {
        EObject current = null;

        Token lv_value_1_0=null;


        	enterRule();

        try {
            {
            {
            {

            				current = forceCreateModelElement(
            					grammarAccess.getRegexLiteralAccess().getRegexLiteralAction_0(),
            					current);
            			

            }
            {
            {
            lv_value_1_0=(Token)match(input,RULE_REGEX,FOLLOW_2); 

            					newLeafNode(lv_value_1_0, grammarAccess.getRegexLiteralAccess().getValueREGEXTerminalRuleCall_1_0());
            				

            					if (current==null) {
            						current = createModelElement(grammarAccess.getRegexLiteralRule());
            					}
            					setWithLastConsumed(
            						current,
            						"value",
            						lv_value_1_0,
            						"io.toro.coder.mongo.MongoDsl.REGEX");
            				

            }


            }


            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single Object and requires end of input after it.
     */
    public final EObject entryRuleObject() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleObject = null;


        try {
            {
             newCompositeNode(grammarAccess.getObjectRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleObject=ruleObject();

            state._fsp--;

             current =iv_ruleObject; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses '{' followed by an optional comma-separated list of Elements and then '}'. Every
     * Element is added to the elements list in source order. For "{}" the Object is returned with
     * no elements.
     */
    public final EObject ruleObject() throws RecognitionException {
        EObject current = null;

        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        EObject lv_elements_2_0 = null;

        EObject lv_elements_4_0 = null;



        	enterRule();

        try {
            {
            {
            {

            				// The Object is created before the brace is matched, so even an empty
            				// "{}" yields a non-null Object.
            				current = forceCreateModelElement(
            					grammarAccess.getObjectAccess().getObjectAction_0(),
            					current);
            			

            }

            otherlv_1=(Token)match(input,13,FOLLOW_3); 

            			newLeafNode(otherlv_1, grammarAccess.getObjectAccess().getLeftCurlyBracketKeyword_1());
            int alt5=2;
            int LA5_0 = input.LA(1);

            // Only a quoted or unquoted field name can start the element list. Any other token
            // skips the list and is then checked by the '}' match below.
            if ( (LA5_0==RULE_STRING||LA5_0==RULE_UNQUOTED_STRING) ) {
                alt5=1;
            }
            switch (alt5) {
                case 1 :
                    {
                    {
                    {

                    						newCompositeNode(grammarAccess.getObjectAccess().getElementsElementParserRuleCall_2_0_0());
                    					
                    pushFollow(FOLLOW_4);
                    lv_elements_2_0=ruleElement();

                    state._fsp--;


                    						if (current==null) {
                    							current = createModelElementForParent(grammarAccess.getObjectRule());
                    						}
                    						// add appends to a list, unlike the single-valued set
                    						// used elsewhere. Duplicate field names are therefore
                    						// kept as separate entries.
                    						add(
                    							current,
                    							"elements",
                    							lv_elements_2_0,
                    							"io.toro.coder.mongo.MongoDsl.Element");
                    						afterParserOrEnumRuleCall();
                    					

                    }


                    }
                    // Each ',' (14) demands one more Element, and the loop stops at the first
                    // token that is not a comma. A trailing comma as in "{a:1,}" makes ruleField
                    // meet '}' and throw NoViableAltException.
                    loop4:
                    do {
                        int alt4=2;
                        int LA4_0 = input.LA(1);

                        if ( (LA4_0==14) ) {
                            alt4=1;
                        }


                        switch (alt4) {
                    	case 1 :
                    	    {
                    	    otherlv_3=(Token)match(input,14,FOLLOW_5); 

                    	    					newLeafNode(otherlv_3, grammarAccess.getObjectAccess().getCommaKeyword_2_1_0());
                    	    {
                    	    {

                    	    							newCompositeNode(grammarAccess.getObjectAccess().getElementsElementParserRuleCall_2_1_1_0());
                    	    						
                    	    pushFollow(FOLLOW_4);
                    	    lv_elements_4_0=ruleElement();

                    	    state._fsp--;


                    	    							if (current==null) {
                    	    								current = createModelElementForParent(grammarAccess.getObjectRule());
                    	    							}
                    	    							add(
                    	    								current,
                    	    								"elements",
                    	    								lv_elements_4_0,
                    	    								"io.toro.coder.mongo.MongoDsl.Element");
                    	    							afterParserOrEnumRuleCall();
                    	    						

                    	    }


                    	    }


                    	    }
                    	    break;

                    	default :
                    	    break loop4;
                        }
                    } while (true);


                    }
                    break;

            }

            // Whatever follows the last element must be '}' (15). For example, "{a:1 b:2}" fails
            // here on b.
            otherlv_5=(Token)match(input,15,FOLLOW_2); 

            			newLeafNode(otherlv_5, grammarAccess.getObjectAccess().getRightCurlyBracketKeyword_3());
            		

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single Array and requires end of input after it.
     */
    public final EObject entryRuleArray() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleArray = null;


        try {
            {
             newCompositeNode(grammarAccess.getArrayRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleArray=ruleArray();

            state._fsp--;

             current =iv_ruleArray; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses '[' followed by an optional comma-separated list of Values and then ']', appending
     * each Value to values in order. "[]" yields an Array with no values.
     */
    public final EObject ruleArray() throws RecognitionException {
        EObject current = null;

        Token otherlv_1=null;
        Token otherlv_3=null;
        Token otherlv_5=null;
        EObject lv_values_2_0 = null;

        EObject lv_values_4_0 = null;



        	enterRule();

        try {
            {
            {
            {

            				current = forceCreateModelElement(
            					grammarAccess.getArrayAccess().getArrayAction_0(),
            					current);
            			

            }

            otherlv_1=(Token)match(input,16,FOLLOW_6); 

            			newLeafNode(otherlv_1, grammarAccess.getArrayAccess().getLeftSquareBracketKeyword_1());
            int alt7=2;
            int LA7_0 = input.LA(1);

            // The set tested here is exactly the set of tokens that ruleValue accepts: types 4–7
            // (the string, regex, unquoted and integer terminals), 9–13 (the four keywords and
            // '{'), '[' (16), '{{' (19) and '-' (23).
            if ( ((LA7_0>=RULE_STRING && LA7_0<=RULE_INT)||(LA7_0>=9 && LA7_0<=13)||LA7_0==16||LA7_0==19||LA7_0==23) ) {
                alt7=1;
            }
            switch (alt7) {
                case 1 :
                    {
                    {
                    {

                    						newCompositeNode(grammarAccess.getArrayAccess().getValuesValueParserRuleCall_2_0_0());
                    					
                    pushFollow(FOLLOW_7);
                    lv_values_2_0=ruleValue();

                    state._fsp--;


                    						if (current==null) {
                    							current = createModelElementForParent(grammarAccess.getArrayRule());
                    						}
                    						add(
                    							current,
                    							"values",
                    							lv_values_2_0,
                    							"io.toro.coder.mongo.MongoDsl.Value");
                    						afterParserOrEnumRuleCall();
                    					

                    }


                    }
                    // Each ',' requires another Value. A trailing comma, as in "[1,]", makes
                    // ruleValue see ']' and throw.
                    loop6:
                    do {
                        int alt6=2;
                        int LA6_0 = input.LA(1);

                        if ( (LA6_0==14) ) {
                            alt6=1;
                        }


                        switch (alt6) {
                    	case 1 :
                    	    {
                    	    otherlv_3=(Token)match(input,14,FOLLOW_8); 

                    	    					newLeafNode(otherlv_3, grammarAccess.getArrayAccess().getCommaKeyword_2_1_0());
                    	    {
                    	    {

                    	    							newCompositeNode(grammarAccess.getArrayAccess().getValuesValueParserRuleCall_2_1_1_0());
                    	    						
                    	    pushFollow(FOLLOW_7);
                    	    lv_values_4_0=ruleValue();

                    	    state._fsp--;


                    	    							if (current==null) {
                    	    								current = createModelElementForParent(grammarAccess.getArrayRule());
                    	    							}
                    	    							add(
                    	    								current,
                    	    								"values",
                    	    								lv_values_4_0,
                    	    								"io.toro.coder.mongo.MongoDsl.Value");
                    	    							afterParserOrEnumRuleCall();
                    	    						

                    	    }


                    	    }


                    	    }
                    	    break;

                    	default :
                    	    break loop6;
                        }
                    } while (true);


                    }
                    break;

            }

            // The list must close with ']' (17). Anything else, such as a missing comma between
            // values, fails here.
            otherlv_5=(Token)match(input,17,FOLLOW_2); 

            			newLeafNode(otherlv_5, grammarAccess.getArrayAccess().getRightSquareBracketKeyword_3());
            		

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single Element and requires end of input after it.
     */
    public final EObject entryRuleElement() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleElement = null;


        try {
            {
             newCompositeNode(grammarAccess.getElementRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleElement=ruleElement();

            state._fsp--;

             current =iv_ruleElement; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses Field ':' Value and stores both in single-valued features. No object is created in
     * advance, so the Element object appears only when the field has been parsed and assigned.
     */
    public final EObject ruleElement() throws RecognitionException {
        EObject current = null;

        Token otherlv_1=null;
        EObject lv_field_0_0 = null;

        EObject lv_value_2_0 = null;



        	enterRule();

        try {
            {
            {
            {
            {

            					newCompositeNode(grammarAccess.getElementAccess().getFieldFieldParserRuleCall_0_0());
            				
            pushFollow(FOLLOW_9);
            lv_field_0_0=ruleField();

            state._fsp--;


            					// This is the first assignment of the rule, so it creates the
            					// Element object that will later also receive the value.
            					if (current==null) {
            						current = createModelElementForParent(grammarAccess.getElementRule());
            					}
            					set(
            						current,
            						"field",
            						lv_field_0_0,
            						"io.toro.coder.mongo.MongoDsl.Field");
            					afterParserOrEnumRuleCall();
            				

            }


            }

            // The colon (18) is required. "{a 1}" fails here after the field a has already been
            // stored.
            otherlv_1=(Token)match(input,18,FOLLOW_8); 

            			newLeafNode(otherlv_1, grammarAccess.getElementAccess().getColonKeyword_1());
            {
            {

            					newCompositeNode(grammarAccess.getElementAccess().getValueValueParserRuleCall_2_0());
            				
            pushFollow(FOLLOW_2);
            // The value may be any Value, including a nested Object or Array, which is how
            // documents nest to any depth.
            lv_value_2_0=ruleValue();

            state._fsp--;


            					if (current==null) {
            						current = createModelElementForParent(grammarAccess.getElementRule());
            					}
            					set(
            						current,
            						"value",
            						lv_value_2_0,
            						"io.toro.coder.mongo.MongoDsl.Value");
            					afterParserOrEnumRuleCall();
            				

            }


            }


            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single Field and requires end of input after it.
     */
    public final EObject entryRuleField() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleField = null;


        try {
            {
             newCompositeNode(grammarAccess.getFieldRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleField=ruleField();

            state._fsp--;

             current =iv_ruleField; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * A field name is either a RULE_STRING or a RULE_UNQUOTED_STRING token. Both go into the same
     * name feature, but each is converted by its own terminal rule's converter.
     */
    public final EObject ruleField() throws RecognitionException {
        EObject current = null;

        Token lv_name_0_0=null;
        Token lv_name_1_0=null;


        	enterRule();

        try {
            {
            int alt8=2;
            int LA8_0 = input.LA(1);

            if ( (LA8_0==RULE_STRING) ) {
                alt8=1;
            }
            else if ( (LA8_0==RULE_UNQUOTED_STRING) ) {
                alt8=2;
            }
            else {
                // Keywords such as 'true' or numbers cannot serve as field names. They throw here,
                // and the rule returns null.
                NoViableAltException nvae =
                    new NoViableAltException("", 8, 0, input);

                throw nvae;
            }
            switch (alt8) {
                case 1 :
                    {
                    {
                    {
                    lv_name_0_0=(Token)match(input,RULE_STRING,FOLLOW_2); 

                    					newLeafNode(lv_name_0_0, grammarAccess.getFieldAccess().getNameSTRINGTerminalRuleCall_0_0());
                    				

                    					if (current==null) {
                    						// The Field object is created lazily at its first
                    						// assignment, using the token that was just matched.
                    						current = createModelElement(grammarAccess.getFieldRule());
                    					}
                    					setWithLastConsumed(
                    						current,
                    						"name",
                    						lv_name_0_0,
                    						"io.toro.coder.mongo.MongoDsl.STRING");
                    				

                    }


                    }


                    }
                    break;
                case 2 :
                    {
                    {
                    {
                    lv_name_1_0=(Token)match(input,RULE_UNQUOTED_STRING,FOLLOW_2); 

                    					newLeafNode(lv_name_1_0, grammarAccess.getFieldAccess().getNameUNQUOTED_STRINGTerminalRuleCall_1_0());
                    				

                    					if (current==null) {
                    						current = createModelElement(grammarAccess.getFieldRule());
                    					}
                    					setWithLastConsumed(
                    						current,
                    						"name",
                    						lv_name_1_0,
                    						"io.toro.coder.mongo.MongoDsl.UNQUOTED_STRING");
                    				

                    }


                    }


                    }
                    break;

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single Value and requires end of input after it.
     */
    public final EObject entryRuleValue() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleValue = null;


        try {
            {
             newCompositeNode(grammarAccess.getValueRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleValue=ruleValue();

            state._fsp--;

             current =iv_ruleValue; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Chooses among five value forms from one token, and each branch returns the subrule's object
     * unchanged.
     */
    public final EObject ruleValue() throws RecognitionException {
        EObject current = null;

        EObject this_Literal_0 = null;

        EObject this_Parameter_1 = null;

        EObject this_Object_2 = null;

        EObject this_Array_3 = null;

        EObject this_BsonDataType_4 = null;



        	enterRule();

        try {
            {
            int alt9=5;
            // Literal-start tokens go to Literal, '{{' (19) to Parameter, '{' (13) to Object and
            // '[' (16) to Array. A bare RULE_UNQUOTED_STRING always selects BsonDataType, so an
            // unquoted word used as a value must be followed by '('.
            switch ( input.LA(1) ) {
            case RULE_STRING:
            case RULE_REGEX:
            case RULE_INT:
            case 9:
            case 10:
            case 11:
            case 12:
            case 23:
                {
                alt9=1;
                }
                break;
            case 19:
                {
                alt9=2;
                }
                break;
            case 13:
                {
                alt9=3;
                }
                break;
            case 16:
                {
                alt9=4;
                }
                break;
            // Because unquoted strings lead here, a value such as x without parentheses fails
            // later at the '(' match in ruleBsonDataType.
            case RULE_UNQUOTED_STRING:
                {
                alt9=5;
                }
                break;
            default:
                NoViableAltException nvae =
                    new NoViableAltException("", 9, 0, input);

                throw nvae;
            }

            switch (alt9) {
                case 1 :
                    {

                    			newCompositeNode(grammarAccess.getValueAccess().getLiteralParserRuleCall_0());
                    		
                    pushFollow(FOLLOW_2);
                    this_Literal_0=ruleLiteral();

                    state._fsp--;


                    			current = this_Literal_0;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;
                case 2 :
                    {

                    			newCompositeNode(grammarAccess.getValueAccess().getParameterParserRuleCall_1());
                    		
                    pushFollow(FOLLOW_2);
                    this_Parameter_1=ruleParameter();

                    state._fsp--;


                    			current = this_Parameter_1;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;
                case 3 :
                    {

                    			newCompositeNode(grammarAccess.getValueAccess().getObjectParserRuleCall_2());
                    		
                    pushFollow(FOLLOW_2);
                    this_Object_2=ruleObject();

                    state._fsp--;


                    			current = this_Object_2;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;
                case 4 :
                    {

                    			newCompositeNode(grammarAccess.getValueAccess().getArrayParserRuleCall_3());
                    		
                    pushFollow(FOLLOW_2);
                    this_Array_3=ruleArray();

                    state._fsp--;


                    			current = this_Array_3;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;
                case 5 :
                    {

                    			newCompositeNode(grammarAccess.getValueAccess().getBsonDataTypeParserRuleCall_4());
                    		
                    pushFollow(FOLLOW_2);
                    this_BsonDataType_4=ruleBsonDataType();

                    state._fsp--;


                    			current = this_BsonDataType_4;
                    			afterParserOrEnumRuleCall();
                    		

                    }
                    break;

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single Parameter and requires end of input after it.
     */
    public final EObject entryRuleParameter() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleParameter = null;


        try {
            {
             newCompositeNode(grammarAccess.getParameterRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleParameter=ruleParameter();

            state._fsp--;

             current =iv_ruleParameter; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses '{{' name [':' type] '}}', where name and type are both unquoted strings. For
     * example, {{a:b}} sets name "a" and type "b", while {{a}} leaves type unset.
     */
    public final EObject ruleParameter() throws RecognitionException {
        EObject current = null;

        Token otherlv_0=null;
        Token lv_name_1_0=null;
        Token otherlv_2=null;
        Token lv_type_3_0=null;
        Token otherlv_4=null;


        	enterRule();

        try {
            {
            {
            // The opening '{{' (19) is a single token of its own, distinct from '{' (13).
            otherlv_0=(Token)match(input,19,FOLLOW_10); 

            			newLeafNode(otherlv_0, grammarAccess.getParameterAccess().getLeftCurlyBracketLeftCurlyBracketKeyword_0());
            {
            {
            lv_name_1_0=(Token)match(input,RULE_UNQUOTED_STRING,FOLLOW_11); 

            					newLeafNode(lv_name_1_0, grammarAccess.getParameterAccess().getNameUNQUOTED_STRINGTerminalRuleCall_1_0());
            				

            					// The Parameter object is created at its first assignment, the
            					// name.
            					if (current==null) {
            						current = createModelElement(grammarAccess.getParameterRule());
            					}
            					setWithLastConsumed(
            						current,
            						"name",
            						lv_name_1_0,
            						"io.toro.coder.mongo.MongoDsl.UNQUOTED_STRING");
            				

            }


            }
            int alt10=2;
            int LA10_0 = input.LA(1);

            // The type part is entered only when the next token is ':' (18). Otherwise parsing
            // goes straight to the closing '}}'.
            if ( (LA10_0==18) ) {
                alt10=1;
            }
            switch (alt10) {
                case 1 :
                    {
                    otherlv_2=(Token)match(input,18,FOLLOW_10); 

                    				newLeafNode(otherlv_2, grammarAccess.getParameterAccess().getColonKeyword_2_0());
                    {
                    {
                    lv_type_3_0=(Token)match(input,RULE_UNQUOTED_STRING,FOLLOW_12); 

                    						newLeafNode(lv_type_3_0, grammarAccess.getParameterAccess().getTypeUNQUOTED_STRINGTerminalRuleCall_2_1_0());
                    					

                    						if (current==null) {
                    							current = createModelElement(grammarAccess.getParameterRule());
                    						}
                    						setWithLastConsumed(
                    							current,
                    							"type",
                    							lv_type_3_0,
                    							"io.toro.coder.mongo.MongoDsl.UNQUOTED_STRING");
                    					

                    }


                    }


                    }
                    break;

            }

            // The closing '}}' (20) is required. A quoted name such as {{"a"}} fails before this
            // point, at the RULE_UNQUOTED_STRING match for the name.
            otherlv_4=(Token)match(input,20,FOLLOW_2); 

            			newLeafNode(otherlv_4, grammarAccess.getParameterAccess().getRightCurlyBracketRightCurlyBracketKeyword_3());
            		

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a single BsonDataType and requires end of input after it.
     */
    public final EObject entryRuleBsonDataType() throws RecognitionException {
        EObject current = null;

        EObject iv_ruleBsonDataType = null;


        try {
            {
             newCompositeNode(grammarAccess.getBsonDataTypeRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleBsonDataType=ruleBsonDataType();

            state._fsp--;

             current =iv_ruleBsonDataType; 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses DataTypeName '(' [arg (',' arg)*] ')', where each arg is a Literal or a Parameter.
     * Arguments are appended to parameters in source order, so X(1, {{p}}) gives a NumberLiteral
     * followed by a Parameter.
     */
    public final EObject ruleBsonDataType() throws RecognitionException {
        EObject current = null;

        Token otherlv_2=null;
        Token otherlv_4=null;
        Token otherlv_6=null;
        AntlrDatatypeRuleToken lv_dataType_1_0 = null;

        EObject lv_parameters_3_1 = null;

        EObject lv_parameters_3_2 = null;

        EObject lv_parameters_5_1 = null;

        EObject lv_parameters_5_2 = null;



        	enterRule();

        try {
            {
            {
            {

            				// The object is created up front, so X() still returns a BsonDataType
            				// with a dataType and an empty parameters list.
            				current = forceCreateModelElement(
            					grammarAccess.getBsonDataTypeAccess().getBsonDataTypeAction_0(),
            					current);
            			

            }
            {
            {

            					newCompositeNode(grammarAccess.getBsonDataTypeAccess().getDataTypeDataTypeNameParserRuleCall_1_0());
            				
            pushFollow(FOLLOW_13);
            // The name comes from the DataTypeName datatype rule, and the set call stores its text
            // converted by that rule's converter.
            lv_dataType_1_0=ruleDataTypeName();

            state._fsp--;


            					if (current==null) {
            						current = createModelElementForParent(grammarAccess.getBsonDataTypeRule());
            					}
            					set(
            						current,
            						"dataType",
            						lv_dataType_1_0,
            						"io.toro.coder.mongo.MongoDsl.DataTypeName");
            					afterParserOrEnumRuleCall();
            				

            }


            }

            // '(' (21) must come right after the name. This is where a bare unquoted word used as
            // a value fails.
            otherlv_2=(Token)match(input,21,FOLLOW_14); 

            			newLeafNode(otherlv_2, grammarAccess.getBsonDataTypeAccess().getLeftParenthesisKeyword_2());
            int alt14=2;
            int LA14_0 = input.LA(1);

            // The argument start set is the literal tokens plus '{{'. It leaves out '{', '[' and
            // RULE_UNQUOTED_STRING, so objects, arrays and nested data-type calls cannot appear as
            // arguments.
            if ( ((LA14_0>=RULE_STRING && LA14_0<=RULE_REGEX)||LA14_0==RULE_INT||(LA14_0>=9 && LA14_0<=12)||LA14_0==19||LA14_0==23) ) {
                alt14=1;
            }
            switch (alt14) {
                case 1 :
                    {
                    {
                    {
                    // Literal-start tokens take branch 1 and '{{' takes branch 2. Both branches
                    // add to the same parameters list, so literal and parameter arguments can be
                    // mixed in any order.
                    int alt11=2;
                    int LA11_0 = input.LA(1);

                    if ( ((LA11_0>=RULE_STRING && LA11_0<=RULE_REGEX)||LA11_0==RULE_INT||(LA11_0>=9 && LA11_0<=12)||LA11_0==23) ) {
                        alt11=1;
                    }
                    else if ( (LA11_0==19) ) {
                        alt11=2;
                    }
                    else {
                        NoViableAltException nvae =
                            new NoViableAltException("", 11, 0, input);

                        throw nvae;
                    }
                    switch (alt11) {
                        case 1 :
                            {

                            							newCompositeNode(grammarAccess.getBsonDataTypeAccess().getParametersLiteralParserRuleCall_3_0_0_0());
                            						
                            pushFollow(FOLLOW_15);
                            lv_parameters_3_1=ruleLiteral();

                            state._fsp--;


                            							if (current==null) {
                            								current = createModelElementForParent(grammarAccess.getBsonDataTypeRule());
                            							}
                            							add(
                            								current,
                            								"parameters",
                            								lv_parameters_3_1,
                            								"io.toro.coder.mongo.MongoDsl.Literal");
                            							afterParserOrEnumRuleCall();
                            						

                            }
                            break;
                        case 2 :
                            {

                            							newCompositeNode(grammarAccess.getBsonDataTypeAccess().getParametersParameterParserRuleCall_3_0_0_1());
                            						
                            pushFollow(FOLLOW_15);
                            lv_parameters_3_2=ruleParameter();

                            state._fsp--;


                            							if (current==null) {
                            								current = createModelElementForParent(grammarAccess.getBsonDataTypeRule());
                            							}
                            							add(
                            								current,
                            								"parameters",
                            								lv_parameters_3_2,
                            								"io.toro.coder.mongo.MongoDsl.Parameter");
                            							afterParserOrEnumRuleCall();
                            						

                            }
                            break;

                    }


                    }


                    }
                    // Each ',' (14) demands another argument, and the loop ends at the first token
                    // that is not a comma. "X(1,)" throws at the alternative check after the
                    // comma.
                    loop13:
                    do {
                        int alt13=2;
                        int LA13_0 = input.LA(1);

                        if ( (LA13_0==14) ) {
                            alt13=1;
                        }


                        switch (alt13) {
                    	case 1 :
                    	    {
                    	    otherlv_4=(Token)match(input,14,FOLLOW_16); 

                    	    					newLeafNode(otherlv_4, grammarAccess.getBsonDataTypeAccess().getCommaKeyword_3_1_0());
                    	    {
                    	    {
                    	    // This repeats the literal-or-parameter decision from the first
                    	    // argument, with its own decision number so that error messages stay
                    	    // distinct.
                    	    int alt12=2;
                    	    int LA12_0 = input.LA(1);

                    	    if ( ((LA12_0>=RULE_STRING && LA12_0<=RULE_REGEX)||LA12_0==RULE_INT||(LA12_0>=9 && LA12_0<=12)||LA12_0==23) ) {
                    	        alt12=1;
                    	    }
                    	    else if ( (LA12_0==19) ) {
                    	        alt12=2;
                    	    }
                    	    else {
                    	        NoViableAltException nvae =
                    	            new NoViableAltException("", 12, 0, input);

                    	        throw nvae;
                    	    }
                    	    switch (alt12) {
                    	        case 1 :
                    	            {

                    	            								newCompositeNode(grammarAccess.getBsonDataTypeAccess().getParametersLiteralParserRuleCall_3_1_1_0_0());
                    	            							
                    	            pushFollow(FOLLOW_15);
                    	            lv_parameters_5_1=ruleLiteral();

                    	            state._fsp--;


                    	            								if (current==null) {
                    	            									current = createModelElementForParent(grammarAccess.getBsonDataTypeRule());
                    	            								}
                    	            								add(
                    	            									current,
                    	            									"parameters",
                    	            									lv_parameters_5_1,
                    	            									"io.toro.coder.mongo.MongoDsl.Literal");
                    	            								afterParserOrEnumRuleCall();
                    	            							

                    	            }
                    	            break;
                    	        case 2 :
                    	            {

                    	            								newCompositeNode(grammarAccess.getBsonDataTypeAccess().getParametersParameterParserRuleCall_3_1_1_0_1());
                    	            							
                    	            pushFollow(FOLLOW_15);
                    	            lv_parameters_5_2=ruleParameter();

                    	            state._fsp--;


                    	            								if (current==null) {
                    	            									current = createModelElementForParent(grammarAccess.getBsonDataTypeRule());
                    	            								}
                    	            								add(
                    	            									current,
                    	            									"parameters",
                    	            									lv_parameters_5_2,
                    	            									"io.toro.coder.mongo.MongoDsl.Parameter");
                    	            								afterParserOrEnumRuleCall();
                    	            							

                    	            }
                    	            break;

                    	    }


                    	    }


                    	    }


                    	    }
                    	    break;

                    	default :
                    	    break loop13;
                        }
                    } while (true);


                    }
                    break;

            }

            // The argument list must close with ')' (22). "X(1 2)" fails here on the second
            // number.
            otherlv_6=(Token)match(input,22,FOLLOW_2); 

            			newLeafNode(otherlv_6, grammarAccess.getBsonDataTypeAccess().getRightParenthesisKeyword_4());
            		

            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Unlike the object-returning entry rules, this returns the plain text of the name, or null
     * after an error.
     */
    public final String entryRuleDataTypeName() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleDataTypeName = null;


        try {
            {
             newCompositeNode(grammarAccess.getDataTypeNameRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleDataTypeName=ruleDataTypeName();

            state._fsp--;

             // getText gives the concatenated text of every token merged into the returned
             // datatype token.
             current =iv_ruleDataTypeName.getText(); 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * A datatype rule: it builds no model object and instead accumulates the matched token's text
     * in an AntlrDatatypeRuleToken. Here that is exactly one RULE_UNQUOTED_STRING.
     */
    public final AntlrDatatypeRuleToken ruleDataTypeName() throws RecognitionException {
        // The token is created before the try, so the caller gets a non-null token even after an
        // error, possibly with empty text.
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token this_UNQUOTED_STRING_0=null;


        	enterRule();

        try {
            {
            this_UNQUOTED_STRING_0=(Token)match(input,RULE_UNQUOTED_STRING,FOLLOW_2); 

            		// merge adds the token's text to current. With one merged token the result is
            		// that token's text alone.
            		current.merge(this_UNQUOTED_STRING_0);
            	

            		newLeafNode(this_UNQUOTED_STRING_0, grammarAccess.getDataTypeNameAccess().getUNQUOTED_STRINGTerminalRuleCall());
            	

            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Parses a Number to end of input and returns its joined text, for example "-3.5", or null
     * after an error.
     */
    public final String entryRuleNumber() throws RecognitionException {
        String current = null;

        AntlrDatatypeRuleToken iv_ruleNumber = null;


        try {
            {
             newCompositeNode(grammarAccess.getNumberRule()); 
            pushFollow(FOLLOW_1);
            iv_ruleNumber=ruleNumber();

            state._fsp--;

             current =iv_ruleNumber.getText(); 
            match(input,EOF,FOLLOW_2); 

            }

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }
    /**
     * Builds a number's text from an optional '-', one RULE_INT and an optional '.' RULE_INT
     * fraction. For example, the tokens '-', 3, '.', 5 are merged in that order to give "-3.5".
     */
    public final AntlrDatatypeRuleToken ruleNumber() throws RecognitionException {
        AntlrDatatypeRuleToken current = new AntlrDatatypeRuleToken();

        Token kw=null;
        Token this_INT_1=null;
        Token this_INT_3=null;


        	enterRule();

        try {
            {
            {
            int alt15=2;
            int LA15_0 = input.LA(1);

            // A leading minus is optional and only '-' (23) counts, so "+3" is not accepted as a
            // number.
            if ( (LA15_0==23) ) {
                alt15=1;
            }
            switch (alt15) {
                case 1 :
                    {
                    kw=(Token)match(input,23,FOLLOW_17); 

                    				current.merge(kw);
                    				newLeafNode(kw, grammarAccess.getNumberAccess().getHyphenMinusKeyword_0());
                    			

                    }
                    break;

            }

            // The integer part is mandatory. A lone '-' fails here.
            this_INT_1=(Token)match(input,RULE_INT,FOLLOW_18); 

            			current.merge(this_INT_1);
            		

            			newLeafNode(this_INT_1, grammarAccess.getNumberAccess().getINTTerminalRuleCall_1());
            int alt16=2;
            int LA16_0 = input.LA(1);

            // The fraction is attempted only when the next token is '.' (24). A number such as
            // "1." then fails at the second INT match because nothing valid follows the dot.
            if ( (LA16_0==24) ) {
                alt16=1;
            }
            switch (alt16) {
                case 1 :
                    {
                    kw=(Token)match(input,24,FOLLOW_17); 

                    				current.merge(kw);
                    				newLeafNode(kw, grammarAccess.getNumberAccess().getFullStopKeyword_2_0());
                    			
                    this_INT_3=(Token)match(input,RULE_INT,FOLLOW_2); 

                    				current.merge(this_INT_3);
                    			

                    				newLeafNode(this_INT_3, grammarAccess.getNumberAccess().getINTTerminalRuleCall_2_1());
                    			

                    }
                    break;

            }


            }


            }


            	leaveRule();

        }

            catch (RecognitionException re) {
                recover(input,re);
                appendSkippedTokens();
            }
        finally {
        }
        return current;
    }


 

    /**
     * Follow sets, one bit per token type, passed to match and pushFollow. The base recognizer
     * consults them to decide which tokens may follow when it recovers from an error.
     */
    public static final BitSet FOLLOW_1 = new BitSet(new long[]{0x0000000000000000L});
    /**
     * FOLLOW_2 is passed wherever a token or subrule ends its rule, while FOLLOW_1 is used only at
     * the entry-rule calls.
     */
    public static final BitSet FOLLOW_2 = new BitSet(new long[]{0x0000000000000002L});
    public static final BitSet FOLLOW_3 = new BitSet(new long[]{0x0000000000008050L});
    public static final BitSet FOLLOW_4 = new BitSet(new long[]{0x000000000000C000L});
    public static final BitSet FOLLOW_5 = new BitSet(new long[]{0x0000000000000050L});
    public static final BitSet FOLLOW_6 = new BitSet(new long[]{0x00000000008B3EF0L});
    public static final BitSet FOLLOW_7 = new BitSet(new long[]{0x0000000000024000L});
    public static final BitSet FOLLOW_8 = new BitSet(new long[]{0x0000000000893EF0L});
    public static final BitSet FOLLOW_9 = new BitSet(new long[]{0x0000000000040000L});
    public static final BitSet FOLLOW_10 = new BitSet(new long[]{0x0000000000000040L});
    public static final BitSet FOLLOW_11 = new BitSet(new long[]{0x0000000000140000L});
    public static final BitSet FOLLOW_12 = new BitSet(new long[]{0x0000000000100000L});
    public static final BitSet FOLLOW_13 = new BitSet(new long[]{0x0000000000200000L});
    public static final BitSet FOLLOW_14 = new BitSet(new long[]{0x0000000000C81EB0L});
    public static final BitSet FOLLOW_15 = new BitSet(new long[]{0x0000000000404000L});
    public static final BitSet FOLLOW_16 = new BitSet(new long[]{0x0000000000881EB0L});
    public static final BitSet FOLLOW_17 = new BitSet(new long[]{0x0000000000000080L});
    public static final BitSet FOLLOW_18 = new BitSet(new long[]{0x0000000001000002L});

}
