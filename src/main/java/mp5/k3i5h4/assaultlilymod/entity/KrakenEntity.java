/*
 * Declares the kraken mob and its one shared EntityType, whose factory is this constructor, so
 * each create call makes a new KrakenEntity.
 */
package mp5.k3i5h4.assaultlilymod.entity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The kraken, drawn by KrakenRenderer.
 */
public class KrakenEntity extends MobEntity {
    public static final EntityType<KrakenEntity> entity =
            EntityType.Builder.func_220322_a(KrakenEntity::new, EntityClassification.MONSTER).func_206830_a("kraken");

    static {
        // Runs after the initializer above, so entity is already built.
        entity.setRegistryName("assaultlilymod", "kraken");
    }

    public KrakenEntity(EntityType<? extends KrakenEntity> type, World world) {
        super(type, world);
    }
}
