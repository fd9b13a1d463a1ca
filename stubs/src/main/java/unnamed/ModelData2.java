// Stand-in for a model of the renderer: its faces as set by the caller, and the projected vertices of the last projection, which the caller fills.
package unnamed;

class ModelData2 {

	/** The projected vertices: screen position and depth, and view-space position. */
	static float[] screenX, screenY, depths;
	static int[] viewX, viewY, viewZ;

	/** Per face: the three vertex indices, the three shades, the texture or -1. */
	int[] indicesA, indicesB, indicesC;
	int[] colorsA, colorsB, colorsC;
	int[] faceTextures;
	/** Whether every textured face maps the texture from vertices 0, 1 and 3. */
	boolean sharedMapping;
}
