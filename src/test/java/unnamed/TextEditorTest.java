package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class TextEditorTest {

	final List<String> calls = new ArrayList<>();

	static TextEdit font() {
		int[] advances = new int[256];
		Arrays.fill(advances, 8);
		return new TextEdit(advances, 12);
	}

	/** An editor as a caller sets it up: listeners, font, focus, view size, then the text. */
	TextEditor editor(String text, int width, int height) {
		TextEditor ed = new TextEditor();
		ed.setChangeListener(check -> calls.add("change"), (byte) 0);
		ed.setCaretListener(check -> calls.add("caret"), 0);
		assertTrue(ed.applyEdit(font(), 825160067));
		ed.setEditing(true, (byte) 0);
		ed.setViewSize(width, height, (byte) 1);
		ed.setDocumentText(text, 268505361);
		calls.clear();
		return ed;
	}

	static String text(TextEditor ed) {
		return ed.getDocument(0).getText(0);
	}

	static void assertSelection(int anchor, int caret, TextEditor ed) {
		assertEquals(anchor + "," + caret, ed.getAnchor(0) + "," + ed.getCaret(0));
	}

	static void type(TextEditor ed, String s) {
		for (char c : s.toCharArray()) {
			ed.typeChar(c, 0);
		}
	}

	@Test
	void editsText() {
		TextEditor ed = editor("", 400, 48);
		type(ed, "hello world");
		assertEquals("hello world", text(ed));
		assertEquals(11, ed.getCaret(0));
		assertEquals(11, calls.stream().filter("change"::equals).count());
		ed.deleteBackward(6776680);
		assertEquals("hello worl", text(ed));
		ed.deleteWordBackward(1819598104);
		assertEquals("hello ", text(ed));
		assertSelection(6, 6, ed);
		ed.moveLeft(false, 0);
		ed.moveLeft(true, 0);
		assertSelection(5, 4, ed);
		ed.typeChar('X', 0);
		assertEquals("hellX ", text(ed));
		assertSelection(5, 5, ed);
		ed.deleteForward(829548908);
		assertEquals("hellX", text(ed));
		assertTrue(ed.setDocumentText("foo bar\nbaz qux", 268505361));
		assertFalse(ed.setDocumentText("foo bar\nbaz qux", 268505361));
		ed.setCaret(4, 4, 0);
		ed.deleteWordForward(0);
		assertEquals("foo \nbaz qux", text(ed));
		ed.setCaret(9, 13, 0);
		assertTrue(ed.setDocumentText("foo", 268505361));
		assertSelection(3, 3, ed);
	}

	@Test
	void movesCaretAndSelectsWithKeys() {
		TextEditor ed = editor("foo bar\nbaz qux", 400, 48);
		ed.setCaret(2, 2, 0);
		ed.moveDown(false, 150716395);
		assertEquals(10, ed.getCaret(0));
		ed.moveUp(false, 0);
		assertEquals(2, ed.getCaret(0));
		ed.moveWordRight(false, (byte) 120);
		assertEquals(3, ed.getCaret(0));
		ed.moveWordRight(false, (byte) 120);
		assertEquals(7, ed.getCaret(0));
		ed.moveWordLeft(false, 0);
		assertEquals(4, ed.getCaret(0));
		ed.moveToLineEnd(false, (short) 0);
		assertEquals(7, ed.getCaret(0));
		ed.moveToStart(false, 0);
		ed.moveToLineEnd(true, (short) 0);
		assertSelection(0, 7, ed);
		assertEquals("foo bar", ed.getSelectedRange(0).getText(0));
		ed.moveRight(false, 1219669228);
		assertSelection(7, 7, ed);
		ed.moveRight(true, 1219669228);
		ed.moveLeft(false, 0);
		assertSelection(7, 7, ed);
		ed.moveToEnd(false, 0);
		assertEquals(15, ed.getCaret(0));
		ed.moveToLineStart(false, 0);
		assertEquals(8, ed.getCaret(0));
		ed.pageUp(false, 0);
		assertEquals(0, ed.getCaret(0));
		ed.pageDown(true, 0);
		assertSelection(0, 8, ed);
		ed.moveToViewTop(false, 0);
		assertEquals(0, ed.getCaret(0));
		ed.moveToViewBottom(false, 0);
		assertEquals(8, ed.getCaret(0));
		ed.selectAll(0);
		assertSelection(0, 15, ed);
	}

	@Test
	void selectsWithMouse() {
		TextEditor ed = editor("foo bar\nbaz qux", 400, 48);
		ed.handleMouseDown(41, 2, false, false, (byte) 0);
		assertSelection(5, 5, ed);
		ed.handleMouseDown(41, 2, false, false, (byte) 0);
		assertSelection(4, 7, ed);
		ed.handleMouseDown(41, 2, false, false, (byte) 0);
		assertSelection(0, 7, ed);
		ed.handleMouseDrag(8, 14, (byte) 1);
		assertSelection(0, 15, ed);
		for (int i = 0; i < 30; i++) {
			ed.tick((byte) 0);
		}
		ed.handleMouseDown(8, 2, false, false, (byte) 0);
		assertSelection(1, 1, ed);
		ed.handleMouseDrag(48, 14, (byte) 1);
		assertSelection(1, 14, ed);
		ed.handleMouseDown(40, 14, true, false, (byte) 0);
		assertSelection(12, 15, ed);
		ed.handleMouseDrag(8, 2, (byte) 1);
		assertSelection(15, 0, ed);
		ed.handleMouseDown(8, 2, false, true, (byte) 0);
		assertSelection(12, 1, ed);
	}

	@Test
	void copiesCutsAndPastes() throws Exception {
		TextEditor ed = editor("hellX ", 400, 48);
		Clipboard clipboard = new Clipboard("test");
		ed.selectAll(0);
		ed.copy(clipboard, -1660040033);
		assertEquals("hellX ", clipboard.getData(DataFlavor.stringFlavor));
		ed.cut(clipboard, (byte) 1);
		assertEquals("", text(ed));
		assertSelection(0, 0, ed);
		ed.paste(clipboard, (byte) 2);
		ed.paste(clipboard, (byte) 2);
		assertEquals("hellX hellX ", text(ed));
		assertSelection(12, 12, ed);
		ed.setCharKind(3, 1017929049);
		ed.setCaret(0, 12, 0);
		clipboard.setContents(new StringSelection("1a2"), null);
		ed.paste(clipboard, (byte) 2);
		assertEquals("12", text(ed));
	}

	@Test
	void appliesInputRules() {
		TextEditor ed = editor("hello", 400, 48);
		ed.setCaret(5, 5, 0);
		calls.clear();
		assertTrue(ed.setCharLimit(3, (byte) 2));
		assertEquals("hel", text(ed));
		assertSelection(3, 3, ed);
		assertEquals(List.of("caret", "change"), calls);
		ed.typeChar('z', 0);
		assertEquals("hel", text(ed));
		ed.setCharLimit(-1 >>> 1, (byte) 2);
		ed.setDocumentText("a\nb\nc", 268505361);
		assertTrue(ed.setMaxLines(2, 0));
		assertEquals("a\nb", text(ed));
		ed.setMaxLines(1, 0);
		ed.setDocumentText("", 268505361);
		type(ed, "a\nb");
		assertEquals("ab", text(ed));
		ed.setDocumentText("12ab", 268505361);
		assertTrue(ed.setCharKind(3, 1017929049));
		assertEquals("12", text(ed));
		ed.setCharKind(4, 1017929049);
		ed.setCaret(2, 2, 0);
		type(ed, "5kx2M");
		assertEquals("125k2M", text(ed));
	}

	@Test
	void filtersEachKind() {
		TextEditor ed = editor("", 400, 48);
		String input = "Ab 9-_!\tkKmMbB\u0001";
		String[] kept = {input, "Ab 9-_!kKmMbB", "Ab 9-_kKmMbB", "9", "b9kKmMbB"};
		for (int kind = 0; kind < 5; kind++) {
			ed.setCharKind(kind, 1017929049);
			ed.setDocumentText(input, 268505361);
			assertEquals(kept[kind], text(ed), "kind " + kind);
			assertEquals(kind, ed.getCharKind(0));
		}
	}

	@Test
	void maxLengthIsTheWrapWidthAndReportsChange() {
		TextEditor ed = editor("abcd", 400, 48);
		assertTrue(ed.setMaxLength(16, 0));
		assertEquals(2, ed.getDocument(0).getLineCount((byte) 0));
		assertEquals(16, ed.getMaxLength());
		assertFalse(ed.setMaxLength(16, 0));
		assertFalse(ed.applyMaxLength(16));
		assertTrue(ed.applyMaxLength(-1));
		assertEquals(Integer.MAX_VALUE, ed.getMaxLength((byte) 0));
		assertEquals(1, ed.getDocument(0).getLineCount((byte) 0));
	}

	@Test
	void scrolls() {
		TextEditor ed = editor("0123456789\n1\n2\n3\n4", 40, 24);
		ed.moveToEnd(false, 0);
		assertEquals("0,37", ed.getScrollX((byte) 0) + "," + ed.getScrollY((byte) 0));
		ed.setCaret(10, 10, 0);
		assertEquals("42,0", ed.getScrollX((byte) 0) + "," + ed.getScrollY((byte) 0));
		assertTrue(ed.setScroll(999, 999, Integer.MIN_VALUE));
		assertEquals("42,37", ed.getScrollX((byte) 0) + "," + ed.getScrollY((byte) 0));
		assertFalse(ed.setScroll(999, 999, Integer.MIN_VALUE));
		ed.scrollUpLine(0);
		assertEquals(25, ed.getScrollY((byte) 0));
		ed.scrollDownLine((byte) 0);
		assertEquals(36, ed.getScrollY((byte) 0));
		assertTrue(ed.setViewSize(80, 60, (byte) 1));
		assertEquals("2,1", ed.getScrollX((byte) 0) + "," + ed.getScrollY((byte) 0));
	}

	@Test
	void focusEditableAndBlink() {
		TextEditor ed = editor("abc", 400, 48);
		ed.setCaret(0, 3, 0);
		assertTrue(ed.setEditing(false, (byte) 0));
		assertSelection(3, 3, ed);
		assertFalse(ed.isCursorVisible(Integer.MIN_VALUE));
		ed.setEditable(false, Integer.MIN_VALUE);
		assertFalse(ed.setEditing(true, (byte) 0));
		assertFalse(ed.isFocused((byte) 0));
		ed.setEditable(true, Integer.MIN_VALUE);
		assertTrue(ed.setEditing(true, (byte) 0));
		int visible = 0;
		for (int i = 0; i < 60; i++) {
			ed.tick((byte) 0);
			visible += ed.isCursorVisible(Integer.MIN_VALUE) ? 1 : 0;
		}
		assertEquals(30, visible);
		for (int i = 0; i < 30; i++) {
			ed.tick((byte) 0);
		}
		assertFalse(ed.isCursorVisible(Integer.MIN_VALUE));
		ed.moveLeft(false, 0);
		assertTrue(ed.isCursorVisible(Integer.MIN_VALUE));
		ed.setEditable(false, Integer.MIN_VALUE);
		assertFalse(ed.isFocused((byte) 0));
	}

	@Test
	void keepsDisplaySettingsAndCallsListeners() {
		TextEditor ed = editor("ab", 400, 48);
		assertTrue(ed.setAlignment(1, 2, 0));
		assertFalse(ed.setAlignment(3, 0, 0));
		assertEquals("1,2", ed.getAlignmentX(0) + "," + ed.getAlignmentY(0));
		ed.handleMouseDown(200, 40, false, false, (byte) 0);
		assertSelection(1, 1, ed);
		ed.setColor(0xff0000, 0);
		ed.setOption(5, 0);
		ed.setLineMode(2, (byte) 0);
		assertEquals("16711680,5,2", ed.getDocument(0).color + "," + ed.getDocument(0).option + "," + ed.getDocument(0).lineMode);
		ed.setLeftMargin(7, 0);
		assertEquals(7, ed.getLeftMargin((byte) 0));
		assertTrue(ed.setPlaceholderText("Enter name!", 0));
		assertEquals("Enter name!", ed.getPlaceholder(0).getText(0));
		assertEquals("ab", text(ed));
		assertEquals(List.of("caret"), calls);
		ed.typeChar('c', 0);
		assertEquals(List.of("caret", "caret", "change"), calls);
	}

	@Test
	void attachingTheFontClampsWhatWasSetBefore() {
		TextEditor ed = new TextEditor();
		ed.setDocumentText("ab", 268505361);
		assertFalse(ed.setCaret(9, 9, 0));
		ed.handleMouseDown(100, 0, false, false, (byte) 0);
		assertEquals(0, ed.getCaret(0));
		ed.setCaret(9, 9, 0);
		ed.setCharLimit(1, (byte) 2);
		assertEquals("ab", text(ed));
		RuntimeException e = assertThrows(RuntimeException.class, () -> ed.applyEdit(font(), 0));
		assertEquals("oa.as()", e.getMessage());
		assertFalse(ed.isBusy(0));
		assertTrue(ed.applyEditAndRefresh(font()));
		assertEquals("a", text(ed));
		assertSelection(1, 1, ed);
		assertFalse(ed.applyEditAndRefresh(font()));
	}

	/** The unguarded copies give what their guarded originals give. */
	@Test
	void copiesMatchOriginals() {
		TextEditor ed = editor("foo bar\nbaz qux", 400, 48);
		ed.setCaret(9, 9, 0);
		assertTrue(ed.handleKey('x'));
		ed.deleteCharBackward();
		ed.deleteCharForward();
		assertEquals("foo bar\nbz qux", text(ed));
		ed.moveToRowStart(false);
		assertEquals(8, ed.getCaret(0));
		ed.deleteForwardWord();
		assertEquals("foo bar\n qux", text(ed));
		ed.shiftRight(false);
		ed.nextWord(false);
		ed.stepLeft(true);
		ed.shiftLeft(true);
		ed.goLeft(true);
		assertSelection(12, 9, ed);
		assertEquals(9, ed.getCaretRaw());
		assertTrue(ed.hasSelectionRange());
		ed.lineUp(false);
		assertEquals(1, ed.getCaret(0));
		ed.moveToViewEnd(false);
		ed.previousPage(true);
		ed.moveToViewTop(true);
		assertSelection(9, 1, ed);
		ed.setCaretRowColInternal(3, true);
		assertSelection(9, 3, ed);
		assertFalse(ed.setCaretRange(9, 3));
		assertTrue(ed.eraseSelection());
		assertEquals("fooqux", text(ed));
		assertTrue(ed.setTextPlain("ab cd"));
		assertTrue(ed.setTextMarked("ab cde"));
		assertTrue(ed.setTextUndoable("ab c\nd"));
		assertSelection(3, 3, ed);
		ed.handlePointerPress(8, 2, false, false);
		ed.handlePointerPress(8, 2, false, false);
		assertSelection(0, 2, ed);
		ed.handlePointerPress(8, 2, false, false);
		assertSelection(0, 4, ed);
		ed.handleMouseDrag(0, 14, (byte) 1);
		assertSelection(0, 6, ed);
		ed.handlePointerPress(24, 2, true, false);
		ed.handleMouseDrag(0, 2, (byte) 1);
		assertSelection(4, 0, ed);
		ed.handlePointerPress(32, 14, true, true);
		assertSelection(3, 6, ed);
		for (int i = 0; i < 24; i++) {
			ed.updateBlink();
		}
		ed.handlePointerPress(24, 2, false, false);
		assertSelection(0, 4, ed);
		for (int i = 0; i < 25; i++) {
			ed.updateBlink();
		}
		ed.handlePointerPress(24, 2, false, false);
		assertSelection(3, 3, ed);
		assertFalse(ed.hasSelectionRange());
		ed.setCaret(0, 2, 0);
		assertTrue(ed.setEditingFlag(false));
		assertSelection(2, 2, ed);
		assertTrue(ed.updateEditingFlag(true));
		ed.setCaret(0, 2, 0);
		assertTrue(ed.updateEditingFlag(false));
		assertSelection(2, 2, ed);
		ed.setEditing(true, (byte) 0);
		assertTrue(ed.setLineLength(3));
		assertTrue(ed.changeCharLimit(2));
		assertEquals("ab", text(ed));
		ed.setLineLength(99);
		ed.setDocumentText("5k", 268505361);
		assertFalse(ed.changeCharKind(4));
		assertEquals(4, ed.getCharKindCode());
		for (char c : "0kKmMbB".toCharArray()) {
			assertTrue(ed.isAllowedChar(c), "" + c);
		}
		assertFalse(ed.isAllowedChar('x'));
		assertTrue(ed.updateCharKind(3));
		assertTrue(ed.isSeparator(' '));
		Clipboard clipboard = new Clipboard("test");
		clipboard.setContents(new StringSelection("12"), null);
		ed.setCaret(1, 1, 0);
		ed.pasteText(clipboard);
		assertEquals("512", text(ed));
		for (int i = 0; i < 30; i++) {
			ed.updateBlink();
		}
		assertFalse(ed.caretBlinkVisible());
		for (int i = 0; i < 30; i++) {
			ed.updateBlink();
		}
		assertTrue(ed.caretBlinkVisible() && ed.isCursorVisible(Integer.MIN_VALUE));
	}

	/** The unguarded caret and delete copies leave the text, selection and calls their originals leave, from each start. */
	@Test
	void caretCopiesMatchTheirOriginalsFromEachStart() {
		List<List<java.util.function.Consumer<TextEditor>>> twins = List.of(
				List.of(e -> e.moveRight(false, 1219669228), e -> e.shiftRight(false)),
				List.of(e -> e.moveLeft(false, 0), e -> e.stepLeft(false), e -> e.shiftLeft(false), e -> e.goLeft(false)),
				List.of(e -> e.moveUp(false, 0), e -> e.lineUp(false)),
				List.of(e -> e.pageUp(false, 0), e -> e.previousPage(false)),
				List.of(e -> e.deleteWordForward(0), TextEditor::deleteForwardWord));
		for (int[] start : new int[][] {{0, 0}, {3, 12}, {9, 9}, {12, 12}, {15, 15}}) {
			for (List<java.util.function.Consumer<TextEditor>> twin : twins) {
				List<String> results = new ArrayList<>();
				for (java.util.function.Consumer<TextEditor> action : twin) {
					TextEditor ed = editor("foo bar\nbaz qux", 400, 48);
					ed.setCaret(start[0], start[1], 0);
					calls.clear();
					action.accept(ed);
					results.add(text(ed) + " " + ed.getAnchor(0) + "," + ed.getCaret(0) + " " + calls);
				}
				assertEquals(1, results.stream().distinct().count(), results.toString());
			}
		}
	}

	/** The scroll and limit copies, each against the value of its original. */
	@Test
	void scrollAndLimitCopiesMatchOriginals() {
		TextEditor ed = editor("0123456789\n1\n2\n3\n4", 40, 24);
		ed.setCaret(18, 18, 0);
		ed.scrollUpByLine();
		assertEquals(25, ed.getScrollYRaw());
		ed.scrollDownByLine();
		assertEquals(36, ed.scrollYValue());
		ed.scrollUpByLine();
		ed.scrollDownOneLine();
		assertEquals(36, ed.getScrollY((byte) 0));
		ed.setScroll(42, 36, Integer.MIN_VALUE);
		ed.handlePointerPress(0, 0, false, false);
		assertEquals(16, ed.getCaret(0));
		int[][] caretScrollThen = {{7, 0, 0, 26, 0}, {15, 42, 0, 0, 27}, {11, 0, 5, 0, 5}, {6, 30, 0, 30, 0}};
		for (int[] c : caretScrollThen) {
			ed.caretRow = c[0] * -1323738315;
			ed.setScroll(c[1], c[2], Integer.MIN_VALUE);
			ed.scrollCaretOnScreen();
			assertEquals(c[3] + "," + c[4], ed.getScrollX((byte) 0) + "," + ed.getScrollY((byte) 0));
		}
		ed.setScroll(30, 10, Integer.MIN_VALUE);
		assertFalse(ed.applyRemoteEdit(font()));
		assertTrue(ed.setTextMarked(text(ed) + "5"));
		assertTrue(ed.setTextPlain(text(ed) + "k"));
		assertEquals("30,10", ed.getScrollX((byte) 0) + "," + ed.getScrollY((byte) 0));
		assertTrue(ed.changeCharKind(4));
		assertTrue(ed.updateCharKind(3));
		assertEquals("012345678912345", text(ed));
		assertEquals("30,0", ed.getScrollX((byte) 0) + "," + ed.getScrollY((byte) 0));
		ed.setCaret(5, 5, 0);
		ed.charLimit = 12 * 960342181;
		assertTrue(ed.applyLimits());
		assertSelection(5, 5, ed);
		assertFalse(ed.applyLimits());
		ed.charLimit = 4 * 960342181;
		ed.setCaret(3, 2, 0);
		assertTrue(ed.checkLimits());
		assertEquals("0123", text(ed));
		assertSelection(3, 2, ed);
	}
}
