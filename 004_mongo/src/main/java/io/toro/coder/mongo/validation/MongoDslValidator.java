/*
 * Validates the MongoDSL model through Xtext @Check methods, together with the checks of the
 * validators listed in @ComposedChecks. Each check is triggered for one kind of node: Object,
 * Field, RegexLiteral, StringLiteral or Parameter. Most Field checks first match the field name
 * against one of the static operator-name sets, return early when the helper reports an aggregate
 * context, and then inspect the value, parent, siblings or children through the injected
 * MongoDslHelper. Findings are reported as warnings or errors tagged with one of the public
 * issue-code constants. The checks share no mutable state; each call works only on the node it is
 * given and its surroundings.
 */
package io.toro.coder.mongo.validation;

import com.google.common.base.Objects;
import com.google.inject.Inject;

import io.toro.coder.mongo.MongoDslHelper;
import io.toro.coder.mongo.MongoDslMessages;
import io.toro.coder.mongo.MongoDslOptions;
import io.toro.coder.mongo.MongoOperatorProvider;
import io.toro.coder.mongo.mongoDsl.Array;
import io.toro.coder.mongo.mongoDsl.BooleanLiteral;
import io.toro.coder.mongo.mongoDsl.Element;
import io.toro.coder.mongo.mongoDsl.Field;
import io.toro.coder.mongo.mongoDsl.MongoDslPackage;
import io.toro.coder.mongo.mongoDsl.NumberLiteral;
import io.toro.coder.mongo.mongoDsl.Parameter;
import io.toro.coder.mongo.mongoDsl.RegexLiteral;
import io.toro.coder.mongo.mongoDsl.StringLiteral;
import io.toro.coder.mongo.mongoDsl.Value;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.validation.ComposedChecks;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * This class contains custom validation rules.
 */
@ComposedChecks(validators = { 
	BsonDataTypeValidator.class, 
	ObjectFieldValidator.class, 
	AggregatePipelineValidator.class,
	AggregatePipelineGroupsValidator.class,
	AggregateOperatorValidator.class,
	AggregateOperatorGroupsValidator.class,
	QueryOperatorValidator.class, 
	UpdateOperatorValidator.class })
@SuppressWarnings("all")
public class MongoDslValidator extends AbstractMongoDslValidator {
  // Public, unmodifiable groupings of query operator names by category, reachable from other code
  // through the class.
  public final static Set<String> ARRAY_QUERY_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$all", "$elementMatch", "$size"));
  
  public final static Set<String> EVALUATION_QUERY_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$expr", "$jsonSchema", "$mod", "$regex", "$text", "$where"));
  
  public final static Set<String> COMPARISON_QUERY_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$eq", "$gt", "$gte", "$in", "$lt", "$lte", "$ne", "$nin"));
  
  public final static Set<String> LOGICAL_QUERY_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$and", "$not", "$nor", "$or"));
  
  // Logical operators whose value must be an array of objects; checkObjectArrayValueOperator
  // enforces that, and checkNotOperator rejects them directly under $not.
  private final static Set<String> OBJECT_ARRAY_VALUE_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$and", "$or", "$nor"));
  
  // Operators whose value must be an array, enforced by checkArrayValueOperator; $mod additionally
  // gets an exact two-number check in checkModOperator.
  private final static Set<String> ARRAY_VALUE_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$in", "$nin", "$mod", "$all", "$each"));
  
  // Operators that checkTopLevelOnlyOperator requires to be top-level, as decided by the helper's
  // isTopLevelOperator.
  private final static Set<String> TOP_LEVEL_ONLY_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$expr", "$where"));
  
  // Operators that checkRootLevelOnlyOperator requires to be root-level and unique among their
  // sibling fields.
  private final static Set<String> ROOT_LEVEL_ONLY_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$text", "$currentDate", "$inc", "$min", "$max", "$mul", "$rename", "$set", "$setOnInsert", "$unset", "$bit", "$addToSet", "$pop", "$pull", "$push", "$pullAll"));
  
