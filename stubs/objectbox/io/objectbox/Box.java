// Stand-in for ObjectBox's Box (see BoxStore): one entity type's records, read from and written
// back to its JSON file; put gives a new record the next free id, and fields ObjectBox doesn't
// store (@Transient) are left out.
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public class Box<T> {
    private static final Gson GSON = new Gson();
    private final File file;
    private final Class<T> type;
    private final Field idField;
    private final List<String> notStored;

    /** idThenTransient: the name of the entity's @Id field, then those of its @Transient fields. */
    Box(File file, Class<T> type, String[] idThenTransient) {
        this.file = file;
        this.type = type;
        try {
            idField = type.getField(idThenTransient[0]);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
        notStored = Arrays.asList(idThenTransient).subList(1, idThenTransient.length);
    }

    public List<T> getAll() {
        List<T> all = new ArrayList<>();
        try {
            if (file.exists()) {
                for (JsonElement e : JsonParser.parseString(Files.readString(file.toPath())).getAsJsonArray()) all.add(GSON.fromJson(e, type));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return all;
    }

    public long count() {
        return getAll().size();
    }

    public long put(T entity) {
        List<T> all = getAll();
        long key = id(entity);
        if (key == 0) {
            // A new id is one past the highest stored id, so removing the top record lets its id
            // be given again. ObjectBox does not reuse ids.
            for (T t : all) key = Math.max(key, id(t));
            try {
                idField.setLong(entity, ++key);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        long stored = key;
        all.removeIf(t -> id(t) == stored);
        all.add(entity);
        all.sort((a, b) -> Long.compare(id(a), id(b)));
        write(all);
        return stored;
    }

    public void remove(Collection<T> entities) {
        List<Long> ids = new ArrayList<>();
        for (T t : entities) ids.add(id(t));
        List<T> all = getAll();
        all.removeIf(t -> ids.contains(id(t)));
        write(all);
    }

    public QueryBuilder<T> query(Predicate<T> condition) {
        // Matches are fixed at query() time, so records put before findFirst are missed. ObjectBox
        // runs the query when find is called.
        List<T> matches = getAll();
        matches.removeIf(condition.negate());
        return new QueryBuilder<>(matches);
    }

    private long id(T entity) {
        try {
            return idField.getLong(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void write(List<T> all) {
        JsonArray out = new JsonArray();
        for (T t : all) {
            JsonElement e = GSON.toJsonTree(t);
            for (String name : notStored) e.getAsJsonObject().remove(name);
            out.add(e);
        }
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), out.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
