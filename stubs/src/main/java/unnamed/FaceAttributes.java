// Stand-in for a face of the renderer's scene tiles: its texture and shades as set by the caller.
package unnamed;

class FaceAttributes {

	/** Texture (read ×503396139, write ×718262147), -1 for none; corner shades (read ×1086879889, ×-242187243, ×1394344111, ×838003661; write ×-923121551, ×1679633213, ×-835758513, ×1770256645). */
	int textureId, colorA, colorB, colorC, colorD;
	boolean sharedMapping;
}
