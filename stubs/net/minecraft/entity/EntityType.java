// Stand-in for Minecraft's net.minecraft.entity.EntityType: makes entities of one kind, under a registry name.
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityType<T extends Entity> {
    private final IFactory<T> factory;
    private ResourceLocation registryName;

    private EntityType(IFactory<T> factory) {
        this.factory = factory;
    }

    public T create(World world) {
        return factory.create(this, world);
    }

    /**
     * Overwrites any earlier name; Forge throws if one is already set.
     */
    public EntityType<?> setRegistryName(String modID, String name) {
        registryName = new ResourceLocation(modID, name);
        return this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    /** The stand-in spawns nothing, so it keeps neither the classification nor the id. */
    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;

        private Builder(IFactory<T> factory) {
            this.factory = factory;
        }

        /** A builder for entities that the factory makes. */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory,
                                                                  EntityClassification classification) {
            return new Builder<>(factory);
        }

        /** Builds the type. */
        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(factory);
        }
    }
}
