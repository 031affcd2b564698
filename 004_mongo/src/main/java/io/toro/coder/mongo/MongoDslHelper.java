/*
 * Navigation and typed-access helpers over the Mongo DSL model tree, where each Field sits inside
 * an Element that also holds its Value, and Elements sit inside Objects. Each typed getter takes
 * either a Value or a Field; the Field overload first resolves the value through getValue, and a
 * value of another kind falls back to an empty list, empty string, false or zero. Structural
 * queries climb eContainer links three levels to reach an enclosing Element or Array. getPath
 * chains getParentField to build paths, which findChildElement and findChildObject resolve against
 * a document such as the one from getCollectionDocument. Options and the collection document come
 * from adapters attached to the model's resource.
 */
package io.toro.coder.mongo;

import com.google.common.base.Objects;

import io.toro.coder.mongo.mongoDsl.Array;
import io.toro.coder.mongo.mongoDsl.BooleanLiteral;
import io.toro.coder.mongo.mongoDsl.BsonDataType;
import io.toro.coder.mongo.mongoDsl.Element;
import io.toro.coder.mongo.mongoDsl.Field;
import io.toro.coder.mongo.mongoDsl.NumberLiteral;
import io.toro.coder.mongo.mongoDsl.Parameter;
import io.toro.coder.mongo.mongoDsl.RegexLiteral;
import io.toro.coder.mongo.mongoDsl.StringLiteral;
import io.toro.coder.mongo.mongoDsl.Value;

import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

@SuppressWarnings("all")
public class MongoDslHelper {
  /**
   * Returns the array's own element list; any non-Array value, null included, gives an immutable
   * empty list.
   */
  public List<Value> getArrayValues(final Value value) {
    if (value instanceof Array) {
      return ((Array)value).getValues();
    }
    return CollectionLiterals.<Value>emptyList();
  }
  
  public List<Value> getArrayValues(final Field field) {
    Value _value = this.getValue(field);
    return this.getArrayValues(_value);
  }
  
  public String getBsonType(final Value value) {
    if (value instanceof BsonDataType) {
      return ((BsonDataType)value).getDataType();
    }
    return "";
  }
  
  public String getBsonType(final Field field) {
    Value _value = this.getValue(field);
    return this.getBsonType(_value);
  }
  
  public String getString(final Value value) {
    if (value instanceof StringLiteral) {
      return ((StringLiteral)value).getValue();
    }
    return "";
  }
  
  public String getString(final Field field) {
    Value _value = this.getValue(field);
    return this.getString(_value);
  }
  
  public boolean getBool(final Value val) {
    if (val instanceof BooleanLiteral) {
      return ((BooleanLiteral)val).isIsTrue();
    }
    return false;
  }
  
  public boolean getBool(final Field field) {
    Value _value = this.getValue(field);
    return this.getBool(_value);
  }
  
  /**
   * Parses the literal's text with Double.parseDouble, so text it cannot parse throws
   * NumberFormatException; a non-number value gives 0.0.
   */
  public double getDecimal(final Value val) {
    if (val instanceof NumberLiteral) {
      return Double.parseDouble(((NumberLiteral)val).getValue());
    }
    return 0.0;
  }
  
  public double getDecimal(final Field field) {
    Value _value = this.getValue(field);
    return this.getDecimal(_value);
  }
  
  /**
   * Integer.parseInt rejects fractional or out-of-range text, so a literal such as 1.5 throws
   * NumberFormatException here even though getDecimal accepts it; a non-number value gives 0.
   */
  public int getInteger(final Value val) {
    if (val instanceof NumberLiteral) {
      return Integer.parseInt(((NumberLiteral)val).getValue());
    }
    return 0;
  }
  
  public int getInteger(final Field field) {
    Value _value = this.getValue(field);
    return this.getInteger(_value);
  }
  
  /**
   * True when the value is an array containing at least one element that is not of the given type.
   */
  public boolean isArrayOfType(final Value value, final Class<? extends Value> type) {
    // This uses the isType overload that allows parameters, so Parameter elements count as
    // matching; an empty array or a non-Array value gives false.
    if (((value instanceof Array) && 
      IterableExtensions.<Value>exists(((Array)value).getValues(), ((Functions.Function1<Value, Boolean>) (Value it) -> {
        return Boolean.valueOf((!this.isType(it, type)));
      })))) {
      return true;
    }
    return false;
  }
  
