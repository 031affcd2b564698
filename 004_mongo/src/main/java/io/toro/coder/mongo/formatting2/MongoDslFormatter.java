/*
 * Lays out Mongo DSL text by attaching whitespace rules to the hidden regions around keywords and
 * model nodes. The public format method picks a _format overload from the runtime type of its
 * argument. The object and array overloads call document.format on their children, so nested
 * structures are formatted top-down through the same dispatch. Objects put each element on its own
 * indented line. Arrays stay on one line unless they hold nested arrays or objects, and long
 * arrays wrap every ten values. No space is left before commas in objects, arrays and data types.
 */
package io.toro.coder.mongo.formatting2;

import com.google.inject.Inject;

import io.toro.coder.mongo.mongoDsl.Array;
import io.toro.coder.mongo.mongoDsl.BsonDataType;
import io.toro.coder.mongo.mongoDsl.Element;
import io.toro.coder.mongo.mongoDsl.Value;
import io.toro.coder.mongo.services.MongoDslGrammarAccess;

import java.util.Arrays;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.formatting2.AbstractFormatter2;
import org.eclipse.xtext.formatting2.IFormattableDocument;
import org.eclipse.xtext.formatting2.IHiddenRegionFormatter;
import org.eclipse.xtext.formatting2.regionaccess.ISemanticRegion;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

@SuppressWarnings("all")
public class MongoDslFormatter extends AbstractFormatter2 {
  /**
   * Minimum number of nested arrays/objects inside an array that puts each of them on its own line.
   */
  private static final int AUTO_FORMAT_SIZE_TRIGGER = 2;
  
  /**
   * Number of array values after which a line break is inserted.
   */
  private static final int AUTO_WRAP_ARRAY_SIZE_TRIGGER = 10;
  
  /**
   * Provides the grammar keywords (braces, brackets, colon, commas) used to find text regions. It
   * is injected, so the formatter has to be created through the injector for this field to be set.
   */
  @Inject
  @Extension
  private MongoDslGrammarAccess _mongoDslGrammarAccess;
  
