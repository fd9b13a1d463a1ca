// Stand-in for the renderer's sprite image.
package unnamed;

/** An image. */
public class Sprite {
}
