// Stand-in for the player appearance of the model engine: builds no model.
package unnamed;

class PlayerAppearance {

	GraphicsBuffer getModel(Object kit, int kitFrame, NpcInfo animation, int frame, byte guard) {
		return null;
	}
}
