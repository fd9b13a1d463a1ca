// Stand-in for the sound engine: counts the clicks it is asked to play.
package unnamed;

class SoundPlayer {

	static int clicks;

	static void playSound(byte guard) {
		clicks++;
	}
}
