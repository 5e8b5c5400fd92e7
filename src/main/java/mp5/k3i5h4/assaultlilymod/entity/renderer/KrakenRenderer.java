/*
 * Draws the kraken entity on the client. When the model registry event fires, a handler registers
 * a renderer factory for KrakenEntity.entity. Each renderer that factory builds pairs a
 * ModelKraken with the base texture and adds a GlowingLayer. The model builds its whole part tree
 * once in its constructor under one body root, so drawing it needs only body rendered.
 * GlowingLayer draws the renderer's own model a second time through a buffer for the glow texture
 * at a fixed packed light value. The two addBoxHelper overloads add boxes to parts and pass the
 * part's mirror flag from one call to the next.
 */
package mp5.k3i5h4.assaultlilymod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import mp5.k3i5h4.assaultlilymod.entity.KrakenEntity;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/**
 * Marked client-only, as its nested types and helpers are, because every member uses client
 * rendering classes.
 */
@OnlyIn(Dist.CLIENT)
public class KrakenRenderer {
    /**
     * Its instance method has to be registered on an event bus for registerModels to run;
     * AssaultLilyMod registers it on the mod event bus.
     */
    public static class ModelRegisterHandler {
        /**
         * Registers a factory rather than a renderer, so a new MobRenderer with a fresh
         * ModelKraken is built each time the factory is called with a renderer manager; the 0.5f
         * argument is the renderer's shadow size.
         */
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public void registerModels(ModelRegistryEvent event) {

            // Bind the model and its renderer to the kraken entity
            RenderingRegistry.registerEntityRenderingHandler(KrakenEntity.entity,
                    rendererManager -> new MobRenderer(rendererManager, new ModelKraken(), 0.5f) {
                        { // Lastly, register our layer
                            // Runs inside the anonymous subclass's initializer, after the
                            // MobRenderer constructor has returned, so the layer gets a renderer
                            // whose model is already set.
                            func_177094_a(new GlowingLayer<>(this));
                        }

                        @Override
                        public ResourceLocation func_110775_a(Entity entity) {
                            // Returns the same base texture path for every entity, building a new
                            // ResourceLocation on each call.
                            return new ResourceLocation("assaultlilymod:textures/kraken.png");
                        }
                    });
        }
    }

    /**
     * Adds a second pass over the parent renderer's model that is bound to the glow texture, with
     * any Entity type and matching model type.
     */
    @OnlyIn(Dist.CLIENT)
    private static class GlowingLayer<T extends Entity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
        public GlowingLayer(IEntityRenderer<T, M> er) {
            super(er);
        }

        /**
         * Ignores the limb, yaw, pitch and age arguments and the entity itself, so the glow never
         * varies per entity or frame; packedLightIn is also ignored in favour of the constant
         * below.
         */
        public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn,
                                   int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount,
                                   float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

            // Fetches the buffer on every call for the kraken_glow texture, so the glow image must
            // share the base texture's UV layout to line up with the same boxes.
            IVertexBuilder vertexBuilder =
                    bufferIn.getBuffer(RenderType.func_228652_i_(new ResourceLocation("assaultlilymod:textures/kraken_glow.png")));

