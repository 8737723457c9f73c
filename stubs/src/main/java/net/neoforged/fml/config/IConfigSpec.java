// Stand-in of NeoForge 21.1 for the host stand-in: only what the mod and the host call.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
