package com.valvadex.com.ui.utils;

import android.os.Looper;

/**
 * Hands uncaught exceptions to the app's handler. A crash on a background thread ends only that
 * thread; a crash on the main thread is then passed on to the previous handler.
 */
public class Cockroach {
    public static void install(ExceptionHandler exceptionHandler) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                exceptionHandler.handlerException(thread, throwable);
                if (thread == Looper.getMainLooper().getThread() && previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }
}
