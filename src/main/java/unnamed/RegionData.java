package unnamed;

/** The region map files loaded for the scene build; also the text document an editor edits, laid out in the editor's font. */
public class RegionData {

	/** The primary map file of each loaded region, null until loaded. */
	static byte[][] primaryFiles;

	String text = "";
	TextEdit font;
	int maxLines = Integer.MAX_VALUE;
	int maxLength = Integer.MAX_VALUE;
	int alignmentX;
	int alignmentY;
	int lineMode;
	int color;
	int option;

	/** One character of the document. */
	static class Glyph {
		final int value;

		/** Makes the glyph of character code value. */
		Glyph(int value) {
			this.value = value;
		}
	}

	/** Returns the whole text. */
	String getText(int check) {
		return this.text;
	}

	/** Replaces the whole text, unfiltered. */
	void setText(String text, int check) {
		this.text = text;
	}

	/** Returns the number of characters. */
	int getLength(int check) {
		return this.text.length();
	}

	/** Inserts c at offset unless the text already holds limit characters; the span ends after what went in. */
	TextSpan insertChar(char c, int offset, int limit, int check) {
		return this.insertText(String.valueOf(c), offset, limit, check);
	}

	/** Inserts as much of s at offset as keeps the text within limit characters. */
	TextSpan insertText(String s, int offset, int limit, int check) {
		String inserted = s.substring(0, Math.min(s.length(), Math.max(0, limit - this.text.length())));
		this.text = this.text.substring(0, offset) + inserted + this.text.substring(offset);
		return new TextSpan(offset + inserted.length());
	}

	/** Deletes the character at index; returns index. */
	int deleteAt(int index, int check) {
		this.text = this.text.substring(0, index) + this.text.substring(index + 1);
		return index;
	}

	/** Deletes the characters between a and b, given in either order; returns the lower end. */
	int deleteRange(int a, int b, short check) {
		int start = Math.min(a, b);
		this.text = this.text.substring(0, start) + this.text.substring(Math.max(a, b));
		return start;
	}

	/** Returns the character at index. */
	Glyph glyphAt(int index, byte check) {
		return new Glyph(this.text.charAt(index));
	}

	/** Takes the font the layout measures with. */
	void apply(TextEdit font, byte check) {
		this.font = font;
	}

	/** Returns the font's line height in px, 0 before a font is applied. */
	int getLineHeight(int check) {
		return this.font == null ? 0 : this.font.lineHeight;
	}

	/** Returns the width of c in px, 0 for a character the font lacks. */
	int advance(char c) {
		return this.font == null || c >= this.font.advances.length ? 0 : this.font.advances[c];
	}

	/** Start offsets of the laid-out lines: a line ends at a line feed, or before a character that would pass maxLength px. */
	int[] lineStarts() {
		int[] starts = new int[this.text.length() + 1];
		int count = 1;
		int width = 0;
		for (int index = 0; index < this.text.length(); index++) {
			char c = this.text.charAt(index);
			if (c == '\n') {
				starts[count++] = index + 1;
				width = 0;
				continue;
			}
			if (width > 0 && width + this.advance(c) > this.maxLength) {
				starts[count++] = index;
				width = 0;
			}
			width += this.advance(c);
		}
		return java.util.Arrays.copyOf(starts, count);
	}

	/** End offset of a line, before its line feed. */
	int lineEnd(int[] starts, int line) {
		if (line + 1 == starts.length) {
			return this.text.length();
		}
		int next = starts[line + 1];
		return this.text.charAt(next - 1) == '\n' ? next - 1 : next;
	}

	/** Returns the line that holds offset. */
	int lineOf(int[] starts, int offset) {
		int line = 0;
		while (line + 1 < starts.length && starts[line + 1] <= offset) {
			line++;
		}
		return line;
	}

	/** Returns the width in px of the characters from start to end. */
	int width(int start, int end) {
		int width = 0;
		for (int index = start; index < end; index++) {
			width += this.advance(this.text.charAt(index));
		}
		return width;
	}

	/** Left edge of a line inside the content box, for the horizontal alignment. */
	int lineX(int[] starts, int line) {
		return (this.getContentWidth(0) - this.width(starts[line], this.lineEnd(starts, line))) * this.alignmentX / 2;
	}

