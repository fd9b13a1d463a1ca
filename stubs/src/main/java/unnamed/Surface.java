// Stand-in for the rasteriser's pixel surface: a type only, nothing draws into it.
package unnamed;

class Surface {
}
