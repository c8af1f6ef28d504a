// Stand-in for the Sophix hot-patch SDK: no patch service is available, so it only counts queries.
package com.taobao.sophix;

public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();
    private int queryCount;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** Records a patch query; no patch is ever loaded. */
    public synchronized void queryAndLoadNewPatch() {
        queryCount++;
    }

    /** How many times {@link #queryAndLoadNewPatch()} was called. */
    public synchronized int getQueryCount() {
        return queryCount;
    }
}
