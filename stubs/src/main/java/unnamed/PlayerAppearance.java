// Stand-in for the player appearance of the model engine: builds no model; records the designer changes asked of it.
package unnamed;

class PlayerAppearance {

	GraphicsBuffer getModel(Object kit, int kitFrame, NpcInfo animation, int frame, byte guard) {
		return null;
	}

	final java.util.List<String> changes = new java.util.ArrayList<>();

	void setToggle(int index, boolean enabled, int guard) {
		changes.add("toggle " + index + " " + enabled);
	}

	void setToggleAlt(int index, boolean enabled, int guard) {
		changes.add("toggleAlt " + index + " " + enabled);
	}

	void setState(int state, byte guard) {
		changes.add("state " + state);
	}

	void setValue(PacketBuffer buffer, int guard) {
		changes.add("value");
		buffer.writeByte(0, 0);
	}
}
