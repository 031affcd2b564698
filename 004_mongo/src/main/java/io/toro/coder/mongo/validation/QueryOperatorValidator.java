/*
 * Validates the geospatial and bitwise query operators of a Mongo query DSL and reports errors on
 * the parsed Field nodes through Xtext's error API. Xtext calls each @Check method on its own for
 * every Field. Each one filters by the field's name against one of the static operator sets and
 * returns early when the helper reports an aggregate context, so in that context only
 * checkQueryOps reports anything. Structural lookups (parent, siblings, children) and value tests
 * (array shape, numeric literals) all go through the injected MongoDslHelper. Every fully numeric
 * coordinate pair ends in the shared checkCoordinates range test. Because the checks are
 * independent, one field can draw errors from several of them.
 */
package io.toro.coder.mongo.validation;

import com.google.common.base.Objects;
import com.google.inject.Inject;

import io.toro.coder.mongo.MongoDslHelper;
import io.toro.coder.mongo.MongoDslMessages;
import io.toro.coder.mongo.mongoDsl.Array;
import io.toro.coder.mongo.mongoDsl.BsonDataType;
import io.toro.coder.mongo.mongoDsl.Field;
import io.toro.coder.mongo.mongoDsl.MongoDslPackage;
import io.toro.coder.mongo.mongoDsl.NumberLiteral;
import io.toro.coder.mongo.mongoDsl.StringLiteral;
import io.toro.coder.mongo.mongoDsl.Value;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.validation.ValidationMessageAcceptor;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Holds no state besides the injected helper; the operator sets are static, read-only and shared
 * by all checks. Reports pass ValidationMessageAcceptor.INSIGNIFICANT_INDEX because the marked
 * feature is a single name, not a list position, and a null feature marks the whole offending
 * value instead of one of its attributes.
 */
public class QueryOperatorValidator extends AbstractMongoDslValidator {
  /**
   * Injected by Guice; every lookup of parents, siblings, children, resolved values, literal kinds
   * and numbers goes through it, so the checks never walk the AST directly.
   */
  @Inject
  @Extension
  private MongoDslHelper mongoHelper;

