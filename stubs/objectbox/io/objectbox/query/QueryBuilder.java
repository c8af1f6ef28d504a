// Stand-in for ObjectBox's query builder (see io.objectbox.BoxStore): holds the records that match.
package io.objectbox.query;

import java.util.List;

public class QueryBuilder<T> {
    private final List<T> matches;

    public QueryBuilder(List<T> matches) {
        this.matches = matches;
    }

    public Query<T> build() {
        return new Query<>(matches);
    }
}
