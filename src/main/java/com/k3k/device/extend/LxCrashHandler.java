/*
 * init must run before any crash. It keeps the handler that was the default until then and
 * installs this single shared instance. uncaughtException depends on the context that init stored.
 */
package com.k3k.device.extend;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes each uncaught exception to a file in the app's storage, then hands it on to the handler
 * that was there before.
 */
public class LxCrashHandler implements Thread.UncaughtExceptionHandler {

	private static final LxCrashHandler INSTANCE = new LxCrashHandler();

	private Context mContext;

	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private LxCrashHandler() {
	}

	public static LxCrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		mContext = context;
		// This is read before the replacement, so the earlier handler, or null if there was none,
		// is what gets called after logging.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The log's first line is the thread name and the stack trace follows it. A failed write
		// is only printed, so the exception is still passed on below.
		File file = new File(mContext.getFilesDir(), "crash-" + System.currentTimeMillis() + ".log");
		try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
			writer.println(thread.getName());
			ex.printStackTrace(writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
