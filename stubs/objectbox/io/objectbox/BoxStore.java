// Stand-in for ObjectBox's store where its native library is not served (built instead of
// io.objectbox:objectbox-java on machines other than x86-64, see pom.xml): each entity type's
// records are kept as a JSON file in the store's folder, files/objectbox/objectbox.
package io.objectbox;

import java.io.File;
import java.util.Map;

public class BoxStore {
    private final File dir;
    private final Map<Class<?>, String[]> entities;

    BoxStore(File dir, Map<Class<?>, String[]> entities) {
        this.dir = dir;
        this.entities = entities;
    }

    /** The store's folder; the context is an Android Context, reached by reflection as ObjectBox does. */
    static File dir(Object androidContext) {
        try {
            return new File((File) androidContext.getClass().getMethod("getFilesDir").invoke(androidContext), "objectbox/objectbox");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not an Android context", e);
        }
    }

    public <T> Box<T> boxFor(Class<T> entityClass) {
        if (!entities.containsKey(entityClass)) throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        return new Box<>(new File(dir, entityClass.getSimpleName() + ".json"), entityClass, entities.get(entityClass));
    }

    public void close() {
    }

    public static boolean deleteAllFiles(Object androidContext, String customDbNameOrNull) {
        File dir = dir(androidContext);
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) file.delete();
        return dir.delete() || !dir.exists();
    }
}
