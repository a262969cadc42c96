package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the engine's sound factory (plain replacement, see README): the asset is opened
 * and closed, so a missing file throws as on a device.
 */
public final class b {
	private static String basePath = "";

	private b() {
	}

	/** Sets the asset base path. */
	public static void a(String pBasePath) {
		basePath = pBasePath;
	}

	public static a_2 a(SoundManager pManager, Context pContext, String pFile) throws IOException {
		pContext.getAssets().open(basePath + pFile).close();
		return new a_2(pManager, basePath + pFile);
	}
}
