// Stand-in for ExoPlayer 2.12's DataSpec: only the type, which EventListenerDefaults names.
package com.google.android.exoplayer2.upstream;

public final class DataSpec {
}
