/*
 * Checks that the key handler registered by init flips the mod's enabled flag when the key is
 * released, not when it is pressed.
 */
package aldalor.minecraft.bettergrassandleaves;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import net.minecraft.client.settings.KeyBinding;

public class BetterGrassAndLeavesModTest {

    /**
     * Runs one full client tick after the key change, so the handler sees the change at both tick
     * start and end and its remembered state is updated.
     */
    private void f9(boolean pressed) {
        KeyBinding.func_74510_a(67, pressed);
        KeyBindingRegistry.clientTick();
    }

    @Test
    public void releasingF9TogglesTheModOncePressingDoesNothing() {
        BetterGrassAndLeavesMod.modInstance = new BetterGrassAndLeavesMod();
        BetterGrassAndLeavesMod.modInstance.init(new FMLInitializationEvent());
        BetterGrassAndLeavesMod mod = BetterGrassAndLeavesMod.modInstance;
        assertTrue(mod.enabled);

        f9(true);
        assertTrue(mod.enabled);
        // keyUp is reported at tick start and again at tick end, yet the flag flips only once.
        f9(false);
        assertFalse(mod.enabled);
        // A tick with no change reports nothing, so the flag holds.
        KeyBindingRegistry.clientTick();
        assertFalse(mod.enabled);

        f9(true);
        f9(false);
        assertTrue(mod.enabled);
    }
}
