/*
 * Contract for keyed property storage: entry access, lookups and creating provider-backed
 * properties.
 */
package unnamed;

import java.util.Map;

public interface PropertyStore {

  Map getEntries();

  boolean containsValue(Object value);

  Object getValue(String key);

  PropertyHandle createProperty(String name, Provider value);
}
