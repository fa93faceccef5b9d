/* Stand-in for the LitePal ORM (not served by the registry here): a where-query over rows saved with LitePalSupport.save(). */
package org.litepal;

import java.util.List;

/**
 * Conditions are {@code column = ?}, {@code column != ?} or {@code column <> ?} joined with
 * {@code and}; column names match field names ignoring case. Anything else throws
 * IllegalArgumentException.
 */
public class FluentQuery {

    private final String[] mConditions;

    FluentQuery(String[] conditions) {
        mConditions = conditions == null ? new String[0] : conditions.clone();
    }

    /** Rows of that class matching the conditions, in the order they were first saved. */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalStore.find(modelClass, mConditions);
    }
}
