// Stand-in for the sprite rotation conversion of the rasteriser: passes the angle on unchanged.
package unnamed;

class RotationUtil {

	static int toRotation(int angle, byte guard) {
		return angle;
	}
}
