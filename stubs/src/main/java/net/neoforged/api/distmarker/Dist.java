// Stand-in of NeoForge 21.1 for the host stand-in: only what the mod and the host call.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