	/** Returns the x of offset in the content box. */
	int xOf(int[] starts, int offset) {
		int line = this.lineOf(starts, offset);
		return this.lineX(starts, line) + this.width(starts[line], offset);
	}

	/** The offset of a line nearest to x. */
	int offsetInLine(int[] starts, int line, int x) {
		int left = this.lineX(starts, line);
		int end = this.lineEnd(starts, line);
		for (int index = starts[line]; index < end; index++) {
			int advance = this.advance(this.text.charAt(index));
			if (x < left + advance / 2) {
				return index;
			}
			left += advance;
		}
		return end;
	}

	/** Returns the number of laid-out lines, 1 for no text. */
	int getLineCount(byte check) {
		return this.lineStarts().length;
	}

	/** The offset lines lines below (above if negative) offset, at the same x, kept within the first and last line. */
	int offsetByLines(int offset, int lines, byte check) {
		int[] starts = this.lineStarts();
		int line = Math.max(0, Math.min(starts.length - 1, this.lineOf(starts, offset) + lines));
		return this.offsetInLine(starts, line, this.xOf(starts, offset));
	}

	/** The offset nearest to a point of the text. */
	int offsetAt(int x, int y, int check) {
		int[] starts = this.lineStarts();
		int lineHeight = this.getLineHeight(0);
		int line = y < 0 || lineHeight == 0 ? 0 : Math.min(starts.length - 1, y / lineHeight);
		return this.offsetInLine(starts, line, x);
	}

	/** The text from a to b (either order), with the top-left point of offset b. */
	CameraShaker getRange(int a, int b, byte check) {
		int[] starts = this.lineStarts();
		IntPair bounds = new IntPair(this.xOf(starts, b), this.lineOf(starts, b) * this.getLineHeight(0));
		return new CameraShaker(this.text.substring(Math.min(a, b), Math.max(a, b)), bounds);
	}

	/** Returns the width of the widest line in px. */
	int getContentWidth(int check) {
		int[] starts = this.lineStarts();
		int width = 0;
		for (int line = 0; line < starts.length; line++) {
			width = Math.max(width, this.width(starts[line], this.lineEnd(starts, line)));
		}
		return width;
	}

	/** Returns the height of all lines in px. */
	int getContentHeight(int check) {
		return this.getLineCount((byte) 0) * this.getLineHeight(0);
	}

	/** Left edge of the text in a view of that width, for the horizontal alignment (0 left, 1 centre, 2 right). */
	int getOffsetX(int viewWidth, int check) {
		return (viewWidth - this.getContentWidth(0)) * this.alignmentX / 2;
	}

	/** Top edge of the text in a view of that height, for the vertical alignment (0 top, 1 centre, 2 bottom). */
	int getOffsetY(int viewHeight, int check) {
		return (viewHeight - this.getContentHeight(0)) * this.alignmentY / 2;
	}

	/** Returns the most lines the editor keeps. */
	int getMaxLines(int check) {
		return this.maxLines;
	}

	/** Sets the most lines the editor keeps. */
	void setMaxLines(int maxLines, byte check) {
		this.maxLines = maxLines;
	}

	/** The wrap width in px. */
	int getMaxLength(int check) {
		return this.maxLength;
	}

	/** Sets the wrap width in px. */
	void setMaxLength(int maxLength, int check) {
		this.maxLength = maxLength;
	}

	/** Keeps the line mode for the drawer. */
	void setLineMode(int lineMode, int check) {
		this.lineMode = lineMode;
	}

	/** Keeps the colour for the drawer. */
	void setColor(int color, int check) {
		this.color = color;
	}

	/** Keeps the option for the drawer. */
	void setOption(int option, int check) {
		this.option = option;
	}

	/** Returns whether either alignment changed. */
	boolean setAlignment(int horizontal, int vertical, int check) {
		boolean changed = horizontal != this.alignmentX || vertical != this.alignmentY;
		this.alignmentX = horizontal;
		this.alignmentY = vertical;
		return changed;
	}

	/** Returns the horizontal alignment. */
	int getAlignmentX(byte check) {
		return this.alignmentX;
	}

	/** Returns the vertical alignment. */
	int getAlignmentY(int check) {
		return this.alignmentY;
	}

	/** Whether the document holds no text. */
	boolean isEmpty(byte check) {
		return this.text.isEmpty();
	}
}
