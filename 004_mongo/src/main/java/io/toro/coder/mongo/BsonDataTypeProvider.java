/*
 * Holds a fixed lookup table for BSON helper constructors such as NumberLong, Timestamp or
 * ObjectId. For each constructor it lists the named parameters and, for each parameter, which
 * value kinds it accepts. The constructor builds the table once, and every map and list in it is
 * wrapped as unmodifiable. exists and getParameters are plain reads of that table.
 */
package io.toro.coder.mongo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Pair;

public class BsonDataTypeProvider {

	/**
	 * The kinds of literal a constructor parameter may accept. A parameter lists one or more of
	 * these kinds.
	 */
	public static enum DataType {
		INT,
		UINT,
		LONG,
		DECIMAL,
		STRING
	}
	
	/**
	 * Maps a constructor name to its parameter names, and each parameter name to the accepted
	 * kinds. Keys are case-sensitive.
	 */
	private Map<String, Map<String, List<DataType>>> types;

	public BsonDataTypeProvider() {
		Pair<String, List<DataType>> tInt = Pair.of("t", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.INT)));
		Pair<String, List<DataType>> bindataString = Pair.of("bindata", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.STRING)));
		// BinData takes two parameters: "t", an INT, and "bindata", a STRING. Because the map is a
		// HashMap, iterating over it does not follow this declaration order.
		Pair<String, Map<String, List<DataType>>> binDataEntry = Pair.of("BinData", Collections.unmodifiableMap(CollectionLiterals.<String, List<DataType>>newHashMap(tInt, bindataString)));
		
		// Dates
		Pair<String, List<DataType>> dateString = Pair.of("date", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.STRING)));
		Pair<String, Map<String, List<DataType>>> dateEntry = Pair.of("Date", Collections.unmodifiableMap(CollectionLiterals.<String, List<DataType>>newHashMap(dateString)));
		Pair<String, List<DataType>> isoDateString = Pair.of("date", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.STRING)));
		// Date and ISODate are separate entries with the same shape: one STRING parameter named
		// "date".
		Pair<String, Map<String, List<DataType>>> isoDateEntry = Pair.of("ISODate", Collections.unmodifiableMap(CollectionLiterals.<String, List<DataType>>newHashMap(isoDateString)));
		
		// TimeStamp
		Pair<String, List<DataType>> tUint = Pair.of("t", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.UINT)));
		Pair<String, List<DataType>> iUint = Pair.of("i", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.UINT)));
		// Timestamp's "t" is UINT, unlike BinData's "t", which is INT. Parameter names are only
		// unique within one constructor.
		Pair<String, Map<String, List<DataType>>> timestampEntry = Pair.of("Timestamp", Collections.unmodifiableMap(CollectionLiterals.<String, List<DataType>>newHashMap(tUint, iUint)));
		
		// ObjectId
		Pair<String, List<DataType>> objectIdString = Pair.of("id", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.STRING)));
		Pair<String, Map<String, List<DataType>>> objectIdEntry = Pair.of("ObjectId", Collections.unmodifiableMap(CollectionLiterals.<String, List<DataType>>newHashMap(objectIdString)));
		
		// DBRef
		Pair<String, List<DataType>> nameString = Pair.of("name", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.STRING)));
		Pair<String, List<DataType>> dbRefIdString = Pair.of("id", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.STRING)));
		Pair<String, Map<String, List<DataType>>> dbRefEntry = Pair.of("DBRef", Collections.unmodifiableMap(CollectionLiterals.<String, List<DataType>>newHashMap(nameString, dbRefIdString)));
		
		// Numbers
		Pair<String, List<DataType>> numberLongParam = Pair.of("number", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.LONG, DataType.STRING)));
		Pair<String, Map<String, List<DataType>>> numberLongEntry = Pair.of("NumberLong", Collections.unmodifiableMap(CollectionLiterals.<String, List<DataType>>newHashMap(numberLongParam)));
		
		Pair<String, List<DataType>> numberDecimalParam = Pair.of("number", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.DECIMAL, DataType.STRING)));
		Pair<String, Map<String, List<DataType>>> numberDecimalEntry = Pair.of("NumberDecimal", Collections.unmodifiableMap(CollectionLiterals.<String, List<DataType>>newHashMap(numberDecimalParam)));
		
		Pair<String, List<DataType>> numberIntParam = Pair.of("number", Collections.unmodifiableList(CollectionLiterals.<DataType>newArrayList(DataType.INT, DataType.STRING)));
		Pair<String, Map<String, List<DataType>>> numberIntEntry = Pair.of("NumberInt", Collections.unmodifiableMap(CollectionLiterals.<String, List<DataType>>newHashMap(numberIntParam)));
		
		// Nine constructors in total. The outer map is also unmodifiable, so callers can never
		// change the table.
		types = Collections.unmodifiableMap(CollectionLiterals.<String, Map<String, List<DataType>>>newHashMap(binDataEntry, dateEntry, isoDateEntry, timestampEntry, objectIdEntry, dbRefEntry, numberLongEntry, numberDecimalEntry, numberIntEntry));
	}

	public boolean exists(final String name) {
		// Only an exact, case-sensitive key matches. For example, "numberlong" returns false.
		return types.containsKey(name);
	}
	
	public Map<String, List<DataType>> getParameters(final String name) {
		// An unknown name returns an empty map, never null. For example, getParameters("Foo") is
		// {}, while getParameters("Timestamp") is {t=[UINT], i=[UINT]}.
		return types.getOrDefault(name, CollectionLiterals.<String, List<DataType>>emptyMap());
	}
	
}
