// Stand-in for ObjectBox's query (see io.objectbox.BoxStore).
package io.objectbox.query;

import java.util.List;

public class Query<T> {
    private final List<T> matches;

    Query(List<T> matches) {
        this.matches = matches;
    }

    /** The first matching record, or null. */
    public T findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }
}
