/*
 * Exercises a context-menu widget built by menu(), which first sets the shared static title and
 * canvas size and then adds three entries. The tests check entry text and the twenty-entry limit.
 * They check placement and clamping against the canvas edge, and how a child menu is placed beside
 * the selected row. They also cover hit testing, hover and click handling that sends packets, and
 * the draw calls and dirty regions that a render records. Recorders such as DirtyRegions.marked
 * are static and shared, so the assertions look only at the tail of those lists.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

/** The right-click menu: entries, layout, pointer input and drawing. */
class MenuWidgetTest {

	/**
	 * Layout reads the title and the 765 by 503 canvas from statics, so these must be set before
	 * the widget is built. Entries are added in order, so Cancel is index 0, Walk here is 1 and
	 * Examine Goblin is 2.
	 */
	static MenuWidget menu() {
		MessageType.menuTitle = "Choose Option";
		PlayerInfo.canvasWidth = 765 * -1858755551;
		ClientBase.canvasHeight = 503 * -2045068325;
		MenuWidget menu = new MenuWidget(true);
		menu.addItem("Cancel", "", 1006, 0, 0, 0, 0, false, 0);
		menu.addItem("Walk here", "", 6, 1234, 10, 20, 0, false, 5);
		menu.addItem("Examine", "Goblin", 1006, 0, 0, 0, 0, false, 0);
		menu.clearAllSelection();
		return menu;
	}

	@Test
	void entriesAndText() {
		MenuWidget menu = menu();
		// getDisplayText joins option and target with a space, and an index of -1 gives an empty
		// string rather than throwing.
		assertEquals("Examine Goblin", menu.getDisplayText(2));
		assertEquals("Cancel", menu.rowText(0, 1108205502));
		assertEquals("", menu.getOptionText(-1));
		MenuWidget small = new MenuWidget(false);
		for (int i = 0; i < 20; i++) {
			// addItemFast returns the new entry's index, so twenty calls yield 0 to 19. The next
			// addItem returns -1, so a full menu refuses a twenty-first entry.
			assertEquals(i, small.addItemFast("x", "", 0, 0, 0, 0, 0, false, 0));
		}
		assertEquals(-1, small.addItem("x", "", 0, 0, 0, 0, 0, false, 0));
	}

	@Test
	void layout() {
		MenuWidget menu = menu();
		menu.setPosition(100, 50);
		// Placing at (100, 50) with width 92 gives origin x 54, which is 100 minus half of 92. The
		// y origin stays at the pointer's 50.
		assertEquals(List.of(54, 50, 92, 67), List.of(menu.originX * -1162419305, menu.originY * -1851249883, menu.width * -1856030931, menu.height * 45702685));
		menu.setPositionChecked(760, 490, 0);
		// Near the bottom-right corner the menu is pulled back inside the canvas: 765 - 92 = 673
		// and 503 - 67 = 436.
		assertEquals(List.of(673, 436), List.of(menu.originX * -1162419305, menu.originY * -1851249883));
		menu.setPosition(100, 50);
		menu.selectedIndex = 1 * 114903457;
		MenuWidget sub = new MenuWidget(false);
		sub.addItem("Sub A", "", 0, 0, 0, 0, 0, false, 0);
		sub.addItem("Sub B", "", 0, 0, 0, 0, 0, false, 0);
		sub.positionBelow(menu);
		// The child sits just right of the parent (54 + 92 = 146) and at y 82 beside selected row
		// 1. positionBelowFast restores the same spot even after originX was cleared.
		assertEquals(List.of(146, 82, 86, 34), List.of(sub.originX * -1162419305, sub.originY * -1851249883, sub.width * -1856030931, sub.height * 45702685));
		sub.originX = 0;
		sub.positionBelowFast(menu);
		assertEquals(List.of(146, 82), List.of(sub.originX * -1162419305, sub.originY * -1851249883));
	}

