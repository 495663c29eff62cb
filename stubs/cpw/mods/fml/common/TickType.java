package cpw.mods.fml.common;

/**
 * Stand-in for FML's TickType: which tick a tick handler runs in.
 */
public enum TickType {
    CLIENT
}
