/*
 * Implements a popup menu with optional nested submenus. Rows are appended with their action data
 * into parallel fixed-capacity arrays, then measured from text widths, placed on the canvas,
 * drawn, hit-tested, and run through AccentFolder.handleAction when clicked. Each row may hang a
 * submenu in children, and selectedIndex marks the one that is open. Input handlers offer each
 * event to that submenu first, and render draws it last, so the chain of open menus is walked
 * recursively. Holding the pointer over a row until a deadline passes closes the current submenu
 * and opens that row's submenu beside this menu. Several methods repeat the same logic, some with
 * an extra check argument that throws IllegalStateException on a wrong value, and any
 * RuntimeException is rethrown through ExceptionWrapper.wrap.
 */
package unnamed;

// Integer fields are kept scaled by obfuscation multipliers; every read and write goes through the paired constants.
public class MenuWidget {

	/**
	 * This and the other action arrays are parallel: index r of each holds row r's data, written
	 * together by addItem and read together by runOption.
	 */
	public int[] actionOpcodes;

	/**
	 * Row count, stored scaled. Every loop reads it as -1208434705 * count, and addItem both
	 * bounds-checks and writes at that decoded value.
	 */
	public int count;

	/**
	 * Row whose submenu is open, read as 737729121 * selectedIndex. Row r is stored as 114903457 *
	 * r, and closing stores -114903457, the same form for -1.
	 */
	int selectedIndex;

	public int[] actionYs;

	public int[] actionXs;

	public int[] actionIds;

	public int[] actionItemIds;

	public int[] actionSceneIds;

	/**
	 * Set only in the constructor. It selects capacity 500 over 20, adds a title strip in render,
	 * shifts every row baseline down by 17 and enlarges height.
	 */
	boolean indented;

	/**
	 * Scaled deadline for opening the hovered row's submenu. It is set when the hovered row
	 * changes and compared against Clock.now by the hover handlers.
	 */
	long lastHoverTime;

	/**
	 * Submenu per row, or null. addItem stores null, so a submenu is attached by writing into this
	 * public array.
	 */
	public MenuWidget[] children;

	public boolean[] selectable;

	/**
	 * Left and top edges in pixels, stored scaled. setPosition or positionBelow sets them and
	 * clamps them to the canvas.
	 */
	int originX;

	int originY;

	/**
	 * Measured size, recomputed by computeDimensions at the start of every placement.
	 */
	int width;

	int height;

	public String[] labels;

	/**
	 * Row under the pointer while its hover delay runs, read as 569260995 * lastHoveredIndex;
	 * -878054635 is the stored form of -1. render also highlights this row when it has a submenu.
	 */
	int lastHoveredIndex;

	/**
	 * Second half of each row's text. An empty string shows the label alone, and the string must
	 * not be null for any row that is measured or drawn.
	 */
	public String[] subLabels;