            // Render the parent model again with the glow texture at a fixed light level
            this.func_215332_c().func_225598_a_(matrixStackIn, vertexBuilder, 0xF00000,
                    OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Static geometry in a texture of 81 by 33 pixels: one body root holding a rotated back box, a
     * main box and six arm groups placed around the Z axis.
     */
    public static class ModelKraken extends EntityModel<Entity> {

        /**
         * The only part rendered directly, so every other part must be reachable from it as a
         * child or grandchild to appear at all.
         */
        private final ModelRenderer body;
        private final ModelRenderer back_r1;
        private final ModelRenderer main_r1;
        private final ModelRenderer around1;
        private final ModelRenderer front_r1;
        private final ModelRenderer back_r2;
        private final ModelRenderer base_r1;
        private final ModelRenderer around2;
        private final ModelRenderer front_r2;
        private final ModelRenderer back_r3;
        private final ModelRenderer base_r2;
        private final ModelRenderer around3;
        private final ModelRenderer front_r3;
        private final ModelRenderer back_r4;
        private final ModelRenderer base_r3;
        private final ModelRenderer around4;
        private final ModelRenderer front_r4;
        private final ModelRenderer back_r5;
        private final ModelRenderer base_r4;
        private final ModelRenderer around5;
        private final ModelRenderer front_r5;
        private final ModelRenderer back_r6;
        private final ModelRenderer base_r5;
        private final ModelRenderer around6;
        private final ModelRenderer front_r6;
        private final ModelRenderer back_r7;
        private final ModelRenderer base_r6;

        public ModelKraken() {
            // The texture size is set before any part is created, because each new
            // ModelRenderer(this) takes its texture dimensions from the model when it is built.
            field_78090_t = 81;
            field_78089_u = 33;

            body = new ModelRenderer(this);
            // Pivot at y = 8, so every child's pivot is offset from this point.
            body.func_78793_a(0.0000F, 8.0000F, 0.0000F);


            back_r1 = new ModelRenderer(this);
            back_r1.func_78793_a(14.0000F, 0.0000F, 16.0000F);
            body.func_78792_a(back_r1);
            // Angles are in radians: -1.5708 is minus 90 degrees about Y.
            setRotationAngle(back_r1, 0.0000F, -1.5708F, 0.0000F);
            addBoxHelper(back_r1, 39, 0, -4.0F, -3.0F, 12.0F, 6, 6, 4, 0.0F, false);

            main_r1 = new ModelRenderer(this);
            main_r1.func_78793_a(0.0000F, 0.0000F, 0.0000F);
            body.func_78792_a(main_r1);
            setRotationAngle(main_r1, -1.5708F, 0.0000F, 0.0000F);
            // Rotated -90 degrees about X, the 13 by 20 by 13 box spans -6.5 to 6.5 in X and Z
            // around its pivot, centring it on the body axis.
            addBoxHelper(main_r1, 0, 0, -6.5F, -12.0F, -6.5F, 13, 20, 13, 0.0F, false);

            around1 = new ModelRenderer(this);
            around1.func_78793_a(0.0000F, 0.0000F, 0.0000F);
            // around1 keeps a zero rotation and serves as the reference arm. The other five groups
            // copy its three child parts and turn about Z in 60 degree steps: 1.0472, 2.0944,
            // -3.1416, -2.0944 and -1.0472 radians.
            body.func_78792_a(around1);


            front_r1 = new ModelRenderer(this);
            front_r1.func_78793_a(0.0000F, -8.0000F, -8.5000F);
            around1.func_78792_a(front_r1);
            // 0.7854 radians is a 45 degree turn about Z, so each front plate sits diamond-wise.
            setRotationAngle(front_r1, 0.0000F, 0.0000F, 0.7854F);
            addBoxHelper(front_r1, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);

            back_r2 = new ModelRenderer(this);
            back_r2.func_78793_a(0.5000F, -4.6077F, 25.5885F);
            around1.func_78792_a(back_r2);
            setRotationAngle(back_r2, 2.0944F, 0.0000F, 0.0000F);
            // Tilted 2.0944 radians (120 degrees) about X. Its box runs x from -3 to 2 with the
            // pivot at x = 0.5, giving -2.5 to 2.5 around the arm line.
            addBoxHelper(back_r2, 52, 20, -3.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);

            base_r1 = new ModelRenderer(this);
            base_r1.func_78793_a(0.5000F, -13.0000F, 10.0000F);
            around1.func_78792_a(base_r1);
            setRotationAngle(base_r1, 1.5708F, 0.0000F, 0.0000F);
            addBoxHelper(base_r1, 59, 0, -3.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);

            around2 = new ModelRenderer(this);
            around2.func_78793_a(0.0000F, 0.0000F, 0.0000F);
            body.func_78792_a(around2);
            // A 60 degree turn about Z carries all of this group's children with it, because their
            // pivots are relative to around2.
            setRotationAngle(around2, 0.0000F, 0.0000F, 1.0472F);


            front_r2 = new ModelRenderer(this);
            front_r2.func_78793_a(0.0000F, -8.0000F, -8.5000F);
            around2.func_78792_a(front_r2);
            setRotationAngle(front_r2, 0.0000F, 0.0000F, 0.7854F);
            addBoxHelper(front_r2, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);

            back_r3 = new ModelRenderer(this);
            // Groups 2, 3 and 4 flip the X offsets: pivot -0.5 with box x from -2 to 3 again spans
            // -2.5 to 2.5. Groups 1, 5 and 6 use the +0.5 pivot with box x from -3 to 2 instead.
            back_r3.func_78793_a(-0.5000F, -4.6077F, 25.5885F);
            around2.func_78792_a(back_r3);
            setRotationAngle(back_r3, 2.0944F, 0.0000F, 0.0000F);
            addBoxHelper(back_r3, 52, 20, -2.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);

            base_r2 = new ModelRenderer(this);
            base_r2.func_78793_a(-0.5000F, -13.0000F, 10.0000F);
            around2.func_78792_a(base_r2);
            setRotationAngle(base_r2, 1.5708F, 0.0000F, 0.0000F);
            addBoxHelper(base_r2, 59, 0, -2.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);

            around3 = new ModelRenderer(this);
            around3.func_78793_a(0.0000F, 0.0000F, 0.0000F);
            body.func_78792_a(around3);
            setRotationAngle(around3, 0.0000F, 0.0000F, 2.0944F);


            front_r3 = new ModelRenderer(this);
            front_r3.func_78793_a(0.0000F, -8.0000F, -8.5000F);
            around3.func_78792_a(front_r3);
            setRotationAngle(front_r3, 0.0000F, 0.0000F, 0.7854F);
            addBoxHelper(front_r3, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);

            back_r4 = new ModelRenderer(this);
            back_r4.func_78793_a(-0.5000F, -4.6077F, 25.5885F);
            around3.func_78792_a(back_r4);
            setRotationAngle(back_r4, 2.0944F, 0.0000F, 0.0000F);
            addBoxHelper(back_r4, 52, 20, -2.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);

            base_r3 = new ModelRenderer(this);
            base_r3.func_78793_a(-0.5000F, -13.0000F, 10.0000F);
            around3.func_78792_a(base_r3);
            setRotationAngle(base_r3, 1.5708F, 0.0000F, 0.0000F);
            addBoxHelper(base_r3, 59, 0, -2.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);

            around4 = new ModelRenderer(this);
            around4.func_78793_a(0.0000F, 0.0000F, 0.0000F);
            body.func_78792_a(around4);
            // -3.1416 radians is a half turn, placing this arm opposite around1.
            setRotationAngle(around4, 0.0000F, 0.0000F, -3.1416F);


            front_r4 = new ModelRenderer(this);
            front_r4.func_78793_a(0.0000F, -8.0000F, -8.5000F);
            around4.func_78792_a(front_r4);
            setRotationAngle(front_r4, 0.0000F, 0.0000F, 0.7854F);
            addBoxHelper(front_r4, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);

            back_r5 = new ModelRenderer(this);
            back_r5.func_78793_a(-0.5000F, -4.6077F, 25.5885F);
            around4.func_78792_a(back_r5);
            setRotationAngle(back_r5, 2.0944F, 0.0000F, 0.0000F);
            addBoxHelper(back_r5, 52, 20, -2.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);

            base_r4 = new ModelRenderer(this);
            base_r4.func_78793_a(-0.5000F, -13.0000F, 10.0000F);
            around4.func_78792_a(base_r4);
            setRotationAngle(base_r4, 1.5708F, 0.0000F, 0.0000F);
            addBoxHelper(base_r4, 59, 0, -2.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);

            around5 = new ModelRenderer(this);
            around5.func_78793_a(0.0000F, 0.0000F, 0.0000F);
            body.func_78792_a(around5);
            setRotationAngle(around5, 0.0000F, 0.0000F, -2.0944F);


            front_r5 = new ModelRenderer(this);
            front_r5.func_78793_a(0.0000F, -8.0000F, -8.5000F);
            around5.func_78792_a(front_r5);
            setRotationAngle(front_r5, 0.0000F, 0.0000F, 0.7854F);
            addBoxHelper(front_r5, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);

            back_r6 = new ModelRenderer(this);
            back_r6.func_78793_a(0.5000F, -4.6077F, 25.5885F);
            around5.func_78792_a(back_r6);
            setRotationAngle(back_r6, 2.0944F, 0.0000F, 0.0000F);
            addBoxHelper(back_r6, 52, 20, -3.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);

            base_r5 = new ModelRenderer(this);
            base_r5.func_78793_a(0.5000F, -13.0000F, 10.0000F);
            around5.func_78792_a(base_r5);
            setRotationAngle(base_r5, 1.5708F, 0.0000F, 0.0000F);
            addBoxHelper(base_r5, 59, 0, -3.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);

            around6 = new ModelRenderer(this);
            around6.func_78793_a(0.0000F, 0.0000F, 0.0000F);
            body.func_78792_a(around6);
            setRotationAngle(around6, 0.0000F, 0.0000F, -1.0472F);


            front_r6 = new ModelRenderer(this);
            front_r6.func_78793_a(0.0000F, -8.0000F, -8.5000F);
            around6.func_78792_a(front_r6);
            setRotationAngle(front_r6, 0.0000F, 0.0000F, 0.7854F);
            addBoxHelper(front_r6, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);

            back_r7 = new ModelRenderer(this);
            back_r7.func_78793_a(0.5000F, -4.6077F, 25.5885F);
            around6.func_78792_a(back_r7);
            setRotationAngle(back_r7, 2.0944F, 0.0000F, 0.0000F);
            addBoxHelper(back_r7, 52, 20, -3.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);

            base_r6 = new ModelRenderer(this);
            base_r6.func_78793_a(0.5000F, -13.0000F, 10.0000F);
            around6.func_78792_a(base_r6);
            setRotationAngle(base_r6, 1.5708F, 0.0000F, 0.0000F);
            addBoxHelper(base_r6, 59, 0, -3.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);
        }

        /**
         * Leaves every part at its constructor angles, so calling this has no effect on the pose.
         */
        @Override
        public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Static model, no animation
        }

        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
                                   float red, float green, float blue, float alpha) {
            // Children render through body's part tree, so one call draws every part; the packed
            // light, overlay and colour arguments pass through unchanged, which lets GlowingLayer
            // supply its own light value.
            body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }

