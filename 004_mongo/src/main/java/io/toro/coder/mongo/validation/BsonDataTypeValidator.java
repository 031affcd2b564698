/*
 * Checks each BSON data type reference in the DSL: the type name must be known to the data type
 * provider, the number of given parameters must equal the number it declares, and each given value
 * must match at least one allowed type for its position. Declared parameters come as an ordered
 * map from parameter name to allowed types, and given values are paired with map entries by
 * position in its iteration order. toDisplayString renders that map for the parameter-count error
 * message.
 */
package io.toro.coder.mongo.validation;

import com.google.common.primitives.Doubles;
import com.google.common.primitives.Longs;
import com.google.inject.Inject;

import io.toro.coder.mongo.BsonDataTypeProvider;
import io.toro.coder.mongo.MongoDslHelper;
import io.toro.coder.mongo.MongoDslMessages;
import io.toro.coder.mongo.mongoDsl.BsonDataType;
import io.toro.coder.mongo.mongoDsl.MongoDslPackage;
import io.toro.coder.mongo.mongoDsl.NumberLiteral;
import io.toro.coder.mongo.mongoDsl.Parameter;
import io.toro.coder.mongo.mongoDsl.StringLiteral;
import io.toro.coder.mongo.mongoDsl.Value;

import java.util.List;
import java.util.Map;

import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.validation.EValidatorRegistrar;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

public class BsonDataTypeValidator extends AbstractMongoDslValidator {

    /**
     * Issue codes attached to the errors below, so other code can tell the three failures apart.
     */
    public static final String UNKNOWN_BSON_DATA_TYPE = "unknownBsonDataType";
    public static final String INVALID_PARAMETERS_SIZE = "invalidParameterSize";
    public static final String INVALID_PARAMETER_TYPE = "invalidParameterType";

    @Inject
    @Extension
    private BsonDataTypeProvider dataTypeProvider;

    @Inject
    @Extension
    private MongoDslHelper mongoHelper;

    /**
     * Overridden to do nothing, so this validator adds no registration of its own through the
     * registrar.
     */
    @Override
    public void register(EValidatorRegistrar registrar) {
        // nothing to do
    }