	@Test
	void pointerInput() {
		MenuActionTest.sceneAt(3200, 3200);
		MenuWidget menu = menu();
		MenuWidget sub = new MenuWidget(false);
		sub.addItem("Sub A", "", 6, 99, 1, 2, 0, false, 5);
		sub.clearAllSelection();
		menu.children[1] = sub;
		menu.setPosition(100, 50);
		// At x 60, y 85 hits row 1, y 114 is past the rows and gives -1, and y 75 gives row 2.
		// Rows therefore count upward from the bottom, with Cancel lowest.
		assertEquals(List.of(1, -1, 2), List.of(menu.findIndexAt(60, 85, -110832831), menu.findIndexAt(60, 114, -110832831), menu.lookupRow(60, 75)));
		Clock.time = 1000;
		// Hovering over row 1 selects it, and because that row has a child menu the child is
		// placed at x 146.
		assertTrue(menu.handleMove(60, 96, 1494996897));
		assertEquals(1, menu.selectedIndex * 737729121);
		assertEquals(146, sub.originX * -1162419305);
		ClientConfig.clickX = 60 * -354755679;
		ClientConfig.clickY = 100 * 1331781073;
		// The click at (151, 90) lands inside the child and the click at (60, 85) lands on parent
		// row 1. Together they send two packets, and client.clickX ends at the 60 placed in
		// ClientConfig.clickX.
		assertTrue(menu.handleMouseClick(151, 90, (byte) 0));
		assertTrue(menu.handleMouseClick(60, 85, (byte) 0));
		assertEquals(2, client.connection.sent.size());
		assertArrayEquals(new byte[] {0, 99, 12, -127, 0, 12, -126}, client.connection.sent.get(0));
		assertEquals(60, client.clickX * -1870365521);
		// submitRender clears the selection and marks both menus' bounds dirty. The child with one
		// row is 19 tall against 34 with two rows, so each row adds 15.
		menu.submitRender(0);
		assertEquals(-1, menu.selectedIndex * 737729121);
		assertEquals(List.of("54,50,92,67", "146,82,86,19"), DirtyRegions.marked.subList(DirtyRegions.marked.size() - 2, DirtyRegions.marked.size()));
	}

	/** The twins of hover and close give the same selection as the working ones. */
	@Test
	void hoverAndCloseTwinsAgree() {
		MenuWidget menu = menu();
		menu.children[1] = new MenuWidget(false);
		menu.setPosition(100, 50);
		Clock.time = 2000;
		assertTrue(menu.handleHover(60, 96));
		assertEquals(1, menu.selectedIndex * 737729121);
		menu.clearHoverState();
		assertEquals(-1, menu.selectedIndex * 737729121);
		assertTrue(menu.handleMoveAlt(60, 96));
		assertEquals(1, menu.selectedIndex * 737729121);
		menu.deactivateAll();
		assertEquals(-1, menu.selectedIndex * 737729121);
		menu.selectedIndex = 114903457;
		menu.deselectAll();
		assertEquals(-1, menu.selectedIndex * 737729121);
		// renderFrameAlt marks the same parent region that submitRender marks.
		menu.renderFrameAlt();
		assertEquals("54,50,92,67", DirtyRegions.marked.get(DirtyRegions.marked.size() - 1));
	}

	@Test
	void render() {
		MenuWidget menu = menu();
		menu.setPosition(100, 50);
		ClientConfig.targetX = 60 * -900318405;
		ClientConfig.targetY = 100 * -2122943701;
		client.entryCount = 2 * -1729056005;
		client.entryX = new int[] {0, 100};
		client.entryWidth = new int[] {50, 100};
		client.clipY = new int[] {0, 100};
		client.clipHeight = new int[] {50, 100};
		client.dirtyFlags = new boolean[2];
		Rasterizer2D.drawn.clear();
		Font.drawn.clear();
		// The pointer at (60, 100) is over Cancel, so that row is drawn yellow and the others
		// white. The first draws are the background fill, the title bar and the row outline. Of
		// the two client regions, only the one at x 100 overlaps the menu, so only its dirty flag
		// is set.
		menu.render(-423306473);
		assertEquals(List.of("fillRect 54,50,92,67 5d5447", "fillRect 55,51,90,16 0", "drawRect 55,68,90,48 0"), Rasterizer2D.drawn.subList(0, 3));
		assertEquals(List.of("text Choose Option 57,64 5d5447", "text Cancel 57,111 ffff00", "text Walk here 57,96 ffffff", "text Examine Goblin 57,81 ffffff"), Font.drawn);
		assertArrayEquals(new boolean[] {false, true}, client.dirtyFlags);
	}
}