  // Operators that must sit under a field: checkFieldOperator rejects them when there is no parent
  // field, or when the parent is an operator outside FIELD_OP_PARENT_OPS.
  private final static Set<String> FIELD_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$not", "$eq", "$gt", "$gte", "$lt", "$lte", "$ne", "$in", "$nin", "$exists", "$type", "$mod", "$options", "$all", "$elemMatch", "$size", "$each", "$bitsAllClear", "$bitsAllSet", "$bitsAnyClear", "$bitsAnySet", "$each", "$position", "$slice", "$sort", "$geoWithin", "$geoIntersects", "$near", "$nearSphere"));
  
  // Operator parents under which a field-level operator is still accepted, as in {$not: {$gt: 5}}.
  private final static Set<String> FIELD_OP_PARENT_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$not", "$expr", "$elemMatch"));
  
  // Operators whose value must be a boolean literal, checked by checkBooleanValueOperator through
  // the helper's isValueType.
  private final static Set<String> BOOLEAN_VALUE_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$exists", "$caseSensitive", "$diacriticSensitive"));
  
  // Operators whose value must be a string literal, checked by checkStringValueOperator.
  private final static Set<String> STRING_VALUE_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$options", "$search", "$language", "$where", "$meta"));
  
  // Operators whose value must be a number literal, checked by checkNumberValueOperator.
  private final static Set<String> NUMBER_VALUE_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$size", "$position", "$slice", "$maxDistance", "$minDistance"));
  
  // Operators whose value must be an object, checked by checkObjectValueOperator.
  private final static Set<String> OBJECT_VALUE_OPS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$expr", "$jsonSchema", "$elemMatch"));
  
