/*
 * Reads map, tile set, layer, object and property tags into plain fields with a pull parser;
 * unlike the engine's loader, it builds no layer entities and decodes no tile set images into
 * textures.
 */
package org.andengine.d.b;

import android.content.Context;
import android.util.Xml;
import java.io.IOException;
import java.io.InputStream;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for the engine's TMX loader (plain replacement, see README): reads a TMX map (CSV tile
 * layers, object groups, properties) from the assets.
 */
public final class TmxLoader {
	private TmxLoader() {
	}

	public static n load(Context context, String assetPath) throws IOException {
		try (InputStream in = context.getAssets().open(assetPath)) {
			return parse(in);
		}
	}

	public static n parse(InputStream in) throws IOException {
		try {
			XmlPullParser p = Xml.newPullParser();
			p.setInput(in, null);
			n map = new n();
			m set = null;
			TmxLayer layer = null;
			TmxObjectGroup group = null;
			d object = null;
			for (int ev = p.next(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
				if (ev == XmlPullParser.END_TAG && p.getName().equals("object")) object = null;
				if (ev != XmlPullParser.START_TAG) continue;
				int depth = p.getDepth();
				switch (p.getName()) {
				case "map":
					map.width = num(p, "width");
					map.height = num(p, "height");
					map.tileWidth = num(p, "tilewidth");
					map.tileHeight = num(p, "tileheight");
					break;
				case "tileset":
					set = new m();
					set.name = p.getAttributeValue(null, "name");
					set.firstGid = num(p, "firstgid");
					set.tileWidth = num(p, "tilewidth");
					set.tileHeight = num(p, "tileheight");
					set.d.f();
					map.e.add(set);
					break;
				case "image":
					if (set != null && depth == 3) {
						set.imageSource = p.getAttributeValue(null, "source");
						set.imageWidth = num(p, "width");
						set.imageHeight = num(p, "height");
					}
					break;
				case "layer":
					layer = new TmxLayer();
					layer.name = p.getAttributeValue(null, "name");
					layer.width = num(p, "width");
					layer.height = num(p, "height");
					map.layers.add(layer);
					break;
				case "data":
					if (layer == null || depth != 3) break;
					// Only CSV layer data is read here; the engine's loader reads base64 data,
					// plain or gzip or zlib compressed.
					if (!"csv".equals(p.getAttributeValue(null, "encoding")))
						throw new IOException("TMX layer " + layer.name + ": only csv data is read");
					String[] cells = p.nextText().trim().split("\\s*,\\s*");
					layer.gids = new int[layer.width * layer.height];
					for (int k = 0; k < cells.length && k < layer.gids.length; k++)
						layer.gids[k] = (int) Long.parseLong(cells[k]); // flip flags live in the top bits
					break;
				case "objectgroup":
					if (depth != 2) break;
					group = new TmxObjectGroup();
					group.name = p.getAttributeValue(null, "name");
					map.objectGroups.add(group);
					break;
				case "object":
					if (group == null || depth != 3) break;
					object = new d();
					object.id = num(p, "id");
					object.name = p.getAttributeValue(null, "name");
					object.type = p.getAttributeValue(null, "type");
					object.x = dec(p, "x");
					object.y = dec(p, "y");
					object.width = dec(p, "width");
					object.height = dec(p, "height");
					group.objects.add(object);
					break;
				case "property":
					String name = p.getAttributeValue(null, "name"), value = p.getAttributeValue(null, "value");
					if (object != null) object.e.add(new g(name, value));
					else if (depth == 3) map.properties.put(name, value);
					break;
				default:
				}
			}
			return map;
		} catch (XmlPullParserException ex) {
			throw new IOException("bad TMX: " + ex.getMessage(), ex);
		}
	}

	private static float dec(XmlPullParser p, String attribute) {
		String v = p.getAttributeValue(null, attribute);
		return v == null ? 0 : Float.parseFloat(v);
	}

	private static int num(XmlPullParser p, String attribute) {
		return (int) dec(p, attribute);
	}
}
