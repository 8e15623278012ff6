// Stand-in for Forge 1.16.5's FMLCommonSetupEvent (not served here): posted on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
