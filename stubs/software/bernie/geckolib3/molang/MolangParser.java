// Stand-in for GeckoLib 3: the Molang expression parser, only passed along here. Not the real code.
package software.bernie.geckolib3.molang;

public class MolangParser {
}
