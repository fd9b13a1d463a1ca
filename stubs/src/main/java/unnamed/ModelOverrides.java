// Stand-in for the NPC model recolour overrides of the model engine.
package unnamed;

class ModelOverrides {
}
