// Stand-in for Minecraft's client, net.minecraft.client.main.Main: loads one mod, then draws one entity of each type.
package net.minecraft.client.main;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Usage: Main modClass [packedLight]. Prints each registered entity's registry name, then for
 * each pass drawn of it the render type, texture, vertex count, lights and overlays.
 */
public class Main {
    public static void main(String[] args) throws ReflectiveOperationException {
        int light = args.length > 1 ? Integer.decode(args[1]) : 0xF000F0;
        IForgeRegistry<EntityType<?>> entityTypes = start(args[0]);
        EntityRendererManager manager = new EntityRendererManager();
        World world = new World();
        for (EntityType<?> type : entityTypes.getValues()) {
            System.out.println(type.getRegistryName());
            for (IRenderTypeBuffer.Pass pass : draw(manager, type.create(world), light).passes) {
                ResourceLocation texture = pass.type.getTexture();
                System.out.printf("  %s %s%s: %d vertices, light %s, overlay %s%n", pass.type.getName(), texture,
                        isShipped(texture) ? "" : " (missing)", pass.vertices.size(), hex(pass.lights),
                        hex(pass.overlays));
            }
        }
    }

    /** Constructs the @Mod class, then posts the entity registry's event and the model event on its bus. */
    public static IForgeRegistry<EntityType<?>> start(String modClass) throws ReflectiveOperationException {
        Class<?> mod = Class.forName(modClass);
        if (!mod.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " is not annotated @Mod");
        }
        IEventBus modEventBus = FMLJavaModLoadingContext.begin().getModEventBus();
        mod.getConstructor().newInstance();
        IForgeRegistry<EntityType<?>> entityTypes = new IForgeRegistry<>(EntityType::getRegistryName);
        modEventBus.post(new RegistryEvent.Register<>(entityTypes));
        modEventBus.post(new ModelRegistryEvent());
        return entityTypes;
    }

    /** Draws the entity through its renderer into a buffer that records each pass. */
    public static IRenderTypeBuffer.Impl draw(EntityRendererManager manager, Entity entity, int packedLight) {
        IRenderTypeBuffer.Impl buffer = new IRenderTypeBuffer.Impl();
        manager.getRenderer(entity).render(entity, 0.0F, new MatrixStack(), buffer, packedLight);
        return buffer;
    }

    /** Whether the texture is on the class path under assets/namespace/path. */
    public static boolean isShipped(ResourceLocation texture) {
        return Main.class.getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
    }

    private static String hex(Iterable<Integer> values) {
        StringBuilder text = new StringBuilder();
        for (int value : values) {
            text.append(text.length() == 0 ? "0x" : ", 0x").append(Integer.toHexString(value));
        }
        return text.toString();
    }
}
