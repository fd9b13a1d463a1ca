// Stand-in for an entity's damage counters of the renderer: keeps the damage entries added.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class DamageCounters {

	final List<byte[]> entries = new ArrayList<>();

	void addDamage(byte type, byte sub, byte arg, byte time) {
		entries.add(new byte[] {type, sub, arg, time});
	}
}