    @Check
    public void checkBsonDataType(BsonDataType dataType) {
        final boolean exists = dataTypeProvider.exists(dataType.getDataType());
        if (!exists) {
            error(MongoDslMessages.unknownBsonType(),
                    dataType,
                    MongoDslPackage.Literals.BSON_DATA_TYPE__DATA_TYPE,
                    UNKNOWN_BSON_DATA_TYPE);
            // Stops here because an unknown type has no parameter list to check against.
            return;
        }
        // Declared parameters by name, each with the list of value types that position accepts.
        final Map<String, List<BsonDataTypeProvider.DataType>> parameters = dataTypeProvider.getParameters(dataType.getDataType());
        final int givenSize = dataType.getParameters().size();
        final int expectedSize = parameters.size();
        if (givenSize != expectedSize) {
            error(MongoDslMessages.invalidNumberParametersMustBe(toDisplayString(parameters)), dataType, MongoDslPackage.Literals.BSON_DATA_TYPE__DATA_TYPE, INVALID_PARAMETERS_SIZE);
            // Returning on a count mismatch keeps paramEntries.get(index) below in range for every
            // given value.
            return;
        }
        // Turned into a list so each given value can look up its declared entry by index; the
        // map's iteration order therefore decides which declaration each position is checked
        // against.
        final List<Map.Entry<String, List<BsonDataTypeProvider.DataType>>> paramEntries = IterableExtensions.toList(parameters.entrySet());
        final Procedures.Procedure2<Value, Integer> _function = (Value param, Integer index) -> {
            final List<BsonDataTypeProvider.DataType> validParams = paramEntries.get(index).getValue();
            final Functions.Function1<BsonDataTypeProvider.DataType, Boolean> _function_1 = (BsonDataTypeProvider.DataType parameterType) -> {
                boolean result = false;
                // A null type matches nothing, as does any type not listed in the switch.
                if (parameterType != null) {
                    switch (parameterType) {
                        case STRING:
                            result = mongoHelper.isType(param, StringLiteral.class);
                            break;
                        case INT:
                            result = mongoHelper.isType(param, NumberLiteral.class);
                            break;
                        case UINT:
                            // Accepts a number literal whose text does not start with "-", or any
                            // Parameter: "-5" fails, "5" passes.
                            result = (param instanceof NumberLiteral && !((NumberLiteral)param).getValue().startsWith("-") || (param instanceof Parameter));
                            break;
                        case LONG:
                            // Longs.tryParse returns null for decimals and out-of-range text, so
                            // "3.5" and "9223372036854775808" both fail, while a Parameter is
                            // always accepted.
                            result = (param instanceof NumberLiteral && Longs.tryParse(((NumberLiteral)param).getValue()) != null || (param instanceof Parameter));
                            break;
                        case DECIMAL:
                            // Doubles.tryParse also accepts forms such as "3.5" or "1e3", so a
                            // number literal of that kind passes DECIMAL but not LONG.
                            result = (param instanceof NumberLiteral && Doubles.tryParse(((NumberLiteral)param).getValue()) != null || (param instanceof Parameter));
                            break;
                        default:
                            break;
                    }
                }
                return Boolean.valueOf(result);
            };
            // A value is valid if any allowed type for its position matches, so a position
            // allowing int or long accepts either.
            final boolean valid = IterableExtensions.exists(validParams, _function_1);
            if (!valid) {
                StringConcatenation _builder = new StringConcatenation();
                _builder.append("Invalid parameter type, must be: <");
                String _key = paramEntries.get((index).intValue()).getKey();
                _builder.append(_key);
                _builder.append(" ");
                final Functions.Function1<BsonDataTypeProvider.DataType, String> _function_2 = (BsonDataTypeProvider.DataType p) -> {
                    return p.toString().toLowerCase();
                };
                // For a parameter named size that allows INT and LONG, the message ends "<size int
                // | long>".
                String _join = IterableExtensions.join(ListExtensions.<BsonDataTypeProvider.DataType, String>map(validParams, _function_2), " | ");
                _builder.append(_join);
                _builder.append(">");
                // The error is reported on the offending value itself, not on the whole data type.
                error(_builder.toString(), param, null, INVALID_PARAMETER_TYPE);
            }
        };
        IterableExtensions.<Value>forEach(dataType.getParameters(), _function);
    }

    /**
     * Renders the declared parameters in map order, each as "<name types>" with the types
     * lowercased and joined by " | ". For example, size→[INT] and name→[STRING] give "(<size
     * int>,<name string>)".
     */
    public String toDisplayString(final Map<String, List<BsonDataTypeProvider.DataType>> parameters) {
        final Functions.Function1<Map.Entry<String, List<BsonDataTypeProvider.DataType>>, String> _function = (Map.Entry<String, List<BsonDataTypeProvider.DataType>> entry) -> {
            StringConcatenation _builder = new StringConcatenation();
            _builder.append("<");
            String _key = entry.getKey();
            _builder.append(_key);
            _builder.append(" ");
            final Functions.Function1<BsonDataTypeProvider.DataType, String> _function_1 = (BsonDataTypeProvider.DataType p) -> {
                return p.toString().toLowerCase();
            };
            String _join = IterableExtensions.join(ListExtensions.<BsonDataTypeProvider.DataType, String>map(entry.getValue(), _function_1), " | ");
            _builder.append(_join);
            _builder.append(">");
            return _builder.toString();
        };
        final Functions.Function1<String, CharSequence> _function_1 = (String m) -> {
            return m.toString();
        };
        return IterableExtensions.join(IterableExtensions.<Map.Entry<String, List<BsonDataTypeProvider.DataType>>, String>map(parameters.entrySet(), _function), "(", ",", ")", _function_1);
    }
}
