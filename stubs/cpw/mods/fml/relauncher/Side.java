package cpw.mods.fml.relauncher;

/**
 * Stand-in for FML's Side: the side code runs on; the mod is client-only.
 */
public enum Side {
    CLIENT
}
