package org.andengine.d.b;

import java.util.ArrayList;

/** Stand-in for the engine's TMX list type (plain replacement, see README): a plain ArrayList. */
public class i<T> extends ArrayList<T> {
}