  /**
   * A value counts as a regex either as a regex literal or as the value of an element whose field
   * is named $regex, e.g. the string in { $regex: "^a" }.
   */
  public boolean isRegex(final Value value) {
    if (value instanceof RegexLiteral) {
      return true;
    }
    boolean _xifexpression = false;
    // A value with no container, or one not held by an Element, falls to false here.
    boolean _not = (!(value.eContainer() instanceof Element));
    if (_not) {
      _xifexpression = false;
    } else {
      boolean _xblockexpression = false;
      {
        EObject _eContainer = value.eContainer();
        Element parent = ((Element) _eContainer);
        _xblockexpression = (((parent != null) && Objects.equal(parent.getField().getName(), "$regex")));
      }
      _xifexpression = _xblockexpression;
    }
    return _xifexpression;
  }
  
  /**
   * Field-path references are string values that start with $ and are at least two characters
   * long: "$price" is true, a bare "$" is false, and non-string values read as "" and are false.
   */
  public boolean isFieldPath(final Field field) {
    String value = this.getString(field);
    if ((value.startsWith("$") && (value.length() > 1))) {
      return true;
    }
    return false;
  }
  
  public boolean isOperator(final Field field) {
    return field.getName().startsWith("$");
  }
  
  /**
   * Climbs field to Element to Object to that Object's container. For { a: { b: 1 } }, field b
   * yields a; for { a: [ { b: 1 } ] } the Array hop is passed over, so b still yields a. Anything
   * else, such as the root object, gives null. Assumes the field sits in an Element inside an
   * Object.
   */
  public Field getParentField(final Field field) {
    EObject _eContainer = field.eContainer();
    EObject _eContainer_1 = _eContainer.eContainer();
    EObject parent = _eContainer_1.eContainer();
    if ((parent instanceof Element)) {
      return ((Element)parent).getField();
    }
    if (((parent instanceof Array) && (parent.eContainer() instanceof Element))) {
      return ((Element) parent.eContainer()).getField();
    }
    return null;
  }
  
  /**
   * True for an operator field whose enclosing object is either the root (no container) or a
   * member of an array, e.g. $or inside { $and: [ { $or: ... } ] }.
   */
  public boolean isTopLevelOperator(final Field field) {
    boolean _isOperator = this.isOperator(field);
    boolean _not = (!_isOperator);
    if (_not) {
      return false;
    }
    EObject _eContainer = field.eContainer();
    EObject _eContainer_1 = _eContainer.eContainer();
    EObject parent = _eContainer_1.eContainer();
    if (((parent != null) && (!(parent instanceof Array)))) {
      return false;
    }
    return true;
  }
  
  /**
   * Stricter than isTopLevelOperator: only operators in the outermost object qualify, not those in
   * objects nested in arrays.
   */
  public boolean isRootLevelOperator(final Field field) {
    boolean _isOperator = this.isOperator(field);
    boolean _not = (!_isOperator);
    if (_not) {
      return false;
    }
    EObject _eContainer = field.eContainer();
    EObject _eContainer_1 = _eContainer.eContainer();
    EObject parent = _eContainer_1.eContainer();
    if ((parent == null)) {
      return true;
    }
    return false;
  }
  
  public List<Field> getChildrenField(final Field field) {
    Value _value = this.getValue(field);
    return this.getChildren(_value);
  }
  
  /**
   * Maps each element of an Object value to its field, keeping element order; any other value
   * gives an empty list.
   */
  public List<Field> getChildren(final Value value) {
    if (value instanceof io.toro.coder.mongo.mongoDsl.Object) {
      List<Element> _elements = ((io.toro.coder.mongo.mongoDsl.Object)value).getElements();
      final Functions.Function1<Element, Field> _function = (Element it) -> {
        return it.getField();
      };
      return ListExtensions.<Element, Field>map(_elements, _function);
    }
    return CollectionLiterals.<Field>emptyList();
  }
  
