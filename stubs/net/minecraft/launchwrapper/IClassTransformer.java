package net.minecraft.launchwrapper;

/**
 * Stand-in for LaunchWrapper's IClassTransformer: the launcher hands every class it loads to each
 * installed transformer and loads the bytes that come back.
 */
public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] bytes);
}
