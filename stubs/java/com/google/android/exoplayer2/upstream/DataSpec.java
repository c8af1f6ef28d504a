// Stand-in for ExoPlayer 2.12's DataSpec: only the type, which g_2 names.
package com.google.android.exoplayer2.upstream;

public final class DataSpec {
}