  /**
   * Breaks the line after "{" and indents everything up to "}". The closing brace gets its own
   * line only when the object has elements, so an empty "{}" stays compact.
   */
  protected void _format(final io.toro.coder.mongo.mongoDsl.Object object, @Extension final IFormattableDocument document) {
    document.append(this.textRegionExtensions.regionFor(object).keyword(this._mongoDslGrammarAccess.getObjectAccess().getLeftCurlyBracketKeyword_1()), 
      ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it) -> {
        it.newLine();
      }));
    document.interior(this.textRegionExtensions.regionFor(object).keyword(this._mongoDslGrammarAccess.getObjectAccess().getLeftCurlyBracketKeyword_1()), 
      this.textRegionExtensions.regionFor(object).keyword(this._mongoDslGrammarAccess.getObjectAccess().getRightCurlyBracketKeyword_3()), 
      ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it) -> {
        it.indent();
      }));
    boolean _isEmpty = object.getElements().isEmpty();
    boolean _not = (!_isEmpty);
    if (_not) {
      document.prepend(
        this.textRegionExtensions.regionFor(object).keyword(this._mongoDslGrammarAccess.getObjectAccess().getRightCurlyBracketKeyword_3()), 
        ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it) -> {
          it.newLine();
        }));
    }
    EList<Element> _elements = object.getElements();
    // The value is formatted before its element, and both calls go through the dispatcher. A
    // nested object or array in a value therefore gets its own layout, while the element itself
    // starts a new line and gets one space after its colon.
    final Consumer<Element> _function = (Element it) -> {
      Value _value = it.getValue();
      document.format(_value);
      document.format(it);
    };
    _elements.forEach(_function);
    // Collects every comma that separates this object's elements and removes the space before each
    // one.
    Iterable<ISemanticRegion> _allRegionsFor = this.textRegionExtensions.allRegionsFor(object).keywords(new Keyword[]{this._mongoDslGrammarAccess.getObjectAccess().getCommaKeyword_2_1_0()});
    final Consumer<ISemanticRegion> _function_1 = (ISemanticRegion it) -> {
      document.prepend(it, ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it_1) -> {
        it_1.noSpace();
      }));
    };
    _allRegionsFor.forEach(_function_1);
  }
  
  /**
   * Commas between array values lose any space before them, as in objects.
   */
  protected void _format(final Array array, @Extension final IFormattableDocument document) {
    Iterable<ISemanticRegion> _allRegionsFor = this.textRegionExtensions.allRegionsFor(array).keywords(new Keyword[]{this._mongoDslGrammarAccess.getArrayAccess().getCommaKeyword_2_1_0()});
    final Consumer<ISemanticRegion> _function = (ISemanticRegion it) -> {
      document.prepend(it, ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it_1) -> {
        it_1.noSpace();
      }));
    };
    _allRegionsFor.forEach(_function);
    EList<Value> values = array.getValues();
    final Functions.Function1<Value, Boolean> _function_1 = (Value it) -> {
      return Boolean.valueOf(((it instanceof Array) || (it instanceof io.toro.coder.mongo.mongoDsl.Object)));
    };
    // This is a filtered view of the values that keeps only nested arrays and objects. It is
    // iterated several times below, once for the emptiness check, once for the count and once for
    // the spacing pass.
    final Iterable<Value> nestedValues = IterableExtensions.<Value>filter(values, _function_1);
    boolean _isEmpty = IterableExtensions.isEmpty(nestedValues);
    boolean _not = (!_isEmpty);
    // If even one nested array or object is present, "[" and "]" each get a line break and the
    // contents are indented. For example, [1, {a: 1}] opens onto a new indented line.
    if (_not) {
      document.prepend(
        this.textRegionExtensions.regionFor(array).keyword(this._mongoDslGrammarAccess.getArrayAccess().getRightSquareBracketKeyword_3()), 
        ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it) -> {
          it.newLine();
        }));
      document.append(
        this.textRegionExtensions.regionFor(array).keyword(this._mongoDslGrammarAccess.getArrayAccess().getLeftSquareBracketKeyword_1()), 
        ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it) -> {
          it.newLine();
        }));
      document.interior(
        this.textRegionExtensions.regionFor(array).keyword(this._mongoDslGrammarAccess.getArrayAccess().getLeftSquareBracketKeyword_1()), 
        this.textRegionExtensions.regionFor(array).keyword(this._mongoDslGrammarAccess.getArrayAccess().getRightSquareBracketKeyword_3()), 
        ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it) -> {
          it.indent();
        }));
    }
    // Every tenth value after the first (indexes 10, 20, 30...) starts a new indented line; index
    // 0 is excluded so a short array never opens with a break. Every value is formatted by its own
    // rules.
    final Procedures.Procedure2<Value, Integer> _function_2 = (Value it, Integer index) -> {
      boolean _and = false;
      int _modulo = ((index).intValue() % MongoDslFormatter.AUTO_WRAP_ARRAY_SIZE_TRIGGER);
      boolean _equals = (_modulo == 0);
      if (!_equals) {
        _and = false;
      } else {
        _and = (!((index).intValue() == 0));
      }
      if (_and) {
        document.prepend(it, ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it_1) -> {
          it_1.newLine();
        }));
        // Indenting both sides of the wrapped value keeps it aligned with the rest of the array
        // body. With 25 plain values there are breaks before indexes 10 and 20, which gives three
        // lines of 10, 10 and 5.
        document.surround(it, ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it_1) -> {
          it_1.indent();
        }));
      }
      // Each value, nested or not, is formatted by its own overload after any wrap rule has been
      // added.
      document.format(it);
    };
    IterableExtensions.<Value>forEach(values, _function_2);
    // The count chooses how nested values are spaced. With exactly one nested value it stays on
    // the current line after a single space. With two or more, each one starts on a new line. For
    // example, [{a: 1}, [2]] gives a count of 2, so both values go on their own lines.
    final int size = IterableExtensions.size(nestedValues);
    boolean _isSingleLine = false;
    if (!(size >= MongoDslFormatter.AUTO_FORMAT_SIZE_TRIGGER)) {
      _isSingleLine = true;
    } else {
      _isSingleLine = false;
    }
    if (_isSingleLine) {
      final Consumer<Value> _function_3 = (Value it) -> {
        document.prepend(it, ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it_1) -> {
          it_1.oneSpace();
        }));
      };
      nestedValues.forEach(_function_3);
    } else {
      final Consumer<Value> _function_4 = (Value it) -> {
        document.prepend(it, ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it_1) -> {
          it_1.newLine();
        }));
      };
      nestedValues.forEach(_function_4);
    }
    // The last value is found by its index; an empty array has none, so it gets no space before "]".
    int _length = ((Object[])Conversions.unwrapArray(values, Object.class)).length;
    final int lastIndex = (_length - 1);
    if (lastIndex >= 0)
    document.append(values.get(lastIndex), ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    }));
  }
  
  /**
   * Data type arguments only lose the space before their commas. No other layout is applied to
   * them.
   */
  protected void _format(final BsonDataType dataType, @Extension final IFormattableDocument document) {
    Iterable<ISemanticRegion> _allRegionsFor = this.textRegionExtensions.allRegionsFor(dataType).keywords(new Keyword[]{this._mongoDslGrammarAccess.getBsonDataTypeAccess().getCommaKeyword_3_1_0()});
    final Consumer<ISemanticRegion> _function = (ISemanticRegion it) -> {
      document.prepend(it, ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it_1) -> {
        it_1.noSpace();
      }));
    };
    _allRegionsFor.forEach(_function);
  }
  
  /**
   * Any value that has no more specific overload gets exactly one space before it. That space
   * follows the colon or the comma in front of it.
   */
  protected void _format(final Value value, @Extension final IFormattableDocument document) {
    document.prepend(value, ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it) -> {
      it.oneSpace();
    }));
  }
  
  /**
   * Puts every key/value pair on a new line and keeps exactly one space between the colon and the
   * value.
   */
  protected void _format(final Element element, @Extension final IFormattableDocument document) {
    document.prepend(element, ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it) -> {
      it.newLine();
    }));
    document.append(
      this.textRegionExtensions.regionFor(element).keyword(this._mongoDslGrammarAccess.getElementAccess().getColonKeyword_1()), 
      ((Procedures.Procedure1<IHiddenRegionFormatter>) (IHiddenRegionFormatter it) -> {
        it.oneSpace();
      }));
  }
  
  /**
   * Dispatches to the most specific overload. Array, BsonDataType, the model Object and Element
   * are tested before Value and EObject, so a node reaches the broader overloads only when no
   * specific one matches. A resource, a null argument and any other object go to the overloads
   * that AbstractFormatter2 provides.
   */
  public void format(final Object object, final IFormattableDocument document) {
    if (object instanceof XtextResource) {
      _format((XtextResource)object, document);
      return;
    } else if (object instanceof Array) {
      _format((Array)object, document);
      return;
    } else if (object instanceof BsonDataType) {
      _format((BsonDataType)object, document);
      return;
    } else if (object instanceof io.toro.coder.mongo.mongoDsl.Object) {
      _format((io.toro.coder.mongo.mongoDsl.Object)object, document);
      return;
    } else if (object instanceof Element) {
      _format((Element)object, document);
      return;
    } else if (object instanceof Value) {
      _format((Value)object, document);
      return;
    } else if (object instanceof EObject) {
      _format((EObject)object, document);
      return;
    } else if (object == null) {
      _format((Void)null, document);
      return;
    } else if (object != null) {
      _format(object, document);
      return;
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(object, document).toString());
    }
  }
}
