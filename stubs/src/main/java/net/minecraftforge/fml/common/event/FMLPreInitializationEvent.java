// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLPreInitializationEvent: hands the mod its log.
package net.minecraftforge.fml.common.event;

import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent extends FMLEvent {
    private final Logger modLog;

    public FMLPreInitializationEvent(Logger modLog) { this.modLog = modLog; }

    public Logger getModLog() { return modLog; }
}
