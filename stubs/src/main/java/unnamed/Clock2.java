// Stand-in for the world map renderer: records the rectangles it is asked to draw into and the map actions dispatched to it and the pointer moves it gets.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class Clock2 {

	static Clock2 worldMap = new Clock2();
	static Clock2 handler = worldMap;
	static Clock2 mover = worldMap;
	final List<String> drawn = new ArrayList<>();

	void move(int x, int y, boolean over, int left, int top, int width, int height, int guard) {
		drawn.add("move " + x + "," + y + " " + over);
	}

	void moveSmooth(int left, int top, int width, int height, int x, int y, byte guard) {
		drawn.add("moveSmooth " + x + "," + y);
	}

	void moveAlt(int x, int y, boolean held, boolean clicked, int guard) {
		drawn.add("moveAlt " + x + "," + y + " " + held + " " + clicked);
	}

	void draw(int x, int y, int width, int height, int cycle, int flags) {
		drawn.add("map " + x + "," + y + "," + width + "," + height);
	}

	void drawOverview(int x, int y, int width, int height, byte guard) {
		drawn.add("overview " + x + "," + y + "," + width + "," + height);
	}

	void dispatch(int opcode, int id, Angles x, Angles y, int guard) {
		drawn.add("dispatch " + opcode + " " + id + " " + x.value + "," + y.value);
	}
}
