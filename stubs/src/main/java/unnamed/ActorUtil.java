// Stand-in for the entity engine's refresh of an NPC from its new definition: does nothing.
package unnamed;

class ActorUtil {

	static void refresh(Actor2 actor, byte guard) {
	}
}