  /**
   * Every operator checked here except $geometry and crs. It is the only set consulted for
   * aggregate contexts: checkQueryOps rejects these names there, while every other check skips
   * aggregate fields.
   */
  public static final Set<String> QUERY_OPS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet(
      "$geoWithin", "$geoIntersects", "$near", "$nearSphere", "$center", "$centerSphere",
      "$bitsAllClear", "$bitsAllSet","$bitsAnyClear", "$bitsAnySet",
      "$minDistance", "$maxDistance", "$box", "$polygon"
      ));
  /**
   * Operators whose value must be a non-negative number, an array of such numbers, or the BinData
   * BSON type; see checkBitwiseOperators.
   */
  private static final Set<String> BITWISE_OPS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet(
      "$bitsAllClear", "$bitsAllSet", "$bitsAnyClear", "$bitsAnySet"));
  /**
   * Same two names as CENTER_OPS; this set drives the placement rule under $geoWithin and the
   * exactly-two-elements rule in checkGeoWithinArrayOps, while CENTER_OPS drives the coordinate
   * and radius check.
   */
  private static final Set<String> GEO_WITHIN_ARRAY_OPS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet(
      "$center","$centerSphere"));
  /**
   * Serves two roles: each of these names must have $geoWithin as its parent, and together with
   * $geometry they are the only children $geoWithin accepts.
   */
  private static final Set<String> GEO_WITHIN_MODIFIERS = Collections.unmodifiableSet(CollectionLiterals.<String>newHashSet(
      "$box", "$center", "$centerSphere", "$polygon"));
  /**
   * Used by checkCenterOperator for the [[x, y], radius] value shape.
   */
  private static final Set<String> CENTER_OPS = Collections.unmodifiableSet(CollectionLiterals
      .<String>newHashSet("$center", "$centerSphere"));
  /**
   * Distance limits accepted either as a sibling of a near operator or as a child of one, but not
   * both for the same near operator; see checkNearModifiers and checkNearOperator.
   */
  private static final Set<String> NEAR_MODIFIERS = Collections.unmodifiableSet(CollectionLiterals
      .<String>newHashSet("$minDistance","$maxDistance"));
  /**
   * A near operator accepts either child fields that include $geometry or a plain numeric
   * coordinate array.
   */
  private static final Set<String> NEAR_OPS = Collections.unmodifiableSet(CollectionLiterals
      .<String>newHashSet("$near","$nearSphere"));
  /**
   * The only parents a $geometry field may have.
   */
  private static final Set<String> GEOMETRY_OPS = Collections.unmodifiableSet(CollectionLiterals
      .<String>newHashSet("$geoWithin", "$geoIntersects", "$near", "$nearSphere"));
  /**
   * The only child names a $geometry document may hold; type and coordinates are also required by
   * checkGeometryOperator, while crs is optional.
   */
  private static final Set<String> GEOMETRY_FIELDS = Collections.unmodifiableSet(CollectionLiterals
      .<String>newHashSet("type", "coordinates", "crs"));

  @Override
  public void register(final org.eclipse.xtext.validation.EValidatorRegistrar registrar) {
    // Runs only as a part of MongoDslValidator (ComposedChecks), like the other composed validators.
  }

  /**
   * The one check that runs for aggregate fields: any QUERY_OPS name found where the helper
   * reports an aggregate context is flagged at its name, without looking at its value.
   */
  @Check
  public void checkQueryOps(final Field field) {
    if (QueryOperatorValidator.QUERY_OPS.contains(field.getName())) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      if (_isAggregate) {
        this.error(
          MongoDslMessages.nonAggregateOp(field.getName()),
          field,
          MongoDslPackage.Literals.FIELD__NAME,
          ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
          "invalidOpPosition");
      }
    }
  }

  @Check
  public void checkGeoWithinArrayOps(final Field field) {
    // Applies to $center and $centerSphere outside aggregates; the placement test and the value
    // test run one after the other, so a misplaced field with a bad value gets both errors.
    if (QueryOperatorValidator.GEO_WITHIN_ARRAY_OPS.contains(field.getName())) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        // A field with no parent field, at the top level, fails the same way as one whose parent
        // is not $geoWithin. checkGeoWithinModifiers repeats this placement test for the same two
        // names.
        final Field parent = this.mongoHelper.getParentField(field);
        boolean _notEquals = (!Objects.equal(parent, null));
        if (_notEquals) {
          String _name = parent.getName();
          boolean _notEquals_1 = (!Objects.equal(_name, "$geoWithin"));
          if (_notEquals_1) {
            this.error(MongoDslMessages.requiresGeowithin(field.getName()), field, 
              MongoDslPackage.Literals.FIELD__NAME,
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOpPosition");
          }
        } else {
          this.error(MongoDslMessages.requiresGeowithin(field.getName()), field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOpPosition");
        }
        // Only the value's kind decides the requiresArray error; the size rule below also needs
        // the resolved value itself to be an Array before its elements are read.
        final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
        if (isValueType) {
          Value _value = this.mongoHelper.getValue(field);
          if ((_value instanceof Array)) {
            final List<Value> _arrayValues = this.mongoHelper.getArrayValues(field);
            int _size = _arrayValues.size();
            // The array must hold exactly two elements, e.g. [[0, 0], 10]; [[0, 0]] or [[0, 0],
            // 10, 5] get arrayRequiresTwo. What the elements are is left to checkCenterOperator.
            boolean _notEquals_2 = (_size != 2);
            if (_notEquals_2) {
              this.error(
                MongoDslMessages.arrayRequiresTwo(), 
                field, 
                MongoDslPackage.Literals.FIELD__NAME,
                ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                "invalidOperatorValue");
            }
          }
        } else {
          this.error(
            MongoDslMessages.requiresArray(field.getName()),
            field,
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOperatorValue");
        }
      }
    }
  }

  /**
   * Placement only: $box, $center, $centerSphere and $polygon outside aggregates must be direct
   * children of $geoWithin, whatever their values.
   */
  @Check
  public void checkGeoWithinModifiers(final Field field) {
    if (QueryOperatorValidator.GEO_WITHIN_MODIFIERS.contains(field.getName())) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        final Field parent = this.mongoHelper.getParentField(field);
        boolean _notEquals = (!Objects.equal(parent, null));
        if (_notEquals) {
          String _name = parent.getName();
          boolean _notEquals_1 = (!Objects.equal(_name, "$geoWithin"));
          if (_notEquals_1) {
            this.error(MongoDslMessages.requiresGeowithin(field.getName()), field, 
              MongoDslPackage.Literals.FIELD__NAME,
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOpPosition");
          }
        } else {
          this.error(MongoDslMessages.requiresGeowithin(field.getName()), field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOpPosition");
        }
      }
    }
  }

  /**
   * A $box value must be an array of two corner pairs, each pair two numbers within longitude and
   * latitude ranges, e.g. [[0, 0], [100, 80]]. The element checks below run even when the count is
   * wrong, so all problems are reported together.
   */
  @Check
  public void checkBoxOperator(final Field field) {
    String _name = field.getName();
    boolean _equals = Objects.equal(_name, "$box");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
        if (isValueType) {
          final Value fieldValue = this.mongoHelper.getValue(field);
          if ((fieldValue instanceof Array)) {
            final List<Value> elements = this.mongoHelper.getArrayValues(field);
            final int size = elements.size();
            // The count error goes on the $box name; for [[0, 0]] the size is 1,
            // bottomUpperCoordinates is reported, and the single pair is still checked.
            boolean _notEquals = (size != 2);
            if (_notEquals) {
              this.error(MongoDslMessages.bottomUpperCoordinates(), field, 
                MongoDslPackage.Literals.FIELD__NAME,
                ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                "invalidOperatorValue");
            }
            // Each element that is not an array draws its own bottomUpperCoordinates error, all
            // placed on the $box name; [5, [0, 0]] gives one such error, for the 5.
            final Function1<Value, Boolean> _function = it -> {
              return Boolean.valueOf((!this.mongoHelper.isType(it, Array.class)));
            };
            final Consumer<Value> _function_1 = it -> {
              this.error(MongoDslMessages.bottomUpperCoordinates(), field, 
                MongoDslPackage.Literals.FIELD__NAME,
                ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                "invalidOperatorValue");
            };
            IterableExtensions.<Value>filter(elements, _function).forEach(_function_1);
            final Function1<Value, Boolean> _function_2 = it -> {
              return Boolean.valueOf((it instanceof Array));
            };
            final Function1<Value, Array> _function_3 = it -> {
              return ((Array) it);
            };
            // Lazy view of only the elements that are Array nodes, cast so their values can be
            // read; non-arrays were already reported above and are skipped by the pair checks. The
            // view is iterated twice below.
            final Iterable<Array> coordinates = IterableExtensions.<Value, Array>map(
              IterableExtensions.<Value>filter(elements, _function_2), _function_3);
            // A pair with other than two values is marked on the pair itself, e.g. [0, 0, 0].
            final Function1<Array, Boolean> _function_4 = it -> {
              int _size_1 = it.getValues().size();
              return Boolean.valueOf((_size_1 != 2));
            };
            final Consumer<Array> _function_5 = it -> {
              this.error(MongoDslMessages.coordinatesRequired(), it, null, 
                ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                "invalidOperatorValue");
            };
            IterableExtensions.<Array>filter(coordinates, _function_4).forEach(_function_5);
            // Per pair: each non-number value is marked on itself, and only a pair made wholly of
            // numbers goes on to the range check, so ["a", 95] gives a numeric error but no
            // latitude error.
            final Consumer<Array> _function_6 = it -> {
              final Function1<Value, Boolean> _function_7 = it_1 -> {
                return Boolean.valueOf((!this.mongoHelper.isType(it_1, NumberLiteral.class)));
              };
              final Consumer<Value> _function_8 = it_1 -> {
                this.error(MongoDslMessages.coordinatesNumeric(), it_1, null, 
                  ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                  "invalidOperatorValue");
              };
              IterableExtensions.<Value>filter(it.getValues(), _function_7).forEach(_function_8);
              final Function1<Value, Boolean> _function_9 = it_1 -> {
                return Boolean.valueOf((!this.mongoHelper.isType(it_1, NumberLiteral.class)));
              };
              // Same predicate as the filter above, evaluated again with exists; true means at
              // least one value is not a number, which skips the range check.
              final boolean _exists = IterableExtensions.<Value>exists(it.getValues(), _function_9);
              final boolean _not_1 = (!_exists);
              if (_not_1) {
                this.checkCoordinates(field, it.getValues());
              }
            };
            coordinates.forEach(_function_6);
          }
        } else {
          this.error(
            MongoDslMessages.requiresArray(field.getName()),
            field,
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOperatorValue");
        }
      }
    }
  }

  /**
   * A $polygon value must be an array whose elements are all two-number pairs in range; unlike
   * $box, the number of pairs is not checked here. A non-array value is reported first and stops
   * the method, so the element checks below only see array values.
   */
  @Check
  public void checkPolygonOperator(final Field field) {
    String _name = field.getName();
    boolean _equals = Objects.equal(_name, "$polygon");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
        final boolean _not_1 = (!isValueType);
        if (_not_1) {
          this.error(
            MongoDslMessages.requiresArray(field.getName()),
            field,
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOperatorValue");
        } else {
          final Value fieldValue = this.mongoHelper.getValue(field);
          if ((fieldValue instanceof Array)) {
            final List<Value> elements = this.mongoHelper.getArrayValues(field);
            final Function1<Value, Boolean> _function = it -> {
              return Boolean.valueOf((!this.mongoHelper.isType(it, Array.class)));
            };
            // Each non-array element is reported separately on the $polygon name; [[0, 0], 7, 8]
            // gives two polygonCoordinates errors.
            final Consumer<Value> _function_1 = it -> {
              this.error(MongoDslMessages.polygonCoordinates(), field, 
                MongoDslPackage.Literals.FIELD__NAME,
                ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                "invalidOperatorValue");
            };
            IterableExtensions.<Value>filter(elements, _function).forEach(_function_1);
            final Function1<Value, Boolean> _function_2 = it -> {
              return Boolean.valueOf((it instanceof Array));
            };
            final Function1<Value, Array> _function_3 = it -> {
              return ((Array) it);
            };
            // The pair checks that follow match those of checkBoxOperator: pairs of the wrong
            // size, non-numeric values, then ranges for fully numeric pairs.
            final Iterable<Array> coordinates = IterableExtensions.<Value, Array>map(
              IterableExtensions.<Value>filter(elements, _function_2), _function_3);
            final Function1<Array, Boolean> _function_4 = it -> {
              int _size = it.getValues().size();
              return Boolean.valueOf((_size != 2));
            };
            final Consumer<Array> _function_5 = it -> {
              this.error(MongoDslMessages.coordinatesRequired(), it, null, 
                ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                "invalidOperatorValue");
            };
            IterableExtensions.<Array>filter(coordinates, _function_4).forEach(_function_5);
            final Consumer<Array> _function_6 = it -> {
              final Function1<Value, Boolean> _function_7 = it_1 -> {
                return Boolean.valueOf((!this.mongoHelper.isType(it_1, NumberLiteral.class)));
              };
              final Consumer<Value> _function_8 = it_1 -> {
                this.error(MongoDslMessages.coordinatesNumeric(), it_1, null, 
                  ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                  "invalidOperatorValue");
              };
              IterableExtensions.<Value>filter(it.getValues(), _function_7).forEach(_function_8);
              final Function1<Value, Boolean> _function_9 = it_1 -> {
                return Boolean.valueOf((!this.mongoHelper.isType(it_1, NumberLiteral.class)));
              };
              final boolean _exists = IterableExtensions.<Value>exists(it.getValues(), _function_9);
              final boolean _not_2 = (!_exists);
              if (_not_2) {
                this.checkCoordinates(field, it.getValues());
              }
            };
            coordinates.forEach(_function_6);
          }
        }
      }
    }
  }

  /**
   * For $center and $centerSphere the expected shape is [[x, y], radius]: the first element is a
   * pair of numbers in range and, when a second element exists, it must be a number. The element
   * count itself is enforced by checkGeoWithinArrayOps.
   */
  @Check
  public void checkCenterOperator(final Field field) {
    if (QueryOperatorValidator.CENTER_OPS.contains(field.getName())) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
        if (isValueType) {
          final Value fieldValue = this.mongoHelper.getValue(field);
          if ((fieldValue instanceof Array)) {
            final List<Value> elements = this.mongoHelper.getArrayValues(field);
            // An empty array, or a first element that is not an array, gives coordinatesRequired
            // and stops here, so neither the pair nor the radius is examined; [5, 10] is reported
            // once.
            boolean _isEmpty = elements.isEmpty();
            boolean _or = false;
            if (_isEmpty) {
              _or = true;
            } else {
              boolean _isType = this.mongoHelper.isType(elements.get(0), Array.class);
              boolean _not_2 = (!_isType);
              _or = _not_2;
            }
            if (_or) {
              this.error(MongoDslMessages.coordinatesRequired(), field, 
                MongoDslPackage.Literals.FIELD__NAME,
                ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                "invalidOperatorValue");
            } else {
              // Values of the first element, known to be an Array here. A pair whose size is not
              // two is reported on the operator name, but its values are still tested for being
              // numbers.
              final List<Value> coordinates = this.mongoHelper.getArrayValues(elements.get(0));
              final int size = coordinates.size();
              boolean _notEquals = (size != 2);
              if (_notEquals) {
                this.error(MongoDslMessages.coordinatesRequired(), field, 
                  MongoDslPackage.Literals.FIELD__NAME,
                  ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                  "invalidOperatorValue");
              }
              final Function1<Value, Boolean> _function = it -> {
                return Boolean.valueOf((!this.mongoHelper.isType(it, NumberLiteral.class)));
              };
              final Consumer<Value> _function_1 = it -> {
                this.error(MongoDslMessages.coordinatesNumeric(), it, null, 
                  ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                  "invalidOperatorValue");
              };
              IterableExtensions.<Value>filter(coordinates, _function).forEach(_function_1);
              final Function1<Value, Boolean> _function_2 = it -> {
                return Boolean.valueOf((!this.mongoHelper.isType(it, NumberLiteral.class)));
              };
              // Range check only for an all-numeric pair; [[200, 0], 1] yields a longitude error
              // on the 200.
              final boolean _exists = IterableExtensions.<Value>exists(coordinates, _function_2);
              final boolean _not_3 = (!_exists);
              if (_not_3) {
                this.checkCoordinates(field, coordinates);
              }
              // The radius is checked only when exactly two elements exist; [[0, 0], "r"] gives
              // radiusRequired, while [[0, 0]] passes here and is left to the two-element rule.
              if (((elements.size() == 2) 
                && (!this.mongoHelper.isType(elements.get(1), NumberLiteral.class)))) {
                this.error(MongoDslMessages.radiusRequired(), field, 
                  MongoDslPackage.Literals.FIELD__NAME,
                  ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                  "invalidOperatorValue");
              }
            }
          }
        } else {
          this.error(MongoDslMessages.requiresArray(field.getName()), field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOperatorValue");
        }
      }
    }
  }

  /**
   * Accepts $minDistance and $maxDistance in two placements: next to a near operator, as in
   * {$near: [1, 2], $maxDistance: 5}, or inside one. The sibling placement is rejected when that
   * near operator also has a modifier among its own children.
   */
  @Check
  public void checkNearModifiers(final Field field) {
    if (QueryOperatorValidator.NEAR_MODIFIERS.contains(field.getName())) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        // Siblings and parent are both looked up first; the parent only matters when no sibling is
        // a near operator.
        final List<Field> siblings = this.mongoHelper.getSiblings(field);
        final Field parent = this.mongoHelper.getParentField(field);
        final Function1<Field, Boolean> _function = it -> {
          return Boolean.valueOf(QueryOperatorValidator.NEAR_OPS.contains(it.getName()));
        };
        boolean _exists = IterableExtensions.<Field>exists(siblings, _function);
        boolean _not_1 = (!_exists);
        if (_not_1) {
          // No near sibling: the modifier passes only if its parent is $near or $nearSphere; a
          // top-level modifier, which has no parent, is always reported.
          if (((parent == null) || (!QueryOperatorValidator.NEAR_OPS.contains(parent.getName()))))
            this.error(MongoDslMessages.nearAllowedModifiers(),
              MongoDslPackage.Literals.FIELD__NAME,
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOpPosition");
        } else {
          final Function1<Field, Boolean> _function_1 = it -> {
            return Boolean.valueOf(QueryOperatorValidator.NEAR_OPS.contains(it.getName()));
          };
          // findFirst cannot return null here because exists just found a match; if several
          // siblings are near operators, only the first is inspected.
          final Field nearOperator = IterableExtensions.<Field>findFirst(siblings, _function_1);
          final Function1<Field, Boolean> _function_2 = it -> {
            return Boolean.valueOf(QueryOperatorValidator.NEAR_MODIFIERS.contains(it.getName()));
          };
          // Searches the near operator's own children for either modifier; finding one means
          // modifiers appear both beside and inside it, and the error names that operator.
          final Field nearModifier = IterableExtensions.<Field>findFirst(
            this.mongoHelper.getChildrenField(nearOperator), _function_2);
          boolean _notEquals = (!Objects.equal(nearModifier, null));
          if (_notEquals) {
            this.error(MongoDslMessages.nearExpectingRegularSyntax(nearOperator.getName()),
              MongoDslPackage.Literals.FIELD__NAME,
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOpPosition");
          }
        }
      }
    }
  }

  /**
   * Two accepted forms. With child fields there must be a $geometry child and every other child
   * must be a near modifier. With no child fields the value must be an array of numbers, e.g. [10,
   * 20], range-checked as a pair.
   */
  @Check
  public void checkNearOperator(final Field field) {
    if (QueryOperatorValidator.NEAR_OPS.contains(field.getName())) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        final List<Field> children = this.mongoHelper.getChildrenField(field);
        boolean _isEmpty = children.isEmpty();
        boolean _not_1 = (!_isEmpty);
        if (_not_1) {
          final Function1<Field, Boolean> _function = it -> {
            return Boolean.valueOf(Objects.equal(it.getName(), "$geometry"));
          };
          // A missing $geometry is reported once on the operator name; the per-child check below
          // still runs.
          final boolean _exists = IterableExtensions.<Field>exists(children, _function);
          final boolean _not_2 = (!_exists);
          if (_not_2) {
            this.error(MongoDslMessages.geometryRequired(), field, 
              MongoDslPackage.Literals.FIELD__NAME,
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOpPosition");
          }
          // True only for children that are neither $geometry nor a near modifier; {$geometry:
          // ..., $maxDistance: 5, $foo: 1} flags just $foo, on the child itself.
          final Function1<Field, Boolean> _function_1 = it -> {
            final boolean _not_3 = (!Objects.equal(it.getName(), "$geometry"));
            if (_not_3) {
              return Boolean.valueOf((!QueryOperatorValidator.NEAR_MODIFIERS.contains(it.getName())));
            }
            return Boolean.valueOf(false);
          };
          final Consumer<Field> _function_2 = it -> {
            this.error(MongoDslMessages.nearAllowedModifiers(), it, null, 
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOperatorValue");
          };
          IterableExtensions.<Field>filter(children, _function_1).forEach(_function_2);
        } else {
          // No children: a value that is not an array, such as a number or string, gets
          // nearRequires, naming both near operators.
          final boolean isValueType = this.mongoHelper.isValueType(field, Array.class);
          if (isValueType) {
            final Value fieldValue = this.mongoHelper.getValue(field);
            if ((fieldValue instanceof Array)) {
              final List<Value> coordinates = this.mongoHelper.getArrayValues(field);
              final Function1<Value, Boolean> _function_3 = it -> {
                return Boolean.valueOf((!this.mongoHelper.isType(it, NumberLiteral.class)));
              };
              final Consumer<Value> _function_4 = it -> {
                this.error(MongoDslMessages.coordinatesNumeric(), it, null, 
                  ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                  "invalidOperatorValue");
              };
              // Non-numbers are marked one by one; only an all-numeric array reaches
              // checkCoordinates, which ignores arrays whose size is not two, so [1, 2, 3] passes.
              IterableExtensions.<Value>filter(coordinates, _function_3).forEach(_function_4);
              final Function1<Value, Boolean> _function_5 = it -> {
                return Boolean.valueOf((!this.mongoHelper.isType(it, NumberLiteral.class)));
              };
              final boolean _exists_1 = IterableExtensions.<Value>exists(coordinates, _function_5);
              final boolean _not_4 = (!_exists_1);
              if (_not_4) {
                this.checkCoordinates(field, coordinates);
              }
            }
          } else {
            this.error(MongoDslMessages.nearRequires(QueryOperatorValidator.NEAR_OPS), field, 
              MongoDslPackage.Literals.FIELD__NAME,
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOperatorValue");
          }
        }
      }
    }
  }

  /**
   * Every child of $geoWithin must be $geometry or a geoWithin modifier. Each offending child adds
   * one geowithinRequires error, all anchored on the $geoWithin name, so two unknown children give
   * two errors at the same spot. Having no child at all is not reported here.
   */
  @Check
  public void checkGeowithinOperator(final Field field) {
    boolean _equals = Objects.equal(field.getName(), "$geoWithin");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        final List<Field> children = this.mongoHelper.getChildrenField(field);
        final Function1<Field, Boolean> _function = it -> {
          return Boolean.valueOf(((!QueryOperatorValidator.GEO_WITHIN_MODIFIERS.contains(it.getName()))
            && (!Objects.equal(it.getName(), "$geometry"))));
        };
        final Consumer<Field> _function_1 = it -> {
          this.error(MongoDslMessages.geowithinRequires(), field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOpPosition");
        };
        IterableExtensions.<Field>filter(children, _function).forEach(_function_1);
      }
    }
  }

  /**
   * Like checkGeowithinOperator, but $geometry is the only accepted child; each other child adds a
   * geointersectsRequires error on the $geoIntersects name.
   */
  @Check
  public void checkGeoIntersectsOperator(final Field field) {
    boolean _equals = Objects.equal(field.getName(), "$geoIntersects");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        final List<Field> children = this.mongoHelper.getChildrenField(field);
        final Function1<Field, Boolean> _function = it -> {
          return Boolean.valueOf((!Objects.equal(it.getName(), "$geometry")));
        };
        final Consumer<Field> _function_1 = it -> {
          this.error(MongoDslMessages.geointersectsRequires(), field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOpPosition");
        };
        IterableExtensions.<Field>filter(children, _function).forEach(_function_1);
      }
    }
  }

  /**
   * Checks a $geometry document in four independent steps: its parent must be a geometry operator,
   * it must contain a string type, it must contain an array of coordinates, and it may hold no
   * field outside type, coordinates and crs. Each step reports on its own, so one document can
   * collect several errors.
   */
  @Check
  public void checkGeometryOperator(final Field field) {
    String _name = field.getName();
    boolean _equals = Objects.equal(_name, "$geometry");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        // A top-level $geometry, with a null parent, fails the same way as one placed under, for
        // example, $box.
        final Field parent = this.mongoHelper.getParentField(field);
        boolean _or = false;
        boolean _equals_1 = Objects.equal(parent, null);
        if (_equals_1) {
          _or = true;
        } else {
          String _name_1 = parent.getName();
          boolean _contains = QueryOperatorValidator.GEOMETRY_OPS.contains(_name_1);
          boolean _not_1 = (!_contains);
          _or = _not_1;
        }
        if (_or) {
          this.error(MongoDslMessages.requiresGeoOps(), field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOpPosition");
        }
        final List<Field> children = this.mongoHelper.getChildrenField(field);
        final Function1<Field, Boolean> _function = it -> {
          return Boolean.valueOf(Objects.equal(it.getName(), "type"));
        };
        // Only the first child named type is inspected; a missing one is reported on $geometry, a
        // non-string one on the type field itself.
        final Field geoType = IterableExtensions.<Field>findFirst(children, _function);
        boolean _equals_2 = Objects.equal(geoType, null);
        if (_equals_2) {
          this.error(MongoDslMessages.geometryRequiresType(), field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOperatorValue");
        } else {
          final boolean _isValueType = this.mongoHelper.isValueType(geoType, StringLiteral.class);
          final boolean _not_2 = (!_isValueType);
          if (_not_2) {
            this.error(MongoDslMessages.geometryTypeString(), geoType, 
              MongoDslPackage.Literals.FIELD__NAME,
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOperatorValue");
          }
        }
        final Function1<Field, Boolean> _function_1 = it -> {
          return Boolean.valueOf(Objects.equal(it.getName(), "coordinates"));
        };
        final Field coordinates = IterableExtensions.<Field>findFirst(children, _function_1);
        boolean _equals_3 = Objects.equal(coordinates, null);
        if (_equals_3) {
          this.error(MongoDslMessages.geometryRequiresCoordinates(), field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOperatorValue");
        } else {
          // A coordinates value that is not an array is marked on the coordinates field; only an
          // array goes on to the element checks.
          final boolean _isValueType_1 = this.mongoHelper.isValueType(coordinates, Array.class);
          final boolean _not_3 = (!_isValueType_1);
          if (_not_3) {
            this.error(MongoDslMessages.geometryCoordinatesArray(), coordinates, 
              MongoDslPackage.Literals.FIELD__NAME,
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOperatorValue");
          } else {
            final Value coordinateValue = this.mongoHelper.getValue(coordinates);
            if ((coordinateValue instanceof Array)) {
              final List<Value> values = this.mongoHelper.getArrayValues(coordinates);
              final Function1<Value, Boolean> _function_2 = it -> {
                return Boolean.valueOf((!this.mongoHelper.isType(it, NumberLiteral.class)));
              };
              final boolean _exists = IterableExtensions.<Value>exists(values, _function_2);
              final boolean _not_4 = (!_exists);
              if (_not_4) {
                // The range check runs only on a point, whose elements are all numbers.
                this.checkCoordinates(field, values);
              }
              // Elements may be numbers or nested arrays; anything else is marked one by one.
              // Nested arrays are not looked into, so their numbers are never range-checked. For
              // [10, "x"] only "x" is marked and no range check runs.
              final Function1<Value, Boolean> _function_3 = it -> {
                return Boolean.valueOf((!this.mongoHelper.isType(it, NumberLiteral.class, Array.class)));
              };
              final Consumer<Value> _function_4 = it -> {
                this.error(MongoDslMessages.coordinatesNumeric(), it, null, 
                  ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                  "invalidOperatorValue");
              };
              IterableExtensions.<Value>filter(values, _function_3).forEach(_function_4);
            }
          }
        }
        // Each unknown child adds one operatorExpectsFields error on the $geometry name, listing
        // the allowed names.
        final Function1<Field, Boolean> _function_5 = it -> {
          boolean _contains_1 = QueryOperatorValidator.GEOMETRY_FIELDS.contains(it.getName());
          return Boolean.valueOf((!_contains_1));
        };
        final Consumer<Field> _function_6 = it -> {
          this.error(
            MongoDslMessages.operatorExpectsFields(field.getName(), QueryOperatorValidator.GEOMETRY_FIELDS), 
            field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOperatorValue");
        };
        IterableExtensions.<Field>filter(children, _function_5).forEach(_function_6);
      }
    }
  }

  /**
   * Any non-aggregate field named crs is checked, whatever its parent. Its type child must be the
   * string "name" and its properties child must contain a string name field; a missing type or
   * properties is marked on crs, a wrong value on the child concerned.
   */
  @Check
  public void checkCrsField(final Field field) {
    String _name = field.getName();
    boolean _equals = Objects.equal(_name, "crs");
    if (_equals) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        final List<Field> crsChildren = this.mongoHelper.getChildrenField(field);
        final Function1<Field, Boolean> _function = it -> {
          return Boolean.valueOf(Objects.equal(it.getName(), "type"));
        };
        final Field crsType = IterableExtensions.<Field>findFirst(crsChildren, _function);
        boolean _equals_1 = Objects.equal(crsType, null);
        if (_equals_1) {
          this.error(MongoDslMessages.geometryCrsType(), field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOpPosition");
        } else {
          final boolean _isValueType = this.mongoHelper.isValueType(crsType, StringLiteral.class);
          final boolean _not_1 = (!_isValueType);
          if (_not_1) {
            this.error(MongoDslMessages.geometryCrsType(), crsType, 
              MongoDslPackage.Literals.FIELD__NAME,
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOperatorValue");
          } else {
            final Value crsValue = this.mongoHelper.getValue(crsType);
            // The instanceof guard lets getString read the literal only when the resolved value is
            // a string literal; any other string, e.g. "point", draws geometryCrsName.
            if (((crsValue instanceof StringLiteral) 
              && (!Objects.equal(this.mongoHelper.getString(crsType), "name")))) {
              this.error(MongoDslMessages.geometryCrsName(), crsType, 
                MongoDslPackage.Literals.FIELD__NAME,
                ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                "invalidOperatorValue");
            }
          }
        }
        final Function1<Field, Boolean> _function_1 = it -> {
          return Boolean.valueOf(Objects.equal(it.getName(), "properties"));
        };
        final Field properties = IterableExtensions.<Field>findFirst(crsChildren, _function_1);
        boolean _equals_2 = Objects.equal(properties, null);
        if (_equals_2) {
          this.error(MongoDslMessages.geometryCrsProperties(), field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOpPosition");
        } else {
          final Function1<Field, Boolean> _function_2 = it -> {
            return Boolean.valueOf(Objects.equal(it.getName(), "name"));
          };
          // Looks for name among the children of properties; a missing name is marked on
          // properties, a non-string one on name itself.
          final Field name = IterableExtensions.<Field>findFirst(
            this.mongoHelper.getChildrenField(properties), _function_2);
          boolean _equals_3 = Objects.equal(name, null);
          if (_equals_3) {
            this.error(MongoDslMessages.geometryPropertyDocument(), properties, 
              MongoDslPackage.Literals.FIELD__NAME,
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOpPosition");
          } else {
            final boolean _isValueType_1 = this.mongoHelper.isValueType(name, StringLiteral.class);
            final boolean _not_2 = (!_isValueType_1);
            if (_not_2) {
              this.error(MongoDslMessages.geometryPropertyDocument(), name, 
                MongoDslPackage.Literals.FIELD__NAME,
                ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                "invalidOperatorValue");
            }
          }
        }
      }
    }
  }

  // Checks a [longitude, latitude] pair against the valid degree ranges.
  private void checkCoordinates(final Field field, final List<Value> coordinates) {
    // Pairs of any other size are skipped without an error; reporting a wrong size is left to each
    // caller.
    if (coordinates.size() == 2) {
      // getDecimal keeps fractional degrees such as 40.5; the first value is taken as longitude
      // and the second as latitude.
      final double longitude = this.mongoHelper.getDecimal(coordinates.get(0));
      final double latitude = this.mongoHelper.getDecimal(coordinates.get(1));
      boolean _and = false;
      // Bounds are inclusive: 180 and -180 pass, 180.5 fails. The error is anchored on the
      // offending value, not on the operator.
      if (!(longitude <= 180)) {
        _and = false;
      } else {
        _and = (longitude >= (-180));
      }
      final boolean _not = (!_and);
      if (_not) {
        this.error(MongoDslMessages.longitudeValue(), coordinates.get(0), null, 
          ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
          "invalidOperatorValue");
      }
      boolean _and_1 = false;
      // Latitude works the same way with -90 and 90: [10, 95] reports the 95, and one pair can get
      // both errors, e.g. [200, -91].
      if (!(latitude <= 90)) {
        _and_1 = false;
      } else {
        _and_1 = (latitude >= (-90));
      }
      final boolean _not_1 = (!_and_1);
      if (_not_1) {
        this.error(MongoDslMessages.latitudeValue(), coordinates.get(1), null, 
          ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
          "invalidOperatorValue");
      }
    }
  }

  /**
   * A bitwise operator value may be a single number, an array of numbers, or a BSON data type. The
   * checks form one else-if chain on the value's kind, so a value only gets the errors of its own
   * kind.
   */
  @Check
  public void checkBitwiseOperators(final Field field) {
    if (QueryOperatorValidator.BITWISE_OPS.contains(field.getName())) {
      boolean _isAggregate = this.mongoHelper.isAggregate(field);
      boolean _not = (!_isAggregate);
      if (_not) {
        // The value is resolved once and shared by the kind test and every branch; a value of
        // another kind, such as a string, only gets invalidUseBitwiseOp.
        final Value value = this.mongoHelper.getValue(field);
        final boolean _isType = this.mongoHelper.isType(value, NumberLiteral.class, 
          Array.class, BsonDataType.class);
        final boolean _not_1 = (!_isType);
        if (_not_1) {
          this.error(MongoDslMessages.invalidUseBitwiseOp(field.getName()), field, 
            MongoDslPackage.Literals.FIELD__NAME,
            ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
            "invalidOperatorValue");
        } else {
          // A number must be non-negative: 0 and 5 pass, -1 gives bitwiseOpsRange on the operator
          // name.
          if (((value instanceof NumberLiteral) 
            && (this.mongoHelper.getInteger(value) < 0))) {
            this.error(MongoDslMessages.bitwiseOpsRange(field.getName()), field, 
              MongoDslPackage.Literals.FIELD__NAME,
              ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
              "invalidOperatorValue");
          } else {
            // A BSON data type must be BinData; any other type name gets invalidBsonType.
            if (((value instanceof BsonDataType) 
              && (!Objects.equal(this.mongoHelper.getBsonType(value), "BinData")))) {
              this.error(MongoDslMessages.invalidBsonType("BinData"), field, 
                MongoDslPackage.Literals.FIELD__NAME,
                ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                "invalidOperatorValue");
            } else {
              // Array form: each non-number element gets invalidLiteralValue and each negative
              // number gets bitwiseOpsRange, both on the element; [1, -5, "x"] gives one of each
              // while 1 passes. An empty array raises nothing.
              if ((value instanceof Array)) {
                final List<Value> values = this.mongoHelper.getArrayValues(field);
                final Function1<Value, Boolean> _function = it -> {
                  return Boolean.valueOf((!this.mongoHelper.isType(it, NumberLiteral.class)));
                };
                final Consumer<Value> _function_1 = it -> {
                  this.error(MongoDslMessages.invalidLiteralValue("Number"), it, null, 
                    ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                    "invalidOperatorValue");
                };
                IterableExtensions.<Value>filter(values, _function).forEach(_function_1);
                final Function1<Value, Boolean> _function_2 = it -> {
                  return Boolean.valueOf(((it instanceof NumberLiteral) 
                    && (this.mongoHelper.getInteger(it) < 0)));
                };
                final Consumer<Value> _function_3 = it -> {
                  this.error(MongoDslMessages.bitwiseOpsRange(field.getName()), it, null, 
                    ValidationMessageAcceptor.INSIGNIFICANT_INDEX,
                    "invalidOperatorValue");
                };
                IterableExtensions.<Value>filter(values, _function_2).forEach(_function_3);
              }
            }
          }
        }
      }
    }
  }
}
