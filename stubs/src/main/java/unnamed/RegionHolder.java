// Stand-in for the animation engine's cached sequence frames: a type only.
package unnamed;

class RegionHolder {
}
