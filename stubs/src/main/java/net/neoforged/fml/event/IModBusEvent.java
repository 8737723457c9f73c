// Stand-in of NeoForge 21.1 for the host stand-in: only what the mod and the host call.
package net.neoforged.fml.event;

/** Marks the events that are posted on a mod's own bus. */
public interface IModBusEvent {
}