  // Sub-fields of $text: checkTextOperator rejects any other child name, and
  // checkTextOperatorFields requires these names to have $text as their parent.
  private final static Set<String> TEXT_OP_FIELDS = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("$search", "$language", "$caseSensitive", "$diacriticSensitive"));
  
  // BSON type aliases accepted as string values of $type by checkBsonType; the whole set is also
  // passed into the error messages so the allowed names can be shown.
  private final static Set<String> BSON_TYPES_STR = Collections.<String>unmodifiableSet(CollectionLiterals.<String>newHashSet("double", "string", "object", "array", "binData", "objectId", "bool", "date", "null", "regex", "javascript", "javascriptWithScope", "int", "timestamp", "long", "decimal", "minKey", "maxKey"));
  
  // Issue codes attached to each reported warning or error, identifying the kind of problem apart
  // from the message text.
  public final static String DUPLICATE_FIELD = "duplicateField";
  
  public final static String UNKNOWN_OP = "unknownOperator";
  
  // Shared by value-shape errors across many checks, including the $text missing-$search and
  // unknown-child errors.
  public final static String INVALID_OP_VALUE = "invalidOperatorValue";
  
  // Shared by checks that report an operator in the wrong place: field level, top level, root
  // level or duplicate, $options without $regex, $text sub-fields, and $elemMatch children.
  public final static String INVALID_OP_POSITION = "invalidOpPosition";
  
  public final static String EMPTY_OBJECT_ARRAY_VALUE_OP = "emptyObjectArrayValueOperator";
  
  public final static String INVALID_REGEX = "invalidRegex";
  
  public final static String INVALID_NOT_OP_VALUE = "invalidNotOperatorValue";
  
  public final static String EMPTY_EXPR_OP_OBJECT = "emptyExpressionOperatorObject";
  
  public final static String EMPTY_OPTION_OP_VALUE = "emptyOptionsOperatorValue";
  
  public final static String UNLIKELY_EXPR_OP_OBJECT_FIELD = "unlikelyExpressionOperatorObjectField";
  
  public final static String PARAMETERS_NOT_ALLOWED = "parametersNotAllowed";
  
  // Supplies the map of known operator names consulted by checkOperatorExists.
  @Inject
  private MongoOperatorProvider operatorProvider;
  
  // Navigates and classifies model nodes (values, parents, siblings, children, aggregate context)
  // for nearly every check; @Extension marks it as an extension provider.
  @Inject
  @Extension
  private MongoDslHelper mongoHelper;
  
  // Warns on each repeat of a non-operator field name within one object, and the first occurrence
  // is left alone. For example, {a: 1, a: 2, $or: [], $or: []} warns only on the second a, because
  // operator keys are filtered out before names are collected.
  @Check
  public void checkDuplicateField(final io.toro.coder.mongo.mongoDsl.Object object) {
    final HashSet<String> fields = CollectionLiterals.<String>newHashSet();
    final Consumer<Element> _function = (Element it) -> {
      // fields holds the names already seen in this object in element order, so the warning lands
      // on the later duplicate and never on the first.
      boolean _contains = fields.contains(it.getField().getName());
      boolean _not = (!_contains);
      if (_not) {
        final String _name = it.getField().getName();
        fields.add(_name);
      } else {
        this.warning(MongoDslMessages.duplicateField(), it.getField(), MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.DUPLICATE_FIELD);
      }
    };
    IterableExtensions.<Element>filter(object.getElements(), new Function1<Element, Boolean>() {
      @Override
      public Boolean apply(final Element element) {
        boolean _isOperator = MongoDslValidator.this.mongoHelper.isOperator(element.getField());
        return Boolean.valueOf((!_isOperator));
      }
    }).forEach(_function);
  }
  
  // Reports an unknown operator as a warning, not an error, when a name the helper classifies as
  // an operator is missing from the provider's operator map; non-operator fields return at once.
  @Check
  public void checkOperatorExists(final Field field) {
    boolean _isOperator = this.mongoHelper.isOperator(field);
    boolean _not = (!_isOperator);
    if (_not) {
      return;
    }
    final String op = field.getName();
    boolean _containsKey = this.operatorProvider.getOperators().containsKey(op);
    boolean _not_1 = (!_containsKey);
    if (_not_1) {
      // The operator name travels as issue data next to the issue code.
      this.warning(MongoDslMessages.unknownOperator(), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.UNKNOWN_OP, op);
    }
  }
  
  // Applies to $and, $or and $nor outside aggregates. It errors when the value is not an array and
  // warns when the array is empty. Otherwise it errors on each item that is not an object, so
  // {$or: [{a: 1}, 3]} flags only the 3.
  @Check
  public void checkObjectArrayValueOperator(final Field field) {
    String _name = field.getName();
    boolean _contains = MongoDslValidator.OBJECT_ARRAY_VALUE_OPS.contains(_name);
    if (_contains) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      final Value value = this.mongoHelper.getValue(field);
      boolean _isType = this.mongoHelper.isType(value, Array.class);
      boolean _not = (!_isType);
      if (_not) {
        this.error(MongoDslMessages.invalidValueShouldBeExpressionArray(field.getName()), field, 
          MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
      } else {
        if ((value instanceof Array)) {
          final Array array = ((Array) value);
          boolean _isEmpty = array.getValues().isEmpty();
          if (_isEmpty) {
            this.warning(MongoDslMessages.emptyOperator(field.getName()), field, 
              MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.EMPTY_OBJECT_ARRAY_VALUE_OP);
          } else {
            final Consumer<Value> _function = (Value it) -> {
              if ((!(it instanceof io.toro.coder.mongo.mongoDsl.Object))) {
                // The error is attached to the offending item with no feature, so only that item
                // is marked, not the operator name.
                this.error(MongoDslMessages.invalidValueShouldBeObject(), it, null, MongoDslValidator.INVALID_OP_VALUE);
              }
            };
            array.getValues().forEach(_function);
          }
        }
      }
      return;
    }
  }
  
  // Applies to field-level operators outside aggregates. It errors when the helper finds no parent
  // field, or when the parent is an operator other than $not, $expr or $elemMatch. A non-operator
  // parent such as age in {age: {$gt: 5}} always passes.
  @Check
  public void checkFieldOperator(final Field field) {
    String _name = field.getName();
    boolean _contains = MongoDslValidator.FIELD_OPS.contains(_name);
    if (_contains) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      final Field parent = this.mongoHelper.getParentField(field);
      if (((parent == null) || 
        (this.mongoHelper.isOperator(parent) && 
          (!MongoDslValidator.FIELD_OP_PARENT_OPS.contains(parent.getName()))))) {
        this.error(MongoDslMessages.invalidUseOfOperator(field.getName()), field, 
          MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_POSITION);
      }
      return;
    }
  }
  
  // Errors when $expr or $where is not a top-level operator according to the helper. There is no
  // isAggregate early return here, so aggregate contexts are checked too.
  @Check
  public void checkTopLevelOnlyOperator(final Field field) {
    String _name = field.getName();
    boolean _contains = MongoDslValidator.TOP_LEVEL_ONLY_OPS.contains(_name);
    if (_contains) {
      boolean _isTopLevelOperator = this.mongoHelper.isTopLevelOperator(field);
      boolean _not = (!_isTopLevelOperator);
      if (_not) {
        this.error(MongoDslMessages.invalidUseOfOperatorTopLevelOnly(field.getName()), field, 
          MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_POSITION);
      }
      return;
    }
  }
  
  // Applies to update operators and $text outside aggregates. It errors when the field is not at
  // root level, and otherwise errors when a sibling field has the same name. Each duplicate sees
  // the others, so two $set keys in one document both receive the uniqueness error.
  @Check
  public void checkRootLevelOnlyOperator(final Field field) {
    String _name = field.getName();
    boolean _contains = MongoDslValidator.ROOT_LEVEL_ONLY_OPS.contains(_name);
    if (_contains) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      boolean _isRootLevelOperator = this.mongoHelper.isRootLevelOperator(field);
      boolean _not = (!_isRootLevelOperator);
      if (_not) {
        this.error(MongoDslMessages.invalidUseOfOperatorRootLevelOnly(field.getName()), field, 
          MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_POSITION);
      } else {
        final boolean exists = IterableExtensions.<Field>exists(this.mongoHelper.getSiblings(field), new Function1<Field, Boolean>() {
          @Override
          public Boolean apply(final Field given) {
            // The identity test keeps the field from counting as its own duplicate if the siblings
            // list contains it.
            boolean _and = false;
            boolean _notEquals = (!Objects.equal(given, field));
            if (!_notEquals) {
              _and = false;
            } else {
              _and = Objects.equal(given.getName(), field.getName());
            }
            return Boolean.valueOf(_and);
          }
        });
        if (exists) {
          this.error(MongoDslMessages.mustBeUniqueWithinQuery(field.getName()), field, 
            MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_POSITION);
        }
      }
      return;
    }
  }
  
  // Outside aggregates, an object value of $not must have exactly one element, its key must be an
  // operator, and that operator may not be $and, $or or $nor. {$not: {$gt: 5}} passes. {$not: {}}
  // and {$not: {$gt: 5, $lt: 9}} fail the first rule, and {$not: {$or: []}} fails the second.
  // Values that are not objects are not reported here.
  @Check
  public void checkNotOperator(final Field field) {
    boolean _equals = Objects.equal(field.getName(), "$not");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      final Value value = this.mongoHelper.getValue(field);
      if ((value instanceof io.toro.coder.mongo.mongoDsl.Object)) {
        // opField stays null for an empty object, and the following condition tests null first so
        // no lookup runs on a missing field.
        Field xifexpression = null;
        boolean _isEmpty = ((io.toro.coder.mongo.mongoDsl.Object)value).getElements().isEmpty();
        boolean _not = (!_isEmpty);
        if (_not) {
          Field _field = IterableExtensions.<Element>head(((io.toro.coder.mongo.mongoDsl.Object)value).getElements()).getField();
          xifexpression = _field;
        }
        final Field opField = xifexpression;
        if (((opField == null) || 
          (!this.mongoHelper.isOperator(opField))) || 
          (((io.toro.coder.mongo.mongoDsl.Object)value).getElements().size() > 1)) {
          this.error(MongoDslMessages.invalidUseNotOp(), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_NOT_OP_VALUE);
        } else {
          boolean _contains = MongoDslValidator.OBJECT_ARRAY_VALUE_OPS.contains(opField.getName());
          if (_contains) {
            this.error(MongoDslMessages.invalidUseNotOpNoLocigalOp(), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_NOT_OP_VALUE);
          }
        }
      }
      return;
    }
  }
  
  // Errors when $in, $nin, $mod, $all or $each has a value the helper does not class as an Array;
  // the array's items are not inspected here.
  @Check
  public void checkArrayValueOperator(final Field field) {
    String _name = field.getName();
    boolean _contains = MongoDslValidator.ARRAY_VALUE_OPS.contains(_name);
    if (_contains) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      final Value value = this.mongoHelper.getValue(field);
      boolean _isType = this.mongoHelper.isType(value, Array.class);
      boolean _not = (!_isType);
      if (_not) {
        this.error(MongoDslMessages.invalidValueMustBeArray(field.getName()), field, 
          MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
      }
      return;
    }
  }
  
  // The boolean, string, number and object value checks share one shape: the name is in the set,
  // aggregates are skipped, and isValueType decides whether the field's value has the required
  // literal class.
  @Check
  public void checkBooleanValueOperator(final Field field) {
    String _name = field.getName();
    boolean _contains = MongoDslValidator.BOOLEAN_VALUE_OPS.contains(_name);
    if (_contains) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      boolean _isValueType = this.mongoHelper.isValueType(field, BooleanLiteral.class);
      boolean _not = (!_isValueType);
      if (_not) {
        this.error(MongoDslMessages.invalidValue("boolean", field.getName(), "boolean"), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
      }
      return;
    }
  }
  
  @Check
  public void checkStringValueOperator(final Field field) {
    String _name = field.getName();
    boolean _contains = MongoDslValidator.STRING_VALUE_OPS.contains(_name);
    if (_contains) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      boolean _isValueType = this.mongoHelper.isValueType(field, StringLiteral.class);
      boolean _not = (!_isValueType);
      if (_not) {
        this.error(MongoDslMessages.invalidValue("string", field.getName(), "\'string\'"), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
      }
      return;
    }
  }
  
  // Same pattern with NumberLiteral, so a quoted string given to $size or $slice is reported on
  // the operator name.
  @Check
  public void checkNumberValueOperator(final Field field) {
    String _name = field.getName();
    boolean _contains = MongoDslValidator.NUMBER_VALUE_OPS.contains(_name);
    if (_contains) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      boolean _isValueType = this.mongoHelper.isValueType(field, NumberLiteral.class);
      boolean _not = (!_isValueType);
      if (_not) {
        this.error(MongoDslMessages.invalidValue("number", field.getName(), "number"), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
      }
      return;
    }
  }
  
  // $expr, $jsonSchema and $elemMatch need an object value; checkExprOperator then examines the
  // inside of an $expr object.
  @Check
  public void checkObjectValueOperator(final Field field) {
    String _name = field.getName();
    boolean _contains = MongoDslValidator.OBJECT_VALUE_OPS.contains(_name);
    if (_contains) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      boolean _isValueType = this.mongoHelper.isValueType(field, io.toro.coder.mongo.mongoDsl.Object.class);
      boolean _not = (!_isValueType);
      if (_not) {
        this.error(MongoDslMessages.invalidValueMustBeObject(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
      }
      return;
    }
  }
  
  // $type accepts a string alias, a numeric code, or an array of those. A single value goes
  // straight to checkBsonType. For an array, each item goes through checkBsonType, which passes
  // over items that are neither strings nor numbers, and those items get their own error. For
  // example, {$type: ['int', 99, true]} reports 99 on the field and true on itself.
  @Check
  public void checkTypeOperator(final Field field) {
    boolean _equals = Objects.equal(field.getName(), "$type");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      final Value value = this.mongoHelper.getValue(field);
      boolean _isType = this.mongoHelper.isType(value, StringLiteral.class, NumberLiteral.class, Array.class);
      boolean _not = (!_isType);
      if (_not) {
        this.error(MongoDslMessages.invalidValueMustBeBsonType(), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
      } else {
        boolean _isType_1 = this.mongoHelper.isType(value, StringLiteral.class, NumberLiteral.class);
        if (_isType_1) {
          this.checkBsonType(value, field);
        } else {
          if ((value instanceof Array)) {
            final List<Value> values = this.mongoHelper.getArrayValues(value);
            final Consumer<Value> _function = (Value it) -> {
              this.checkBsonType(it, field);
            };
            values.forEach(_function);
            final Consumer<Value> _function_1 = (Value it) -> {
              this.error(MongoDslMessages.bsonTypeExpects(MongoDslValidator.BSON_TYPES_STR), it, null, MongoDslValidator.INVALID_OP_VALUE);
            };
            IterableExtensions.<Value>filter(values, new Function1<Value, Boolean>() {
              @Override
              public Boolean apply(final Value it) {
                boolean _isType = MongoDslValidator.this.mongoHelper.isType(it, StringLiteral.class, NumberLiteral.class);
                return Boolean.valueOf((!_isType));
              }
            }).forEach(_function_1);
          }
        }
      }
      return;
    }
  }
  
  // Errors are reported on the $type field rather than on the literal, so several bad items in one
  // array produce several errors on the same field name. Strings must match BSON_TYPES_STR
  // exactly, case included.
  private void checkBsonType(final Value value, final Field field) {
    if (((value instanceof StringLiteral) && 
      (!MongoDslValidator.BSON_TYPES_STR.contains(this.mongoHelper.getString(value))))) {
      this.error(MongoDslMessages.bsonTypeRequiresStr(MongoDslValidator.BSON_TYPES_STR), field, 
        MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
    } else {
      if ((value instanceof NumberLiteral)) {
        final int bsonType = this.mongoHelper.getInteger(value);
        // Accepted numeric type codes: -1, 127 and 1 to 19
        if ((((bsonType != (-1)) && (bsonType != 127)) && ((bsonType < 1) || (bsonType > 19)))) {
          // Worked cases: 0, 20 and -2 reach this error, while -1, 1, 19 and 127 do not.
          this.error(MongoDslMessages.bsonTypeRequiresInt(), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
        }
      }
    }
  }
  
  // Checks the shape of an $expr object outside aggregates. An empty object warns. With more than
  // one element, every element after the first errors. A single element warns when its key is not
  // an operator. For example, {$expr: {$eq: [1, 1], $gt: [2, 1]}} marks only the $gt element.
  @Check
  public void checkExprOperator(final Field field) {
    boolean _equals = Objects.equal(field.getName(), "$expr");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      final Value value = this.mongoHelper.getValue(field);
      if ((value instanceof io.toro.coder.mongo.mongoDsl.Object)) {
        final io.toro.coder.mongo.mongoDsl.Object object = ((io.toro.coder.mongo.mongoDsl.Object)value);
        boolean _isEmpty = object.getElements().isEmpty();
        if (_isEmpty) {
          // The message here is a fixed literal rather than one from MongoDslMessages.
          this.warning("Empty $expr", field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.EMPTY_EXPR_OP_OBJECT);
        } else {
          int _size = object.getElements().size();
          boolean _greaterThan = (_size > 1);
          if (_greaterThan) {
            final Consumer<Element> _function = (Element it) -> {
              this.error(MongoDslMessages.exprOpMustHaveExactlyOneField(), it, null, MongoDslValidator.INVALID_OP_VALUE);
            };
            IterableExtensions.<Element>drop(object.getElements(), 1).forEach(_function);
          } else {
            final boolean _isOperator = this.mongoHelper.isOperator(IterableExtensions.<Element>head(object.getElements()).getField());
            boolean _not = (!_isOperator);
            if (_not) {
              this.warning(MongoDslMessages.exprOpUnlikelyField(), IterableExtensions.<Element>head(object.getElements()).getField(), 
                MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.UNLIKELY_EXPR_OP_OBJECT_FIELD);
            }
          }
        }
      }
      return;
    }
  }
  
  // $mod needs an array of exactly two numbers, the divisor and the remainder. A wrong length
  // errors on the field, and with two elements each non-number errors on itself. Non-array values
  // are left to checkArrayValueOperator, since $mod is also in ARRAY_VALUE_OPS.
  @Check
  public void checkModOperator(final Field field) {
    boolean _equals = Objects.equal(field.getName(), "$mod");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      final Value value = this.mongoHelper.getValue(field);
      if ((value instanceof Array)) {
        final Array array = ((Array)value);
        int _size = array.getValues().size();
        boolean _notEquals = (_size != 2);
        if (_notEquals) {
          this.error(MongoDslMessages.invalidArrayValueMustHaveNElements(Integer.valueOf(2)), field, 
            MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
        } else {
          final Consumer<Value> _function = (Value it) -> {
            boolean _isType = this.mongoHelper.isType(it, NumberLiteral.class);
            boolean _not = (!_isType);
            if (_not) {
              this.error(MongoDslMessages.invalidLiteralValue("integer"), it, null, MongoDslValidator.INVALID_OP_VALUE);
            }
          };
          array.getValues().forEach(_function);
        }
      }
      return;
    }
  }
  
  // Splits a literal such as "/ab+/i": the last slash is at index 4, so options becomes "/i" and
  // the pattern "/ab+", which then loses its leading slash to give "ab+".
  @Check
  public Pattern checkRegexLiteral(final RegexLiteral regex) {
    // The compiled Pattern is the method's result, and the compile also serves as the syntax test,
    // because any throw turns into an error on the literal.
    Pattern _xtrycatchfinallyexpression = null;
    try {
      Pattern _xblockexpression = null;
      {
        String pattern = regex.getValue();
        // index > 0 means there is a slash after the first character. For '/abc' lastIndexOf gives
        // 0, so options stays empty and the leading slash is stripped below, leaving 'abc'.
        int index = pattern.lastIndexOf("/");
        String options = "";
        if ((index > 0)) {
          options = pattern.substring(index, pattern.length());
          pattern = pattern.substring(0, index);
        }
        boolean _startsWith = pattern.startsWith("/");
        if (_startsWith) {
          pattern = pattern.substring(1);
        }
        boolean _isEmpty = options.isEmpty();
        boolean _not = (!_isEmpty);
        if (_not) {
          // options still begins with its slash, which cannot repeat because it is the last one,
          // so fewer distinct characters than the length means a repeated flag: '/ii' has 2
          // distinct of 3 and warns, while '/im' has 3 of 3.
          long _count = options.chars().distinct().count();
          int _length = options.length();
          boolean _notEquals = (_count != _length);
          if (_notEquals) {
            this.warning(MongoDslMessages.duplicateRegexOption(), regex, null, MongoDslValidator.INVALID_REGEX);
          }
        }
        // Only the pattern text is compiled, with Java regex syntax and without the options, so
        // the options never affect whether compilation succeeds.
        Pattern _compile = Pattern.compile(pattern);
        _xblockexpression = (_compile);
      }
      _xtrycatchfinallyexpression = _xblockexpression;
    } catch (final Throwable _t) {
      if (_t instanceof Throwable) {
        final Throwable e = _t;
        this.error(MongoDslMessages.invalidRegex(e.getLocalizedMessage()), regex, null, MongoDslValidator.INVALID_REGEX);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return _xtrycatchfinallyexpression;
  }
  
  // Only string literals the helper flags as regexes are compiled, and others return null with no
  // report. Unlike regex literals, the string is compiled whole, with no slash or option
  // stripping.
  @Check
  public Pattern checkRegexStringLiteral(final StringLiteral string) {
    Pattern _xifexpression = null;
    boolean _isRegex = this.mongoHelper.isRegex(string);
    if (_isRegex) {
      Pattern _xtrycatchfinallyexpression = null;
      try {
        Pattern _xblockexpression = null;
        {
          String pattern = string.getValue();
          _xblockexpression = Pattern.compile(pattern);
        }
        _xtrycatchfinallyexpression = _xblockexpression;
      } catch (final Throwable _t) {
        if (_t instanceof Throwable) {
          final Throwable e = _t;
          // The error targets the value feature, so only the string text is marked.
          this.error(MongoDslMessages.invalidRegex(e.getLocalizedMessage()), string, MongoDslPackage.Literals.STRING_LITERAL__VALUE, MongoDslValidator.INVALID_REGEX);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      _xifexpression = _xtrycatchfinallyexpression;
    }
    return _xifexpression;
  }
  
  // Applies to $options outside aggregates. It errors when no sibling is named $regex, then checks
  // a string value: empty warns, and a string containing none of i, m, x or s errors. One known
  // flag is enough to pass, so 'iq' is accepted while 'q' errors.
  @Check
  public void checkOptionsOperator(final Field field) {
    boolean _equals = Objects.equal(field.getName(), "$options");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      final boolean exists = IterableExtensions.<Field>exists(this.mongoHelper.getSiblings(field), new Function1<Field, Boolean>() {
        @Override
        public Boolean apply(final Field it) {
          return Boolean.valueOf(Objects.equal(it.getName(), "$regex"));
        }
      });
      // There is no return after this error, so the value is still checked and both problems can
      // be reported together.
      boolean _not = (!exists);
      if (_not) {
        this.error(MongoDslMessages.invalidUseOptionOp(), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_POSITION);
      }
      final Value value = this.mongoHelper.getValue(field);
      if ((value instanceof StringLiteral)) {
        final String options = this.mongoHelper.getString(value);
        boolean _isEmpty = options.isEmpty();
        if (_isEmpty) {
          this.warning(MongoDslMessages.emptyOptions(), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.EMPTY_OPTION_OP_VALUE);
        } else {
          if (((((!options.contains("i")) && (!options.contains("m"))) && (!options.contains("x"))) && 
            (!options.contains("s")))) {
            this.error(MongoDslMessages.invalidUseOptionOp(), value, null, MongoDslValidator.INVALID_OP_VALUE);
          }
        }
      }
      return;
    }
  }
  
  // Applies to $text outside aggregates. It errors on $text itself when no child is $search, and
  // on each child whose name is not in TEXT_OP_FIELDS. For example, {$text: {$search: 'x', $foo:
  // 1}} flags only $foo.
  @Check
  public void checkTextOperator(final Field field) {
    boolean _equals = Objects.equal(field.getName(), "$text");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      final List<Field> children = this.mongoHelper.getChildrenField(field);
      final boolean exists = IterableExtensions.<Field>exists(children, new Function1<Field, Boolean>() {
        @Override
        public Boolean apply(final Field it) {
          return Boolean.valueOf(Objects.equal(it.getName(), "$search"));
        }
      });
      boolean _not = (!exists);
      if (_not) {
        this.error(MongoDslMessages.invalidUseTextOp(), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
      }
      final Consumer<Field> _function = (Field it) -> {
        this.error(MongoDslMessages.invalidTextOpExpressionField(), it, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_VALUE);
      };
      IterableExtensions.<Field>filter(children, new Function1<Field, Boolean>() {
        @Override
        public Boolean apply(final Field it) {
          boolean _contains = MongoDslValidator.TEXT_OP_FIELDS.contains(it.getName());
          return Boolean.valueOf((!_contains));
        }
      }).forEach(_function);
      return;
    }
  }
  
  // Counterpart of checkTextOperator: a $search, $language, $caseSensitive or $diacriticSensitive
  // field must have $text as its parent field, so {$search: 'x'} at top level errors.
  @Check
  public void checkTextOperatorFields(final Field field) {
    String _name = field.getName();
    boolean _contains = MongoDslValidator.TEXT_OP_FIELDS.contains(_name);
    if (_contains) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      final Field parentField = this.mongoHelper.getParentField(field);
      if (((parentField == null) || (!Objects.equal(parentField.getName(), "$text")))) {
        this.error(MongoDslMessages.invalidUseTextOpField(field.getName()), field, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_POSITION);
      }
      return;
    }
  }
  
  // Within an $elemMatch outside aggregates, child fields named $text or $where each get an error
  // on their own name, and other children pass untouched.
  @Check
  public void checkElemMatchOperator(final Field field) {
    boolean _equals = Objects.equal(field.getName(), "$elemMatch");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        return;
      }
      final List<Field> children = this.mongoHelper.getChildrenField(field);
      final Consumer<Field> _function = (Field it) -> {
        this.error(MongoDslMessages.cannotUseInElemmatchOp(it.getName()), it, MongoDslPackage.Literals.FIELD__NAME, MongoDslValidator.INVALID_OP_POSITION);
      };
      IterableExtensions.<Field>filter(children, new Function1<Field, Boolean>() {
        @Override
        public Boolean apply(final Field it) {
          return Boolean.valueOf((Objects.equal(it.getName(), "$text") || Objects.equal(it.getName(), "$where")));
        }
      }).forEach(_function);
      return;
    }
  }
  
  // Errors on any parameter when the helper finds DSL options that disallow parameters; when no
  // options are found, nothing is reported.
  @Check
  public void checkParameterIsAllowed(final Parameter parameter) {
    final MongoDslOptions dslOptions = this.mongoHelper.getDslOptions(parameter);
    if (((dslOptions != null) && (!dslOptions.isParameterAllowed()))) {
      this.error(MongoDslMessages.parameterValuesNotAllowed(), parameter, null, MongoDslValidator.PARAMETERS_NOT_ALLOWED);
    }
  }
}
