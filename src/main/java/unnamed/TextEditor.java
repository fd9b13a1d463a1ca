/*
 * Keeps the editing state of one text field: a document RegionData holding the text, a placeholder
 * RegionData that receives the same edits and max length, an anchor and caret offset, a scroll
 * position, a view size, and listeners for text and caret changes. Key, pointer and clipboard
 * handlers turn their input into text offsets through the document. They then pass through
 * setCaret, which clamps to the text length, restarts the blink phase, scrolls the caret into view
 * and fires the caret listener. Inserts, pastes and the text and limit setters run enforceLimits
 * to cut text past the character and line caps before notifying the change listener. Until an edit
 * is applied, busy stays false, so the caret and scroll setters store raw values and pointer
 * presses map to offset 0. Many public methods come in pairs: one often takes an extra check
 * argument that throws IllegalStateException for certain values and wraps runtime failures through
 * ErrorHandler, and the other has no such argument.
 */
package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

/**
 * Every int field except the static constants is written through an encode multiplier and read
 * through a matching decode multiplier, so any new read or write must use the same pair as the
 * surrounding code. For example, caretRow is written as value * -1323738315 and read as caretRow *
 * 187195165.
 */
public class TextEditor {
	static final int STATE_IDLE = 0x0;
	static final int STATE_WAIT = 0x2;
	static final int STATE_BUSY = 0x3;
	static final int MODE_PLAIN = 0x0;

	static final int MAX_HISTORY = 0x4;
	static final int LEVEL_ONE = 0x1;

	// instance fields hold their values multiplied by fixed constants
	RegionData document;
	/**
	 * document carries the edited text, its caps, layout and alignment. placeholder gets text only
	 * through setPlaceholderText, plus the same edits and max length as document; the caret and
	 * limit code never reads it.
	 */
	RegionData placeholder;

	/**
	 * True only while editing is requested and editable is true. It gates caret blinking and
	 * drags, and clearing it through setEditing or its variants collapses the selection onto the
	 * caret.
	 */
	boolean focused;
	/**
	 * Starts true; clearing it through the editable setters also clears focused.
	 */
	boolean editable;
	/**
	 * Blink phase 0..59 in stored form. The tick methods advance it, and setCaret resets it to 0
	 * whenever the caret moves.
	 */
	int tickCounter;
	/**
	 * False until an edit is applied through applyEdit or its variants, and false again after
	 * resetBusy. While false, setCaret and setScroll store raw values, enforceLimits does nothing,
	 * and presses map to offset 0.
	 */
	boolean busy;
	/**
	 * Only stored and returned by the margin getters; nothing else in this class reads it.
	 */
	int leftMargin;
	/**
	 * Granularity chosen by the last press and read by the drag handlers' switch: decoded 0 drags
	 * the caret alone, 1 drags by word spans, 2 by line spans, and any other value ignores drags.
	 */
	int dragMode;
	/**
	 * Selects the input filter in isAcceptedChar: decoded 1 to 4 pick a filter, and any other
	 * value accepts every char.
	 */
	int charKind;
	/**
	 * Holds the caret offset into the text, the moving end of the selection.
	 */
	int caretRow;
	/**
	 * Holds the anchor offset, the fixed end of the selection. An anchor equal to the caret means
	 * there is no selection.
	 */
	int caretColumn;
	/**
	 * Offset where the last plain or word press began. It is the fixed end when a later press or
	 * drag extends the selection, and the offset a repeated press must hit.
	 */
	int pressOrigin;
	static int instanceCount;
	/**
	 * Set by each plain press and counted down on every tick while positive. A plain press that
	 * finds it still positive, at the same offset, counts as repeated.
	 */
	int repeatPressTimer;

	/**
	 * Passed with every insertChar and insertText call. The constructor gives it a fixed stored
	 * value, and nothing else here changes it.
	 */
	int insertLimit;
	/**
	 * viewWidth and viewHeight are the visible area, in the same units as the document's content
	 * width and height. They bound scrolling and set the page size for paging.
	 */
	int viewWidth;
	int viewHeight;

	/**
	 * scrollX and scrollY are the view's offset into the content. setScroll clamps them once busy
	 * is true, but the line-scroll methods write scrollY directly.
	 */
	int scrollX;
	int scrollY;
	/**
	 * Character cap applied by enforceLimits: text from this offset to the end is deleted.
	 */
	int charLimit;
	/**
	 * Fired after text changes and limit trims; null means no notification.
	 */
	EditListener changeListener;
	/**
	 * Fired by setCaret whenever the anchor or caret changes; null means no notification.
	 */
	EditListener caretListener;
	static final int LINE_LIMIT = 0xa;
	public static final int STATE_NONE = 0x0;

	/**
	 * Scrolls the least distance that keeps a box around the caret in view. The caret point comes
	 * from the bounds of text 0..caret, and the box extends 10 to each side and 3 above and below
	 * a line. Example: caret at x 100, y 40 with line height 12 gives a box 90..110 by 37..55.
	 * With scrollX 0 and width 100, the right edge overshoots, so scrollX becomes 10. The left and
	 * top tests come first, so a box wider or taller than the view aligns to its left or top.
	 */
	void scrollCaretOnScreen() {
		IntPair bounds = this.document.getRange(0, this.caretRow * 187195165, (byte) 46).getBounds((byte) 13);
		int lineHeight = this.document.getLineHeight(-252841185);
		int left = ((Integer) bounds.first).intValue() - 10;
		int right = left + 20;
		int top = ((Integer) bounds.second).intValue() - 3;
		int bottom = lineHeight + (6 + top);
		int viewLeft = this.scrollX * 512023293;
		int viewRight = viewLeft + this.viewWidth * -1136692745;
		int viewTop = this.scrollY * -2104112029;
		int viewBottom = 1239414447 * this.viewHeight + viewTop;
		int newScrollX = this.scrollX * 512023293;
		int newScrollY = this.scrollY * -2104112029;
		if (left < viewLeft) {
			newScrollX = left;
		} else if (right > viewRight) {
			newScrollX = right - -1136692745 * this.viewWidth;
		}
		if (top < viewTop) {
			newScrollY = top;
		} else if (bottom > viewBottom) {
			newScrollY = bottom - 1239414447 * this.viewHeight;
		}
		// setScroll clamps the result, so a box near the end of the content cannot push the scroll
		// past maxX or maxY.
		this.setScroll(newScrollX, newScrollY, -2119606140);
	}

	/**
	 * Moves the caret to the text length; with extend, the anchor stays and the selection grows.
	 */
	public void moveToEnd(boolean extend) {
		this.moveCaretTo(this.document.getLength(1697873837), extend, 1358312321);
	}