  /**
   * Returns the fields of every element in the enclosing object, the given field included;
   * requires the field's grandparent to be an Object for the cast to succeed.
   */
  public List<Field> getSiblings(final Field field) {
    List<Field> _xblockexpression = null;
    {
      List<Field> result = null;
      EObject _eContainer = field.eContainer();
      EObject _eContainer_1 = _eContainer.eContainer();
      final io.toro.coder.mongo.mongoDsl.Object parent = ((io.toro.coder.mongo.mongoDsl.Object) _eContainer_1);
      if ((parent != null)) {
        List<Element> _elements = parent.getElements();
        final Functions.Function1<Element, Field> _function = (Element it) -> {
          return it.getField();
        };
        return ListExtensions.<Element, Field>map(_elements, _function);
      }
      result = CollectionLiterals.<Field>emptyList();
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Every Field is expected to be held by an Element; the cast fails for any other container.
   */
  public Value getValue(final Field field) {
    EObject _eContainer = field.eContainer();
    final Element element = ((Element) _eContainer);
    return element.getValue();
  }
  
  public boolean isValueType(final Field field, final Class<? extends Value>... types) {
    return this.isValueType(field, true, types);
  }
  
  /**
   * Resolves the field's value and delegates to isType, so a field whose element has no value
   * gives false.
   */
  public boolean isValueType(final Field field, final boolean allowParameterType, final Class<? extends Value>... types) {
    boolean _xblockexpression = false;
    {
      boolean result = false;
      final Value value = this.getValue(field);
      result = this.isType(value, allowParameterType, types);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public boolean isType(final Value value, final Class<? extends Value>... types) {
    return this.isType(value, true, types);
  }
  
  /**
   * Null gives false. With allowParameterType set, a Parameter matches whatever types are listed,
   * even when none are given. Otherwise the value must be an instance of at least one listed
   * class.
   */
  public boolean isType(final Value value, final boolean allowParameterType, final Class<? extends Value>... types) {
    if ((value == null)) {
      return false;
    }
    if ((allowParameterType && (value instanceof Parameter))) {
      return true;
    }
    for (final Class<? extends Value> type : types) {
      boolean _isInstance = type.isInstance(value);
      if (_isInstance) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Builds the document path by walking getParentField up to the root, skipping $-operator names,
   * then returns a reversed view. For field b in { a: { $elemMatch: { b: 1 } } } the walk collects
   * b, skips $elemMatch, collects a, and yields [a, b].
   */
  public List<String> getPath(final Field field) {
    List<String> _xblockexpression = null;
    {
      List<String> result = null;
      final List<String> path = CollectionLiterals.<String>newArrayList();
      Field parent = field;
      while ((parent != null)) {
        {
          final boolean isOperator = this.isOperator(parent);
          if ((!isOperator)) {
            final String name = parent.getName();
            path.add(name);
          }
          Field _parentField = this.getParentField(parent);
          parent = _parentField;
        }
      }
      result = ListExtensions.<String>reverseView(path);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * False when the field's resource has no options adapter attached.
   */
  public boolean isAggregate(final Field field) {
    final MongoDslOptions dslOption = this.getDslOptions(field);
    if ((dslOption == null)) {
      return false;
    }
    return dslOption.isAggregate();
  }
  
  /**
   * EcoreUtil.getAdapter returns the first resource adapter whose isAdapterForType accepts
   * MongoDslOptions.class, as MongoDslOptionsAdapter does; a model with no resource, or a resource
   * with no such adapter, gives null.
   */
  public MongoDslOptions getDslOptions(final EObject model) {
    MongoDslOptions _xblockexpression = null;
    {
      MongoDslOptions result = null;
      final Resource resource = model.eResource();
      if ((resource == null)) {
        return null;
      }
      Adapter _adapter = EcoreUtil.getAdapter(resource.eAdapters(), MongoDslOptions.class);
      result = ((MongoDslOptions) _adapter);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Looks up a CollectionDocumentProvider adapter on the resource the same way; gives null when
   * the model has no resource, no provider is attached, or the provider returns null.
   */
  public io.toro.coder.mongo.mongoDsl.Object getCollectionDocument(final EObject model) {
    io.toro.coder.mongo.mongoDsl.Object _xblockexpression = null;
    {
      io.toro.coder.mongo.mongoDsl.Object result = null;
      final Resource resource = model.eResource();
      if ((resource == null)) {
        return null;
      }
      Adapter _adapter = EcoreUtil.getAdapter(resource.eAdapters(), CollectionDocumentProvider.class);
      final CollectionDocumentProvider provider = ((CollectionDocumentProvider) _adapter);
      io.toro.coder.mongo.mongoDsl.Object _xifexpression = null;
      if ((provider != null)) {
        io.toro.coder.mongo.mongoDsl.Object _xblockexpression_1 = null;
        {
          final io.toro.coder.mongo.mongoDsl.Object root = provider.get();
          io.toro.coder.mongo.mongoDsl.Object _xifexpression_1 = null;
          if ((root instanceof io.toro.coder.mongo.mongoDsl.Object)) {
            _xifexpression_1 = root;
          }
          _xblockexpression_1 = _xifexpression_1;
        }
        _xifexpression = _xblockexpression_1;
      }
      result = _xifexpression;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Matches path segments one by one against element field names, taking the first match at each
   * level; an intermediate value may be an object or an array whose first item is an object.
   * Returns the last segment's Element, or null if a segment is missing, an intermediate value
   * cannot be entered, or the path is empty. For path [a, b] over { a: [ { b: 2 } ] } it enters
   * the array's first object and returns the b element.
   */
  public Element findChildElement(final io.toro.coder.mongo.mongoDsl.Object parent, final List<String> path) {
    Element _xblockexpression = null;
    {
      io.toro.coder.mongo.mongoDsl.Object next = parent;
      for (int i = 0; (i < path.size()); i++) {
        {
          final String segment = path.get(i);
          final Element child = IterableExtensions.<Element>findFirst(next.getElements(), ((Functions.Function1<Element, Boolean>) (Element it) -> {
            return Boolean.valueOf(Objects.equal(it.getField().getName(), segment));
          }));
          if ((child == null)) {
            return null;
          }
          // The last segment returns its element whatever its value kind; only intermediate
          // segments must be navigable.
          if (((i + 1) == path.size())) {
            return child;
          }
          Value _value = child.getValue();
          if ((_value instanceof io.toro.coder.mongo.mongoDsl.Object)) {
            next = ((io.toro.coder.mongo.mongoDsl.Object) child.getValue());
          } else {
            // descend into the first element of an array of objects
            if ((!((child.getValue() instanceof Array) && 
              (IterableExtensions.<Value>head(((Array) child.getValue()).getValues()) instanceof io.toro.coder.mongo.mongoDsl.Object)))) {
              return null;
            }
            next = ((io.toro.coder.mongo.mongoDsl.Object) IterableExtensions.<Value>head(((Array) child.getValue()).getValues()));
          }
        }
      }
      _xblockexpression = null;
    }
    return _xblockexpression;
  }
  
  /**
   * An empty path means the parent itself; otherwise the located element's value must be an
   * object, or an array whose first item is an object, else the result is null.
   */
  public io.toro.coder.mongo.mongoDsl.Object findChildObject(final io.toro.coder.mongo.mongoDsl.Object parent, final List<String> path) {
    boolean _isEmpty = path.isEmpty();
    if (_isEmpty) {
      return parent;
    }
    final Element child = this.findChildElement(parent, path);
    if (((child != null) && (child.getValue() instanceof io.toro.coder.mongo.mongoDsl.Object))) {
      return ((io.toro.coder.mongo.mongoDsl.Object) child.getValue());
    }
    if (((child != null) && (child.getValue() instanceof Array) && (IterableExtensions.<Value>head(((Array) child.getValue()).getValues()) instanceof io.toro.coder.mongo.mongoDsl.Object))) {
      return ((io.toro.coder.mongo.mongoDsl.Object) IterableExtensions.<Value>head(((Array) child.getValue()).getValues()));
    }
    return null;
  }
}
