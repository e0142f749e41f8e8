/*
 * A criteria map: InstallManager passes one SID validator with one accepted value.
 */
package search;

import java.util.Map;

/**
 * What a discovery listener looks for: each validator with the values it takes.
 */
public interface SearchFilter {
    Map<Validator, Iterable> getCriteria();
}
