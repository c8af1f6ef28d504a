package com.valvadex.com;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Keeps ObjectBox out of Robolectric's sandboxes, so that its native library, which a JVM loads
 * once, serves every sandbox.
 */
public class ObjectBoxConfigurer extends AndroidConfigurer {
    public ObjectBoxConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.doNotAcquirePackage("io.objectbox");
    }
}