        /**
         * Writes the X, Y and Z rotations in radians directly onto the part, replacing any earlier
         * values rather than adding to them.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }
    }

    /**
     * Reuses whatever mirror flag the part already has, so an earlier call to the ten-argument
     * overload on the same part decides mirroring here.
     */
    @OnlyIn(Dist.CLIENT)
    public static void addBoxHelper(ModelRenderer modelRenderer, int texU, int texV,
                                    float x, float y, float z,
                                    int dx, int dy, int dz, float delta) {
        addBoxHelper(modelRenderer, texU, texV, x, y, z,
                dx, dy, dz, delta, modelRenderer.field_78809_i);
    }

    /**
     * Every box in this model goes through this overload with mirror false.
     */
    @OnlyIn(Dist.CLIENT)
    public static void addBoxHelper(ModelRenderer modelRenderer, int texU, int texV,
                                    float x, float y, float z,
                                    int dx, int dy, int dz, float delta,
                                    boolean mirror) {
        // The flag is stored on the part before the box is added, and it stays set afterwards for
        // any later box on that part.
        modelRenderer.field_78809_i = mirror;
        // The helper's arguments are reordered here: origin, size and inflation first, texture
        // offset last.
        modelRenderer.func_217178_a("", x, y, z,
                dx, dy, dz, delta, texU, texV);
    }
}
