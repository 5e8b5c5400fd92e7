/*
 * Builds and registers the client-side look of the restored kraken entity: a fixed block model,
 * plus a second pass that draws a glow texture over it at full brightness. When the model registry
 * event fires, a MobRenderer is bound to the entity type. That renderer holds a ModelKraken, uses
 * the main texture and carries a GlowingLayer that redraws the same model with the glow texture.
 * ModelKraken builds its whole tree of parts once, in its constructor, under a single body part,
 * so drawing only has to start at that root. The addBoxHelper methods are how each part gets its
 * one box.
 */
package mp5.k3i5h4.assaultlilymod.entity.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import mp5.k3i5h4.assaultlilymod.entity.KrakenRestoredEntity;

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
 * Keeps no state of its own; it only groups the layer, the registration handler, the model and the
 * static box helpers.
 */
@OnlyIn(Dist.CLIENT)
public class KrakenRestoredRenderer {

	/*
	 * This is the glowing mask layer
	 */
	@OnlyIn(Dist.CLIENT)
	private static class GlowingLayer<T extends Entity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
		/**
		 * @param er EntityRenderer to be used
		 */
		public GlowingLayer(IEntityRenderer<T, M> er) {
			// The parent renderer is stored here so that render can fetch that renderer's model
			// through func_215332_c.
			super(er);
		}

