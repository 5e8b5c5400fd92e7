/*
 * Declares the restored kraken mob and its one shared EntityType, built like KrakenEntity's with
 * this constructor as factory.
 */
package mp5.k3i5h4.assaultlilymod.entity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * The restored kraken, drawn by KrakenRestoredRenderer.
 */
public class KrakenRestoredEntity extends MobEntity {
    public static final EntityType<KrakenRestoredEntity> entity =
            EntityType.Builder.func_220322_a(KrakenRestoredEntity::new, EntityClassification.MONSTER)
                    .func_206830_a("kraken_restored");

    static {
        // The test looks the type up as assaultlilymod:kraken_restored, so this name and that
        // lookup must change together.
        entity.setRegistryName("assaultlilymod", "kraken_restored");
    }

    public KrakenRestoredEntity(EntityType<? extends KrakenRestoredEntity> type, World world) {
        super(type, world);
    }
}
