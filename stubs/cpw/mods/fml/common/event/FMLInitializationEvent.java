package cpw.mods.fml.common.event;

/**
 * Stand-in for FML's FMLInitializationEvent: the event of a mod's init phase.
 */
public class FMLInitializationEvent {
}
