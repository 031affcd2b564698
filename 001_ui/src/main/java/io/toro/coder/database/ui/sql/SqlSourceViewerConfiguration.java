/*
 * Colours SQL text and proposes completions for a source viewer. The presentation reconciler runs
 * one rule-based scanner over the whole document as its single default content type. The content
 * assistant's processor builds its proposals from the fixed keyword list plus, when metadata was
 * given, the names of its schemas, read again at every request.
 */
package io.toro.coder.database.ui.sql;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

/**
 * Configures a source viewer for SQL: keywords, string literals and comments are coloured, and
 * content assist proposes the keywords and the names of the schemas that the database metadata
 * holds.
 */
public class SqlSourceViewerConfiguration extends SourceViewerConfiguration {

	/**
	 * Keywords used both for colouring and for proposals; they are upper case, and proposals match
	 * them against the upper-cased prefix.
	 */
	private static final String[] KEYWORDS = { "ADD", "ALL", "ALTER", "AND", "AS", "ASC", "AVG", "BETWEEN", "BY",
			"CASE", "COUNT", "CREATE", "DEFAULT", "DELETE", "DESC", "DISTINCT", "DROP", "ELSE", "END", "EXISTS",
			"FOREIGN", "FROM", "FULL", "GROUP", "HAVING", "IN", "INDEX", "INNER", "INSERT", "INTO", "IS", "JOIN",
			"KEY", "LEFT", "LIKE", "LIMIT", "MAX", "MIN", "NOT", "NULL", "OFFSET", "ON", "OR", "ORDER", "OUTER",
			"PRIMARY", "REFERENCES", "RIGHT", "SELECT", "SET", "SUM", "TABLE", "THEN", "UNION", "UPDATE", "VALUES",
			"VIEW", "WHEN", "WHERE" };

	/**
	 * May be null; then only keywords are proposed.
	 */
	private final DatabaseMetadata databaseMetadata;

	/**
	 * A configuration without database metadata: content assist proposes the keywords.
	 */
	public SqlSourceViewerConfiguration() {
		this(null);
	}

	public SqlSourceViewerConfiguration(DatabaseMetadata databaseMetadata) {
		this.databaseMetadata = databaseMetadata;
	}

	@Override
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		PresentationReconciler reconciler = new PresentationReconciler();
		// One damager-repairer serves both roles, so a changed region is rescanned with the same
		// rules that coloured it.
		DefaultDamagerRepairer damagerRepairer = new DefaultDamagerRepairer(newScanner());
		reconciler.setDamager(damagerRepairer, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(damagerRepairer, IDocument.DEFAULT_CONTENT_TYPE);
		return reconciler;
	}

	@Override
	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
		ContentAssistant assistant = new ContentAssistant();
		assistant.setContentAssistProcessor(new SqlCompletionProcessor(), IDocument.DEFAULT_CONTENT_TYPE);
		return assistant;
	}

	private static RuleBasedScanner newScanner() {
		IToken keyword = new Token(new TextAttribute(new Color(127, 0, 85), null, SWT.BOLD));
		IToken string = new Token(new TextAttribute(new Color(42, 0, 255)));
		IToken comment = new Token(new TextAttribute(new Color(63, 127, 95)));
		// Words not in the keyword list get the undefined token and keep the default colour; case
		// is ignored, so select and Select are coloured too.
		WordRule words = new WordRule(new SqlWordDetector(), Token.UNDEFINED, true);
		for (String word : KEYWORDS) {
			words.addWord(word, keyword);
		}
		RuleBasedScanner scanner = new RuleBasedScanner();
		// A comment or string rule that matches consumes text up to its end marker, so keywords
		// inside comments and quoted text keep that colour.
		scanner.setRules(new IRule[] { new EndOfLineRule("--", comment), new MultiLineRule("/*", "*/", comment),
				new SingleLineRule("'", "'", string), words });
		return scanner;
	}

	private static final class SqlWordDetector implements IWordDetector {

		@Override
		public boolean isWordStart(char c) {
			return Character.isLetter(c) || c == '_';
		}

		@Override
		public boolean isWordPart(char c) {
			return Character.isLetterOrDigit(c) || c == '_';
		}
	}

	/**
	 * An inner class, so that each request reads the configuration's current database metadata.
	 */
	private final class SqlCompletionProcessor implements IContentAssistProcessor {

		@Override
		public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int offset) {
			String text = viewer.getDocument().get();
			// Walks back from the caret over letters, digits and underscores; for "SELECT * FR"
			// with the caret at the end, start lands on F and the prefix is FR.
			int start = offset;
			while (start > 0 && new SqlWordDetector().isWordPart(text.charAt(start - 1))) {
				start--;
			}
			String prefix = text.substring(start, offset).toUpperCase(Locale.ROOT);
			List<String> names = new ArrayList<>(List.of(KEYWORDS));
			if (databaseMetadata != null) {
				// The metadata's own schema list is read, so schemas added after the viewer was
				// configured are proposed too.
				databaseMetadata.getSchemas().forEach(schema -> names.add(schema.getSchema().name()));
			}
			int replaced = offset - start;
			int from = start;
			// The match ignores case but keeps each name's own spelling: the FR example yields
			// FROM, which replaces the two typed letters at start and leaves the caret after the
			// name; an empty prefix proposes every name.
			return names.stream().filter(name -> name.toUpperCase(Locale.ROOT).startsWith(prefix))
					.map(name -> new CompletionProposal(name, from, replaced, name.length()))
					.toArray(ICompletionProposal[]::new);
		}

		@Override
		public IContextInformation[] computeContextInformation(ITextViewer viewer, int offset) {
			// No context information, no auto-activation characters and no error message, so
			// proposals come only when content assist is asked for.
			return null;
		}

		@Override
		public char[] getCompletionProposalAutoActivationCharacters() {
			return null;
		}

		@Override
		public char[] getContextInformationAutoActivationCharacters() {
			return null;
		}

		@Override
		public String getErrorMessage() {
			return null;
		}

		@Override
		public IContextInformationValidator getContextInformationValidator() {
			return null;
		}
	}
}
