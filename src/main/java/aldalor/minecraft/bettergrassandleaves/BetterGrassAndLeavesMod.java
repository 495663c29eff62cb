/*
 * Mod entry object: reflection stores it in modInstance and calls init, which builds the block
 * renderer and registers the key handler; toggleMod flips enabled and logs the new state.
 */
package aldalor.minecraft.bettergrassandleaves;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.Mod.EventHandler;
import cpw.mods.fml.common.Mod.Instance;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import aldalor.minecraft.bettergrassandleaves.keyhandler.BGALKeyHandler;
import aldalor.minecraft.bettergrassandleaves.renderer.BetterBlockRenderer;

@Mod(modid = "BetterGrassAndLeavesMod", name = "Better Grass & Leaves Mod", version = "1.0")
public class BetterGrassAndLeavesMod {

    @Instance("BetterGrassAndLeavesMod")
    public static BetterGrassAndLeavesMod modInstance;

    /**
     * Whether the patched renderer draws the mod's grass and leaves; F9 flips it.
     */
    public boolean enabled = true;

    /**
     * Null until init runs, and grass particles take it, so init must come first.
     */
    public BetterBlockRenderer betterBlockRenderer;

    @EventHandler
    public void init(FMLInitializationEvent event) {
        betterBlockRenderer = new BetterBlockRenderer();
        // The handler joins the registry's static list, which outlives this object, so each init
        // call adds one more handler.
        KeyBindingRegistry.registerKeyBinding(new BGALKeyHandler());
    }

    public void toggleMod() {
        enabled = !enabled;
        System.out.println("[Better Grass & Leaves Mod] " + (enabled ? "enabled" : "disabled"));
    }
}
