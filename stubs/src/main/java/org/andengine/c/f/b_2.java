package org.andengine.c.f;

/**
 * Stand-in for the engine's text (plain replacement, see README). Its size comes from the font:
 * the longest line's characters times 0.6 times the font size wide, the lines times the size high.
 */
public class b_2 extends org.andengine.c.a_2 {
	private final org.andengine.opengl.a.a_2 font;
	private final c options;
	private String text;

	public b_2(float pX, float pY, org.andengine.opengl.a.a_2 pFont, String pText, org.andengine.opengl.d.e pVbo) {
		this(pX, pY, pFont, pText, new c(org.andengine.g.a.a.a_2.LEFT), pVbo);
	}

	public b_2(float pX, float pY, org.andengine.opengl.a.a_2 pFont, String pText, c pOptions,
			org.andengine.opengl.d.e pVbo) {
		super(pX, pY, 0, 0);
		font = pFont;
		options = pOptions;
		a(pText);
	}

	/** Sets the text. */
	public void a(String pText) {
		text = pText;
		String[] lines = pText.split("\n", -1);
		int longest = 0;
		for (String line : lines) {
			longest = Math.max(longest, line.length());
		}
		setSize(longest * font.getSize() * 0.6f, lines.length * font.getSize());
	}

	public String getText() {
		return text;
	}

	public c getTextOptions() {
		return options;
	}
}
