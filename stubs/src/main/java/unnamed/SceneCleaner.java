// Stand-in for the renderer's clear of the scene's transient entities before a map build: counts the clears.
package unnamed;

class SceneCleaner {

	static int clears;

	static void clear(int guard) {
		clears++;
	}
}
