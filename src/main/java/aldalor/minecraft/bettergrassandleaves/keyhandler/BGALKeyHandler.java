/*
 * Binds one client key and toggles the mod once each time that key is released.
 */
package aldalor.minecraft.bettergrassandleaves.keyhandler;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.client.settings.KeyBinding;

import aldalor.minecraft.bettergrassandleaves.BetterGrassAndLeavesMod;

public class BGALKeyHandler extends KeyBindingRegistry.KeyHandler {

    public BGALKeyHandler()
    {
        // Registers one binding with default key code 67; the matching false flag keeps it from
        // repeating while held.
        super(new KeyBinding[] { new KeyBinding("Toggle Better Grass & Leaves Mod", 67) }, new boolean[] { false });
    }
    @Override
    public String getLabel()
    {
        return "Toggle Better Grass & Leaves Mod";
    }

    @Override
    public void keyDown(EnumSet<TickType> types, KeyBinding keyBinding, boolean tickEnd, boolean isRepeat) {

    }

    @Override
    public void keyUp(EnumSet<TickType> types, KeyBinding keyBinding, boolean tickEnd) {
        // Key events arrive at both tick start and tick end, so acting only at the end toggles
        // once per release instead of twice.
        if(tickEnd)
            BetterGrassAndLeavesMod.modInstance.toggleMod();

    }

    @Override
    public EnumSet<TickType> ticks()
    {
        // Key events are delivered only during client ticks.
        return EnumSet.of(TickType.CLIENT);
    }
}
