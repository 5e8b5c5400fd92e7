/*
 * Checks the mod end to end through Main: start constructs AssaultLilyMod and posts the registry
 * and model events, then the tests look up both kraken types, build their renderers, and draw each
 * into a buffer that records the render type, texture, lights, overlays and vertices of each pass.
 * Drawing tests call start first, since renderers come from factories registered there.
 */
package mp5.k3i5h4.assaultlilymod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import mp5.k3i5h4.assaultlilymod.entity.KrakenEntity;
import mp5.k3i5h4.assaultlilymod.entity.KrakenRestoredEntity;
import mp5.k3i5h4.assaultlilymod.entity.renderer.KrakenRenderer;
import mp5.k3i5h4.assaultlilymod.entity.renderer.KrakenRestoredRenderer;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.Test;

public class AssaultLilyModTest {
    /**
     * Kept apart from the glow pass's expected 0xF00000, so a glow layer that reused the incoming
     * light would fail its lights check.
     */
    private static final int LIGHT = 0x500050;

    private static IForgeRegistry<EntityType<?>> start() throws ReflectiveOperationException {
        return Main.start(AssaultLilyMod.class.getName());
    }

    @Test
    public void startRegistersBothEntityTypesWithRenderers() throws ReflectiveOperationException {
        IForgeRegistry<EntityType<?>> entityTypes = start();
        // assertSame: the registry must hold these very static objects, since renderer factories
        // are looked up by EntityType identity.
        assertSame(KrakenEntity.entity, entityTypes.getValue(new ResourceLocation("assaultlilymod:kraken")));
        assertSame(KrakenRestoredEntity.entity,
                entityTypes.getValue(new ResourceLocation("assaultlilymod:kraken_restored")));
        EntityRendererManager manager = new EntityRendererManager();
        for (EntityType<?> type : entityTypes.getValues()) {
            // A type with no registered factory makes getRenderer throw NullPointerException, so a
            // missing registration surfaces as an error, not a failed assert.
            assertNotNull(manager.getRenderer(type.create(new World())));
        }
    }

    @Test
    public void krakenDrawsBaseThenGlow() throws ReflectiveOperationException {
        assertDrawsBaseThenGlow(KrakenEntity.entity, "assaultlilymod:textures/kraken.png");
    }

    @Test
    public void restoredKrakenDrawsBaseThenGlow() throws ReflectiveOperationException {
        assertDrawsBaseThenGlow(KrakenRestoredEntity.entity, "assaultlilymod:textures/kraken_restored.png");
    }

    private static void assertDrawsBaseThenGlow(EntityType<?> type, String texture)
            throws ReflectiveOperationException {
        start();
        List<IRenderTypeBuffer.Pass> passes =
                Main.draw(new EntityRendererManager(), type.create(new World()), LIGHT).passes;
        // The model's own draw opens the first pass and layers open any more, so two passes pins
        // one glow layer drawing once.
        assertEquals(2, passes.size());
        IRenderTypeBuffer.Pass base = passes.get(0);
        IRenderTypeBuffer.Pass glow = passes.get(1);
        assertEquals(texture, base.type.getTexture().toString());
        assertEquals(Collections.singleton(LIGHT), base.lights);
        assertEquals("eyes", glow.type.getName());
        assertEquals("assaultlilymod:textures/kraken_glow.png", glow.type.getTexture().toString());
        assertEquals(Collections.singleton(0xF00000), glow.lights);
        assertEquals(Collections.singleton(OverlayTexture.field_229196_a_), glow.overlays);
        // ModelRenderer emits 8 corners per box, so 160 vertices means 20 boxes across the model's
        // parts; the glow must redraw the same geometry.
        assertEquals(20 * 8, base.vertices.size());
        assertEquals(base.vertices.size(), glow.vertices.size());
        for (IRenderTypeBuffer.Pass pass : passes) {
            assertTrue(pass.type.getTexture() + " is not shipped", Main.isShipped(pass.type.getTexture()));
            for (float[] vertex : pass.vertices) {
                // Indexes 7 and 8 are u and v, each a texture offset divided by the model's
                // texture width or height, so a value above 1 means a box's texture area overruns
                // the texture.
                for (int i = 7; i <= 8; i++) {
                    assertTrue("u or v " + vertex[i], vertex[i] >= 0.0F && vertex[i] <= 1.0F);
                }
            }
        }
        for (float[] vertex : glow.vertices) {
            // Indexes 3 to 6 are red, green, blue and alpha; the glow layer must pass exactly 1
            // for each.
            for (int i = 3; i <= 6; i++) {
                assertEquals(1.0F, vertex[i], 0.0F);
            }
        }
    }

    @Test
    public void addBoxHelperKeepsOrSetsTheMirrorFlag() {
        ModelRenderer kraken = new ModelRenderer(new KrakenRenderer.ModelKraken());
        // The ten-argument helper leaves the mirror flag as it was, while passing true to the
        // eleven-argument form turns it on; the third call checks the flag is not reset.
        KrakenRenderer.addBoxHelper(kraken, 0, 0, 0.0F, 0.0F, 0.0F, 1, 1, 1, 0.0F);
        assertFalse(kraken.field_78809_i);
        KrakenRenderer.addBoxHelper(kraken, 0, 0, 0.0F, 0.0F, 0.0F, 1, 1, 1, 0.0F, true);
        assertTrue(kraken.field_78809_i);
        KrakenRenderer.addBoxHelper(kraken, 0, 0, 0.0F, 0.0F, 0.0F, 1, 1, 1, 0.0F);
        assertTrue(kraken.field_78809_i);
        assertMirrored(kraken);

        ModelRenderer restored = new ModelRenderer(new KrakenRestoredRenderer.ModelKraken());
        KrakenRestoredRenderer.addBoxHelper(restored, 0, 0, 0.0F, 0.0F, 0.0F, 1, 1, 1, 0.0F);
        assertFalse(restored.field_78809_i);
        KrakenRestoredRenderer.addBoxHelper(restored, 0, 0, 0.0F, 0.0F, 0.0F, 1, 1, 1, 0.0F, true);
        assertTrue(restored.field_78809_i);
        KrakenRestoredRenderer.addBoxHelper(restored, 0, 0, 0.0F, 0.0F, 0.0F, 1, 1, 1, 0.0F);
        assertTrue(restored.field_78809_i);
        assertMirrored(restored);
    }

    /** The first of the part's three boxes is drawn unmirrored, the second and third mirrored. */
    private static void assertMirrored(ModelRenderer part) {
        IRenderTypeBuffer.Pass pass = (IRenderTypeBuffer.Pass) new IRenderTypeBuffer.Impl().getBuffer(null);
        part.func_228309_a_(null, pass, LIGHT, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        // Vertices 0, 8 and 16 are the first corners of the three boxes. With texU 0, dx = dz = 1
        // and texture width W, the area spans u 0 to 4/W; corner 0 takes 0 unmirrored and 4/W
        // mirrored.
        float unmirroredU = pass.vertices.get(0)[7];
        assertNotEquals(unmirroredU, pass.vertices.get(8)[7], 0.0F);
        assertEquals(pass.vertices.get(8)[7], pass.vertices.get(16)[7], 0.0F);
    }
}
