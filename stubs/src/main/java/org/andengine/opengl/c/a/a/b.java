package org.andengine.opengl.c.a.a;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

/**
 * Stand-in for the engine's texture region factory (plain replacement, see README): a region
 * takes its size from the PNG header of the asset; a tiled one divides it by columns and rows.
 */
public final class b {
	private static String basePath = "";

	private b() {
	}

	/** Sets the asset base path. */
	public static void a(String pBasePath) {
		basePath = pBasePath;
	}

	public static org.andengine.opengl.c.c.b a(a_2 pAtlas, Context pContext, String pFile) {
		int[] size = size(pAtlas, pContext, pFile);
		return new org.andengine.opengl.c.c.b(pAtlas, size[0], size[1]);
	}

	public static org.andengine.opengl.c.c.c a(a_2 pAtlas, Context pContext, String pFile, int pColumns, int pRows) {
		int[] size = size(pAtlas, pContext, pFile);
		return new org.andengine.opengl.c.c.c(pAtlas, (float) size[0] / pColumns, (float) size[1] / pRows, pColumns, pRows);
	}

	/** Width and height from the IHDR chunk. */
	private static int[] size(a_2 pAtlas, Context pContext, String pFile) {
		byte[] header = new byte[24];
		try (InputStream in = pContext.getAssets().open(basePath + pFile)) {
			int read = 0;
			while (read < header.length) {
				int n = in.read(header, read, header.length - read);
				if (n < 0) {
					throw new IOException("not a PNG: " + basePath + pFile);
				}
				read += n;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		ByteBuffer buffer = ByteBuffer.wrap(header);
		int[] size = { buffer.getInt(16), buffer.getInt(20) };
		pAtlas.sources.add(size);
		return size;
	}
}
