/*
 * Loads the operator table from a resource bundle named after this class's fully qualified name.
 * Every key and its text are copied into a map once at construction, and getOperators returns that
 * same map.
 */
package io.toro.coder.mongo;

import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;

@SuppressWarnings("all")
public class MongoOperatorProvider {
  private Map<String, String> map;
  
  public MongoOperatorProvider() {
    // getBundle throws MissingResourceException if no bundle of that name can be found.
    final ResourceBundle bundle = ResourceBundle.getBundle(MongoOperatorProvider.class.getName());
    // A linked map keeps keys in the order the bundle's key set yields them.
    this.map = CollectionLiterals.<String, String>newLinkedHashMap();
    Set<String> _keySet = bundle.keySet();
    final Consumer<String> _function = (String it) -> {
      this.map.put(it, bundle.getString(it));
    };
    _keySet.forEach(_function);
  }
  
  public Map<String, String> getOperators() {
    return this.map;
  }
}
