// Stand-in for ObjectBox's store builder (see BoxStore): opens the store of the registered entity
// types in the context's files folder.
package io.objectbox;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStoreBuilder {
    private final Map<Class<?>, String[]> entities = new HashMap<>();
    private File dir;

    /** Registers an entity type by the name of its @Id field, then those of its @Transient fields. */
    public BoxStoreBuilder entity(Class<?> type, String... idThenTransient) {
        entities.put(type, idThenTransient);
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        dir = BoxStore.dir(context);
        return this;
    }

    public BoxStore build() {
        return new BoxStore(dir, entities);
    }
}
