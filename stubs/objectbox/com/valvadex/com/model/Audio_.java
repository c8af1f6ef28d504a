// What ObjectBox's processor generates where the stand-in store is built (see io.objectbox.BoxStore).
package com.valvadex.com.model;

import io.objectbox.Property;

public final class Audio_ {
    public static final Property<Audio> audio_id = new Property<>(Audio.class, "audio_id");
}
