package cpw.mods.fml.relauncher;

import java.util.Map;

/**
 * Stand-in for FML's IFMLLoadingPlugin: the coremod class that a mod jar's manifest names in
 * FMLCorePlugin. FML creates it, hands it its data (among it "coremodLocation", the mod archive)
 * and installs the transformers it names.
 */
public interface IFMLLoadingPlugin {
    String[] getLibraryRequestClass();

    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);
}
