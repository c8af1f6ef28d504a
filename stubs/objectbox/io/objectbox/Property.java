// Stand-in for ObjectBox's entity property (see BoxStore): a stored field to query on.
package io.objectbox;

import java.util.function.Predicate;

public class Property<ENTITY> {
    private final Class<ENTITY> entity;
    private final String name;

    public Property(Class<ENTITY> entity, String name) {
        this.entity = entity;
        this.name = name;
    }

    public Predicate<ENTITY> equal(long value) {
        return e -> {
            try {
                return entity.getField(name).getLong(e) == value;
            } catch (ReflectiveOperationException x) {
                throw new IllegalStateException(x);
            }
        };
    }
}
