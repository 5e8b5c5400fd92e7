/*
 * Hooks the mod into the mod event bus: construction subscribes this object and a handler from
 * each renderer, so the registry event posted afterwards reaches registerEntities.
 */
package mp5.k3i5h4.assaultlilymod;

import mp5.k3i5h4.assaultlilymod.entity.KrakenEntity;
import mp5.k3i5h4.assaultlilymod.entity.KrakenRestoredEntity;
import mp5.k3i5h4.assaultlilymod.entity.renderer.KrakenRenderer;
import mp5.k3i5h4.assaultlilymod.entity.renderer.KrakenRestoredRenderer;

import net.minecraft.entity.EntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class that Forge constructs: it registers the entity types and the renderers' model
 * handlers on the mod event bus.
 */
@Mod("assaultlilymod")
public class AssaultLilyMod {
    public AssaultLilyMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.register(this);
        modEventBus.register(new KrakenRenderer.ModelRegisterHandler());
        modEventBus.register(new KrakenRestoredRenderer.ModelRegisterHandler());
    }

    @SubscribeEvent
    public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
        // Reading each entity field first initializes its class, whose static block has set the
        // registry name before registerAll receives the type.
        event.getRegistry().registerAll(KrakenEntity.entity, KrakenRestoredEntity.entity);
    }
}
