package aldalor.minecraft.bettergrassandleaves.core;

import java.io.File;
import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

public class BetterGrassAndLeavesLoadingPlugin implements IFMLLoadingPlugin {
    /**
     * Runtime names of the Minecraft classes whose patched builds the mod archive carries under
     * patches/: "bfr" is RenderBlocks in the obfuscated 1.6.4 client.
     */
    public static String[] toPatch = { "bfr" };

    /**
     * The mod archive, handed in by FML.
     */
    public static File location;

    @Override
    public String[] getLibraryRequestClass() {
        return null;
    }

    @Override
    public String[] getASMTransformerClass() {
        return new String[] { BetterGrassAndLeavesClassTransformer.class.getName() };
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
        location = (File) data.get("coremodLocation");
    }
}