	/**
	 * Builds row i's visible text: the label alone when the sub-label is empty, otherwise label,
	 * separator and sub-label. A negative i gives an empty string. j must be 1108205502 on the
	 * negative and joined paths, or IllegalStateException is thrown.
	 */
	public final String rowText(int i, int j) {
		try {
			if (i < 0) {
				if (j != 1108205502) throw new IllegalStateException();
				return "";
			}
			if (subLabels[i].length() != 0) {
				if (j != 1108205502) throw new IllegalStateException();
				return labels[i] + MessageType.optionSeparator + subLabels[i];
			} else
				return labels[i];
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.al(" + ')');
		}
	}

	/**
	 * Same measurement as computeDimensions, without the check argument.
	 */
	void refreshSize() {
		// The title sets the starting width, so a menu with no rows is still as wide as its title.
		width = JsonBody.font.stringWidth(MessageType.menuTitle) * -32690011;
		for (int row = 0; row < count * -1208434705; row++) {
			int rowWidth = JsonBody.font.stringWidth(rowText(row, 1108205502));
			// Leaves room for the marker glyph that render draws near the right edge of rows with
			// a submenu.
			if (children[row] != null) rowWidth += 15;
			if (rowWidth > width * -1856030931) width = rowWidth * -32690011;
		}
		// The fixed scaled adjustment is applied once, after the widest row is known, not per row.
		width -= 261520088;
		height = 760828116 + -1753325771 * count;
		if (indented) height += 1276242874;
	}

	/**
	 * Same result as rowText, without the check argument.
	 */
	public final String getDisplayText(int i) {
		if (i < 0) return "";
		if (subLabels[i].length() != 0) return labels[i] + MessageType.optionSeparator + subLabels[i];
		return labels[i];

	}

	/**
	 * Same text as rowText and getDisplayText.
	 */
	public final String getFullText(int i) {
		if (i < 0) return "";
			if (subLabels[i].length() != 0) return labels[i] + MessageType.optionSeparator + subLabels[i];
		return labels[i];

	}

	/**
	 * Same text as rowText, with no check argument.
	 */
	public final String getOptionText(int i) {
		if (i < 0) return "";
		if (subLabels[i].length() != 0) return labels[i] + MessageType.optionSeparator + subLabels[i];
		return labels[i];
	}

	/**
	 * Places this menu as a submenu of w. It measures itself and puts its left edge at w's right
	 * edge, or, if that overflows the canvas, its right edge at w's left edge. The top comes from
	 * w's count, selected row and origin, 17 lower when w is indented.
	 */
	final void positionBelow(MenuWidget w) {
		computeDimensions(53756451);
		originX = w.width * -1263123493 + 1 * w.originX;
		// Example: a parent at x 100 that is 80 wide puts this menu at 180. If this menu is 60
		// wide on a 220-wide canvas, 180 + 60 passes 220, so it flips to 100 - 60 = 40, left of
		// the parent.
		if (-1856030931 * width + originX * -1162419305 > PlayerInfo.canvasWidth * -1448943647)
			originX = 1 * w.originX - width * -1263123493;
		// The left clamp runs after the flip, so on a canvas too narrow for both menus the left
		// edge wins.
		if (-1162419305 * originX < 0) originX = 0;
		int i = w.count * -946651391 - 15 - w.selectedIndex * -1818965073 + w.originY * -1851249883;
		if (w.indented) i += 17;
		// bottomY is kept so that a menu that would pass the canvas bottom is raised to end at
		// bottomY, near the opening row, rather than flush with the edge.
		int bottomY = i + 19;
		originY = i * -1012664147;
		if (45702685 * height + originY * -1851249883 > -984168365 * ClientBase.canvasHeight)
			originY = (bottomY - 45702685 * height) * -1012664147;
		// The top clamp runs last, so a menu taller than the canvas starts at 0 and runs past the
		// bottom.
		if (originY * -1851249883 < 0) originY = 0;
	}

	/**
	 * Same placement as positionBelow. i must be above 1384041478: a lower value returns before
	 * the horizontal flip, and on the other clamp paths it throws IllegalStateException. Every
	 * caller here passes a larger value.
	 */
	final void positionBelowChecked(MenuWidget w, int i) {
		try {
			computeDimensions(53756451);
			originX = w.width * -1263123493 + 1 * w.originX;
			if (-1856030931 * width + originX * -1162419305 > PlayerInfo.canvasWidth * -1448943647) {
				if (i <= 1384041478) return;
				originX = 1 * w.originX - width * -1263123493;
			}
			if (-1162419305 * originX < 0) {
				if (i <= 1384041478) throw new IllegalStateException();
				originX = 0;
			}
			int startY = w.count * -946651391 - 15 - w.selectedIndex * -1818965073 + w.originY * -1851249883;
			if (w.indented) {
				if (i <= 1384041478) throw new IllegalStateException();
				startY += 17;
			}
			int bottomY = startY + 19;
			originY = startY * -1012664147;
			if (45702685 * height + originY * -1851249883 > -984168365 * ClientBase.canvasHeight) {
				if (i <= 1384041478) throw new IllegalStateException();
				originY = (bottomY - 45702685 * height) * -1012664147;
			}
			if (originY * -1851249883 < 0) {
				if (i <= 1384041478) throw new IllegalStateException();
				originY = 0;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.av(" + ')');
		}
	}

	/**
	 * Hit-tests a point against the rows and returns the row index, or -1 when none matches or
	 * there are no entries. check must be below -110832830 whenever count is non-zero, or
	 * IllegalStateException is thrown.
	 */
	final int findIndexAt(int x, int y, int check) {
		try {
			for (int row = 0; row < -1208434705 * count; row++) {
				if (check >= -110832830) throw new IllegalStateException();
				// Baseline of the row, counted from the bottom. For example, with count 3 and
				// origin y 100: row 0 is at 144, row 1 at 129 and row 2 at 114. An indented menu
				// adds 17 to each.
				int baselineY = 14 + originY * -1851249883 + 15 * (-1208434705 * count - 1 - row);
				if (indented) {
					if (check >= -110832830) throw new IllegalStateException();
					baselineY += 17;
				}
				// A row hits when x lies strictly inside the menu's width and y strictly between
				// 13 above and 3 below the baseline, so baseline 144 covers y 132 to 146. Bands of
				// neighbouring rows, 15 apart, touch without overlapping, so at most one row can
				// match.
				if (x > originX * -1162419305) {
					if (check >= -110832830) throw new IllegalStateException();
					if (x < -1162419305 * originX + width * -1856030931
							&& y > baselineY - 13 && y < 3 + baselineY) {
						if (check >= -110832830) throw new IllegalStateException();
						return row;
					}
				}
			}
			// An empty menu also ends here, because the loop body never runs.
			return -1;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.au(" + ')');
		}
	}

	/**
	 * Same hit test as findIndexAt, without the check argument.
	 */
	final int indexAtPoint(int x, int y) {
		for (int row = 0; row < -1208434705 * count; row++) {
			int baselineY = 14 + originY * -1851249883 + 15 * (-1208434705 * count - 1 - row);
			if (indented) baselineY += 17;
			if (x > originX * -1162419305 && x < -1162419305 * originX + width * -1856030931 && y > baselineY - 13 && y < 3 + baselineY)
				return row;
		}
		return -1;
	}

	/**
	 * Fires the action stored for the row, along with its labels and the last click position. A
	 * negative row does nothing.
	 */
	public final void runOption(int row, int check) {
		try {
			if (row < 0) {
				if (check != 1760389010) throw new IllegalStateException();
				return;
			}
			// The row's six stored numbers and two labels go to AccentFolder.handleAction, along
			// with ClientConfig's last click position decoded here. An index at or past capacity
			// throws and is wrapped.
			AccentFolder.handleAction(actionXs[row], actionYs[row], actionOpcodes[row], actionIds[row],
					actionItemIds[row], actionSceneIds[row], labels[row], subLabels[row],
					ClientConfig.clickX * 2120075361, -134735055 * ClientConfig.clickY, (byte) -29);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.as(" + ')');
		}
	}

	/**
	 * Closes the open submenu, if any. That submenu marks its area for redraw and closes its own
	 * open submenu in turn, then selectedIndex is reset. Same as clearSelection, without the check
	 * argument.
	 */
	final void clearHover() {
		if (-1 != selectedIndex * 737729121) {
			if (children[737729121 * selectedIndex] != null) children[selectedIndex * 737729121]
					.submitRender(-69134641);
			selectedIndex = -114903457;
		}
	}

	/**
	 * Appends a row at the decoded count when there is room, fills every parallel array at that
	 * index, and returns the decoded count after the increment, minus one. A full menu, at 20 or
	 * 500 rows depending on the constructor, stores nothing and returns -1.
	 */
	public final int addItem(String label, String subLabel, int opcode, int id, int x, int y, int itemId, boolean isSelectable, int sceneId) {
		  if (-1208434705 * count < labels.length) {
		   labels[-1208434705 * count] = label;
		    subLabels[count * -1208434705] = subLabel;
		    actionOpcodes[count * -1208434705] = opcode;
		    actionIds[-1208434705 * count] = id;
		    actionXs[-1208434705 * count] = x;
		    actionYs[count * -1208434705] = y;
		     actionItemIds[-1208434705 * count] = itemId;
		    actionSceneIds[count * -1208434705] = sceneId;
		   selectable[count * -1208434705] = isSelectable;
		   // Nulling the slot means a new row never inherits a submenu stored at this index
		   // earlier.
		   children[count * -1208434705] = null;
		     return (count += 1273909007) * -1208434705 - 1;
		   }
		  return -1;
		 }

	/**
	 * An open submenu gets the click first. Only if it does not consume the click is this menu's
	 * own row tested. Returns true when some row's action fired. check must not be 1 on these
	 * paths.
	 */
	public final boolean handleMouseClick(int x, int y, byte check) {
		try {
			if (-1 != selectedIndex * 737729121) {
				if (check == 1) throw new IllegalStateException();
				if (null != children[selectedIndex * 737729121]) {
					if (check == 1) throw new IllegalStateException();
					// The deepest open submenu is tried first through this recursion; 87 passes
					// the submenu's own check.
					if (children[selectedIndex * 737729121].handleMouseClick(x, y, (byte) 87)) {
						return true;
					}
				}
			}
			// This runs even when the pointer is outside this menu, and then findIndexAt returns
			// -1 because the point fails its bounds test.
			int row = findIndexAt(x, y, -1699013847);
			if (-1 != row) {
				if (check == 1) throw new IllegalStateException();
				runOption(row, 1760389010);
				return true;
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.ap(" + ')');
		}
	}

	/**
	 * Resets selectedIndex here and, recursively, in every submenu, open or not, without marking
	 * any area for redraw. clearSelection is the variant that marks the area.
	 */
	public final void deactivateAll() {
		selectedIndex = -114903457;
		for (int i = 0; i < -1208434705 * count; i++) {
			if (null != children[i]) children[i].resetSelection((byte) 6);
		}
	}

	/**
	 * Same measurement as computeDimensions and refreshSize.
	 */
	void recalcSize() {
		width = JsonBody.font.stringWidth(MessageType.menuTitle) * -32690011;
		for (int row = 0; row < count * -1208434705; row++) {
			int rowWidth = JsonBody.font.stringWidth(rowText(row, 1108205502));
			if (null != children[row]) rowWidth += 15;
			if (rowWidth > width * -1856030931) width = rowWidth * -32690011;
		}
		width -= 261520088;
		height = 760828116 + -1753325771 * count;
		if (indented) height += 1276242874;
	}

	/**
	 * Recursive body of deactivateAll. selectedIndex is reset first. i must be positive, or
	 * IllegalStateException is thrown as soon as there is a row.
	 */
	public final void resetSelection(byte i) {
		try {
			selectedIndex = -114903457;
			for (int row = 0; row < -1208434705 * count; row++) {
				if (i <= 0) throw new IllegalStateException();
				if (null != children[row]) {
					if (i <= 0) return;
					children[row].resetSelection((byte) 37);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.am(" + ')');
		}
	}

	/**
	 * Same hover handling as handleMove, without the check argument.
	 */
	public final boolean handleMoveAlt(int mouseX, int mouseY) {
		 if (737729121 * selectedIndex != -1 && null != children[737729121 * selectedIndex] && children[737729121 * selectedIndex].handleMove(mouseX, mouseY, 1494996897))
		   return true;
		  if (mouseX < -1162419305 * originX - 10 || mouseX > 10 + (originX * -1162419305 + width * -1856030931) || mouseY < originY * -1851249883 - 10 || mouseY > 10 + (originY * -1851249883 + 45702685 * height))
		   return false;
		  else {
		   int row = findIndexAt(mouseX, mouseY, -1488616025);
		   if (row != -1 && selectedIndex * 737729121 != row) {
		      if (row != lastHoveredIndex * 569260995) {
		         lastHoveredIndex = row * 878054635;
		        lastHoverTime = Clock.now(-1672147) * -4854106959161429053L;
		         if (-1 != selectedIndex * 737729121) lastHoverTime += 1060694074625861764L;
		      }
		     if (-6848148775745776405L * lastHoverTime <= Clock.now(1676438933)) {
		          lastHoveredIndex = -878054635;
		       clearSelection((byte) 72);
		           if (null != children[row]) {
		            selectedIndex = 114903457 * row;
		         children[row].positionBelowChecked(this, 1992912118);
		      }
		      }
		     }
		  return true;
		   }
		 }

	/**
	 * Same hover handling as handleMove, without the check argument.
	 */
	public final boolean handleHover(int mouseX, int mouseY) {
		if (selectedIndex * 737729121 != -1 && children[737729121 * selectedIndex] != null && children[737729121 * selectedIndex].handleMove(mouseX, mouseY, 1494996897))
			return true;
		if (mouseX >= -1162419305 * originX - 10 && mouseX <= 10 + (originX * -1162419305 + width * -1856030931) && mouseY >= originY * -1851249883 - 10
				&& mouseY <= 10 + (originY * -1851249883 + 45702685 * height)) {
			int index = findIndexAt(mouseX, mouseY, -1983141953);
			if (index != -1 && selectedIndex * 737729121 != index) {
				if (index != lastHoveredIndex * 569260995) {
					lastHoveredIndex = index * 878054635;
					lastHoverTime = Clock.now(-85198317) * -4854106959161429053L;
					if (selectedIndex * 737729121 != -1) lastHoverTime += 1060694074625861764L;
				}
				if (-6848148775745776405L * lastHoverTime <= Clock.now(1047507624)) {
					lastHoveredIndex = -878054635;
					clearSelection((byte) -4);
					if (children[index] != null) {
						selectedIndex = 114903457 * index;
						children[index].positionBelowChecked(this, 1445894257);
					}
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Same click handling as handleMouseClick, without the check argument.
	 */
	public final boolean handlePress(int x, int y) {
		if (-1 != selectedIndex * 737729121 && null != children[selectedIndex * 737729121] && children[selectedIndex * 737729121].handleMouseClick(x, y, (byte) -29)) return true;
		int row = findIndexAt(x, y, -866181565);
		if (-1 != row) {
			runOption(row, 1760389010);
			return true;
		}
		return false;
	}

	/**
	 * Same click handling as handleMouseClick, without the check argument.
	 */
	public final boolean processClick(int x, int y) {
		if (-1 != selectedIndex * 737729121 && null != children[selectedIndex * 737729121] && children[selectedIndex * 737729121].handleMouseClick(x, y, (byte) 75)) return true;
		int row = findIndexAt(x, y, -1869657540);
		if (-1 != row) {
			runOption(row, 1760389010);
			return true;
		}
		return false;
	}

	/**
	 * Same click handling as handleMouseClick, without the check argument.
	 */
	public final boolean clickAt(int x, int y) {
		if (-1 != selectedIndex * 737729121 && null != children[selectedIndex * 737729121] && children[selectedIndex * 737729121].handleMouseClick(x, y, (byte) 11)) return true;
		int row = findIndexAt(x, y, -184473550);
		if (-1 != row) {
			runOption(row, 1760389010);
			return true;
		}
		return false;
	}

	/**
	 * Same dispatch as runOption. Only the trailing byte passed to AccentFolder.handleAction
	 * differs, 53 here.
	 */
	public final void runOptionAt(int i) {
		if (i < 0) return;
		AccentFolder.handleAction(actionXs[i], actionYs[i], actionOpcodes[i], actionIds[i], actionItemIds[i], actionSceneIds[i], labels[i], subLabels[i], ClientConfig.clickX * 2120075361, -134735055 * ClientConfig.clickY, (byte) 53);
	}

	/**
	 * Same as clearHover: closes the open submenu and resets selectedIndex.
	 */
	final void resetActive() {
		if (-1 != selectedIndex * 737729121) {
			if (children[737729121 * selectedIndex] != null) children[selectedIndex * 737729121].submitRender(-958492453);
			selectedIndex = -114903457;
		}
	}

	/**
	 * Same as runOption, without the check argument.
	 */
	public final void runOptionChecked(int i) {
		if (i < 0) return;
		AccentFolder.handleAction(actionXs[i], actionYs[i], actionOpcodes[i], actionIds[i], actionItemIds[i], actionSceneIds[i], labels[i], subLabels[i], ClientConfig.clickX * 2120075361, -134735055 * ClientConfig.clickY, (byte) -29);
	}

	/**
	 * Same as clearHover: closes the open submenu and resets selectedIndex.
	 */
	final void unsetActive() {
		if (-1 != selectedIndex * 737729121) {
			if (children[737729121 * selectedIndex] != null) children[selectedIndex * 737729121].submitRender(-1852524492);
			selectedIndex = -114903457;
		}
	}

	/**
	 * Same recursive reset as deactivateAll.
	 */
	public final void clearAllSelection() {
		selectedIndex = -114903457;
		for (int i = 0; i < -1208434705 * count; i++) {
			if (children[i] != null) children[i].resetSelection((byte) 2);
		}
	}

	/**
	 * Same dispatch as runOption, with -26 as the trailing byte.
	 */
	public final void runOptionAlt(int i) {
		if (i < 0) return;
		AccentFolder.handleAction(actionXs[i], actionYs[i], actionOpcodes[i], actionIds[i], actionItemIds[i], actionSceneIds[i], labels[i], subLabels[i], ClientConfig.clickX * 2120075361, -134735055 * ClientConfig.clickY, (byte) -26);
	}

	/**
	 * Same hit test as findIndexAt, without the check argument.
	 */
	final int lookupRow(int x, int y) {
		for (int row = 0; row < -1208434705 * count; row++) {
			int baselineY = 14 + originY * -1851249883 + 15 * (-1208434705 * count - 1 - row);
			if (indented) baselineY += 17;
			if (x > originX * -1162419305 && x < -1162419305 * originX + width * -1856030931 && y > baselineY - 13 && y < 3 + baselineY) return row;
		}
		return -1;
	}

	/**
	 * Same hit test as findIndexAt, without the check argument.
	 */
	final int handleRowAt(int x, int y) {
		for (int row = 0; row < -1208434705 * count; row++) {
			int baselineY = 14 + originY * -1851249883 + 15 * (-1208434705 * count - 1 - row);
			if (indented) baselineY += 17;
			if (x > originX * -1162419305 && x < -1162419305 * originX + width * -1856030931 && y > baselineY - 13 && y < 3 + baselineY) return row;
		}
		return -1;
	}

	/**
	 * Same hit test as findIndexAt, without the check argument.
	 */
	final int rowIndexAt(int x, int y) {
		for (int row = 0; row < -1208434705 * count; row++) {
			int baselineY = 14 + originY * -1851249883 + 15 * (-1208434705 * count - 1 - row);
			if (indented) baselineY += 17;
			if (x > originX * -1162419305 && x < -1162419305 * originX + width * -1856030931 && y > baselineY - 13 && y < 3 + baselineY) return row;
		}
		return -1;
	}

	/**
	 * Same as clearHover: closes the open submenu and resets selectedIndex.
	 */
	final void clearHoverState() {
		if (-1 != selectedIndex * 737729121) {
			if (children[737729121 * selectedIndex] != null) children[selectedIndex * 737729121].submitRender(-710128480);
			selectedIndex = -114903457;
		}
	}

	/**
	 * Measures the menu. Every placement method calls this first, so size follows rows added since
	 * the last placement. i must be 53756451 whenever there are rows or the menu is indented.
	 */
	void computeDimensions(int i) {
		try {
			width = JsonBody.font.stringWidth(MessageType.menuTitle) * -32690011;
			for (int row = 0; row < count * -1208434705; row++) {
				if (i != 53756451) throw new IllegalStateException();
				// Uses the same joined text that render draws, so the measured width matches what
				// is shown.
				int rowWidth = JsonBody.font.stringWidth(rowText(row, 1108205502));
				if (children[row] != null) rowWidth += 15;
				if (rowWidth > width * -1856030931) width = rowWidth * -32690011;
			}
			width -= 261520088;
			// Height depends only on count and indented, never on text.
			height = 760828116 + -1753325771 * count;
			if (indented) {
				if (i != 53756451) throw new IllegalStateException();
				height += 1276242874;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.ab(" + ')');
		}
	}

	/**
	 * Centres the menu horizontally on centerX, with top as its top. It is clamped to the right and
	 * bottom edges first, then to 0. Any open submenu is then placed again so it follows its
	 * parent. check must not be -1696635666.
	 */
	public final void setPositionChecked(int centerX, int top, int check) {
		try {
			computeDimensions(53756451);
			// Example: centerX 200 and width 100 give a left edge of 150. On a canvas 220 wide,
			// 150 + 100 passes 220, so the edge becomes 220 - 100 = 120.
			originX = 1649527847 * (centerX - -1856030931 * width / 2);
			if (width * -1856030931 + originX * -1162419305 > -1448943647 * PlayerInfo.canvasWidth) {
				if (check == -1696635666) throw new IllegalStateException();
				originX = PlayerInfo.canvasWidth * -1704433849 - width * -1263123493;
			}
			if (originX * -1162419305 < 0) {
				if (check == -1696635666) throw new IllegalStateException();
				originX = 0;
			}
			originY = -1012664147 * top;
			if (45702685 * height + originY * -1851249883 > -984168365 * ClientBase.canvasHeight) {
				if (check == -1696635666) throw new IllegalStateException();
				originY = ClientBase.canvasHeight * 864995351 - 1843900825 * height;
			}
			if (-1851249883 * originY < 0) {
				if (check == -1696635666) throw new IllegalStateException();
				originY = 0;
			}
			// Placing the open submenu again keeps it beside this menu after a move. Its own
			// submenus are not placed again here.
			if (selectedIndex * 737729121 != -1) {
				if (check == -1696635666) throw new IllegalStateException();
				if (null != children[737729121 * selectedIndex]) {
					if (check == -1696635666) return;
					children[selectedIndex * 737729121].positionBelowChecked(this, 1485986685);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.ac(" + ')');
		}
	}

	/**
	 * Draws the menu at its current origin, then its open submenu on top. i must be -423306473;
	 * any other value throws or returns partway through drawing.
	 */
	public final void render(int i) {
		try {
			int x = originX * -1162419305;
			int y = originY * -1851249883;
			// The background colour is reused as the title text colour in indented menus.
			int backgroundColor = 6116423;
			Rasterizer2D.fillRect(x, y, width * -1856030931,
					height * 45702685, backgroundColor);
			// Indented menus get a filled title strip with the title, and a frame below it. Plain
			// menus get one frame just inside the background.
			if (indented) {
				if (i != -423306473) throw new IllegalStateException();
				Rasterizer2D.fillRect(x + 1, y + 1, -1856030931 * width - 2,
							16, 0);
				Rasterizer2D.drawRect(x + 1, 18 + y,
								 -1856030931 * width - 2,
								 45702685 * height - 19, 0);
				JsonBody.font.drawString(MessageType.menuTitle, x + 3,
							   14 + y, backgroundColor, -1);
			} else
				Rasterizer2D.drawRect(x + 1, y + 1, width * -1856030931 - 2,
								 height * 45702685 - 2, 0);
			// Hover colouring uses ClientConfig.targetX and targetY with the same bounds as
			// findIndexAt, so the recoloured row is the one a click at that point would hit.
			int mouseX = ClientConfig.targetX * 1356785139;
			int mouseY = ClientConfig.targetY * -1953188989;
			for (int row = 0; row < count * -1208434705; row++) {
				if (i != -423306473) throw new IllegalStateException();
				// Same baseline as findIndexAt: row 0 sits at the bottom, and each later row is 15
				// higher.
				int baselineY = 14 + y + (count * -1208434705 - 1 - row) * 15;
				if (indented) {
					if (i != -423306473) throw new IllegalStateException();
					baselineY += 17;
				}
				int textColor = 16777215;
				if (mouseX > x) {
					if (i != -423306473) return;
					if (mouseX < width * -1856030931 + x && mouseY > baselineY - 13) {
						if (i != -423306473) throw new IllegalStateException();
						if (mouseY < 3 + baselineY) {
							if (i != -423306473) return;
							textColor = 16776960;
						}
					}
				}
				// The bar marks the open submenu's row, or the pending hovered row when that row
				// has a submenu.
				if (737729121 * selectedIndex == row) Rasterizer2D.fillRect(x + 2, baselineY - 12, width * -1856030931 - 4, 15, 7496785);
				else {
					if (i != -423306473) return;
					if (569260995 * lastHoveredIndex == row) {
						if (i != -423306473) throw new IllegalStateException();
						if (null != children[row])
							Rasterizer2D.fillRect(x + 2, baselineY - 12, width * -1856030931 - 4, 15, 7496785);
					}
				}
				JsonBody.font.drawString(rowText(row, 1108205502), x + 3, baselineY, textColor, 0);
				if (null != children[row]) {
					if (i != -423306473) return;
					// Marker glyph for rows with a submenu. The 15 pixels added in
					// computeDimensions leave room for it.
					JsonBody.font.drawChar(62, -1856030931 * width + x - 10, baselineY, 16777215);
				}
			}
			int menuX = originX * -1162419305;
			int menuY = -1851249883 * originY;
			int menuWidth = width * -1856030931;
			int menuHeight = 45702685 * height;
			// Flag every interface area the menu overlaps for redraw
			for (int area = 0; area < client.entryCount * -516585421; area++) {
			      if (i != -423306473) return;
			      // Rectangle overlap test against each client entry, using entryX and entryWidth
			      // horizontally and clipY and clipHeight vertically. The comparisons are strict,
			      // so an area that only touches an edge is not flagged.
			      if (client.entryX[area] + client.entryWidth[area] > menuX) {
			     	 if (i != -423306473) throw new IllegalStateException();
			         if (client.entryX[area] < menuX + menuWidth) {
			        	 if (i != -423306473) throw new IllegalStateException();
			            if (client.clipHeight[area] + client.clipY[area]
			                    > menuY
			                   && client.clipY[area] < menuHeight + menuY) {
			                if (i != -423306473) throw new IllegalStateException();
			                client.dirtyFlags[area] = true;
			            }
			         }
			      }
			   }
			// The open submenu is drawn last so it covers this menu where they overlap.
			if (-1 != 737729121 * selectedIndex) {
				if (i != -423306473) throw new IllegalStateException();
				if (null != children[selectedIndex * 737729121])
					children[selectedIndex * 737729121].render(-423306473);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.aa(" + ')');
		}
	}

	/**
	 * Marks this menu's rectangle dirty through DirtyRegions, then closes any open submenu, which
	 * calls submitRender on that submenu. A whole chain of open menus is therefore marked and
	 * closed from the top. i is not read.
	 */
	public final void submitRender(int i) {
		try {
			DirtyRegions.mark(-1162419305 * originX, -1851249883 * originY,
							  width * -1856030931,
							  45702685 * height, (byte) 93);
			clearSelection((byte) 38);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.aj(" + ')');
		}
	}

	/**
	 * The open submenu is asked first, and if it keeps the pointer this menu does nothing.
	 * Otherwise it returns false when the pointer is more than 10 pixels outside the menu, and
	 * true anywhere within that margin, even if no row is hit. s must be 1494996897.
	 */
	public final boolean handleMove(int mouseX, int mouseY, int s) {
		try {
			if (-1 != selectedIndex * 737729121 && null != children[737729121 * selectedIndex]) {
				if (s != 1494996897) throw new IllegalStateException();
				if (children[737729121 * selectedIndex].handleMove(mouseX, mouseY, 1494996897))
					return true;
			}
			if (mouseX < -1162419305 * originX - 10) {
				return false;
			}
			if (s != 1494996897) throw new IllegalStateException();
			if (mouseX > 10 + (originX * -1162419305 + width * -1856030931)) {
				return false;
			}
			if (mouseY < originY * -1851249883 - 10) {
				return false;
			}
			if (mouseY > 10 + (originY * -1851249883 + 45702685 * height)) {
				if (s != 1494996897) throw new IllegalStateException();
				return false;
			}
			int i = findIndexAt(mouseX, mouseY, -1777824375);
			if (i != -1) {
				if (s != 1494996897) throw new IllegalStateException();
				if (selectedIndex * 737729121 != i) {
					if (s != 1494996897) throw new IllegalStateException();
					// The deadline is set only when the hovered row changes. Staying on one row
					// lets it expire, and moving to another row restarts it.
					if (i != lastHoveredIndex * 569260995) {
						if (s != 1494996897) throw new IllegalStateException();
						lastHoveredIndex = i * 878054635;
						lastHoverTime = Clock.now(-713223502) * -4854106959161429053L;
						if (selectedIndex * 737729121 != -1) {
							if (s != 1494996897) throw new IllegalStateException();
							// With a submenu already open, a fixed scaled amount is added, so
							// replacing an open submenu uses a different delay than opening the
							// first one.
							lastHoverTime += 1060694074625861764L;
						}
					}
					// Once the deadline passes, the pending row is cleared and the open submenu is
					// closed and marked for redraw. The row's own submenu, if any, is then opened
					// and placed beside this menu. A row without one just closes the current
					// submenu.
					if (-6848148775745776405L * lastHoverTime <= Clock.now(-1688755300)) {
						if (s != 1494996897) throw new IllegalStateException();
						lastHoveredIndex = -878054635;
						clearSelection((byte) 46);
						if (children[i] != null) {
							if (s != 1494996897) throw new IllegalStateException();
							selectedIndex = 114903457 * i;
							children[i].positionBelowChecked(this, 1627972630);
						}
					}
				}
			}
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.ah(" + ')');
		}
	}

	/**
	 * Recursive close used by submitRender and the hover handlers. i must be below 80 whenever a
	 * submenu is open.
	 */
	final void clearSelection(byte i) {
		try {
			if (-1 != selectedIndex * 737729121) {
				if (i >= 80) throw new IllegalStateException();
				if (children[737729121 * selectedIndex] != null) {
					if (i >= 80) throw new IllegalStateException();
					children[selectedIndex * 737729121].submitRender(-174357733);
				}
				selectedIndex = -114903457;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.ag(" + ')');
		}
	}

	/**
	 * Same as submitRender, without the unused argument.
	 */
	public final void renderFrame() {
		DirtyRegions.mark(-1162419305 * originX, -1851249883 * originY,
						  width * -1856030931,
						  45702685 * height, (byte) 26);
		clearSelection((byte) -92);
	}

	/**
	 * Same placement as positionBelow.
	 */
	final void positionBelowFast(MenuWidget w) {
		computeDimensions(53756451);
		originX = w.width * -1263123493 + 1 * w.originX;
		if (-1856030931 * width + originX * -1162419305 > PlayerInfo.canvasWidth * -1448943647)
			originX = 1 * w.originX - width * -1263123493;
		if (-1162419305 * originX < 0) originX = 0;
		int i = w.count * -946651391 - 15 - w.selectedIndex * -1818965073 + w.originY * -1851249883;
		if (w.indented) i += 17;
		int bottomY = i + 19;
		originY = i * -1012664147;
		if (45702685 * height + originY * -1851249883 > -984168365 * ClientBase.canvasHeight)
			originY = (bottomY - 45702685 * height) * -1012664147;
		if (originY * -1851249883 < 0) originY = 0;
	}

	/**
	 * Same placement as setPositionChecked, without the check argument.
	 */
	public final void setPosition(int centerX, int top) {
		computeDimensions(53756451);
		originX = 1649527847 * (centerX - -1856030931 * width / 2);
		if (width * -1856030931 + originX * -1162419305 > -1448943647 * PlayerInfo.canvasWidth) originX = PlayerInfo.canvasWidth * -1704433849 - width * -1263123493;
		if (originX * -1162419305 < 0) originX = 0;
		originY = -1012664147 * top;
		if (45702685 * height + originY * -1851249883 > -984168365 * ClientBase.canvasHeight)
			originY = ClientBase.canvasHeight * 864995351 - 1843900825 * height;
		if (-1851249883 * originY < 0) originY = 0;
		if (selectedIndex * 737729121 != -1 && null != children[737729121 * selectedIndex]) children[selectedIndex * 737729121].positionBelowChecked(this, 1405898872);
		return;
	}

	/**
	 * Same recursive reset as deactivateAll.
	 */
	public final void clearChildSelections() {
		selectedIndex = -114903457;
		for (int i = 0; i < -1208434705 * count; i++) {
			if (children[i] != null) children[i].resetSelection((byte) 112);
		}
	}

	/**
	 * Same recursive reset as deactivateAll.
	 */
	public final void deselectAll() {
		selectedIndex = -114903457;
		for (int i = 0; i < -1208434705 * count; i++) {
			if (children[i] != null) children[i].resetSelection((byte) 2);
		}
	}

	/**
	 * Same as submitRender, without the unused argument.
	 */
	public final void renderFrameAlt() {
		DirtyRegions.mark(-1162419305 * originX, -1851249883 * originY,
						  width * -1856030931,
						  45702685 * height, (byte) 38);
		clearSelection((byte) -45);
	}

	/**
	 * Allocates all ten parallel arrays with one capacity, 500 rows for an indented menu and 20
	 * otherwise, so addItem's check against labels.length bounds every array.
	 */
	public MenuWidget(boolean withIndent) {
		try {
			count = 0;
			final int capacity;
			if (withIndent) capacity = 500;
			else capacity = 20;
			indented = withIndent;
			actionXs = new int[capacity];
			actionYs = new int[capacity];
			actionOpcodes = new int[capacity];
			actionIds = new int[capacity];
			actionItemIds = new int[capacity];
			actionSceneIds = new int[capacity];
			labels = new String[capacity];
			subLabels = new String[capacity];
			children = new MenuWidget[capacity];
			selectable = new boolean[capacity];
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.<init>(" + ')');
		}
	}

	/**
	 * Same hit test as findIndexAt, without the check argument.
	 */
	final int findRowAt(int x, int y) {
		for (int row = 0; row < -1208434705 * count; row++) {
			int baselineY = 14 + originY * -1851249883 + 15 * (-1208434705 * count - 1 - row);
			if (indented) baselineY += 17;
			if (x > originX * -1162419305 && x < -1162419305 * originX + width * -1856030931 && y > baselineY - 13 && y < 3 + baselineY) return row;
		}
		return -1;
	}

	/**
	 * Same append as addItem.
	 */
	public final int addItemFast(String label, String subLabel, int opcode, int id, int x, int y, int itemId, boolean isSelectable, int sceneId) {
	    if (-1208434705 * count < labels.length) {
	     labels[-1208434705 * count] = label;
	      subLabels[count * -1208434705] = subLabel;
	      actionOpcodes[count * -1208434705] = opcode;
	      actionIds[-1208434705 * count] = id;
	      actionXs[-1208434705 * count] = x;
	      actionYs[count * -1208434705] = y;
	       actionItemIds[-1208434705 * count] = itemId;
	      actionSceneIds[count * -1208434705] = sceneId;
	     selectable[count * -1208434705] = isSelectable;
	     children[count * -1208434705] = null;
	       return (count += 1273909007) * -1208434705 - 1;
	     }
	    return -1;
	   }

	/**
	 * Same as addItem. check must be above -1835769446 while space remains, or
	 * IllegalStateException is thrown.
	 */
	public final int addEntryChecked(String label, String subLabel, int opcode, int id, int x, int y, int itemId, boolean isSelectable, int sceneId, int check) {
		try {
			if (-1208434705 * count < labels.length) {
				if (check <= -1835769446) throw new IllegalStateException();
				labels[-1208434705 * count] = label;
				subLabels[count * -1208434705] = subLabel;
				actionOpcodes[count * -1208434705] = opcode;
				actionIds[-1208434705 * count] = id;
				actionXs[-1208434705 * count] = x;
				actionYs[count * -1208434705] = y;
				actionItemIds[-1208434705 * count] = itemId;
				actionSceneIds[count * -1208434705] = sceneId;
				selectable[count * -1208434705] = isSelectable;
				children[count * -1208434705] = null;
				return (count += 1273909007) * -1208434705 - 1;
			}
			return -1;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, "xz.ay(" + ')');
		}
	}
}