		/**
		 * None of the pose arguments are used, because the model's pose is fixed in its
		 * constructor. The redraw goes through the parent's own model object, so the glow texture
		 * lands on exactly the same boxes as the base texture.
		 */
		@Override
		public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn,
				T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
				float netHeadYaw, float headPitch) {

			// render the glow texture at full brightness
			IVertexBuilder vertexBuilder = bufferIn
					.getBuffer(RenderType.func_228652_i_(new ResourceLocation("assaultlilymod:textures/kraken_glow.png")));
			// 15728640 is 0xF00000, which packs sky light 15 into the high bits and leaves block
			// light at 0. That light value plus the white tint of 1.0 on every channel keeps the
			// glow texture at full brightness whatever the world light is. The packedLightIn
			// argument is ignored for the same reason.
			this.func_215332_c().func_225598_a_(matrixStackIn, vertexBuilder, 15728640, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
		}

	}


	/**
	 * registerModels is not static, so an instance of this class, not the class itself, must be
	 * put on the event bus for it to run.
	 */
	public static class ModelRegisterHandler{
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The factory lambda runs only when the render manager asks for a renderer, so the
			// model and renderer are built then, not during the event.
			RenderingRegistry.registerEntityRenderingHandler(KrakenRestoredEntity.entity, (manager) -> {
				// The anonymous subclass adds the glow layer in its instance initializer. Because
				// that runs as part of construction, every renderer made by this factory already
				// has the layer before its first frame.
				return new MobRenderer(manager, new ModelKraken(), 0.5F
				// the 0.5 is shadow size
				) {
					{ // layers for this class

						// We create our new glowing mask layer and add it to this class
						this.func_177094_a(new GlowingLayer<>(this));
					}

					// we specify the texture to be used
					@Override
					public ResourceLocation func_110775_a(Entity entity) {

						// The entity argument is ignored: every kraken gets the same sheet, laid
						// out to the 81 by 33 size set in ModelKraken.
						return new ResourceLocation("assaultlilymod:textures/kraken_restored.png");
					}
				};
			});
		}
	}

	/**
	 * Each field is one part. body is the root. Each aroundN is a bare pivot at the body origin
	 * that spins one tentacle, and the front, back and base parts hang from their pivot.
	 */
	public static class ModelKraken extends EntityModel<Entity> {
		/**
		 * The only part that render touches directly; every other field is reached through it as a
		 * child or grandchild.
		 */
		private final ModelRenderer body;
		private final ModelRenderer back_r1;
		private final ModelRenderer main_r1;
		/**
		 * The first pivot is never given a rotation, so it keeps the default zero and its tentacle
		 * is the unturned reference copy.
		 */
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
			// Width and height of the texture sheet are set before any part is created from this
			// model, so the box offsets below are laid out against an 81 by 33 sheet.
			this.field_78090_t = 81;
			this.field_78089_u = 33;

			// body
			this.body = new ModelRenderer(this);
			// Each child's pivot is relative to this one, so changing the y of 8 here moves the
			// whole model.
			this.body.func_78793_a(0.0F, 8.0F, 0.0F);

			// back piece
			this.back_r1 = new ModelRenderer(this);
			this.back_r1.func_78793_a(14.0F, 0.0F, 16.0F);
			this.body.func_78792_a(this.back_r1);
			// A quarter turn (-1.5708 rad) about y turns the 6 by 6 by 4 back piece sideways onto
			// the body.
			this.setRotationAngle(this.back_r1, 0.0F, -1.5708F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.back_r1, 39, 0, -4.0F, -3.0F, 12.0F, 6, 6, 4, 0.0F, false);

			// main block
			this.main_r1 = new ModelRenderer(this);
			this.main_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			this.body.func_78792_a(this.main_r1);
			this.setRotationAngle(this.main_r1, -1.5708F, 0.0F, 0.0F);
			// A box takes 2*(dx+dz) by dz+dy texels of the sheet. Here that is 2*(13+13)=52 wide
			// and 13+20=33 tall, which is the full sheet height.
			KrakenRestoredRenderer.addBoxHelper(this.main_r1, 0, 0, -6.5F, -12.0F, -6.5F, 13, 20, 13, 0.0F, false);

			// set of 6 tentacles
			// (we draw 6 times using rotation angles increasing in 60s each time)

			// tentacle1
			this.around1 = new ModelRenderer(this);
			this.around1.func_78793_a(0.0F, 0.0F, 0.0F);
			this.body.func_78792_a(this.around1);
			this.front_r1 = new ModelRenderer(this);
			this.front_r1.func_78793_a(0.0F, -8.0F, -8.5F);
			this.around1.func_78792_a(this.front_r1);
			this.setRotationAngle(this.front_r1, 0.0F, 0.0F, 0.7854F);
			// The tentacle tip starts at u 65 and takes 2*(6+2)=16 texels, ending at 81, the right
			// edge of the sheet.
			KrakenRestoredRenderer.addBoxHelper(this.front_r1, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);
			
			this.back_r2 = new ModelRenderer(this);
			this.back_r2.func_78793_a(0.5F, -4.6077F, 25.5885F);
			this.around1.func_78792_a(this.back_r2);
			this.setRotationAngle(this.back_r2, 2.0944F, 0.0F, 0.0F);
			// This box takes 2*(5+3)=16 by 3+10=13 texels from (52,20), ending at v 33, the bottom
			// of the sheet.
			KrakenRestoredRenderer.addBoxHelper(this.back_r2, 52, 20, -3.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);
			
			this.base_r1 = new ModelRenderer(this);
			this.base_r1.func_78793_a(0.5F, -13.0F, 10.0F);
			this.around1.func_78792_a(this.base_r1);
			this.setRotationAngle(this.base_r1, 1.5708F, 0.0F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.base_r1, 59, 0, -3.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);
			
			// tentacle2
			this.around2 = new ModelRenderer(this);
			this.around2.func_78793_a(0.0F, 0.0F, 0.0F);
			this.body.func_78792_a(this.around2);
			// 1.0472 rad is 60 degrees, so pivots 1 to 6 sit at 0, 60, 120, 180, -120 and -60
			// degrees around z.
			this.setRotationAngle(this.around2, 0.0F, 0.0F, 1.0472F);
			
			this.front_r2 = new ModelRenderer(this);
			this.front_r2.func_78793_a(0.0F, -8.0F, -8.5F);
			this.around2.func_78792_a(this.front_r2);
			this.setRotationAngle(this.front_r2, 0.0F, 0.0F, 0.7854F);
			KrakenRestoredRenderer.addBoxHelper(this.front_r2, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);
			
			this.back_r3 = new ModelRenderer(this);
			// Tentacles 2 to 4 move the pivot x by -1 and the box x by +1 compared with tentacles
			// 1, 5 and 6. Tracing x: -0.5 plus the range -2 to 3 gives -2.5 to 2.5, and 0.5 plus
			// the range -3 to 2 also gives -2.5 to 2.5. The rotation about x leaves x alone, so
			// both forms place the same slab.
			this.back_r3.func_78793_a(-0.5F, -4.6077F, 25.5885F);
			this.around2.func_78792_a(this.back_r3);
			this.setRotationAngle(this.back_r3, 2.0944F, 0.0F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.back_r3, 52, 20, -2.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);
			
			this.base_r2 = new ModelRenderer(this);
			this.base_r2.func_78793_a(-0.5F, -13.0F, 10.0F);
			this.around2.func_78792_a(this.base_r2);
			this.setRotationAngle(this.base_r2, 1.5708F, 0.0F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.base_r2, 59, 0, -2.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);
			
			// tentacle3
			this.around3 = new ModelRenderer(this);
			this.around3.func_78793_a(0.0F, 0.0F, 0.0F);
			this.body.func_78792_a(this.around3);
			this.setRotationAngle(this.around3, 0.0F, 0.0F, 2.0944F);
			
			this.front_r3 = new ModelRenderer(this);
			this.front_r3.func_78793_a(0.0F, -8.0F, -8.5F);
			this.around3.func_78792_a(this.front_r3);
			this.setRotationAngle(this.front_r3, 0.0F, 0.0F, 0.7854F);
			KrakenRestoredRenderer.addBoxHelper(this.front_r3, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);
			
			this.back_r4 = new ModelRenderer(this);
			this.back_r4.func_78793_a(-0.5F, -4.6077F, 25.5885F);
			this.around3.func_78792_a(this.back_r4);
			this.setRotationAngle(this.back_r4, 2.0944F, 0.0F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.back_r4, 52, 20, -2.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);
			
			this.base_r3 = new ModelRenderer(this);
			this.base_r3.func_78793_a(-0.5F, -13.0F, 10.0F);
			this.around3.func_78792_a(this.base_r3);
			this.setRotationAngle(this.base_r3, 1.5708F, 0.0F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.base_r3, 59, 0, -2.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);
			
			// tentacle4
			this.around4 = new ModelRenderer(this);
			this.around4.func_78793_a(0.0F, 0.0F, 0.0F);
			this.body.func_78792_a(this.around4);
			// -3.1416 rad is a half turn, the same pose as +180 degrees.
			this.setRotationAngle(this.around4, 0.0F, 0.0F, -3.1416F);
			
			this.front_r4 = new ModelRenderer(this);
			this.front_r4.func_78793_a(0.0F, -8.0F, -8.5F);
			this.around4.func_78792_a(this.front_r4);
			this.setRotationAngle(this.front_r4, 0.0F, 0.0F, 0.7854F);
			KrakenRestoredRenderer.addBoxHelper(this.front_r4, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);
			
			this.back_r5 = new ModelRenderer(this);
			this.back_r5.func_78793_a(-0.5F, -4.6077F, 25.5885F);
			this.around4.func_78792_a(this.back_r5);
			this.setRotationAngle(this.back_r5, 2.0944F, 0.0F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.back_r5, 52, 20, -2.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);
			
			this.base_r4 = new ModelRenderer(this);
			this.base_r4.func_78793_a(-0.5F, -13.0F, 10.0F);
			this.around4.func_78792_a(this.base_r4);
			this.setRotationAngle(this.base_r4, 1.5708F, 0.0F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.base_r4, 59, 0, -2.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);
			
			// tentacle5
			this.around5 = new ModelRenderer(this);
			this.around5.func_78793_a(0.0F, 0.0F, 0.0F);
			this.body.func_78792_a(this.around5);
			this.setRotationAngle(this.around5, 0.0F, 0.0F, -2.0944F);
			
			this.front_r5 = new ModelRenderer(this);
			this.front_r5.func_78793_a(0.0F, -8.0F, -8.5F);
			this.around5.func_78792_a(this.front_r5);
			this.setRotationAngle(this.front_r5, 0.0F, 0.0F, 0.7854F);
			KrakenRestoredRenderer.addBoxHelper(this.front_r5, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);
			
			this.back_r6 = new ModelRenderer(this);
			this.back_r6.func_78793_a(0.5F, -4.6077F, 25.5885F);
			this.around5.func_78792_a(this.back_r6);
			this.setRotationAngle(this.back_r6, 2.0944F, 0.0F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.back_r6, 52, 20, -3.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);
			
			this.base_r5 = new ModelRenderer(this);
			this.base_r5.func_78793_a(0.5F, -13.0F, 10.0F);
			this.around5.func_78792_a(this.base_r5);
			this.setRotationAngle(this.base_r5, 1.5708F, 0.0F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.base_r5, 59, 0, -3.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);
			
			// tentacle6
			this.around6 = new ModelRenderer(this);
			this.around6.func_78793_a(0.0F, 0.0F, 0.0F);
			this.body.func_78792_a(this.around6);
			this.setRotationAngle(this.around6, 0.0F, 0.0F, -1.0472F);
			
			this.front_r6 = new ModelRenderer(this);
			this.front_r6.func_78793_a(0.0F, -8.0F, -8.5F);
			this.around6.func_78792_a(this.front_r6);
			this.setRotationAngle(this.front_r6, 0.0F, 0.0F, 0.7854F);
			KrakenRestoredRenderer.addBoxHelper(this.front_r6, 65, 15, -3.0F, -3.0F, -1.5F, 6, 6, 2, 0.0F, false);
			
			this.back_r7 = new ModelRenderer(this);
			this.back_r7.func_78793_a(0.5F, -4.6077F, 25.5885F);
			this.around6.func_78792_a(this.back_r7);
			this.setRotationAngle(this.back_r7, 2.0944F, 0.0F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.back_r7, 52, 20, -3.0F, -18.0F, 12.0F, 5, 10, 3, 0.0F, false);
			
			this.base_r6 = new ModelRenderer(this);
			this.base_r6.func_78793_a(0.5F, -13.0F, 10.0F);
			this.around6.func_78792_a(this.base_r6);
			this.setRotationAngle(this.base_r6, 1.5708F, 0.0F, 0.0F);
			KrakenRestoredRenderer.addBoxHelper(this.base_r6, 59, 0, -3.0F, -18.0F, -7.0F, 5, 12, 3, 0.0F, false);
		}


		/**
		 * Rendering body draws it and then, recursively, each child with its parent's pivot and
		 * rotation already applied. The colour arguments pass straight through, so the glow
		 * layer's 1.0 tint and full light reach every box.
		 */
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder vertexBuilder, int packedLight,
				int packedOverlay, float red, float green, float blue, float alpha) {
			// Starting from the body.
			// Reuses the render code for each ModelRenderer.
			// This automatically applies to all children.
			this.body.func_228309_a_(matrixStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
		}

		// Sets the rotation angles of a ModelRenderer.
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			// All three angles are overwritten on each call, so a second call on the same part
			// replaces any earlier rotation instead of adding to it.
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		/**
		 * Left empty, so every part keeps the rotation set in the constructor, whatever the
		 * entity's movement or head pose.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// the model is not animated
		}
	}


	/*
	 * Helper methods for creating 3D models
	 */
	@OnlyIn(Dist.CLIENT)
	public static void addBoxHelper(ModelRenderer renderer,int texU,int texV,float x,float y,float z,int dx,int dy,int dz,float delta) {
		// Passes the renderer's current mirror flag back in, so the other overload changes nothing
		// about mirroring.
		addBoxHelper(renderer, texU, texV, x, y, z, dx, dy, dz, delta, renderer.field_78809_i);
	}

	@OnlyIn(Dist.CLIENT)
	public static void addBoxHelper(ModelRenderer renderer,int texU,int texV,float x,float y,float z,int dx,int dy,int dz,float delta,boolean mirror) {
		// The flag is set before the box is added and stays on the renderer afterwards, so later
		// boxes added to this part without a mirror argument inherit it.
		renderer.field_78809_i = mirror;
		renderer.func_217178_a("",x, y, z, dx, dy, dz, delta, texU, texV);
	}

}
