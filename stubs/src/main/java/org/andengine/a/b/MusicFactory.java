package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the engine's music factory (plain replacement, see README): the asset is opened
 * and closed, so a missing file throws as on a device.
 */
public final class MusicFactory {
	private static String basePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(String pBasePath) {
		basePath = pBasePath;
	}

	public static a_2 createMusicFromAsset(MusicManager pManager, Context pContext, String pFile) throws IOException {
		pContext.getAssets().open(basePath + pFile).close();
		return new a_2(pManager, basePath + pFile);
	}
}