	/**
	 * focused becomes true only when editing is requested and the field is editable. Turning it
	 * off collapses any selection onto the caret. Returns whether the flag changed.
	 */
	public boolean setEditing(boolean editing, byte check) {
		try {
			boolean active;
			// A request to edit with check 1 or more throws before focused changes; a request to
			// stop editing never checks.
			if (editing) {
				if (check >= 1) {
					throw new IllegalStateException();
				}
				if (this.editable) {
					if (check >= 1) {
						throw new IllegalStateException();
					}
					active = true;
				} else {
					active = false;
				}
			} else {
				active = false;
			}
			boolean changed = active != this.focused;
			this.focused = active;
			if (!this.focused) {
				// With busy false this only stores the values. Otherwise, an anchor that moved
				// fires the caret listener, but the caret does not scroll because it stays put.
				this.setCaret(187195165 * this.caretRow, 187195165 * this.caretRow, 1194855101);
			}
			return changed;
		} catch (RuntimeException e) {
			// Runtime failures are rethrown through ErrorHandler.wrap with a short tag; every
			// check-taking method here follows this pattern.
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ab(").append(')').toString());
		}
	}

	/**
	 * Stores editable, then sets focused to editable && focused. When editable is true, check must
	 * be below -412848073, otherwise this throws after editable has already been stored.
	 */
	public void setEditable(boolean editable, int check) {
		try {
			this.editable = editable;
			boolean active;
			if (editable) {
				if (check >= -412848073) {
					throw new IllegalStateException();
				}
				if (this.focused) {
					if (check >= -412848073) {
						return;
					}
					active = true;
				} else {
					active = false;
				}
			} else {
				active = false;
			}
			this.focused = active;
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ac(").append(')').toString());
		}
	}

	/**
	 * Replaces the text only when the input differs from the current text. The new text is
	 * filtered by charKind and stored, the anchor, caret and scroll are re-clamped, limits are
	 * enforced, and the change listener fires. The comparison uses the unfiltered input. Example:
	 * kind 3, current text "12", input "1a2": the input differs, so "12" is written again and true
	 * returns. Equal text returns false with no notification. A differing text needs check above
	 * 268505360.
	 */
	public boolean setDocumentText(String text, int check) {
		try {
			if (!this.document.getText(-1830604834).equals(text)) {
				if (check <= 268505360) {
					throw new IllegalStateException();
				}
				String filtered = this.filterText(text, 452407509);
				this.document.setText(filtered, 1529128457);
				// Passing the current anchor and caret back in makes setCaret clamp them to the
				// new length.
				this.setCaret(1490520249 * this.caretColumn, this.caretRow * 187195165, -37986316);
				this.setScroll(512023293 * this.scrollX, -2104112029 * this.scrollY, -2120949839);
				// Its result is ignored, because this path notifies once whether or not anything
				// was trimmed.
				this.enforceLimits((byte) 58);
				this.notifyChanged(-2014232677);
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.av(").append(')').toString());
		}
	}

	/**
	 * Sets placeholder text directly: no filtering, no limits, no change notification, and always
	 * returns true.
	 */
	boolean setPlaceholderText(String text, int check) {
		try {
			this.placeholder.setText(text, 1427359540);
			return true;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.au(").append(')').toString());
		}
	}

	/**
	 * Applies an externally built edit to both regions and marks the editor busy, which switches
	 * on clamping. The stored scroll and selection, which may have been set without clamping, then
	 * go back through setScroll and setCaret to bring them into range. Returns true on the first
	 * attach, on any scroll or caret change, or when limits cut text.
	 */
	boolean applyEdit(TextEdit edit, int check) {
		try {
			boolean attached;
			if (!this.busy) {
				// On a first attach check must be 825160067; any other value throws before
				// document or placeholder is touched.
				if (check != 825160067) {
					throw new IllegalStateException();
				}
				attached = true;
			} else {
				attached = false;
			}
			boolean firstAttach = attached;
			// document and placeholder receive the same edit in the same order, so both stay in step
			// for text and limits.
			this.document.apply(edit, (byte) -10);
			this.placeholder.apply(edit, (byte) -100);
			// busy must be set before the re-clamp calls below, since both setters skip clamping
			// while it is false.
			this.busy = true;
			// The non-short-circuit | runs both setScroll and setCaret even when an earlier term
			// is already true.
			boolean changed = firstAttach
					| this.setScroll(this.scrollX * 512023293, -2104112029 * this.scrollY, -2050517737)
					| this.setCaret(this.caretColumn * 1490520249, this.caretRow * 187195165, -787675742);
			// Only a limit trim notifies here; an edit that needs no trim does not fire the change
			// listener.
			if (this.enforceLimits((byte) 84)) {
				if (check != 825160067) {
					throw new IllegalStateException();
				}
				this.notifyChanged(-2105805028);
				changed = true;
			}
			return changed;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.as(").append(')').toString());
		}
	}

	/**
	 * Stores the new view size and re-clamps the scroll, since maxX and maxY depend on it. Returns
	 * true if either dimension changed or the scroll moved. Example: content 300 wide, scrollX
	 * 150, width grown from 100 to 200: maxX becomes 102, scrollX drops to 102, and true returns.
	 * With the width unchanged, check must be above 0.
	 */
	public boolean setViewSize(int width, int height, byte check) {
		try {
			boolean differs;
			if (width == -1136692745 * this.viewWidth) {
				if (check <= 0) {
					throw new IllegalStateException();
				}
				if (this.viewHeight * 1239414447 == height) {
					differs = false;
				} else {
					if (check <= 0) {
						throw new IllegalStateException();
					}
					differs = true;
				}
			} else {
				differs = true;
			}
			// Stored before setScroll runs so the clamp uses the new size.
			this.viewWidth = width * -624255033;
			this.viewHeight = height * -16572337;
			return differs | this.setScroll(512023293 * this.scrollX, this.scrollY * -2104112029, -2040762214);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ah(").append(')').toString());
		}
	}

	/**
	 * A negative length means no limit and is stored as Integer.MAX_VALUE. The value goes to both
	 * document and placeholder, and any resulting trim notifies the change listener.
	 */
	public boolean setMaxLength(int maxLength, int check) {
		try {
			// On the negative path, the equal path and the trim path, check must be above
			// -517997748 or this throws.
			if (maxLength < 0) {
				if (check <= -517997748) {
					throw new IllegalStateException();
				}
				maxLength = Integer.MAX_VALUE;
			}
			boolean same;
			if (maxLength == this.document.getMaxLength(-66017056)) {
				if (check <= -517997748) {
					throw new IllegalStateException();
				}
				same = true;
			} else {
				same = false;
			}
			boolean result = !same;
			this.document.setMaxLength(maxLength, -380436132);
			this.placeholder.setMaxLength(maxLength, 1227973791);
			// enforceLimits trims against charLimit and the document's line cap, not against the
			// length just set.
			if (this.enforceLimits((byte) 6)) {
				if (check <= -517997748) {
					throw new IllegalStateException();
				}
				this.notifyChanged(-1985131333);
				result = true;
			}
			return result;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ap(").append(')').toString());
		}
	}

	public int getMaxLength() {
		return this.document.getMaxLength(1081982619);
	}

	/**
	 * Stores a new character cap and trims at once. Example: cap 5 over 7 chars deletes offsets
	 * 5..7, clamps the anchor and caret, fires the change listener and returns true. On that trim
	 * path, check must be above 1.
	 */
	public boolean setCharLimit(int limit, byte check) {
		try {
			this.charLimit = 960342181 * limit;
			if (this.enforceLimits((byte) 7)) {
				if (check <= 1) {
					throw new IllegalStateException();
				}
				this.notifyChanged(-1954056354);
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.aj(").append(')').toString());
		}
	}

	/**
	 * Sets horizontal (scrollX) and vertical (scrollY) scroll. Returns true only when a
	 * clamped value differs from the previous one.
	 */
	public boolean setScroll(int x, int y, int check) {
		try {
			// Before the first edit the values are stored as given and false returns; check must
			// be below -2013137118 on that path.
			if (!this.isBusy(-355071404)) {
				if (check >= -2013137118) {
					throw new IllegalStateException();
				}
				this.scrollX = x * -1163161003;
				this.scrollY = y * 1662195019;
				return false;
			}
			int oldX = this.scrollX * 512023293;
			int oldY = -2104112029 * this.scrollY;
			// maxX allows 2 units past the content width and maxY 1 past the height. Example:
			// content 300 wide and view 200 give maxX 102; x 150 is clamped to 102, and x -5 to 0.
			int maxX = Math.max(0, this.document.getContentWidth(1605451008) - this.viewWidth * -1136692745 + 2);
			int maxY = Math.max(0, this.document.getContentHeight(1119499925) - this.viewHeight * 1239414447 + 1);
			this.scrollX = Math.max(0, Math.min(maxX, x)) * -1163161003;
			this.scrollY = Math.max(0, Math.min(maxY, y)) * 1662195019;
			// A changed x returns true directly. Only an unchanged x with a changed y reaches the
			// check.
			if (512023293 * this.scrollX == oldX) {
				if (-2104112029 * this.scrollY == oldY) {
					return false;
				}
				if (check >= -2013137118) {
					throw new IllegalStateException();
				}
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ag(").append(')').toString());
		}
	}

	/**
	 * Both values must be in 0..2; otherwise false returns and document is untouched, as for (1,
	 * 3). A valid pair returns whatever document.setAlignment reports. Any nonnegative value needs
	 * a check other than 782021347.
	 */
	public boolean setAlignment(int horizontal, int vertical, int check) {
		try {
			int valid = 1;
			if (horizontal >= 0) {
				if (check == 782021347) {
					throw new IllegalStateException();
				}
				if (horizontal > 2) {
					if (check == 782021347) {
						throw new IllegalStateException();
					}
					valid = 0;
				}
			} else {
				valid = 0;
			}
			if (vertical >= 0) {
				if (check == 782021347) {
					throw new IllegalStateException();
				}
				if (vertical > 2) {
					if (check == 782021347) {
						throw new IllegalStateException();
					}
					valid = 0;
				}
			} else {
				valid = 0;
			}
			if (valid != 0) {
				if (check == 782021347) {
					throw new IllegalStateException();
				}
				return this.document.setAlignment(horizontal, vertical, 63353324);
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ay(").append(')').toString());
		}
	}

	/**
	 * Forwards the color to document; the placeholder keeps its own.
	 */
	public void setColor(int color, int check) {
		try {
			this.document.setColor(color, -2086383467);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.aa(").append(')').toString());
		}
	}

	/**
	 * Changes the filter and refilters the current text. Only a length change counts: if every
	 * char passes, the text stays as it is and false returns. Example: kind 3 over "a1b2" keeps
	 * "12", then rewrites, re-clamps the scroll, trims and notifies. The rewrite path needs check
	 * above 1017929048.
	 */
	public boolean setCharKind(int kind, int check) {
		try {
			this.charKind = 2113226835 * kind;
			String text = this.document.getText(-2086484807);
			int length = text.length();
			String filtered = this.filterText(text, -327249713);
			if (filtered.length() != length) {
				if (check <= 1017929048) {
					throw new IllegalStateException();
				}
				this.document.setText(filtered, 1518107908);
				this.setScroll(512023293 * this.scrollX, -2104112029 * this.scrollY, -2120704679);
				this.enforceLimits((byte) 61);
				this.notifyChanged(-2102362113);
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ai(").append(')').toString());
		}
	}

	/**
	 * Moves to offset 0; with extend, the anchor stays put.
	 */
	public void moveToStart(boolean extend) {
		this.moveCaretTo(0, extend, 1437689844);
	}

	/**
	 * Rejected chars are dropped silently, yet true is still returned. An accepted char first
	 * replaces any selection, then goes in at the caret with insertLimit. The returned span
	 * supplies both the new anchor and the new caret, after which limits are enforced and the
	 * change listener fires.
	 */
	public boolean typeChar(int c, int check) {
		try {
			if (this.isAcceptedChar(c, 696462709)) {
				// Deleting first makes the caret the insertion point, since deleteSelection
				// collapses both ends onto the offset deleteRange returns.
				this.deleteSelection(36595032);
				TextSpan span = this.document.insertChar((char) c, 187195165 * this.caretRow,
						-288605165 * this.insertLimit, -2017806442);
				this.setCaret(span.getPosition(1526758786), span.getPosition(608501007), -391682086);
				this.enforceLimits((byte) 14);
				this.notifyChanged(-2045920204);
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ar(").append(')').toString());
		}
	}

	/**
	 * With a selection, deletes it; otherwise removes the char before the caret, unless the caret
	 * is at 0. The caret moves to the offset deleteAt returns. Without a selection, check must be
	 * above 6776679.
	 */
	public void deleteBackward(int check) {
		try {
			if (!this.deleteSelection(614447287)) {
				if (check <= 6776679) {
					throw new IllegalStateException();
				}
				if (187195165 * this.caretRow > 0) {
					if (check <= 6776679) {
						throw new IllegalStateException();
					}
					int position = this.document.deleteAt(this.caretRow * 187195165 - 1, -65093288);
					// Notifies before moving the caret, so change listeners still see the old
					// caret offset.
					this.notifyChanged(-2023672833);
					this.setCaret(position, position, 435118405);
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.at(").append(')').toString());
		}
	}

	/**
	 * Without a selection, removes the char at the caret if one exists; at the end of the text
	 * nothing happens. That delete path needs check equal to 829548908.
	 */
	public void deleteForward(int check) {
		try {
			if (!this.deleteSelection(1145859252) && 187195165 * this.caretRow < this.document.getLength(-1183004566)) {
				if (check != 829548908) {
					throw new IllegalStateException();
				}
				int position = this.document.deleteAt(187195165 * this.caretRow, 137019539);
				this.notifyChanged(-2086436003);
				this.setCaret(position, position, 2064905498);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ax(").append(')').toString());
		}
	}

	/**
	 * Deletes from the start of the word before the caret up to the caret. Example: in "ab cd"
	 * with caret 5, the span at 4 starts at 3, so "cd" goes. With caret 3, just after the space,
	 * the span at 2 reaches back to 0, so "ab " goes in one step.
	 */
	public void deleteWordBackward(int check) {
		try {
			if (!this.deleteSelection(400249222)) {
				if (check <= 1819598103) {
					throw new IllegalStateException();
				}
				if (187195165 * this.caretRow > 0) {
					if (check <= 1819598103) {
						throw new IllegalStateException();
					}
					IntPair word = this.findWordSpanAt(187195165 * this.caretRow - 1, 583732261);
					int position = this.document.deleteRange((Integer) word.first, this.caretRow * 187195165, (short) 128);
					this.notifyChanged(-2108566136);
					this.setCaret(position, position, 1913872352);
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.aq(").append(')').toString());
		}
	}

	/**
	 * Same trim as enforceLimits without the check argument: it cuts text past charLimit, then
	 * past the line cap, then clamps the anchor and caret. Does nothing before the first edit.
	 */
	boolean trimToLimits() {
		if (!this.isBusy(789364604)) {
			return false;
		}
		boolean trimmed = false;
		if (this.document.getLength(11502198) > this.charLimit * 1005190957) {
			this.document.deleteRange(1005190957 * this.charLimit, this.document.getLength(4604928), (short) 128);
			trimmed = true;
		}
		int maxLines = this.getMaxLines(433447528);
		if (this.document.getLineCount((byte) 1) > maxLines) {
			int cut = this.document.offsetByLines(0, maxLines, (byte) 73) - 1;
			this.document.deleteRange(cut, this.document.getLength(-203504311), (short) 128);
			trimmed = true;
		}
		if (trimmed) {
			int caret = 187195165 * this.caretRow;
			int anchor = this.caretColumn * 1490520249;
			int length = this.document.getLength(1068175391);
			// Only an upper clamp is needed, because deleting a tail never moves earlier offsets.
			if (this.caretRow * 187195165 > length) {
				caret = length;
			}
			if (1490520249 * this.caretColumn > length) {
				anchor = length;
			}
			this.setCaret(anchor, caret, 1341798497);
		}
		return trimmed;
	}

	/**
	 * Deletes the text between anchor and caret, passed in stored order, which may run either way.
	 * It then notifies and collapses both ends onto the offset deleteRange returns. Without a
	 * selection it returns false, and check must then be above 16711680.
	 */
	boolean deleteSelection(int check) {
		try {
			if (!this.hasSelection((byte) -53)) {
				if (check <= 16711680) {
					throw new IllegalStateException();
				}
				return false;
			}
			int position = this.document.deleteRange(1490520249 * this.caretColumn, 187195165 * this.caretRow, (short) 128);
			this.notifyChanged(-2042269221);
			this.setCaret(position, position, 1848452260);
			return true;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.az(").append(')').toString());
		}
	}

	/**
	 * Puts the anchor at 0 and the caret at the end, so scrolling follows the end of the text.
	 */
	public void selectAll(int check) {
		try {
			this.setCaret(0, this.document.getLength(2025468615), 1224481563);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ad(").append(')').toString());
		}
	}

	/**
	 * Central selection setter: nearly every movement and edit path ends here. Before the first
	 * edit it stores both values raw and returns false. Afterwards each value is clamped above to
	 * the text length, but not below 0; for example, (3, 50) on 10 chars stores (3, 10). Returns
	 * true when either end changed.
	 */
	public boolean setCaret(int anchor, int caret, int check) {
		try {
			if (!this.isBusy(-1506063140)) {
				if (check == 1654238428) {
					throw new IllegalStateException();
				}
				this.caretColumn = anchor * -1336803959;
				this.caretRow = caret * -1323738315;
				return false;
			}
			if (anchor > this.document.getLength(-792064397)) {
				if (check == 1654238428) {
					throw new IllegalStateException();
				}
				anchor = this.document.getLength(1497053860);
			}
			if (caret > this.document.getLength(-714696140)) {
				caret = this.document.getLength(-2134741425);
			}
			boolean differs;
			if (this.caretColumn * 1490520249 == anchor) {
				if (check == 1654238428) {
					throw new IllegalStateException();
				}
				if (187195165 * this.caretRow == caret) {
					differs = false;
				} else {
					if (check == 1654238428) {
						throw new IllegalStateException();
					}
					differs = true;
				}
			} else {
				differs = true;
			}
			this.caretColumn = -1336803959 * anchor;
			// Only a caret move restarts the blink and scrolls. Changing just the anchor, as when
			// collapsing onto the caret, does neither.
			if (187195165 * this.caretRow != caret) {
				if (check == 1654238428) {
					throw new IllegalStateException();
				}
				this.caretRow = caret * -1323738315;
				// Phase 0 falls in the visible half of the blink cycle, so the caret shows right
				// after it moves.
				this.tickCounter = 0;
				// A negative check makes updateScrollPosition scroll for a right or bottom
				// overshoot instead of returning early.
				this.updateScrollPosition((byte) -77);
			}
			if (differs) {
				if (check == 1654238428) {
					throw new IllegalStateException();
				}
				if (null != this.caretListener) {
					if (check == 1654238428) {
						throw new IllegalStateException();
					}
					this.caretListener.onChange(-1845830227);
				}
			}
			return differs;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.aw(").append(')').toString());
		}
	}

	/**
	 * busy starts false, so caret and scroll are stored unclamped until the first edit is applied.
	 * Document and placeholder both start in line mode 1.
	 */
	TextEditor() {
		try {
			this.document = new RegionData();
			this.placeholder = new RegionData();
			this.focused = false;
			this.editable = true;
			this.tickCounter = 0;
			this.busy = false;
			this.leftMargin = 0;
			this.dragMode = 0;
			this.charKind = 0;
			this.caretRow = 0;
			this.caretColumn = 0;
			this.pressOrigin = 0;
			this.repeatPressTimer = 0;
			// insertLimit and charLimit start from fixed stored values, read back through their
			// decode multipliers.
			this.insertLimit = 394990053;
			this.charLimit = 1187141467;
			this.viewWidth = 0;
			this.viewHeight = 0;
			this.scrollX = 0;
			this.scrollY = 0;
			// Both regions start with the same line mode.
			this.document.setLineMode(1, 1425673919);
			this.placeholder.setLineMode(1, 180776787);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.<init>(").append(')').toString());
		}
	}

	/**
	 * Replaces any earlier caret listener; null turns caret notifications off.
	 */
	public void setCaretListener(EditListener caretListener) {
		this.caretListener = caretListener;
	}

	public void moveToStart(boolean extend, int check) {
		try {
			this.moveCaretTo(0, extend, 834673602);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ae(").append(')').toString());
		}
	}

	/**
	 * Same as setColor without the check argument.
	 */
	public void applyColor(int color) {
		this.document.setColor(color, -1950264045);
	}

	/**
	 * Same as deleteSelection without the check argument.
	 */
	boolean deleteSelectedText() {
		if (!this.hasSelection((byte) -12)) {
			return false;
		}
		int position = this.document.deleteRange(1490520249 * this.caretColumn, 187195165 * this.caretRow, (short) 128);
		this.notifyChanged(-2087380544);
		this.setCaret(position, position, 1774927744);
		return true;
	}

	/**
	 * Without extend, an existing selection collapses to its right end instead of moving.
	 * Otherwise the caret steps one offset right, unless it is at the end. Example: anchor 2,
	 * caret 6, no extend gives both ends at 6. Check must equal 1219669228 whenever there is a
	 * selection or the caret can move.
	 */
	public void moveRight(boolean extend, int check) {
		try {
			if (this.hasSelection((byte) 14)) {
				if (check != 1219669228) {
					throw new IllegalStateException();
				}
				if (!extend) {
					this.moveCaretTo(Math.max(this.caretColumn * 1490520249, this.caretRow * 187195165), extend, 1526566906);
					return;
				}
			}
			if (187195165 * this.caretRow < this.document.getLength(-1108508143)) {
				if (check != 1219669228) {
					throw new IllegalStateException();
				}
				this.moveCaretTo(187195165 * this.caretRow + 1, extend, 1189002624);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bi(").append(')').toString());
		}
	}

	/**
	 * Moves to the start of the word holding the char before the caret. From just after a space it
	 * reaches back over the previous word, as deleteWordBackward does.
	 */
	public void moveWordLeft(boolean extend, int check) {
		try {
			if (187195165 * this.caretRow > 0) {
				this.moveCaretTo((Integer) this.findWordSpanAt(187195165 * this.caretRow - 1, 640865325).first, extend,
						1372679672);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bw(").append(')').toString());
		}
	}

	/**
	 * Looks one past the caret and moves to the end of that word. Example: in "ab cd", caret 0
	 * looks at 1 and goes to 2, and caret 2 looks at 3 and goes to 5. Check must equal 120 when
	 * the caret is before the end.
	 */
	public void moveWordRight(boolean extend, byte check) {
		try {
			if (this.caretRow * 187195165 < this.document.getLength(-553115994)) {
				if (check != 120) {
					throw new IllegalStateException();
				}
				this.moveCaretTo((Integer) this.findWordSpanAt(1 + this.caretRow * 187195165, -204378777).second, extend,
						1177830148);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bo(").append(')').toString());
		}
	}

	/**
	 * Moves one line up through document.offsetByLines; at offset 0 nothing happens.
	 */
	public void moveUp(boolean extend, int check) {
		try {
			if (this.caretRow * 187195165 > 0) {
				this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, -1, (byte) 120), extend, 1606801408);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.be(").append(')').toString());
		}
	}

	/**
	 * At the end of the text nothing happens; otherwise check must equal 150716395.
	 */
	public void moveDown(boolean extend, int check) {
		try {
			if (this.caretRow * 187195165 < this.document.getLength(-1954770176)) {
				if (check != 150716395) {
					throw new IllegalStateException();
				}
				this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, 1, (byte) 29), extend, 842819840);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bm(").append(')').toString());
		}
	}

	public boolean isEditable(byte check) {
		try {
			return this.editable;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bb(").append(')').toString());
		}
	}

	/**
	 * Moves down by as many whole lines as getLinesPerPage says fit in the view.
	 */
	public void pageDown(boolean extend, int check) {
		try {
			if (187195165 * this.caretRow < this.document.getLength(443661881)) {
				int lines = this.getLinesPerPage(-2008161514);
				this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, lines, (byte) 18), extend, -153744771);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bv(").append(')').toString());
		}
	}

	/**
	 * Keeps the caret's x from the bounds of text 0..caret, takes the top scroll edge as y, and
	 * maps that point back to an offset through offsetAt.
	 */
	public void moveToViewTop(boolean extend, int check) {
		try {
			IntPair bounds = this.document.getRange(0, 187195165 * this.caretRow, (byte) 101).getBounds((byte) 13);
			this.moveCaretTo(this.document.offsetAt((Integer) bounds.first, this.scrollY * -2104112029, -711623776),
					extend, -127373143);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bx(").append(')').toString());
		}
	}

	/**
	 * True when the document's line cap is above 1.
	 */
	public boolean hasMultipleLines() {
		return this.getMaxLines(433447528) > 1;
	}

	/**
	 * Press handler. With wordSelect it selects whole words; with extend it grows the selection
	 * from the stored origin in pressOrigin. A repeated plain press at the same offset, while
	 * repeatPressTimer is still running, escalates to word and then line selection.
	 */
	public void handleMouseDown(int x, int y, boolean wordSelect, boolean extend, byte check) {
		try {
			int position;
			// Before the first edit every press maps to offset 0.
			if (!this.busy) {
				if (check == 2) {
					throw new IllegalStateException();
				}
				position = 0;
			} else {
				// Pointer coordinates are shifted by the scroll, then the text offset from
				// getTextOffset is removed. Example: x 30, horizontal scroll 50 and offset 4
				// give 76.
				int docX = x + this.scrollX * 512023293;
				int docY = y + -2104112029 * this.scrollY;
				IntPair offset = this.getTextOffset((byte) 63);
				position = this.document.offsetAt(docX - ((Integer) offset.first).intValue(),
						docY - ((Integer) offset.second).intValue(), -969408597);
			}
			if (wordSelect) {
				if (check == 2) {
					throw new IllegalStateException();
				}
				if (extend) {
					if (check == 2) {
						throw new IllegalStateException();
					}
					this.dragMode = 1202053819;
					IntPair word = this.findWordSpanAt(position, 142798728);
					// The word around the stored origin and the word under the pointer become the
					// two ends through setRangeBounds, so the selection covers both whole words.
					this.setRangeBounds(this.findWordSpanAt(-1541995483 * this.pressOrigin, -643270386), word, (byte) -54);
					return;
				}
			}
			if (wordSelect) {
				if (check == 2) {
					return;
				}
				this.dragMode = 1202053819;
				IntPair word = this.findWordSpanAt(position, 1414611496);
				// Selects the word under the pointer and records its start as the origin for later
				// extends.
				this.setCaret((Integer) word.first, (Integer) word.second, 230107724);
				this.pressOrigin = ((Integer) word.first).intValue() * 568424365;
			} else if (extend) {
				if (check == 2) {
					throw new IllegalStateException();
				}
				this.setCaret(this.pressOrigin * -1541995483, position, 1556984564);
			} else {
				// A press counts as repeated only while repeatPressTimer is still positive from the
				// previous press and lands on the same offset.
				if (this.repeatPressTimer * -2042855855 > 0) {
					if (check == 2) {
						throw new IllegalStateException();
					}
					if (position == -1541995483 * this.pressOrigin) {
						if (check == 2) {
							return;
						}
						// Equal anchor and caret mean the earlier press left a collapsed caret, so
						// this press selects the word. A selection already present, such as that
						// word, makes this press select the whole line.
						if (187195165 * this.caretRow == this.caretColumn * 1490520249) {
							if (check == 2) {
								throw new IllegalStateException();
							}
							this.dragMode = 1202053819;
							IntPair word = this.findWordSpanAt(position, 1812187904);
							this.setCaret((Integer) word.first, (Integer) word.second, -1134587220);
						} else {
							this.dragMode = -1890859658;
							IntPair line = this.findLineSpanAt(position, 1575821571);
							this.setCaret((Integer) line.first, (Integer) line.second, -481930885);
						}
					} else {
						// A press at a different offset starts a fresh caret and origin.
						this.dragMode = 0;
						this.setCaret(position, position, -1752113345);
						this.pressOrigin = position * 568424365;
					}
				} else {
					this.dragMode = 0;
					this.setCaret(position, position, -1752113345);
					this.pressOrigin = position * 568424365;
				}
				// Restarts the repeated-press window; the tick methods count repeatPressTimer down.
				this.repeatPressTimer = -1593144503;
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bf(").append(')').toString());
		}
	}

	/**
	 * Drag handler. It does nothing before the first edit or while focused is false. The origin
	 * comes from pressOrigin, set by the last press.
	 */
	public void handleMouseDrag(int x, int y, byte check) {
		try {
			if (this.busy) {
				if (check == 0) {
					throw new IllegalStateException();
				}
				if (this.isFocused((byte) 64)) {
					if (check == 0) {
						return;
					}
					int docX = x + 512023293 * this.scrollX;
					int docY = y + this.scrollY * -2104112029;
					IntPair offset = this.getTextOffset((byte) 64);
					int position = this.document.offsetAt(docX - ((Integer) offset.first).intValue(),
							docY - ((Integer) offset.second).intValue(), -2081375339);
					// Mode 0 moves only the caret, so the anchor from the press stays fixed. Modes
					// 1 and 2 recompute the word or line span at pressOrigin on every move, so the
					// first span stays selected as the pointer crosses it.
					switch (this.dragMode * 66982515) {
					case 0:
						this.setCaret(1490520249 * this.caretColumn, position, 974778470);
						break;
					case 1:
						this.setRangeBounds(this.findWordSpanAt(-1541995483 * this.pressOrigin, 1354836335),
								this.findWordSpanAt(position, 1352169488), (byte) -125);
						break;
					case 2:
						this.setRangeBounds(this.findLineSpanAt(this.pressOrigin * -1541995483, 2058954131),
								this.findLineSpanAt(position, -1927280051), (byte) -59);
						break;
					default:
						break;
					}
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bc(").append(')').toString());
		}
	}

	/**
	 * Same as moveToStart.
	 */
	public void jumpToStart(boolean extend) {
		this.moveCaretTo(0, extend, 1078391889);
	}

	/**
	 * Moves to the start of the caret's line: the offset just after the previous newline, or 0.
	 */
	public void moveToLineStart(boolean extend) {
		this.moveCaretTo((Integer) this.findLineSpanAt(this.caretRow * 187195165, 834377857).first, extend, 27565217);
	}

	/**
	 * Pastes string data from the clipboard. The text is filtered by charKind, any selection is
	 * deleted, and the rest goes in at the caret with insertLimit. The anchor and caret then take
	 * the returned span, limits are trimmed and the change listener fires. Without a string
	 * flavor, nothing happens.
	 */
	public void paste(Clipboard clipboard, byte check) {
		try {
			Transferable contents = clipboard.getContents(null);
			if (contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				// String data requires check above 1.
				if (check <= 1) {
					throw new IllegalStateException();
				}
				// The catch covers the delete and insert steps too, so an exception at any step
				// ends the paste quietly with earlier steps kept.
				try {
					String text = this.filterText((String) contents.getTransferData(DataFlavor.stringFlavor), -2025845133);
					this.deleteSelection(353835240);
					TextSpan span = this.document.insertText(text, this.caretRow * 187195165, this.insertLimit * -288605165,
							1486584278);
					this.setCaret(span.getPosition(161716437), span.getPosition(1317689273), 1908646587);
					this.enforceLimits((byte) 5);
					this.notifyChanged(-2000136910);
				} catch (Exception ignored) {
					// clipboard contents that cannot be read are ignored
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ba(").append(')').toString());
		}
	}

	/**
	 * Moves scrollY up by one line height, floored at 0. It writes the field directly, so no
	 * setScroll clamp applies and nothing is reported.
	 */
	public void scrollUpLine(int check) {
		try {
			this.scrollY = Math.max(0, this.scrollY * -2104112029 - this.document.getLineHeight(-252841185))
					* 1662195019;
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bh(").append(')').toString());
		}
	}

	public void scrollDownLine(byte check) {
		try {
			this.scrollY = Math.min(
					Math.max(0, this.document.getContentHeight(1139337604) - 1239414447 * this.viewHeight),
					this.scrollY * -2104112029 + this.document.getLineHeight(-252841185)) * 1662195019;
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bg(").append(')').toString());
		}
	}

	/**
	 * Same steps as scrollCaretOnScreen.
	 */
	void ensureCaretVisible() {
		IntPair bounds = this.document.getRange(0, this.caretRow * 187195165, (byte) 108).getBounds((byte) 13);
		int lineHeight = this.document.getLineHeight(-252841185);
		int left = ((Integer) bounds.first).intValue() - 10;
		int right = left + 20;
		int top = ((Integer) bounds.second).intValue() - 3;
		int bottom = lineHeight + (6 + top);
		int viewLeft = this.scrollX * 512023293;
		int viewRight = viewLeft + this.viewWidth * -1136692745;
		int viewTop = this.scrollY * -2104112029;
		int viewBottom = 1239414447 * this.viewHeight + viewTop;
		int newScrollX = this.scrollX * 512023293;
		int newScrollY = this.scrollY * -2104112029;
		if (left < viewLeft) {
			newScrollX = left;
		} else if (right > viewRight) {
			newScrollX = right - -1136692745 * this.viewWidth;
		}
		if (top < viewTop) {
			newScrollY = top;
		} else if (bottom > viewBottom) {
			newScrollY = bottom - 1239414447 * this.viewHeight;
		}
		this.setScroll(newScrollX, newScrollY, -2035021204);
	}

	/**
	 * Same selection rules as handleMouseDown, without the check argument. A word press with
	 * extend grows from the origin's word, and a word press selects one word. An extend press
	 * grows from pressOrigin. A plain press collapses the selection, or on a quick repeat at the
	 * same offset selects a word and then the line.
	 */
	public void handleMouseClick(int x, int y, boolean wordSelect, boolean extend) {
		int position;
		if (!this.busy) {
			position = 0;
		} else {
			int docX = x + this.scrollX * 512023293;
			int docY = y + -2104112029 * this.scrollY;
			IntPair offset = this.getTextOffset((byte) 101);
			position = this.document.offsetAt(docX - ((Integer) offset.first).intValue(),
					docY - ((Integer) offset.second).intValue(), -2084562417);
		}
		if (wordSelect && extend) {
			this.dragMode = 1202053819;
			IntPair word = this.findWordSpanAt(position, 1686129238);
			this.setRangeBounds(this.findWordSpanAt(-1541995483 * this.pressOrigin, -1484735876), word, (byte) -15);
		} else if (wordSelect) {
			this.dragMode = 1202053819;
			IntPair word = this.findWordSpanAt(position, -1524774617);
			this.setCaret((Integer) word.first, (Integer) word.second, 831210709);
			this.pressOrigin = ((Integer) word.first).intValue() * 568424365;
		} else if (extend) {
			this.setCaret(this.pressOrigin * -1541995483, position, 1833426796);
		} else {
			if (this.repeatPressTimer * -2042855855 > 0 && position == -1541995483 * this.pressOrigin) {
				if (187195165 * this.caretRow == this.caretColumn * 1490520249) {
					this.dragMode = 1202053819;
					IntPair word = this.findWordSpanAt(position, 683543998);
					this.setCaret((Integer) word.first, (Integer) word.second, 53101903);
				} else {
					this.dragMode = -1890859658;
					IntPair line = this.findLineSpanAt(position, -2087651670);
					this.setCaret((Integer) line.first, (Integer) line.second, 445161174);
				}
			} else {
				this.dragMode = 0;
				this.setCaret(position, position, 1368044768);
				this.pressOrigin = position * 568424365;
			}
			this.repeatPressTimer = -1593144503;
		}
	}

	public RegionData getDocument(int check) {
		try {
			return this.document;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bu(").append(')').toString());
		}
	}

	public int getCharKindCode() {
		return 2055224283 * this.charKind;
	}

	/**
	 * Returns the document range from anchor to caret in stored order, so the anchor may come
	 * after the caret.
	 */
	public CameraShaker getSelectedRange(int check) {
		try {
			return this.document.getRange(this.caretColumn * 1490520249, 187195165 * this.caretRow, (byte) 4);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bz(").append(')').toString());
		}
	}

	/**
	 * Same as moveWordRight.
	 */
	public void nextWord(boolean extend) {
		if (this.caretRow * 187195165 < this.document.getLength(19623980)) {
			this.moveCaretTo((Integer) this.findWordSpanAt(1 + this.caretRow * 187195165, 1658696703).second, extend,
					772203301);
		}
	}

	/**
	 * Stores the margin; the check argument is not read.
	 */
	public void setLeftMargin(int margin, int check) {
		try {
			this.leftMargin = -510977569 * margin;
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ck(").append(')').toString());
		}
	}

	/**
	 * tickCounter cycles through 0..59, and the caret shows during ticks 0..29, so it is visible
	 * half of each cycle and only while focused is true.
	 */
	public boolean isCursorVisible(int check) {
		try {
			if (this.isFocused((byte) 70)) {
				// While focused, check must be below -1193151301.
				if (check >= -1193151301) {
					throw new IllegalStateException();
				}
				// Example: phase 29 shows the caret, phase 30 hides it.
				if (-347335307 * this.tickCounter % 60 < 30) {
					if (check >= -1193151301) {
						throw new IllegalStateException();
					}
					return true;
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.by(").append(')').toString());
		}
	}

	/**
	 * Returns the caret, the moving end; getAnchor returns the fixed end.
	 */
	public int getCaret(int check) {
		try {
			return 187195165 * this.caretRow;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cg(").append(')').toString());
		}
	}

	public int getAnchor(int check) {
		try {
			return this.caretColumn * 1490520249;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cs(").append(')').toString());
		}
	}

	/**
	 * Clearing editable also clears focused; setting editable never turns focused on by itself.
	 */
	public void syncEditableState(boolean editable) {
		this.editable = editable;
		this.focused = editable && this.focused;
	}

	public int getCharKind() {
		return 2055224283 * this.charKind;
	}

	public int getCaretRaw() {
		return 187195165 * this.caretRow;
	}

	public int getMaxLength(byte check) {
		try {
			return this.document.getMaxLength(-41176141);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cj(").append(')').toString());
		}
	}

	/**
	 * Reads the line cap from document; enforceLimits cuts lines beyond it.
	 */
	public int getMaxLines(int check) {
		try {
			return this.document.getMaxLines(909327388);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cm(").append(')').toString());
		}
	}

	public int getCharLimit(int check) {
		try {
			return this.charLimit * 1005190957;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cu(").append(')').toString());
		}
	}

	/**
	 * Word boundaries are only space, newline and tab; punctuation and other chars count as part
	 * of a word. A tab with check 1915677935 throws.
	 */
	boolean isWhitespace(int c, int check) {
		try {
			if (32 != c && c != 10) {
				if (9 != c) {
					return false;
				}
				if (check == 1915677935) {
					throw new IllegalStateException();
				}
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cf(").append(')').toString());
		}
	}

	public int getAlignmentX(int check) {
		try {
			return this.document.getAlignmentX((byte) 2);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cv(").append(')').toString());
		}
	}

	public int getAlignmentY(int check) {
		try {
			return this.document.getAlignmentY(-1063682676);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cn(").append(')').toString());
		}
	}

	/**
	 * Mirror of moveRight. Without extend, a selection collapses to its left end; otherwise the
	 * caret steps one left unless it is at 0. Example: anchor 6, caret 2, no extend puts both at
	 * 2. With a selection, check must be above -850535631.
	 */
	public void moveLeft(boolean extend, int check) {
		try {
			if (this.hasSelection((byte) 18)) {
				if (check <= -850535631) {
					throw new IllegalStateException();
				}
				if (!extend) {
					if (check <= -850535631) {
						throw new IllegalStateException();
					}
					this.moveCaretTo(Math.min(1490520249 * this.caretColumn, 187195165 * this.caretRow), extend, 614934706);
					return;
				}
			}
			if (this.caretRow * 187195165 > 0) {
				this.moveCaretTo(187195165 * this.caretRow - 1, extend, -256546813);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bn(").append(')').toString());
		}
	}

	public int getCharKind(int check) {
		try {
			return 2055224283 * this.charKind;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cx(").append(')').toString());
		}
	}

	/**
	 * Same scan as findWordSpanAt, without the check.
	 */
	IntPair findWordSpan(int position) {
		int length = this.document.getLength(-1757595300);
		int start = 0;
		int end = length;
		for (int index = position; index > 0; index--) {
			if (this.isWhitespace(this.document.glyphAt(index - 1, (byte) 1).value, 1767448920)) {
				start = index;
				break;
			}
		}
		for (int index = position; index < length; index++) {
			if (this.isWhitespace(this.document.glyphAt(index, (byte) 1).value, -1926420433)) {
				end = index;
				break;
			}
		}
		return new IntPair(start, end);
	}

	/**
	 * Forwards the option value to document unchanged.
	 */
	public void setOption(int value, int check) {
		try {
			this.document.setOption(value, -211900931);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cc(").append(')').toString());
		}
	}

	/**
	 * Moves up by getLinesPerPage lines. With view height 100 and line height 12, that is 8 lines.
	 */
	public void pageUp(boolean extend) {
		if (187195165 * this.caretRow > 0) {
			int lines = this.getLinesPerPage(-2008161514);
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, -lines, (byte) 29), extend, 676370895);
		}
	}

	/**
	 * True when anchor and caret differ; check 3 with a selection throws.
	 */
	boolean hasSelection(byte check) {
		try {
			boolean selected;
			if (1490520249 * this.caretColumn != 187195165 * this.caretRow) {
				if (check == 3) {
					throw new IllegalStateException();
				}
				selected = true;
			} else {
				selected = false;
			}
			return selected;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cr(").append(')').toString());
		}
	}

	/**
	 * Same as applyEdit without the check, so the first attach never throws.
	 */
	boolean applyEditAndRefresh(TextEdit edit) {
		boolean firstAttach = !this.busy;
		// Same edit goes to document and placeholder, in that order, before busy is set.
		this.document.apply(edit, (byte) -76);
		this.placeholder.apply(edit, (byte) 29);
		this.busy = true;
		boolean changed = firstAttach
				| this.setScroll(this.scrollX * 512023293, -2104112029 * this.scrollY, -2065692232)
				| this.setCaret(this.caretColumn * 1490520249, this.caretRow * 187195165, -223963849);
		if (this.enforceLimits((byte) 5)) {
			this.notifyChanged(-2096670205);
			changed = true;
		}
		return changed;
	}

	/**
	 * Selects from one span to another, keeping the far edges. When the target starts before the
	 * origin, the anchor is the origin's end and the caret the target's start; otherwise they are
	 * the origin's start and the target's end. Example: origin (5, 8) and target (0, 3) give
	 * anchor 8, caret 0. In the backward case, check must be below 1.
	 */
	void setRangeBounds(IntPair from, IntPair to, byte check) {
		try {
			if (((Integer) to.first).intValue() < ((Integer) from.first).intValue()) {
				if (check >= 1) {
					throw new IllegalStateException();
				}
				this.setCaret((Integer) from.second, (Integer) to.first, 399365070);
			} else {
				this.setCaret((Integer) from.first, (Integer) to.second, -795886688);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cy(").append(')').toString());
		}
	}

	/**
	 * Returns the whitespace-bounded run around position as (start, end). start is just after the
	 * nearest whitespace before position, or 0; end is the nearest whitespace at or after
	 * position, or the text length. Example: in "ab cd", position 4 gives (3, 5), and position 2,
	 * on the space, gives (0, 2). Check -668755354 throws once a scan reaches a boundary or the
	 * forward loop runs.
	 */
	IntPair findWordSpanAt(int position, int check) {
		try {
			int length = this.document.getLength(-442972462);
			int start = 0;
			int end = length;
			int index = position;
			while (index > 0) {
				if (!this.isWhitespace(this.document.glyphAt(index - 1, (byte) 1).value, 1909779531)) {
					index--;
					continue;
				}
				if (check == -668755354) {
					throw new IllegalStateException();
				}
				start = index;
				break;
			}
			int next = position;
			while (next < length) {
				if (check == -668755354) {
					throw new IllegalStateException();
				}
				if (!this.isWhitespace(this.document.glyphAt(next, (byte) 1).value, -1826191081)) {
					next++;
					continue;
				}
				if (check == -668755354) {
					throw new IllegalStateException();
				}
				end = next;
				break;
			}
			return new IntPair(start, end);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ct(").append(')').toString());
		}
	}

	/**
	 * Same as deleteSelection without the check argument.
	 */
	boolean removeSelection() {
		if (!this.hasSelection((byte) 0)) {
			return false;
		}
		int position = this.document.deleteRange(1490520249 * this.caretColumn, 187195165 * this.caretRow, (short) 128);
		this.notifyChanged(-2146458043);
		this.setCaret(position, position, -204928025);
		return true;
	}

	/**
	 * Same as scrollUpLine.
	 */
	public void scrollUpByLine() {
		this.scrollY = Math.max(0, this.scrollY * -2104112029 - this.document.getLineHeight(-252841185)) * 1662195019;
	}

	/**
	 * With extend, the anchor stays and only the caret moves, growing or shrinking the selection;
	 * otherwise both collapse onto position. Extending needs check above -323983971.
	 */
	void moveCaretTo(int position, boolean extend, int check) {
		try {
			if (extend) {
				if (check <= -323983971) {
					throw new IllegalStateException();
				}
				this.setCaret(this.caretColumn * 1490520249, position, 827107268);
			} else {
				this.setCaret(position, position, 1909263288);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ca(").append(')').toString());
		}
	}

	/**
	 * Integer division drops a partial line: height 100 with line height 12 gives 8. A line height
	 * of 0 throws ArithmeticException, which is wrapped through ErrorHandler.
	 */
	int getLinesPerPage(int check) {
		try {
			return 1239414447 * this.viewHeight / this.document.getLineHeight(-252841185);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cz(").append(')').toString());
		}
	}

	/**
	 * Same caret-box scroll as scrollCaretOnScreen, called by setCaret after the caret moves. A
	 * check of 2 or more returns without scrolling once the box passes the right or bottom edge.
	 */
	void updateScrollPosition(byte check) {
		try {
			IntPair bounds = this.document.getRange(0, this.caretRow * 187195165, (byte) 74).getBounds((byte) 13);
			int lineHeight = this.document.getLineHeight(-252841185);
			int left = ((Integer) bounds.first).intValue() - 10;
			int right = left + 20;
			int top = ((Integer) bounds.second).intValue() - 3;
			int bottom = lineHeight + (6 + top);
			int viewLeft = this.scrollX * 512023293;
			int viewRight = viewLeft + this.viewWidth * -1136692745;
			int viewTop = this.scrollY * -2104112029;
			int viewBottom = 1239414447 * this.viewHeight + viewTop;
			int newScrollX = this.scrollX * 512023293;
			int newScrollY = this.scrollY * -2104112029;
			if (left < viewLeft) {
				newScrollX = left;
			} else if (right > viewRight) {
				if (check >= 2) {
					return;
				}
				newScrollX = right - -1136692745 * this.viewWidth;
			}
			if (top < viewTop) {
				newScrollY = top;
			} else if (bottom > viewBottom) {
				if (check >= 2) {
					return;
				}
				newScrollY = bottom - 1239414447 * this.viewHeight;
			}
			this.setScroll(newScrollX, newScrollY, -2071033296);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cd(").append(')').toString());
		}
	}

	/**
	 * Same rule as setEditing without the check argument.
	 */
	public boolean setEditingFlag(boolean editing) {
		boolean active = editing && this.editable;
		boolean changed = active != this.focused;
		this.focused = active;
		if (!this.focused) {
			this.setCaret(187195165 * this.caretRow, 187195165 * this.caretRow, -1550549280);
		}
		return changed;
	}

	/**
	 * Fires the change listener if one is set; check must then be below -1932144186.
	 */
	void notifyChanged(int check) {
		try {
			if (null != this.changeListener) {
				if (check >= -1932144186) {
					throw new IllegalStateException();
				}
				this.changeListener.onChange(-1999538667);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.dj(").append(')').toString());
		}
	}

	/**
	 * Decides, per charKind, which chars typing, pasting and refiltering keep. Kind 1 defers to
	 * TextCharFilter, 2 to NameCharFilter, 3 to digits only, and 4 to digits plus k, m and b in
	 * either case. Any other kind accepts everything. Example: kind 4 keeps all of "12k" but drops
	 * the '.' of "1.5".
	 */
	boolean isAcceptedChar(int c, int check) {
		try {
			switch (2055224283 * this.charKind) {
			case 1:
				return TextCharFilter.accepts((char) c, 49451840);
			case 2:
				return NameCharFilter.accepts((char) c, (byte) 66);
			case 3:
				return DigitCharFilter.isDigit((char) c, (byte) -32);
			case 4: {
				// digits plus the amount suffixes k, m and b
				char ch = (char) c;
				if (DigitCharFilter.isDigit(ch, (byte) -9)) {
					if (check <= 635508992) {
						throw new IllegalStateException();
					}
					return true;
				}
				if ('k' != ch) {
					if (check <= 635508992) {
						throw new IllegalStateException();
					}
					if ('K' != ch && ch != 'm' && ch != 'M') {
						if (check <= 635508992) {
							throw new IllegalStateException();
						}
						if ('b' != ch) {
							if (ch != 'B') {
								return false;
							}
							if (check <= 635508992) {
								throw new IllegalStateException();
							}
						}
					}
				}
				return true;
			}
			default:
				return true;
			}
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.do(").append(')').toString());
		}
	}

	/**
	 * Asks document where the text sits inside a view of the current size. The pointer handlers
	 * subtract this from scrolled coordinates before mapping to an offset.
	 */
	IntPair getTextOffset(byte check) {
		try {
			int offsetX = this.document.getOffsetX(-1136692745 * this.viewWidth, -2140574547);
			int offsetY = this.document.getOffsetY(1239414447 * this.viewHeight, -1585878236);
			return new IntPair(offsetX, offsetY);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.da(").append(')').toString());
		}
	}

	/**
	 * Same as tick without the check: it advances the blink phase and counts down the repeat-press
	 * window.
	 */
	void advanceBlink() {
		this.tickCounter = (this.tickCounter * -347335307 + 1) % 60 * 1718244061;
		if (-2042855855 * this.repeatPressTimer > 0) {
			this.repeatPressTimer -= -1266316623;
		}
	}

	/**
	 * Same as tick without the check.
	 */
	void stepBlink() {
		this.tickCounter = (this.tickCounter * -347335307 + 1) % 60 * 1718244061;
		if (-2042855855 * this.repeatPressTimer > 0) {
			this.repeatPressTimer -= -1266316623;
		}
	}

	/**
	 * Same as tick without the check.
	 */
	void updateBlink() {
		this.tickCounter = (this.tickCounter * -347335307 + 1) % 60 * 1718244061;
		if (-2042855855 * this.repeatPressTimer > 0) {
			this.repeatPressTimer -= -1266316623;
		}
	}

	public boolean canEdit() {
		return this.editable;
	}

	/**
	 * Same as deleteSelection without the check argument.
	 */
	boolean eraseSelection() {
		if (!this.hasSelection((byte) -78)) {
			return false;
		}
		int position = this.document.deleteRange(1490520249 * this.caretColumn, 187195165 * this.caretRow, (short) 128);
		this.notifyChanged(-2080694540);
		this.setCaret(position, position, 589410238);
		return true;
	}

	public RegionData getPlaceholder(int check) {
		try {
			return this.placeholder;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bp(").append(')').toString());
		}
	}

	/**
	 * focused needs both the request and editable. When it goes false the selection collapses
	 * onto the caret; the return value says whether it flipped.
	 */
	public boolean applyEditingFlag(boolean editing) {
		boolean active = editing && this.editable;
		boolean changed = active != this.focused;
		this.focused = active;
		if (!this.focused) {
			this.setCaret(187195165 * this.caretRow, 187195165 * this.caretRow, 2032022087);
		}
		return changed;
	}

	/**
	 * Same steps as scrollCaretOnScreen.
	 */
	void scrollToCaret() {
		IntPair bounds = this.document.getRange(0, this.caretRow * 187195165, (byte) 115).getBounds((byte) 13);
		int lineHeight = this.document.getLineHeight(-252841185);
		int left = ((Integer) bounds.first).intValue() - 10;
		int right = left + 20;
		int top = ((Integer) bounds.second).intValue() - 3;
		int bottom = lineHeight + (6 + top);
		int viewLeft = this.scrollX * 512023293;
		int viewRight = viewLeft + this.viewWidth * -1136692745;
		int viewTop = this.scrollY * -2104112029;
		int viewBottom = 1239414447 * this.viewHeight + viewTop;
		int newScrollX = this.scrollX * 512023293;
		int newScrollY = this.scrollY * -2104112029;
		if (left < viewLeft) {
			newScrollX = left;
		} else if (right > viewRight) {
			newScrollX = right - -1136692745 * this.viewWidth;
		}
		if (top < viewTop) {
			newScrollY = top;
		} else if (bottom > viewBottom) {
			newScrollY = bottom - 1239414447 * this.viewHeight;
		}
		this.setScroll(newScrollX, newScrollY, -2125191138);
	}

	/**
	 * Clears busy. Caret and scroll setters then stop clamping, enforceLimits stops trimming, and
	 * presses map to offset 0, until the next applied edit.
	 */
	public void resetBusyState() {
		this.busy = false;
	}

	/**
	 * Same as syncEditableState.
	 */
	public void applyEditable(boolean editable) {
		this.editable = editable;
		this.focused = editable && this.focused;
	}

	public int getCharLimit() {
		return this.charLimit * 1005190957;
	}

	/**
	 * Same as setDocumentText without the check.
	 */
	public boolean setTextPlain(String text) {
		if (!this.document.getText(-2134962285).equals(text)) {
			String filtered = this.filterText(text, -1814761874);
			this.document.setText(filtered, 134399003);
			this.setCaret(1490520249 * this.caretColumn, this.caretRow * 187195165, -1683012880);
			this.setScroll(512023293 * this.scrollX, -2104112029 * this.scrollY, -2048433264);
			this.enforceLimits((byte) 23);
			this.notifyChanged(-2087993700);
			return true;
		}
		return false;
	}

	/**
	 * Same as setDocumentText without the check.
	 */
	public boolean setTextMarked(String text) {
		if (!this.document.getText(-1939372863).equals(text)) {
			String filtered = this.filterText(text, 303493040);
			this.document.setText(filtered, -1458215230);
			this.setCaret(1490520249 * this.caretColumn, this.caretRow * 187195165, -186616031);
			this.setScroll(512023293 * this.scrollX, -2104112029 * this.scrollY, -2123612262);
			this.enforceLimits((byte) 126);
			this.notifyChanged(-2018654353);
			return true;
		}
		return false;
	}

	/**
	 * Same as setDocumentText without the check.
	 */
	public boolean setTextUndoable(String text) {
		if (!this.document.getText(-1807034996).equals(text)) {
			String filtered = this.filterText(text, -651267879);
			this.document.setText(filtered, -1026555095);
			this.setCaret(1490520249 * this.caretColumn, this.caretRow * 187195165, 1872609234);
			this.setScroll(512023293 * this.scrollX, -2104112029 * this.scrollY, -2045831401);
			this.enforceLimits((byte) 98);
			this.notifyChanged(-2055824966);
			return true;
		}
		return false;
	}

	/**
	 * Same as setDocumentText without the check.
	 */
	public boolean replaceText(String text) {
		if (!this.document.getText(-2133067167).equals(text)) {
			String filtered = this.filterText(text, 935740722);
			this.document.setText(filtered, -788813595);
			this.setCaret(1490520249 * this.caretColumn, this.caretRow * 187195165, 1419784788);
			this.setScroll(512023293 * this.scrollX, -2104112029 * this.scrollY, -2111811286);
			this.enforceLimits((byte) 103);
			this.notifyChanged(-2110144812);
			return true;
		}
		return false;
	}

	/**
	 * Same as the check-taking setPlaceholderText: no filtering, limits or notification.
	 */
	boolean setPlaceholderText(String text) {
		this.placeholder.setText(text, -1137129249);
		return true;
	}

	/**
	 * Deletes from the caret to the end of the word at the caret. Example: in "ab cd", caret 0
	 * removes "ab"; caret 2, just before the space, gives the range 2..2, and the change listener
	 * still fires.
	 */
	public void deleteWordForward() {
		if (!this.deleteSelection(21618272) && this.caretRow * 187195165 < this.document.getLength(169497092)) {
			IntPair word = this.findWordSpanAt(this.caretRow * 187195165, 557683316);
			int position = this.document.deleteRange(this.caretRow * 187195165, (Integer) word.second, (short) 128);
			this.notifyChanged(-2081924663);
			this.setCaret(position, position, -875927232);
		}
	}

	/**
	 * Same as applyEditAndRefresh.
	 */
	boolean applyRemoteEdit(TextEdit edit) {
		boolean firstAttach = !this.busy;
		this.document.apply(edit, (byte) -8);
		this.placeholder.apply(edit, (byte) -83);
		this.busy = true;
		boolean changed = firstAttach
				| this.setScroll(this.scrollX * 512023293, -2104112029 * this.scrollY, -2054964803)
				| this.setCaret(this.caretColumn * 1490520249, this.caretRow * 187195165, 1192734435);
		if (this.enforceLimits((byte) 91)) {
			this.notifyChanged(-2071705057);
			changed = true;
		}
		return changed;
	}

	/**
	 * Same as the check-taking setViewSize.
	 */
	public boolean setViewSize(int width, int height) {
		boolean changed = width != -1136692745 * this.viewWidth || this.viewHeight * 1239414447 != height;
		this.viewWidth = width * -624255033;
		this.viewHeight = height * -16572337;
		return changed | this.setScroll(512023293 * this.scrollX, this.scrollY * -2104112029, -2135473785);
	}

	/**
	 * Same as setViewSize without the check.
	 */
	public boolean setViewport(int width, int height) {
		boolean changed = width != -1136692745 * this.viewWidth || this.viewHeight * 1239414447 != height;
		this.viewWidth = width * -624255033;
		this.viewHeight = height * -16572337;
		return changed | this.setScroll(512023293 * this.scrollX, this.scrollY * -2104112029, -2109493495);
	}

	/**
	 * Same as scrollDownLine.
	 */
	public void scrollDownByLine() {
		this.scrollY = Math.min(
				Math.max(0, this.document.getContentHeight(1774322422) - 1239414447 * this.viewHeight),
				this.scrollY * -2104112029 + this.document.getLineHeight(-252841185)) * 1662195019;
	}

	/**
	 * Sets the document's line cap, then trims any lines beyond it; returns true only when a trim
	 * happened.
	 */
	public boolean setMaxLines(int maxLines) {
		this.document.setMaxLines(maxLines, (byte) 74);
		if (this.enforceLimits((byte) 60)) {
			this.notifyChanged(-2031374821);
			return true;
		}
		return false;
	}

	/**
	 * Same as setMaxLines.
	 */
	public boolean applyMaxLines(int maxLines) {
		this.document.setMaxLines(maxLines, (byte) -26);
		if (this.enforceLimits((byte) 59)) {
			this.notifyChanged(-2045231745);
			return true;
		}
		return false;
	}

	/**
	 * Same as setMaxLines.
	 */
	public boolean changeMaxLines(int maxLines) {
		this.document.setMaxLines(maxLines, (byte) -90);
		if (this.enforceLimits((byte) 80)) {
			this.notifyChanged(-2061961038);
			return true;
		}
		return false;
	}

	/**
	 * Sets charLimit and trims, as setCharLimit does.
	 */
	public boolean setLineLength(int limit) {
		this.charLimit = 960342181 * limit;
		if (this.enforceLimits((byte) 69)) {
			this.notifyChanged(-2141606950);
			return true;
		}
		return false;
	}

	/**
	 * Same as setCharLimit without the check.
	 */
	public boolean changeCharLimit(int limit) {
		this.charLimit = 960342181 * limit;
		if (this.enforceLimits((byte) 3)) {
			this.notifyChanged(-1947748800);
			return true;
		}
		return false;
	}

	/**
	 * Same clamp and result as setScroll, without the check.
	 */
	public boolean scrollTo(int x, int y) {
		if (!this.isBusy(-1731880353)) {
			this.scrollX = x * -1163161003;
			this.scrollY = y * 1662195019;
			return false;
		}
		int oldX = this.scrollX * 512023293;
		int oldY = -2104112029 * this.scrollY;
		int maxX = Math.max(0, this.document.getContentWidth(269835316) - this.viewWidth * -1136692745 + 2);
		int maxY = Math.max(0, this.document.getContentHeight(1624610579) - this.viewHeight * 1239414447 + 1);
		this.scrollX = Math.max(0, Math.min(maxX, x)) * -1163161003;
		this.scrollY = Math.max(0, Math.min(maxY, y)) * 1662195019;
		return 512023293 * this.scrollX != oldX || -2104112029 * this.scrollY != oldY;
	}

	public int getScrollX() {
		return 512023293 * this.scrollX;
	}

	public void changeColor(int color) {
		this.document.setColor(color, -772409664);
	}

	/**
	 * Same as resetBusyState.
	 */
	public void resetBusy(int check) {
		try {
			this.busy = false;
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ak(").append(')').toString());
		}
	}

	/**
	 * Same as setCharKind without the check.
	 */
	public boolean applyCharKind(int kind) {
		this.charKind = 2113226835 * kind;
		String text = this.document.getText(-1826122763);
		int length = text.length();
		String filtered = this.filterText(text, -569397561);
		if (filtered.length() != length) {
			this.document.setText(filtered, 904404295);
			this.setScroll(512023293 * this.scrollX, -2104112029 * this.scrollY, -2086506227);
			this.enforceLimits((byte) 37);
			this.notifyChanged(-2130014697);
			return true;
		}
		return false;
	}

	/**
	 * Same as setCharKind without the check.
	 */
	public boolean changeCharKind(int kind) {
		this.charKind = 2113226835 * kind;
		String text = this.document.getText(-1800370365);
		int length = text.length();
		String filtered = this.filterText(text, 1830353990);
		if (filtered.length() != length) {
			this.document.setText(filtered, 1386613558);
			this.setScroll(512023293 * this.scrollX, -2104112029 * this.scrollY, -2134251063);
			this.enforceLimits((byte) 47);
			this.notifyChanged(-2071725947);
			return true;
		}
		return false;
	}

	/**
	 * tickCounter wraps at 60. repeatPressTimer only counts down while positive, which bounds the window
	 * for repeated presses.
	 */
	void tick(byte check) {
		try {
			// Example: phase 59 advances to 0, which starts a new visible half.
			this.tickCounter = (this.tickCounter * -347335307 + 1) % 60 * 1718244061;
			if (-2042855855 * this.repeatPressTimer > 0) {
				if (check == 2) {
					throw new IllegalStateException();
				}
				// Subtracting the stored step lowers the stored value by one step's worth, because
				// stored values are plain multiples.
				this.repeatPressTimer -= -1266316623;
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.al(").append(')').toString());
		}
	}

	public void resetBusy() {
		this.busy = false;
	}

	/**
	 * Like moveToViewTop, but y is the bottom edge of the view, scrollY plus viewHeight.
	 */
	public void moveToViewBottom(boolean extend, int check) {
		try {
			IntPair bounds = this.document.getRange(0, 187195165 * this.caretRow, (byte) 100).getBounds((byte) 13);
			this.moveCaretTo(this.document.offsetAt((Integer) bounds.first,
					this.scrollY * -2104112029 + this.viewHeight * 1239414447, -1777098618), extend, 2071071712);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bl(").append(')').toString());
		}
	}

	/**
	 * True when the line cap is above 1.
	 */
	public boolean spansMultipleLines(int check) {
		try {
			return this.getMaxLines(433447528) > 1;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cp(").append(')').toString());
		}
	}

	/**
	 * Same as typeChar without the check.
	 */
	public boolean handleKey(int c) {
		if (this.isAcceptedChar(c, 672164303)) {
			this.deleteSelection(589202566);
			TextSpan span = this.document.insertChar((char) c, 187195165 * this.caretRow, -288605165 * this.insertLimit,
					-2017806442);
			this.setCaret(span.getPosition(134788749), span.getPosition(1570724524), -1137354357);
			this.enforceLimits((byte) 30);
			this.notifyChanged(-1935577486);
		}
		return true;
	}

	/**
	 * Same as deleteBackward without the check.
	 */
	public void deleteCharBackward() {
		if (!this.deleteSelection(525517809) && 187195165 * this.caretRow > 0) {
			int position = this.document.deleteAt(this.caretRow * 187195165 - 1, -1261159432);
			this.notifyChanged(-2113665119);
			this.setCaret(position, position, -1471274396);
		}
	}

	/**
	 * Same as deleteBackward without the check.
	 */
	public void deleteBackwardChar() {
		if (!this.deleteSelection(1227788697) && 187195165 * this.caretRow > 0) {
			int position = this.document.deleteAt(this.caretRow * 187195165 - 1, 1204655477);
			this.notifyChanged(-2078634598);
			this.setCaret(position, position, 464356181);
		}
	}

	/**
	 * Same as deleteForward without the check.
	 */
	public void deleteCharForward() {
		if (!this.deleteSelection(927343078) && 187195165 * this.caretRow < this.document.getLength(1932178908)) {
			int position = this.document.deleteAt(187195165 * this.caretRow, -1999105772);
			this.notifyChanged(-2030886983);
			this.setCaret(position, position, 941775069);
		}
	}

	/**
	 * Same rules as isAcceptedChar without the check.
	 */
	boolean acceptsChar(int c) {
		switch (2055224283 * this.charKind) {
		case 1:
			return TextCharFilter.accepts((char) c, -1450229160);
		case 2:
			return NameCharFilter.accepts((char) c, (byte) 124);
		case 3:
			return DigitCharFilter.isDigit((char) c, (byte) -45);
		case 4: {
			char ch = (char) c;
			if (DigitCharFilter.isDigit(ch, (byte) -24)) {
				return true;
			}
			if ('k' != ch && 'K' != ch && ch != 'm' && (ch != 'M' && 'b' != ch) && ch != 'B') {
				return false;
			}
			return true;
		}
		default:
			return true;
		}
	}

	/**
	 * Same as deleteWordBackward without the check.
	 */
	public void deleteBackwardWord() {
		if (!this.deleteSelection(1993673895) && 187195165 * this.caretRow > 0) {
			IntPair word = this.findWordSpanAt(187195165 * this.caretRow - 1, -735672838);
			int position = this.document.deleteRange((Integer) word.first, this.caretRow * 187195165, (short) 128);
			this.notifyChanged(-2093676943);
			this.setCaret(position, position, 262176858);
		}
	}

	/**
	 * Same as deleteWordForward.
	 */
	public void deleteForwardWord() {
		if (!this.deleteSelection(201227945) && this.caretRow * 187195165 < this.document.getLength(-1369961488)) {
			IntPair word = this.findWordSpanAt(this.caretRow * 187195165, -402535654);
			int position = this.document.deleteRange(this.caretRow * 187195165, (Integer) word.second, (short) 128);
			this.notifyChanged(-2090924797);
			this.setCaret(position, position, 619994160);
		}
	}

	/**
	 * Returns charLimit, the character cap.
	 */
	public int getLineLength() {
		return this.charLimit * 1005190957;
	}

	/**
	 * Same as typeChar without the check.
	 */
	public boolean handleCharKey(int c) {
		if (this.isAcceptedChar(c, 2064259946)) {
			this.deleteSelection(387191769);
			TextSpan span = this.document.insertChar((char) c, 187195165 * this.caretRow, -288605165 * this.insertLimit,
					-2017806442);
			this.setCaret(span.getPosition(1981770490), span.getPosition(1896492817), 1830204828);
			this.enforceLimits((byte) 127);
			this.notifyChanged(-2138147110);
		}
		return true;
	}

	/**
	 * Same as hasSelection without the check.
	 */
	boolean hasSelectionRange() {
		return 1490520249 * this.caretColumn != 187195165 * this.caretRow;
	}

	public int alignmentX() {
		return this.document.getAlignmentX((byte) 2);
	}

	/**
	 * Same as selectAll.
	 */
	public void selectAllText() {
		this.setCaret(0, this.document.getLength(1155399072), 1449246855);
	}

	public void setChangeListener(EditListener changeListener) {
		this.changeListener = changeListener;
	}

	public int getScrollXRaw() {
		return 512023293 * this.scrollX;
	}

	/**
	 * Same rules as setCaret without the check argument.
	 */
	public boolean setCaretRange(int anchor, int caret) {
		if (!this.isBusy(532556025)) {
			this.caretColumn = anchor * -1336803959;
			this.caretRow = caret * -1323738315;
			return false;
		}
		if (anchor > this.document.getLength(1340166759)) {
			anchor = this.document.getLength(-1047738515);
		}
		if (caret > this.document.getLength(-909808268)) {
			caret = this.document.getLength(-1987091633);
		}
		boolean changed = this.caretColumn * 1490520249 != anchor || 187195165 * this.caretRow != caret;
		this.caretColumn = -1336803959 * anchor;
		if (187195165 * this.caretRow != caret) {
			this.caretRow = caret * -1323738315;
			this.tickCounter = 0;
			this.updateScrollPosition((byte) -122);
		}
		if (changed && null != this.caretListener) {
			this.caretListener.onChange(-2071348419);
		}
		return changed;
	}

	/**
	 * Same rules as setCaret without the check argument.
	 */
	public boolean select(int anchor, int caret) {
		if (!this.isBusy(-1413099973)) {
			this.caretColumn = anchor * -1336803959;
			this.caretRow = caret * -1323738315;
			return false;
		}
		if (anchor > this.document.getLength(675700349)) {
			anchor = this.document.getLength(1590918414);
		}
		if (caret > this.document.getLength(-601656575)) {
			caret = this.document.getLength(605340208);
		}
		boolean changed = this.caretColumn * 1490520249 != anchor || 187195165 * this.caretRow != caret;
		this.caretColumn = -1336803959 * anchor;
		if (187195165 * this.caretRow != caret) {
			this.caretRow = caret * -1323738315;
			this.tickCounter = 0;
			this.updateScrollPosition((byte) -58);
		}
		if (changed && null != this.caretListener) {
			this.caretListener.onChange(-2087479341);
		}
		return changed;
	}

	/**
	 * Same rules as setCaret without the check argument.
	 */
	public boolean selectRange(int anchor, int caret) {
		if (!this.isBusy(-21403260)) {
			this.caretColumn = anchor * -1336803959;
			this.caretRow = caret * -1323738315;
			return false;
		}
		if (anchor > this.document.getLength(1636569344)) {
			anchor = this.document.getLength(-2082594616);
		}
		if (caret > this.document.getLength(-1709794735)) {
			caret = this.document.getLength(-106028218);
		}
		boolean changed = this.caretColumn * 1490520249 != anchor || 187195165 * this.caretRow != caret;
		this.caretColumn = -1336803959 * anchor;
		if (187195165 * this.caretRow != caret) {
			this.caretRow = caret * -1323738315;
			this.tickCounter = 0;
			this.updateScrollPosition((byte) -57);
		}
		if (changed && null != this.caretListener) {
			this.caretListener.onChange(-2037521924);
		}
		return changed;
	}

	/**
	 * Same rules as setCaret without the check argument.
	 */
	public boolean setSelection(int anchor, int caret) {
		if (!this.isBusy(-1629887199)) {
			this.caretColumn = anchor * -1336803959;
			this.caretRow = caret * -1323738315;
			return false;
		}
		if (anchor > this.document.getLength(-1505741582)) {
			anchor = this.document.getLength(1664301382);
		}
		if (caret > this.document.getLength(1610532948)) {
			caret = this.document.getLength(940686690);
		}
		boolean changed = this.caretColumn * 1490520249 != anchor || 187195165 * this.caretRow != caret;
		this.caretColumn = -1336803959 * anchor;
		if (187195165 * this.caretRow != caret) {
			this.caretRow = caret * -1323738315;
			this.tickCounter = 0;
			this.updateScrollPosition((byte) -127);
		}
		if (changed && null != this.caretListener) {
			this.caretListener.onChange(-1886419178);
		}
		return changed;
	}

	/**
	 * Same as moveToLineStart.
	 */
	public void moveToRowStart(boolean extend) {
		this.moveCaretTo((Integer) this.findLineSpanAt(this.caretRow * 187195165, 1134559618).first, extend, 1571158465);
	}

	/**
	 * Same as handleMouseDrag without the check: nothing happens before the first edit or while
	 * focused is false.
	 */
	public void handleMouseDragAt(int x, int y) {
		if (this.busy && this.isFocused((byte) 76)) {
			int docX = x + 512023293 * this.scrollX;
			int docY = y + this.scrollY * -2104112029;
			IntPair offset = this.getTextOffset((byte) 117);
			int position = this.document.offsetAt(docX - ((Integer) offset.first).intValue(),
					docY - ((Integer) offset.second).intValue(), -1484155395);
			switch (this.dragMode * 66982515) {
			case 0:
				this.setCaret(1490520249 * this.caretColumn, position, 1918931796);
				break;
			case 1:
				this.setRangeBounds(this.findWordSpanAt(-1541995483 * this.pressOrigin, -774078398),
						this.findWordSpanAt(position, -1237055279), (byte) -109);
				break;
			case 2:
				this.setRangeBounds(this.findLineSpanAt(this.pressOrigin * -1541995483, -901092472),
						this.findLineSpanAt(position, -704630847), (byte) -58);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Moves to the end of the caret's line: the next newline, or the text length on the last line.
	 */
	public void moveToRowEnd(boolean extend) {
		this.moveCaretTo((Integer) this.findLineSpanAt(187195165 * this.caretRow, -430272920).second, extend, 562569507);
	}

	/**
	 * Same as moveToRowEnd.
	 */
	public void moveToLineEnd(boolean extend) {
		this.moveCaretTo((Integer) this.findLineSpanAt(187195165 * this.caretRow, -610910639).second, extend, 653386742);
	}

	public int getScrollY(byte check) {
		try {
			return this.scrollY * -2104112029;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cq(").append(')').toString());
		}
	}

	/**
	 * Same as moveToStart.
	 */
	public void goToStart(boolean extend) {
		this.moveCaretTo(0, extend, 158632029);
	}

	/**
	 * Same as moveRight without the check.
	 */
	public void shiftRight(boolean extend) {
		if (this.hasSelection((byte) 9) && !extend) {
			this.moveCaretTo(Math.max(this.caretColumn * 1490520249, this.caretRow * 187195165), extend, -16547750);
		} else if (187195165 * this.caretRow < this.document.getLength(-307357431)) {
			this.moveCaretTo(187195165 * this.caretRow + 1, extend, 596646243);
		}
	}

	public void moveToBeginning(boolean extend) {
		this.moveCaretTo(0, extend, 1062058604);
	}

	/**
	 * Same as pageUp.
	 */
	public void scrollPageUp(boolean extend) {
		if (187195165 * this.caretRow > 0) {
			int lines = this.getLinesPerPage(-2008161514);
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, -lines, (byte) 92), extend, -160219546);
		}
	}

	public int getAnchorPosition() {
		return this.caretColumn * 1490520249;
	}

	/**
	 * Applies the character cap and then the line cap to document, and clamps the anchor and caret
	 * into the shorter text; returns true if anything was cut. Shown callers notify the change
	 * listener themselves. Does nothing before the first edit. A check of 1 or less throws on
	 * every path except the busy one with nothing to cut.
	 */
	boolean enforceLimits(byte check) {
		try {
			if (!this.isBusy(525859586)) {
				if (check <= 1) {
					throw new IllegalStateException();
				}
				return false;
			}
			boolean trimmed = false;
			// charLimit acts as a character cap here. With a cap of 8 and a length of 12, offsets
			// 8 to 12 are deleted.
			if (this.document.getLength(-795666265) > this.charLimit * 1005190957) {
				if (check <= 1) {
					throw new IllegalStateException();
				}
				this.document.deleteRange(1005190957 * this.charLimit, this.document.getLength(-958510649), (short) 128);
				trimmed = true;
			}
			// The line cap is applied after the character cap, to the already shortened text.
			int maxLines = this.getMaxLines(433447528);
			if (this.document.getLineCount((byte) 1) > maxLines) {
				if (check <= 1) {
					throw new IllegalStateException();
				}
				// If offsetByLines(0, 2) over "ab\ncd\nef" gives 6, cut is 5, so "\nef" goes and
				// two lines remain with no trailing break.
				int cut = this.document.offsetByLines(0, maxLines, (byte) 33) - 1;
				this.document.deleteRange(cut, this.document.getLength(-45014308), (short) 128);
				trimmed = true;
			}
			if (trimmed) {
				if (check <= 1) {
					throw new IllegalStateException();
				}
				int caret = 187195165 * this.caretRow;
				int anchor = this.caretColumn * 1490520249;
				int length = this.document.getLength(-988317457);
				// Deleting a tail never moves earlier offsets, so only an upper clamp is needed.
				if (this.caretRow * 187195165 > length) {
					if (check <= 1) {
						throw new IllegalStateException();
					}
					caret = length;
				}
				if (1490520249 * this.caretColumn > length) {
					if (check <= 1) {
						throw new IllegalStateException();
					}
					anchor = length;
				}
				this.setCaret(anchor, caret, -1559023813);
			}
			return trimmed;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.co(").append(')').toString());
		}
	}

	/**
	 * Same as moveToEnd.
	 */
	public void moveToTextEnd(boolean extend) {
		this.moveCaretTo(this.document.getLength(1777502209), extend, 1133793989);
	}

	/**
	 * Same as deleteWordForward.
	 */
	public void deleteNextWord() {
		if (!this.deleteSelection(207118496) && this.caretRow * 187195165 < this.document.getLength(574450186)) {
			IntPair word = this.findWordSpanAt(this.caretRow * 187195165, 101482572);
			int position = this.document.deleteRange(this.caretRow * 187195165, (Integer) word.second, (short) 128);
			this.notifyChanged(-1947056826);
			this.setCaret(position, position, -1191200820);
		}
	}

	public void jumpToEnd(boolean extend) {
		this.moveCaretTo(this.document.getLength(-1716134105), extend, 340544898);
	}

	public void moveLeft(boolean extend) {
		if (this.hasSelection((byte) 22) && !extend) {
			this.moveCaretTo(Math.min(1490520249 * this.caretColumn, 187195165 * this.caretRow), extend, 1297123377);
		} else if (this.caretRow * 187195165 > 0) {
			this.moveCaretTo(187195165 * this.caretRow - 1, extend, 1272039562);
		}
	}

	/**
	 * Same as moveLeft without the check.
	 */
	public void stepLeft(boolean extend) {
		if (this.hasSelection((byte) 87) && !extend) {
			this.moveCaretTo(Math.min(1490520249 * this.caretColumn, 187195165 * this.caretRow), extend, 961495649);
		} else if (this.caretRow * 187195165 > 0) {
			this.moveCaretTo(187195165 * this.caretRow - 1, extend, 710740941);
		}
	}

	/**
	 * Forwards the line mode to document only; the placeholder keeps the mode set in the
	 * constructor.
	 */
	public void setLineMode(int mode, byte check) {
		try {
			this.document.setLineMode(mode, -230403699);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ch(").append(')').toString());
		}
	}

	public void shiftLeft(boolean extend) {
		if (this.hasSelection((byte) -19) && !extend) {
			this.moveCaretTo(Math.min(1490520249 * this.caretColumn, 187195165 * this.caretRow), extend, 1447471489);
		} else if (this.caretRow * 187195165 > 0) {
			this.moveCaretTo(187195165 * this.caretRow - 1, extend, -152678241);
		}
	}

	public void goLeft(boolean extend) {
		if (this.hasSelection((byte) -11) && !extend) {
			this.moveCaretTo(Math.min(1490520249 * this.caretColumn, 187195165 * this.caretRow), extend, 672499004);
		} else if (this.caretRow * 187195165 > 0) {
			this.moveCaretTo(187195165 * this.caretRow - 1, extend, -305729457);
		}
	}

	public void removeWordForward() {
		if (!this.deleteSelection(790850332) && this.caretRow * 187195165 < this.document.getLength(206080525)) {
			IntPair word = this.findWordSpanAt(this.caretRow * 187195165, -329820314);
			int position = this.document.deleteRange(this.caretRow * 187195165, (Integer) word.second, (short) 128);
			this.notifyChanged(-1940847165);
			this.setCaret(position, position, 327838991);
		}
	}

	public void moveRight(boolean extend) {
		if (this.hasSelection((byte) 24) && !extend) {
			this.moveCaretTo(Math.max(this.caretColumn * 1490520249, this.caretRow * 187195165), extend, 799467362);
		} else if (187195165 * this.caretRow < this.document.getLength(1855165253)) {
			this.moveCaretTo(187195165 * this.caretRow + 1, extend, 362937932);
		}
	}

	/**
	 * Same whitespace set as isWhitespace: space, newline and tab.
	 */
	boolean isBlank(int c) {
		return 32 == c || c == 10 || 9 == c;
	}

	public void setLeftMargin(int margin) {
		this.leftMargin = -510977569 * margin;
	}

	public void moveWordLeft(boolean extend) {
		if (187195165 * this.caretRow > 0) {
			this.moveCaretTo((Integer) this.findWordSpanAt(187195165 * this.caretRow - 1, 2071487867).first, extend,
					942654494);
		}
	}

	public void moveToRowLast(boolean extend) {
		this.moveCaretTo((Integer) this.findLineSpanAt(187195165 * this.caretRow, 384220906).second, extend, 1022225119);
	}

	public void moveToEnd(boolean extend, int check) {
		try {
			this.moveCaretTo(this.document.getLength(-1225915529), extend, -76269468);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bj(").append(')').toString());
		}
	}

	/**
	 * Copies the selection, then deletes it; without a selection, nothing happens. The fixed value
	 * passed to copy is the one that copy accepts for a non-empty range. With a selection, check 0
	 * throws.
	 */
	public void cut(Clipboard clipboard, byte check) {
		try {
			if (this.hasSelection((byte) -24)) {
				if (check == 0) {
					throw new IllegalStateException();
				}
				this.copy(clipboard, -1660040033);
				this.deleteSelection(503758069);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.br(").append(')').toString());
		}
	}

	public void moveWordRight(boolean extend) {
		if (this.caretRow * 187195165 < this.document.getLength(-1768161907)) {
			this.moveCaretTo((Integer) this.findWordSpanAt(1 + this.caretRow * 187195165, 919098426).second, extend,
					1348395606);
		}
	}

	/**
	 * Same as notifyChanged without the check.
	 */
	void fireChanged() {
		if (null != this.changeListener) {
			this.changeListener.onChange(-1937550567);
		}
	}

	public void moveUp(boolean extend) {
		if (this.caretRow * 187195165 > 0) {
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, -1, (byte) 89), extend, 1635852702);
		}
	}

	public void lineUp(boolean extend) {
		if (this.caretRow * 187195165 > 0) {
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, -1, (byte) 90), extend, -96869306);
		}
	}

	/**
	 * Same as moveDown without the check.
	 */
	public void moveDown(boolean extend) {
		if (this.caretRow * 187195165 < this.document.getLength(172205896)) {
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, 1, (byte) 86), extend, 1925590336);
		}
	}

	public void lineDown(boolean extend) {
		if (this.caretRow * 187195165 < this.document.getLength(-857711970)) {
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, 1, (byte) 11), extend, 323839001);
		}
	}

	public void stepDown(boolean extend) {
		if (this.caretRow * 187195165 < this.document.getLength(1323420832)) {
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, 1, (byte) 115), extend, 283223772);
		}
	}

	public void setCaretListener(EditListener caretListener, int check) {
		try {
			this.caretListener = caretListener;
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bs(").append(')').toString());
		}
	}

	/**
	 * Same as pageUp.
	 */
	public void previousPage(boolean extend) {
		if (187195165 * this.caretRow > 0) {
			int lines = this.getLinesPerPage(-2008161514);
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, -lines, (byte) 63), extend, 1085464668);
		}
	}

	/**
	 * Same as setCharKind without the check.
	 */
	public boolean updateCharKind(int kind) {
		this.charKind = 2113226835 * kind;
		String text = this.document.getText(-1810980871);
		int length = text.length();
		String filtered = this.filterText(text, 1223621182);
		if (filtered.length() != length) {
			this.document.setText(filtered, -128882527);
			this.setScroll(512023293 * this.scrollX, -2104112029 * this.scrollY, -2033539042);
			this.enforceLimits((byte) 105);
			this.notifyChanged(-2023967805);
			return true;
		}
		return false;
	}

	/**
	 * Same as the check-taking pageDown.
	 */
	public void pageDown(boolean extend) {
		if (187195165 * this.caretRow < this.document.getLength(1977528301)) {
			int lines = this.getLinesPerPage(-2008161514);
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, lines, (byte) 77), extend, 374737775);
		}
	}

	public void stepRight(boolean extend) {
		if (this.hasSelection((byte) -56) && !extend) {
			this.moveCaretTo(Math.max(this.caretColumn * 1490520249, this.caretRow * 187195165), extend, 213821871);
		} else if (187195165 * this.caretRow < this.document.getLength(1995344598)) {
			this.moveCaretTo(187195165 * this.caretRow + 1, extend, 1961839633);
		}
	}

	/**
	 * Same as pageDown.
	 */
	public void nextPage(boolean extend) {
		if (187195165 * this.caretRow < this.document.getLength(1943409176)) {
			int lines = this.getLinesPerPage(-2008161514);
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, lines, (byte) 29), extend, 819017621);
		}
	}

	public boolean isFocused(byte check) {
		try {
			return this.focused;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bk(").append(')').toString());
		}
	}

	/**
	 * Same as moveToViewBottom.
	 */
	public void moveToViewEnd(boolean extend) {
		IntPair bounds = this.document.getRange(0, 187195165 * this.caretRow, (byte) 49).getBounds((byte) 13);
		this.moveCaretTo(this.document.offsetAt((Integer) bounds.first,
				this.scrollY * -2104112029 + this.viewHeight * 1239414447, -1330937071), extend, 1812007185);
	}

	public void jumpToViewBottom(boolean extend) {
		IntPair bounds = this.document.getRange(0, 187195165 * this.caretRow, (byte) 116).getBounds((byte) 13);
		this.moveCaretTo(this.document.offsetAt((Integer) bounds.first,
				this.scrollY * -2104112029 + this.viewHeight * 1239414447, -833852174), extend, 854960869);
	}

	public void goToViewBottom(boolean extend) {
		IntPair bounds = this.document.getRange(0, 187195165 * this.caretRow, (byte) 112).getBounds((byte) 13);
		this.moveCaretTo(this.document.offsetAt((Integer) bounds.first,
				this.scrollY * -2104112029 + this.viewHeight * 1239414447, -1986572909), extend, 1181263959);
	}

	public void updateEditable(boolean editable) {
		this.editable = editable;
		this.focused = editable && this.focused;
	}

	/**
	 * Same as handleMouseClick.
	 */
	public void handlePointerPress(int x, int y, boolean wordSelect, boolean extend) {
		int position;
		if (!this.busy) {
			position = 0;
		} else {
			int docX = x + this.scrollX * 512023293;
			int docY = y + -2104112029 * this.scrollY;
			IntPair offset = this.getTextOffset((byte) 10);
			position = this.document.offsetAt(docX - ((Integer) offset.first).intValue(),
					docY - ((Integer) offset.second).intValue(), -1001474830);
		}
		if (wordSelect && extend) {
			this.dragMode = 1202053819;
			IntPair word = this.findWordSpanAt(position, 2006212216);
			this.setRangeBounds(this.findWordSpanAt(-1541995483 * this.pressOrigin, -621049923), word, (byte) -112);
		} else if (wordSelect) {
			this.dragMode = 1202053819;
			IntPair word = this.findWordSpanAt(position, -1041359344);
			this.setCaret((Integer) word.first, (Integer) word.second, -449951265);
			this.pressOrigin = ((Integer) word.first).intValue() * 568424365;
		} else if (extend) {
			this.setCaret(this.pressOrigin * -1541995483, position, -1350935693);
		} else {
			if (this.repeatPressTimer * -2042855855 > 0 && position == -1541995483 * this.pressOrigin) {
				if (187195165 * this.caretRow == this.caretColumn * 1490520249) {
					this.dragMode = 1202053819;
					IntPair word = this.findWordSpanAt(position, -40960324);
					this.setCaret((Integer) word.first, (Integer) word.second, -712709599);
				} else {
					this.dragMode = -1890859658;
					IntPair line = this.findLineSpanAt(position, 46581939);
					this.setCaret((Integer) line.first, (Integer) line.second, 1770991063);
				}
			} else {
				this.dragMode = 0;
				this.setCaret(position, position, -1542189370);
				this.pressOrigin = position * 568424365;
			}
			this.repeatPressTimer = -1593144503;
		}
	}

	public int maxLines() {
		return this.document.getMaxLines(-1027302265);
	}

	/**
	 * Copies the anchor-to-caret range as a StringSelection. An empty range or empty text is
	 * skipped, so the clipboard keeps its old content. A null owner means no lost-ownership
	 * callback.
	 */
	public void copy(Clipboard clipboard) {
		CameraShaker selected = this.document.getRange(1490520249 * this.caretColumn, this.caretRow * 187195165, (byte) 36);
		if (!selected.isEmpty(-1699564580)) {
			String text = selected.getText(-150109211);
			if (!text.isEmpty()) {
				clipboard.setContents(new StringSelection(text), null);
			}
		}
	}

	/**
	 * Same as cut without the check.
	 */
	public void cutSelection(Clipboard clipboard) {
		if (this.hasSelection((byte) 105)) {
			this.copy(clipboard, -1660040033);
			this.deleteSelection(1468122058);
		}
	}

	public void cutText(Clipboard clipboard) {
		if (this.hasSelection((byte) 81)) {
			this.copy(clipboard, -1660040033);
			this.deleteSelection(1232449873);
		}
	}

	public void pageUp(boolean extend, int check) {
		try {
			if (187195165 * this.caretRow > 0) {
				int lines = this.getLinesPerPage(-2008161514);
				this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, -lines, (byte) 60), extend, 2035654574);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bq(").append(')').toString());
		}
	}

	/**
	 * Same as paste without the check.
	 */
	public void pasteFromClipboard(Clipboard clipboard) {
		Transferable contents = clipboard.getContents(null);
		if (contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {
				String text = this.filterText((String) contents.getTransferData(DataFlavor.stringFlavor), 1370554479);
				this.deleteSelection(210524644);
				TextSpan span = this.document.insertText(text, this.caretRow * 187195165, this.insertLimit * -288605165,
						1578195249);
				this.setCaret(span.getPosition(261488481), span.getPosition(1634382416), 802419868);
				this.enforceLimits((byte) 84);
				this.notifyChanged(-2052972240);
			} catch (Exception ignored) {
				// clipboard contents that cannot be read are ignored
			}
		}
	}

	/**
	 * Same as paste without the check.
	 */
	public void pasteText(Clipboard clipboard) {
		Transferable contents = clipboard.getContents(null);
		if (contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {
				String text = this.filterText((String) contents.getTransferData(DataFlavor.stringFlavor), 566174887);
				this.deleteSelection(278155929);
				TextSpan span = this.document.insertText(text, this.caretRow * 187195165, this.insertLimit * -288605165,
						1674630219);
				this.setCaret(span.getPosition(1941286575), span.getPosition(1696247747), 937784384);
				this.enforceLimits((byte) 105);
				this.notifyChanged(-2146065346);
			} catch (Exception ignored) {
				// clipboard contents that cannot be read are ignored
			}
		}
	}

	/**
	 * Same as paste without the check.
	 */
	public void pasteClipboard(Clipboard clipboard) {
		Transferable contents = clipboard.getContents(null);
		if (contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {
				String text = this.filterText((String) contents.getTransferData(DataFlavor.stringFlavor), 1452951037);
				this.deleteSelection(306637259);
				TextSpan span = this.document.insertText(text, this.caretRow * 187195165, this.insertLimit * -288605165,
						1886142977);
				this.setCaret(span.getPosition(1908532561), span.getPosition(2071446532), 1683169054);
				this.enforceLimits((byte) 126);
				this.notifyChanged(-2056541370);
			} catch (Exception ignored) {
				// clipboard contents that cannot be read are ignored
			}
		}
	}

	public int getScrollX(byte check) {
		try {
			return 512023293 * this.scrollX;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ci(").append(')').toString());
		}
	}

	public int getLineLimit() {
		return this.document.getMaxLines(386281115);
	}

	public void scrollDownOneLine() {
		this.scrollY = Math.min(
				Math.max(0, this.document.getContentHeight(1407270023) - 1239414447 * this.viewHeight),
				this.scrollY * -2104112029 + this.document.getLineHeight(-252841185)) * 1662195019;
	}

	public void moveToTextStart(boolean extend) {
		this.moveCaretTo(0, extend, 747381201);
	}

	public void registerChangeListener(EditListener changeListener) {
		this.changeListener = changeListener;
	}

	public void moveToViewTop(boolean extend) {
		IntPair bounds = this.document.getRange(0, 187195165 * this.caretRow, (byte) 13).getBounds((byte) 13);
		this.moveCaretTo(this.document.offsetAt((Integer) bounds.first, this.scrollY * -2104112029, -1019579004),
				extend, 1429496145);
	}

	public void changeEditable(boolean editable) {
		this.editable = editable;
		this.focused = editable && this.focused;
	}

	public RegionData getDocument() {
		return this.document;
	}

	public RegionData documentData() {
		return this.document;
	}

	public RegionData getRegion() {
		return this.document;
	}

	public CameraShaker getSelectedRange() {
		return this.document.getRange(this.caretColumn * 1490520249, 187195165 * this.caretRow, (byte) 25);
	}

	/**
	 * Returns focused.
	 */
	public boolean isDirty() {
		return this.focused;
	}

	public boolean isDirtyState() {
		return this.focused;
	}

	/**
	 * Same as moveWordRight.
	 */
	public void skipWordRight(boolean extend) {
		if (this.caretRow * 187195165 < this.document.getLength(990645860)) {
			this.moveCaretTo((Integer) this.findWordSpanAt(1 + this.caretRow * 187195165, -737038480).second, extend,
					1271297321);
		}
	}

	/**
	 * Same as moveCaretTo without the check.
	 */
	void setCaretRowColInternal(int position, boolean extend) {
		if (extend) {
			this.setCaret(this.caretColumn * 1490520249, position, 1858697057);
		} else {
			this.setCaret(position, position, -292696863);
		}
	}

	/**
	 * The caret shows only while focused and during the first half of the 60-tick cycle.
	 */
	public boolean isBlinkOn() {
		return this.isFocused((byte) 122) && -347335307 * this.tickCounter % 60 < 30;
	}

	public boolean isCaretShown() {
		return this.isFocused((byte) 9) && -347335307 * this.tickCounter % 60 < 30;
	}

	public boolean caretBlinkVisible() {
		return this.isFocused((byte) 36) && -347335307 * this.tickCounter % 60 < 30;
	}

	public boolean isCursorShown() {
		return this.isFocused((byte) 110) && -347335307 * this.tickCounter % 60 < 30;
	}

	/**
	 * Same as moveWordLeft.
	 */
	public void previousWord(boolean extend) {
		if (187195165 * this.caretRow > 0) {
			this.moveCaretTo((Integer) this.findWordSpanAt(187195165 * this.caretRow - 1, -905475068).first, extend,
					636603454);
		}
	}

	public void moveToLineStart(boolean extend, int check) {
		try {
			this.moveCaretTo((Integer) this.findLineSpanAt(this.caretRow * 187195165, 927832161).first, extend, 401003480);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.af(").append(')').toString());
		}
	}

	public void caretLeft(boolean extend) {
		if (this.hasSelection((byte) 78) && !extend) {
			this.moveCaretTo(Math.min(1490520249 * this.caretColumn, 187195165 * this.caretRow), extend, 756016648);
		} else if (this.caretRow * 187195165 > 0) {
			this.moveCaretTo(187195165 * this.caretRow - 1, extend, 1585530503);
		}
	}

	public boolean isBusy() {
		return this.busy;
	}

	public void setChangeListener(EditListener changeListener, byte check) {
		try {
			this.changeListener = changeListener;
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bt(").append(')').toString());
		}
	}

	public void goRight(boolean extend) {
		if (this.hasSelection((byte) 0) && !extend) {
			this.moveCaretTo(Math.max(this.caretColumn * 1490520249, this.caretRow * 187195165), extend, 1244634472);
		} else if (187195165 * this.caretRow < this.document.getLength(1920115388)) {
			this.moveCaretTo(187195165 * this.caretRow + 1, extend, 1017815120);
		}
	}

	public int getScrollYRaw() {
		return this.scrollY * -2104112029;
	}

	public int scrollYValue() {
		return this.scrollY * -2104112029;
	}

	/**
	 * Same as getLinesPerPage.
	 */
	int pageLineCount() {
		return 1239414447 * this.viewHeight / this.document.getLineHeight(-252841185);
	}

	public int getLeftMargin(byte check) {
		try {
			return 147841567 * this.leftMargin;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cl(").append(')').toString());
		}
	}

	public int maxLineCount() {
		return this.document.getMaxLines(1917873569);
	}

	public boolean isBusy(int check) {
		try {
			return this.busy;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ce(").append(')').toString());
		}
	}

	/**
	 * Same rule as setEditing without the check argument.
	 */
	public boolean updateEditingFlag(boolean editing) {
		boolean active = editing && this.editable;
		boolean changed = active != this.focused;
		this.focused = active;
		if (!this.focused) {
			this.setCaret(187195165 * this.caretRow, 187195165 * this.caretRow, 1668907241);
		}
		return changed;
	}

	/**
	 * Same range rule as setAlignment: both values must be in 0..2, or false returns and document
	 * is untouched.
	 */
	public boolean applyAlignment(int horizontal, int vertical) {
		int valid = 1;
		if (horizontal < 0 || horizontal > 2) {
			valid = 0;
		}
		if (vertical < 0 || vertical > 2) {
			valid = 0;
		}
		if (valid != 0) {
			return this.document.setAlignment(horizontal, vertical, 1635195710);
		}
		return false;
	}

	/**
	 * Same as enforceLimits without the check.
	 */
	boolean applyLimits() {
		if (!this.isBusy(-2112288104)) {
			return false;
		}
		boolean trimmed = false;
		if (this.document.getLength(1501131417) > this.charLimit * 1005190957) {
			this.document.deleteRange(1005190957 * this.charLimit, this.document.getLength(1817274883), (short) 128);
			trimmed = true;
		}
		int maxLines = this.getMaxLines(433447528);
		if (this.document.getLineCount((byte) 1) > maxLines) {
			int cut = this.document.offsetByLines(0, maxLines, (byte) 80) - 1;
			this.document.deleteRange(cut, this.document.getLength(1335952575), (short) 128);
			trimmed = true;
		}
		if (trimmed) {
			int caret = 187195165 * this.caretRow;
			int anchor = this.caretColumn * 1490520249;
			int length = this.document.getLength(1489268903);
			if (this.caretRow * 187195165 > length) {
				caret = length;
			}
			if (1490520249 * this.caretColumn > length) {
				anchor = length;
			}
			this.setCaret(anchor, caret, 1931807779);
		}
		return trimmed;
	}

	public int charLimitValue() {
		return this.charLimit * 1005190957;
	}

	/**
	 * Same as notifyChanged without the check.
	 */
	void notifyListener() {
		if (null != this.changeListener) {
			this.changeListener.onChange(-1864123263);
		}
	}

	public int getLeftMargin() {
		return 147841567 * this.leftMargin;
	}

	public int leftMarginValue() {
		return 147841567 * this.leftMargin;
	}

	public int marginLeft() {
		return 147841567 * this.leftMargin;
	}

	/**
	 * Same as filterText without the check.
	 */
	String filterChars(String text) {
		StringBuilder builder = new StringBuilder(text.length());
		for (int index = 0; index < text.length(); index++) {
			char ch = text.charAt(index);
			if (this.isAcceptedChar(ch, 989836535)) {
				builder.append(ch);
			}
		}
		return builder.toString();
	}

	public void applyLeftMargin(int margin) {
		this.leftMargin = -510977569 * margin;
	}

	public int alignmentY() {
		return this.document.getAlignmentY(-981255536);
	}

	public int alignmentYValue() {
		return this.document.getAlignmentY(-1909668470);
	}

	public void applyLineMode(int mode) {
		this.document.setLineMode(mode, -1536527679);
	}

	public void goToEnd(boolean extend) {
		this.moveCaretTo(this.document.getLength(-580837048), extend, 1780824831);
	}

	void tickBlink() {
		this.tickCounter = (this.tickCounter * -347335307 + 1) % 60 * 1718244061;
		if (-2042855855 * this.repeatPressTimer > 0) {
			this.repeatPressTimer -= -1266316623;
		}
	}

	/**
	 * Keeps, in order, only the chars that isAcceptedChar passes for the current charKind.
	 * Example: kind 3 turns "a1b2" into "12", and an empty string stays empty. Check -748331450
	 * throws on any non-empty input.
	 */
	String filterText(String text, int check) {
		try {
			StringBuilder builder = new StringBuilder(text.length());
			for (int index = 0; index < text.length(); index++) {
				if (check == -748331450) {
					throw new IllegalStateException();
				}
				char ch = text.charAt(index);
				if (this.isAcceptedChar(ch, 777423861)) {
					if (check == -748331450) {
						throw new IllegalStateException();
					}
					builder.append(ch);
				}
			}
			return builder.toString();
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cb(").append(')').toString());
		}
	}

	public int alignmentXValue() {
		return this.document.getAlignmentX((byte) 2);
	}

	public void applyOption(int value) {
		this.document.setOption(value, -1720190279);
	}

	public boolean allowsMultipleLines() {
		return this.getMaxLines(433447528) > 1;
	}

	public int getMaxLineCount() {
		return this.document.getMaxLines(58400766);
	}

	public boolean isMultiline() {
		return this.getMaxLines(433447528) > 1;
	}

	public boolean multiLine() {
		return this.getMaxLines(433447528) > 1;
	}

	/**
	 * When the range is non-empty, check must equal -1660040033; the cut methods pass exactly
	 * that.
	 */
	public void copy(Clipboard clipboard, int check) {
		try {
			CameraShaker selected = this.document.getRange(1490520249 * this.caretColumn, this.caretRow * 187195165,
					(byte) 56);
			if (!selected.isEmpty(475147509)) {
				if (check != -1660040033) {
					throw new IllegalStateException();
				}
				String text = selected.getText(-2115348481);
				if (!text.isEmpty()) {
					clipboard.setContents(new StringSelection(text), null);
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.bd(").append(')').toString());
		}
	}

	public void registerCaretListener(EditListener caretListener) {
		this.caretListener = caretListener;
	}

	/**
	 * Same as setRangeBounds without the check.
	 */
	void setRangeBoundsPrivate(IntPair from, IntPair to) {
		if (((Integer) to.first).intValue() < ((Integer) from.first).intValue()) {
			this.setCaret((Integer) from.second, (Integer) to.first, 651862404);
		} else {
			this.setCaret((Integer) from.first, (Integer) to.second, 885158540);
		}
	}

	/**
	 * Same as setRangeBounds without the check.
	 */
	void selectSpans(IntPair from, IntPair to) {
		if (((Integer) to.first).intValue() < ((Integer) from.first).intValue()) {
			this.setCaret((Integer) from.second, (Integer) to.first, 566109494);
		} else {
			this.setCaret((Integer) from.first, (Integer) to.second, -1339105549);
		}
	}

	/**
	 * Same as deleteWordForward; when deleting, check must be above -774540725.
	 */
	public void deleteWordForward(int check) {
		try {
			if (!this.deleteSelection(254130473) && this.caretRow * 187195165 < this.document.getLength(867107477)) {
				if (check <= -774540725) {
					throw new IllegalStateException();
				}
				IntPair word = this.findWordSpanAt(this.caretRow * 187195165, 510567145);
				int position = this.document.deleteRange(this.caretRow * 187195165, (Integer) word.second, (short) 128);
				this.notifyChanged(-1956951381);
				this.setCaret(position, position, 1065182858);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.ao(").append(')').toString());
		}
	}

	/**
	 * Same scan as findWordSpanAt.
	 */
	IntPair wordSpanAt(int position) {
		int length = this.document.getLength(-939303082);
		int start = 0;
		int end = length;
		for (int index = position; index > 0; index--) {
			if (this.isWhitespace(this.document.glyphAt(index - 1, (byte) 1).value, 1717819998)) {
				start = index;
				break;
			}
		}
		for (int index = position; index < length; index++) {
			if (this.isWhitespace(this.document.glyphAt(index, (byte) 1).value, 152010586)) {
				end = index;
				break;
			}
		}
		return new IntPair(start, end);
	}

	/**
	 * Same scan as findWordSpanAt.
	 */
	IntPair wordBoundsAt(int position) {
		int length = this.document.getLength(862537979);
		int start = 0;
		int end = length;
		for (int index = position; index > 0; index--) {
			if (this.isWhitespace(this.document.glyphAt(index - 1, (byte) 1).value, 507035154)) {
				start = index;
				break;
			}
		}
		for (int index = position; index < length; index++) {
			if (this.isWhitespace(this.document.glyphAt(index, (byte) 1).value, -1196552576)) {
				end = index;
				break;
			}
		}
		return new IntPair(start, end);
	}

	/**
	 * Same scan as findLineSpanAt.
	 */
	IntPair lineSpanAt(int position) {
		int length = this.document.getLength(-1729616964);
		int start = 0;
		int end = length;
		for (int index = position; index > 0; index--) {
			if (this.document.glyphAt(index - 1, (byte) 1).value == '\n') {
				start = index;
				break;
			}
		}
		for (int index = position; index < length; index++) {
			if (this.document.glyphAt(index, (byte) 1).value == '\n') {
				end = index;
				break;
			}
		}
		return new IntPair(start, end);
	}

	/**
	 * Same scan as findLineSpanAt.
	 */
	IntPair findLineBounds(int position) {
		int length = this.document.getLength(1592701931);
		int start = 0;
		int end = length;
		for (int index = position; index > 0; index--) {
			if (this.document.glyphAt(index - 1, (byte) 1).value == '\n') {
				start = index;
				break;
			}
		}
		for (int index = position; index < length; index++) {
			if (this.document.glyphAt(index, (byte) 1).value == '\n') {
				end = index;
				break;
			}
		}
		return new IntPair(start, end);
	}

	/**
	 * Same steps as setMaxLines(int).
	 */
	public boolean setMaxLines(int maxLines, int check) {
		try {
			this.document.setMaxLines(maxLines, (byte) -36);
			if (this.enforceLimits((byte) 29)) {
				this.notifyChanged(-2119086385);
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.am(").append(')').toString());
		}
	}

	/**
	 * Same as enforceLimits without the check.
	 */
	boolean checkLimits() {
		if (!this.isBusy(-777682786)) {
			return false;
		}
		boolean trimmed = false;
		if (this.document.getLength(-758125612) > this.charLimit * 1005190957) {
			this.document.deleteRange(1005190957 * this.charLimit, this.document.getLength(-1353281900), (short) 128);
			trimmed = true;
		}
		int maxLines = this.getMaxLines(433447528);
		if (this.document.getLineCount((byte) 1) > maxLines) {
			int cut = this.document.offsetByLines(0, maxLines, (byte) 42) - 1;
			this.document.deleteRange(cut, this.document.getLength(-435737947), (short) 128);
			trimmed = true;
		}
		if (trimmed) {
			int caret = 187195165 * this.caretRow;
			int anchor = this.caretColumn * 1490520249;
			int length = this.document.getLength(1785455801);
			if (this.caretRow * 187195165 > length) {
				caret = length;
			}
			if (1490520249 * this.caretColumn > length) {
				anchor = length;
			}
			this.setCaret(anchor, caret, -1768903611);
		}
		return trimmed;
	}

	public boolean isBusyState() {
		return this.busy;
	}

	/**
	 * Negative length means no limit, as in setMaxLength; the document and placeholder get the same
	 * value.
	 */
	public boolean applyMaxLength(int maxLength) {
		if (maxLength < 0) {
			maxLength = Integer.MAX_VALUE;
		}
		boolean result = maxLength != this.document.getMaxLength(-48550966);
		this.document.setMaxLength(maxLength, 686802405);
		this.placeholder.setMaxLength(maxLength, 1251047453);
		if (this.enforceLimits((byte) 103)) {
			this.notifyChanged(-2051324326);
			result = true;
		}
		return result;
	}

	/**
	 * Same as moveCaretTo without the check.
	 */
	void setCaretRowCol(int position, boolean extend) {
		if (extend) {
			this.setCaret(this.caretColumn * 1490520249, position, 741011499);
		} else {
			this.setCaret(position, position, 876986874);
		}
	}

	public void moveToLineEnd(boolean extend, short check) {
		try {
			this.moveCaretTo((Integer) this.findLineSpanAt(187195165 * this.caretRow, 1272206505).second, extend,
					-232463554);
			return;
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.an(").append(')').toString());
		}
	}

	/**
	 * Same as getLinesPerPage.
	 */
	int visibleLineCount() {
		return 1239414447 * this.viewHeight / this.document.getLineHeight(-252841185);
	}

	public void deleteForwardChar() {
		if (!this.deleteSelection(409943203) && 187195165 * this.caretRow < this.document.getLength(-1319857026)) {
			int position = this.document.deleteAt(187195165 * this.caretRow, 1235924013);
			this.notifyChanged(-1935108757);
			this.setCaret(position, position, 1553710366);
		}
	}

	public void stepUp(boolean extend) {
		if (this.caretRow * 187195165 > 0) {
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, -1, (byte) 91), extend, -254361551);
		}
	}

	/**
	 * Same as cut without the check.
	 */
	public void cutToClipboard(Clipboard clipboard) {
		if (this.hasSelection((byte) 41)) {
			this.copy(clipboard, -1660040033);
			this.deleteSelection(1443287091);
		}
	}

	/**
	 * Same whitespace set as isWhitespace.
	 */
	boolean isSeparator(int c) {
		return 32 == c || c == 10 || 9 == c;
	}

	public void scrollPageDown(boolean extend) {
		if (187195165 * this.caretRow < this.document.getLength(242293751)) {
			int lines = this.getLinesPerPage(-2008161514);
			this.moveCaretTo(this.document.offsetByLines(187195165 * this.caretRow, lines, (byte) 103), extend, -303046112);
		}
	}

	void dispatchChange() {
		if (null != this.changeListener) {
			this.changeListener.onChange(-1887315093);
		}
	}

	/**
	 * Returns the line around position as (start, end). start is just after the previous newline,
	 * or 0; end is the next newline at or after position, or the text length. Example: in
	 * "ab\ncd", position 4 gives (3, 5), and position 2, on the newline, gives (0, 2). Check
	 * -1826859601 throws once a scan runs.
	 */
	IntPair findLineSpanAt(int position, int check) {
		try {
			int length = this.document.getLength(53632786);
			int start = 0;
			int end = length;
			int index = position;
			while (index > 0) {
				if (check == -1826859601) {
					throw new IllegalStateException();
				}
				if (this.document.glyphAt(index - 1, (byte) 1).value != '\n') {
					index--;
					continue;
				}
				if (check == -1826859601) {
					throw new IllegalStateException();
				}
				start = index;
				break;
			}
			for (int next = position; next < length; next++) {
				if (check == -1826859601) {
					throw new IllegalStateException();
				}
				if (this.document.glyphAt(next, (byte) 1).value == '\n') {
					end = next;
					break;
				}
			}
			return new IntPair(start, end);
		} catch (RuntimeException e) {
			throw ErrorHandler.wrap(e, new StringBuilder().append("oa.cw(").append(')').toString());
		}
	}

	public int lineLimit() {
		return this.document.getMaxLines(380820547);
	}

	/**
	 * Same rules as isAcceptedChar.
	 */
	boolean acceptsCharacter(int c) {
		switch (2055224283 * this.charKind) {
		case 1:
			return TextCharFilter.accepts((char) c, 568961659);
		case 2:
			return NameCharFilter.accepts((char) c, (byte) 107);
		case 3:
			return DigitCharFilter.isDigit((char) c, (byte) -42);
		case 4: {
			char ch = (char) c;
			if (DigitCharFilter.isDigit(ch, (byte) -85)) {
				return true;
			}
			if ('k' != ch && 'K' != ch && ch != 'm' && (ch != 'M' && ('b' != ch && ch != 'B'))) {
				return false;
			}
			return true;
		}
		default:
			return true;
		}
	}

	/**
	 * Same rules as isAcceptedChar.
	 */
	boolean isAllowedChar(int c) {
		switch (2055224283 * this.charKind) {
		case 1:
			return TextCharFilter.accepts((char) c, 337039065);
		case 2:
			return NameCharFilter.accepts((char) c, (byte) 15);
		case 3:
			return DigitCharFilter.isDigit((char) c, (byte) -65);
		case 4: {
			char ch = (char) c;
			if (DigitCharFilter.isDigit(ch, (byte) -80)) {
				return true;
			}
			if ('k' != ch && 'K' != ch && ch != 'm' && ch != 'M'
					&& ('b' != ch && ch != 'B')) {
				return false;
			}
			return true;
		}
		default:
			return true;
		}
	}

	public boolean isFocusedState() {
		return this.focused;
	}

	/**
	 * Same as getTextOffset.
	 */
	IntPair textOffset() {
		int offsetX = this.document.getOffsetX(-1136692745 * this.viewWidth, -2138807233);
		int offsetY = this.document.getOffsetY(1239414447 * this.viewHeight, 188090212);
		return new IntPair(offsetX, offsetY);
	}
}
